/*
 * Re-exports six ComposeNodeSetters values under shorter names: the node constructor, four setters
 * and the node check. Code building a layout node can take them all from one class. Each field is
 * the same object as its ComposeNodeSetters source and is fixed when the class loads.
 */
package unnamed;

/** ComposeUiNode.Companion's constructor and setters, the ComposeNodeSetters values. */
public final class UiNodeOps {
    public static final ComposeNodeSetters.Constructor constructor = ComposeNodeSetters.nodeFactory;
    public static final ComposeNodeSetters.Setter setMeasurePolicy = ComposeNodeSetters.measurePolicySetter;
    public static final ComposeNodeSetters.Setter setLocals = ComposeNodeSetters.localsSetter;
    public static final ComposeNodeSetters.Setter setKeyHash = ComposeNodeSetters.keyHashSetter;
    public static final ComposeNodeSetters.Setter setModifier = ComposeNodeSetters.modifierSetter;
    public static final ComposeNodeSetters.NodeCheck applyDeferred = ComposeNodeSetters.nodeInitializer;

    private UiNodeOps() {
    }
}
