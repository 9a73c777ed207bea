/*
 * Re-exports the layout node constructor, the measure policy, locals, composite key hash and
 * modifier setters, and the node check from ComposeNodeSetters under the field names callers read.
 */
package unnamed;

/** ComposeUiNode.Companion's constructor, setters and node check, the ComposeNodeSetters values. */
public final class NodeSetters {
    /**
     * Each field copies its ComposeNodeSetters value once, when this class initialises, and keeps
     * that object afterwards.
     */
    public static final ComposeNodeSetters.Constructor constructor = ComposeNodeSetters.nodeFactory;
    public static final ComposeNodeSetters.Setter setMeasurePolicy = ComposeNodeSetters.measurePolicySetter;
    public static final ComposeNodeSetters.Setter setLocalMap = ComposeNodeSetters.localsSetter;
    public static final ComposeNodeSetters.Setter setCompositeKeyHash = ComposeNodeSetters.keyHashSetter;
    public static final ComposeNodeSetters.Setter setModifier = ComposeNodeSetters.modifierSetter;
    public static final ComposeNodeSetters.NodeCheck nodeCallback = ComposeNodeSetters.nodeInitializer;

    private NodeSetters() {
    }
}
