package unnamed;

/** foundation ScrollState under another name, holding the real state. */
public final class ScrollPosition {
    final androidx.compose.foundation.ScrollState real;

    ScrollPosition(androidx.compose.foundation.ScrollState real) {
        this.real = real;
    }
}
