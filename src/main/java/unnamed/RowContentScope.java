package unnamed;

/** androidx.compose.foundation.layout.RowScope under another name (button content bodies). */
public interface RowContentScope extends androidx.compose.foundation.layout.RowScope {
}
