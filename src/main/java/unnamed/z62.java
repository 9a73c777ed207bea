/*
 * Three Compose helpers: one clips a modifier to a shape passed as a plain object, one remembers a
 * scroll state, and one makes a modifier scroll vertically with that state.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** R8-merged: ui clip and foundation rememberScrollState / verticalScroll. */
public final class z62 {
    private z62() {
    }

    public static zx1 f(Modifier modifier, Object shape) {
        return DpModifiers.clip(modifier, c71.unwrap(shape));
    }

    public static cs2 v(Composer composer) {
        return new cs2(ScrollKt.rememberScrollState(0, ComposerImpl.real(composer), 0, 1));
    }

    public static zx1 w(Modifier modifier, cs2 state, boolean enabled) {
        // Reads the library state out of the cs2 that v returns.
        return DpModifiers.verticalScroll(modifier, state.real, enabled);
    }
}
