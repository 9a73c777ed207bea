/*
 * Lets any library Alignment.Horizontal be used where a yr is expected.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

/** Alignment.Horizontal under another name. */
public interface yr extends Alignment.Horizontal {
    static yr of(Alignment.Horizontal real) {
        // Each call goes to the wrapped alignment unchanged.
        return (size, space, layoutDirection) -> real.align(size, space, layoutDirection);
    }
}
