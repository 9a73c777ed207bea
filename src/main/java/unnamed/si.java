package unnamed;

/** kotlin.jvm.functions.Function2 that sets a property of a layout node (ComposeUiNode.Set...). */
public interface si extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
