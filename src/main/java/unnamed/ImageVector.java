package unnamed;

/** androidx.compose.ui.graphics.vector.ImageVector under another name: holds the real vector. */
public final class ImageVector implements ImageVector2, da1, VectorIcon, VectorImage {
    public final androidx.compose.ui.graphics.vector.ImageVector real;

    private ImageVector(androidx.compose.ui.graphics.vector.ImageVector real) {
        this.real = real;
    }

    public static ImageVector of(androidx.compose.ui.graphics.vector.ImageVector real) {
        return new ImageVector(real);
    }

    /** The real vector behind a value, for the library. */
    public static <T> T unwrap(Object value) {
        if (value instanceof da1.Of) {
            return (T) ((da1.Of) value).real;
        }
        return (T) (value instanceof ImageVector ? ((ImageVector) value).real : value);
    }
}
