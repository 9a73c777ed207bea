/*
 * Draws an icon with the given description, modifier and tint by passing every argument, both
 * masks included, unchanged to IconComposables.icon.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** material3 Icon(ImageVector, contentDescription, modifier, tint) (see IconComposables). */
public final class r91 {
    private r91() {
    }

    public static void a(Object icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed,
            int defaults) {
        IconComposables.icon(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
