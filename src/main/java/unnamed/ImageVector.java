package unnamed;

/** androidx.compose.ui.graphics.vector.ImageVector under another name, holding the real value (the adapters hand the library the real one). */
public interface ImageVector {
    static ImageVector of(Object value) {
        return new Of(value);
    }

    /** The real value behind a value, for the library. */
    static <T> T unwrap(Object value) {
        return (T) (value instanceof Of ? ((Of) value).real : value);
    }

    final class Of implements ImageVector {
        final Object real;

        Of(Object real) {
            this.real = real;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Of && real.equals(((Of) other).real);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }
    }
}
