package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode.Companion: the node constructor and the setters of an inlined Layout. */
public final class ComposeNodeSetters {
    public static final NodeFactory nodeFactory = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
    public static final Function1 nodeInitializer = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();

    private ComposeNodeSetters() {
    }
}
