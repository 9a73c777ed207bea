/*
 * Re-exports ComposeNodeSetters' node constructor, setters and node check under several names:
 * camel-case fields, upper-case constants and two further aliases, all referring to the same
 * objects. The upper-case constants read the camel-case fields, so those fields must be
 * initialized first, which their earlier declaration in the class ensures.
 */
package unnamed;

/** ComposeUiNode.Companion's constructor and setters, the ComposeNodeSetters values. */
public final class UiNodeSetters {
    public static final ComposeNodeSetters.Constructor constructor = ComposeNodeSetters.nodeFactory;
    public static final ComposeNodeSetters.Setter setMeasurePolicy = ComposeNodeSetters.measurePolicySetter;
    public static final ComposeNodeSetters.Setter setCompositionLocals = ComposeNodeSetters.localsSetter;
    public static final ComposeNodeSetters.Setter setCompositeKeyHash = ComposeNodeSetters.keyHashSetter;
    public static final ComposeNodeSetters.Setter setModifier = ComposeNodeSetters.modifierSetter;
    public static final ComposeNodeSetters.NodeCheck applyCompositeKeyHash = ComposeNodeSetters.nodeInitializer;

    public static final ComposeNodeSetters.Constructor CONSTRUCTOR = constructor;
    public static final ComposeNodeSetters.Setter SET_MEASURE_POLICY = setMeasurePolicy;
    public static final ComposeNodeSetters.Setter SET_LOCALS = setCompositionLocals;
    public static final ComposeNodeSetters.Setter SET_KEY_HASH = setCompositeKeyHash;
    public static final ComposeNodeSetters.Setter SET_MODIFIER = setModifier;
    public static final ComposeNodeSetters.NodeCheck APPLY_NODE = applyCompositeKeyHash;

    private UiNodeSetters() {
    }

    /**
     * setLocalMap and applyKeyHash read ComposeNodeSetters directly, so their place after the
     * constructor does not change their values.
     */
    public static final ComposeNodeSetters.Setter setLocalMap = ComposeNodeSetters.localsSetter;
    public static final ComposeNodeSetters.NodeCheck applyKeyHash = ComposeNodeSetters.nodeInitializer;
}
