package unnamed;

/** androidx.compose.ui.graphics.vector.ImageVector under another name (see da1). */
public interface VectorIcon extends da1 {
    /** da1.of, for Kotlin files (where da1 is the library's ImageVector). */
    static VectorIcon of(androidx.compose.ui.graphics.vector.ImageVector real) {
        return da1.of(real);
    }
}
