/*
 * Lets any library Alignment.Vertical be used where a zr is expected, and forwards each call to
 * it.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** Alignment.Vertical under another name. */
public interface zr extends Alignment.Vertical {
    static zr of(Alignment.Vertical real) {
        return (size, space) -> real.align(size, space);
    }
}
