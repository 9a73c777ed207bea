/*
 * Returns the material Filled Watch icon, wrapped in a new da1.Of on every call to get.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WatchKt;

/** Icons.Filled.Watch. */
public final class WatchIcon {
    private WatchIcon() {
    }

    public static VectorIcon get() {
        return da1.of(WatchKt.getWatch(Icons.Filled.INSTANCE));
    }
}
