package unnamed;

/** ui ComposeUiNode under another name: c is its Companion (read before the node setters). */
public interface b60 {
    androidx.compose.ui.node.ComposeUiNode.Companion c = androidx.compose.ui.node.ComposeUiNode.Companion;
}
