package unnamed;

/**
 * androidx.compose.ui.graphics.Shape under another name, holding the real shape (the adapters
 * hand the library the real one); its values are CornerShapes too.
 */
public interface Shape {
    static Of of(Object shape) {
        return new Of(shape);
    }

    /** The real shape behind a value, for the library. */
    static androidx.compose.ui.graphics.Shape unwrap(Object value) {
        return (androidx.compose.ui.graphics.Shape) (value instanceof Of ? ((Of) value).real : value);
    }

    final class Of implements CornerShape, RoundedShape, CornerSize, ShapeSpec, OutlineShape, PlainShape {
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
