/*
 * Builds the material check-mark vector and returns it as a VectorIcon through da1.of on each
 * call.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;

/** Icons.Filled.Check. */
public final class CheckIcons {
    private CheckIcons() {
    }

    public static VectorIcon checkIcon() {
        return da1.of(CheckKt.getCheck(Icons.Filled.INSTANCE));
    }
}
