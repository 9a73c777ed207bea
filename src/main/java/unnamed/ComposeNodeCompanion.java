package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion, as the inlined Layout reads it before taking the node constructor. */
public final class ComposeNodeCompanion {
    public static final ComposeUiNode.Companion instance = ComposeUiNode.Companion;

    private ComposeNodeCompanion() {
    }

    public static final ComposeUiNode.Companion INSTANCE = instance;
    public static final ComposeUiNode.Companion companion = instance;
    public static final ComposeUiNode.Companion c = instance;
    public static final ComposeUiNode.Companion Companion = instance;
}
