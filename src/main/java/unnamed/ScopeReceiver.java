package unnamed;

/** androidx.compose.foundation.layout.RowScope under another name (button content bodies). */
public interface ScopeReceiver extends androidx.compose.foundation.layout.RowScope {
}
