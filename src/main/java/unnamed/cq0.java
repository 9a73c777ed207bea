/*
 * Builds fade transitions from a caller-given animation spec and wraps them in hq0 and js0.
 */
package unnamed;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.FiniteAnimationSpec;

/** androidx.compose.animation.EnterExitTransitionKt: fadeIn and fadeOut from and to transparent. */
public final class cq0 {
    private cq0() {
    }

    public static hq0 b(FiniteAnimationSpec spec, int mask) {
        // An initial alpha of 0 starts the content fully transparent. fadeOut's target of 0 ends
        // it the same way.
        return new hq0(EnterExitTransitionKt.fadeIn(spec, 0f));
    }

    public static js0 c(FiniteAnimationSpec spec, int mask) {
        return new js0(EnterExitTransitionKt.fadeOut(spec, 0f));
    }
}
