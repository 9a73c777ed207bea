/*
 * Scroll and clip helpers for code that passes a ScrollPosition and a Shape instead of library
 * types: each unwraps its arguments, calls DpModifiers or the foundation or ui function, and wraps
 * the result.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;

/** foundation ScrollKt and ui ClipKt. */
public final class ModifierOps {
    private ModifierOps() {
    }

    /** verticalScroll(state, enabled). */
    public static Modifier2 scroll(Modifier modifier, ScrollPosition state, boolean enabled) {
        return DpModifiers.verticalScroll(modifier, state.real, enabled);
    }

    /** rememberScrollState(0). */
    public static ScrollPosition rememberScroll(androidx.compose.runtime.Composer composer) {
        // The scroll state is remembered at this call site; only the ScrollPosition wrapper around
        // it is new on each call.
        return new ScrollPosition(ScrollKt.rememberScrollState(0, ComposerImpl.real(composer), 0, 1));
    }

    public static Modifier2 clip(Modifier modifier, Shape shape) {
        return Modifier2.of(ClipKt.clip(Modifier2.unwrap(modifier), Shape.unwrap(shape)));
    }
}
