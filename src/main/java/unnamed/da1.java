package unnamed;

/** androidx.compose.ui.graphics.vector.ImageVector under another name, holding the real vector. */
public interface da1 {
    static Of of(androidx.compose.ui.graphics.vector.ImageVector real) {
        return new Of(real);
    }

    /** The real vector behind a value, for the library. */
    static androidx.compose.ui.graphics.vector.ImageVector unwrap(Object value) {
        return ImageVector.unwrap(value);
    }

    final class Of implements VectorIcon {
        final androidx.compose.ui.graphics.vector.ImageVector real;

        Of(androidx.compose.ui.graphics.vector.ImageVector real) {
            this.real = real;
        }
    }
}
