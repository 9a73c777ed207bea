package unnamed;

/** androidx.compose.ui.graphics.vector.ImageVector under another name: the ImageVector values. */
public interface VectorImage {
}
