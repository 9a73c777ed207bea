package unnamed;

/** androidx.compose.foundation.layout.RowScope under another name (button content bodies). */
public interface LayoutScope extends androidx.compose.foundation.layout.RowScope {
}
