/*
 * Returns the automirrored back and forward arrows, which flip in right-to-left layouts, each
 * wrapped by da1.of into a VectorIcon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

/** Icons.AutoMirrored.Filled.ArrowBack. */
public final class AutoMirroredIcons {
    private AutoMirroredIcons() {
    }

    public static VectorIcon arrowBack() {
        return da1.of(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE));
    }

    public static VectorIcon arrowForward() {
        return da1.of(androidx.compose.material.icons.automirrored.filled.ArrowForwardKt.getArrowForward(Icons.AutoMirrored.Filled.INSTANCE));
    }
}
