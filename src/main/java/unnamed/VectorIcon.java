package unnamed;

/** androidx.compose.ui.graphics.vector.ImageVector under another name (see da1). */
public interface VectorIcon extends da1 {
}
