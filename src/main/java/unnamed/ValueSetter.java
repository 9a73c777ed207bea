package unnamed;

/** A ComposeUiNode.Set... property setter (Function2) under another name: the ComposeNodeSetters.Setter values. */
public interface ValueSetter extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
