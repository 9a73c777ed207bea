package unnamed;

/** kotlin.jvm.functions.Function1 run on a layout node (ComposeUiNode.ApplyOnDeactivatedNodeAssertion). */
public interface NodeAction extends kotlin.jvm.functions.Function1<Object, Object> {
}
