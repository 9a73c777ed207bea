/*
 * Gives the material Filled Remove icon, passed through da1.of, as a VectorIcon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RemoveKt;

/** Icons.Filled.Remove. */
public final class RemoveIcons {
    private RemoveIcons() {
    }

    public static VectorIcon removeIcon() {
        return da1.of(RemoveKt.getRemove(Icons.Filled.INSTANCE));
    }
}
