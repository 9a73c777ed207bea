package unnamed;

/** androidx.compose.ui.graphics.vector.ImageVector under another name (see da1). */
public interface VectorIcon extends da1 {
    static VectorIcon of(androidx.compose.ui.graphics.vector.ImageVector real) {
        return da1.of(real);
    }
}
