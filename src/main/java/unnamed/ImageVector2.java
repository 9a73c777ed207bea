package unnamed;

/** androidx.compose.ui.graphics.vector.ImageVector under another name; its values are ImageVectors. */
public interface ImageVector2 {
}
