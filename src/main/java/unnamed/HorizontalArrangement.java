package unnamed;

/** Arrangement.Horizontal under another name, holding the real arrangement. */
public interface HorizontalArrangement extends Vertical {
    static HorizontalArrangement of(androidx.compose.foundation.layout.Arrangement.Horizontal real) {
        return () -> real;
    }

    /** The real arrangement, for the library. */
    androidx.compose.foundation.layout.Arrangement.Horizontal real();
}
