package unnamed;

/** kotlin.jvm.functions.Function0 that creates a layout node (ComposeUiNode.Constructor). */
public interface v60 extends kotlin.jvm.functions.Function0<Object> {
}
