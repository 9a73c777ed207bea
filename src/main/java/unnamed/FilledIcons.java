/*
 * Two getters each fetch one filled material icon, Delete for delete and AutoAwesome for sparkle,
 * and convert it into a VectorIcon through da1.of.
 */
package unnamed;

import androidx.compose.material.icons.Icons;

/** Icons.Filled getters. */
public final class FilledIcons {
    private FilledIcons() {
    }

    public static VectorIcon delete() {
        return da1.of(androidx.compose.material.icons.filled.DeleteKt.getDelete(Icons.Filled.INSTANCE));
    }

    public static VectorIcon sparkle() {
        return da1.of(androidx.compose.material.icons.filled.AutoAwesomeKt.getAutoAwesome(Icons.Filled.INSTANCE));
    }
}
