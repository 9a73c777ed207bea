package unnamed;

/** androidx.compose.foundation.layout.ColumnScope under another name (column content bodies). */
public interface ColumnContentScope extends androidx.compose.foundation.layout.ColumnScope {
}
