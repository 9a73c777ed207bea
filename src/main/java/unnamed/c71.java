package unnamed;

/** androidx.compose.ui.graphics.Shape under another name, holding the real shape. */
public interface c71 {
    static Of of(androidx.compose.ui.graphics.Shape real) {
        return new Of(real);
    }

    /** The real shape behind a value, for the library. */
    static androidx.compose.ui.graphics.Shape unwrap(Object value) {
        return value instanceof Of ? ((Of) value).real : (androidx.compose.ui.graphics.Shape) value;
    }

    final class Of implements yo2 {
        final androidx.compose.ui.graphics.Shape real;

        Of(androidx.compose.ui.graphics.Shape real) {
            this.real = real;
        }
    }
}
