/*
 * Gives callers the library's ComposeUiNode.Companion as the constant companion, alongside the
 * inherited interface.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** androidx.compose.ui.node.ComposeUiNode under another name. */
public interface UiNode extends ComposeUiNode {
    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
}
