/*
 * Holds one shared instance for each kind of node step: a Constructor that makes nodes, four
 * Setter wrappers around the library's measure-policy, composition-locals, composite-key-hash and
 * modifier setters, and one NodeCheck around the deactivated-node assertion. Every other field is
 * a second reference to one of these, so identity comparisons agree whichever name a caller used.
 * Callers pass these objects with the composer to update and applyCallback, which forward them to
 * NodeUpdater.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode.Companion: the node constructor and the steps of an inlined Layout, under the
 * field names the files read. Each value is one object under all the names of its kind.
 */
public final class ComposeNodeSetters {
    /**
     * Created once when the class loads; the seven names after it refer to this same object.
     */
    public static final Constructor nodeFactory = new Constructor();
    public static final Constructor NODE_FACTORY = nodeFactory;
    public static final Constructor CONSTRUCTOR = nodeFactory;
    public static final Constructor constructor = nodeFactory;
    public static final Constructor nodeConstructor = nodeFactory;
    public static final Constructor factory = nodeFactory;
    public static final Constructor Constructor = nodeFactory;
    public static final Constructor b = nodeFactory;
    /**
     * The library setter is read once here, when the class loads, and kept in the wrapper's real
     * field; the names that follow share this wrapper.
     */
    public static final Setter measurePolicySetter = new Setter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final Setter SET_MEASURE_POLICY = measurePolicySetter;
    public static final Setter setMeasurePolicy = measurePolicySetter;
    public static final Setter measurePolicy = measurePolicySetter;
    public static final Setter SetMeasurePolicy = measurePolicySetter;
    public static final Setter f = measurePolicySetter;
    /**
     * Built the same way as the measure-policy wrapper, from the library's
     * resolved-composition-locals setter.
     */
    public static final Setter localsSetter = new Setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final Setter SET_LOCALS = localsSetter;
    public static final Setter SET_LOCAL_MAP = localsSetter;
    public static final Setter setLocalMap = localsSetter;
    public static final Setter setCompositionLocalMap = localsSetter;
    public static final Setter setLocals = localsSetter;
    public static final Setter locals = localsSetter;
    public static final Setter setCompositionLocals = localsSetter;
    public static final Setter SetCompositionLocals = localsSetter;
    public static final Setter e = localsSetter;
    /**
     * Wraps the library's composite-key-hash setter, read once when the class loads.
     */
    public static final Setter keyHashSetter = new Setter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final Setter SET_KEY_HASH = keyHashSetter;
    public static final Setter SET_COMPOSITE_KEY_HASH = keyHashSetter;
    public static final Setter setKeyHash = keyHashSetter;
    public static final Setter setCompositeKeyHash = keyHashSetter;
    public static final Setter keyHash = keyHashSetter;
    public static final Setter SetCompositeHash = keyHashSetter;
    public static final Setter g = keyHashSetter;
    public static final Setter modifierSetter = new Setter(ComposeUiNode.Companion.getSetModifier());
    public static final Setter SET_MODIFIER = modifierSetter;
    public static final Setter setModifier = modifierSetter;
    public static final Setter modifier = modifierSetter;
    public static final Setter SetApplier = modifierSetter;
    public static final Setter d = modifierSetter;
    /**
     * One NodeCheck serves every name below; it holds no fields, so a single instance does for all
     * callers.
     */
    public static final NodeCheck nodeInitializer = new NodeCheck();
    public static final NodeCheck APPLY_KEY_HASH = nodeInitializer;
    public static final NodeCheck INIT_NODE = nodeInitializer;
    public static final NodeCheck applyUpdate = nodeInitializer;
    public static final NodeCheck initializer = nodeInitializer;
    public static final NodeCheck applyKeyHash = nodeInitializer;
    public static final NodeCheck initNode = nodeInitializer;
    public static final NodeCheck INIT = nodeInitializer;
    public static final NodeCheck keyHashApply = nodeInitializer;
    public static final NodeCheck onDeactivate = nodeInitializer;
    public static final NodeCheck initialize = nodeInitializer;
    public static final NodeCheck InitNode = nodeInitializer;
    public static final NodeCheck h = nodeInitializer;

    private ComposeNodeSetters() {
    }

    /** Updater.set. */
    public static void update(Composer composer, Function2 setter, Object value) {
        // Hands the composer, setter and value to NodeUpdater.set unchanged; the value is typed
        // Object, so an int such as a key hash arrives boxed.
        NodeUpdater.set(composer, setter, value);
    }

    /** Updater.reconcile. */
    public static void applyCallback(Composer composer, Function1 block) {
        // Passes the block and composer to NodeUpdater.init and does nothing else.
        NodeUpdater.init(composer, block);
    }

    /** ComposeUiNode.Constructor. */
    public static final class Constructor implements NodeFactory, NodeConstructor, v60 {
        /**
         * Looks the library constructor up on every call rather than caching it, and returns
         * whatever that constructor produces; no arguments are taken.
         */
        @Override
        public Object invoke() {
            return ComposeUiNode.Companion.getConstructor().invoke();
        }
    }

    /** A ComposeUiNode.Set... property setter. */
    public static final class Setter implements NodeSetter, NodeProperty, si, ValueSetter, Function22 {
        /**
         * The library setter this wrapper forwards to; set once by the constructor and never
         * changed.
         */
        final Function2 real;

        Setter(Function2 real) {
            this.real = real;
        }

        /**
         * Forwards node and value in that order and returns the library setter's result.
         */
        @Override
        public Object invoke(Object node, Object value) {
            return real.invoke(node, value);
        }

        /**
         * The one-argument form comes from the implemented interfaces; a property setter needs a
         * value, so this form always throws.
         */
        @Override
        public Object invoke(Object node) {
            throw new UnsupportedOperationException("a property setter takes a value");
        }
    }

    /** ComposeUiNode.ApplyOnDeactivatedNodeAssertion. */
    public static final class NodeCheck implements NodeSetter, cd, NodeAction, NodeCallback, NodeInit, NodeInitializer,
            KeyHashApplier, KeyHashHook, Callback, ValueSetter {
        /**
         * With no node there is nothing to check, so the no-argument form always throws.
         */
        @Override
        public Object invoke() {
            throw new UnsupportedOperationException("a node check takes a node");
        }

        /**
         * Casts the argument to ComposeUiNode before the library assertion runs, so a non-node
         * argument fails here with ClassCastException.
         */
        @Override
        public Object invoke(Object node) {
            return ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion().invoke((ComposeUiNode) node);
        }

        /**
         * The two-argument form drops the value and checks only the node, which lets NodeCheck
         * stand where a setter is expected.
         */
        @Override
        public Object invoke(Object node, Object value) {
            return invoke(node);
        }
    }
}
