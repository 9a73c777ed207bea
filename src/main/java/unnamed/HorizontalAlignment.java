package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Alignment.Horizontal under another name; some files hold vertical alignments under the same
 * name, so it is an Alignment.Vertical too, wrapping whichever real alignment it is given.
 */
public interface HorizontalAlignment extends Alignment.Horizontal, Alignment.Vertical, VerticalAlignment, VerticalAlign {
    static HorizontalAlignment of(Object alignment) {
        return new Of(alignment);
    }

    /** The real alignment behind a value, for the library. */
    static <T> T unwrap(Object value) {
        return (T) (value instanceof Of ? ((Of) value).real : value);
    }

    final class Of implements HorizontalAlignment {
        final Object real;

        Of(Object real) {
            this.real = real;
        }

        @Override
        public int align(int size, int space, LayoutDirection layoutDirection) {
            return ((Alignment.Horizontal) real).align(size, space, layoutDirection);
        }

        @Override
        public int align(int size, int space) {
            return ((Alignment.Vertical) real).align(size, space);
        }
    }
}
