/*
 * Passes the composer and modifier, in that order, to fs0.e, adding no state and no checks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** foundation-layout Spacer. */
public final class SpacerComposables {
    private SpacerComposables() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        fs0.e(composer, modifier);
    }
}
