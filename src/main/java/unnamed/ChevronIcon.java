/*
 * Supplies the auto-mirrored right-pointing arrow as a VectorIcon, so in right-to-left layouts the
 * library flips it to point the other way.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;

/** Icons.AutoMirrored.Filled.KeyboardArrowRight. */
public final class ChevronIcon {
    private ChevronIcon() {
    }

    public static VectorIcon get() {
        return da1.of(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE));
    }
}
