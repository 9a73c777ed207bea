/*
 * Returns the automirrored back arrow wrapped as a VectorIcon, the same icon
 * AutoMirroredIcons.arrowBack gives.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

/** Icons.AutoMirrored.Filled.ArrowBack. */
public final class BackIcon {
    private BackIcon() {
    }

    public static VectorIcon get() {
        return da1.of(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE));
    }
}
