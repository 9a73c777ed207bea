/*
 * Collects static forwards: a back handler, a shaped background, offsets, and rounding of doubles
 * and floats to int.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** R8-merged: activity-compose BackHandler and foundation background. */
public final class ou1 {
    private ou1() {
    }

    public static void a(boolean enabled, sz0 onBack, Composer composer, int changed, int defaults) {
        // The library receives the real composer rather than the adapter.
        BackHandlerKt.BackHandler(enabled, (kotlin.jvm.functions.Function0) onBack, ComposerImpl.real(composer), changed, defaults);
    }

    public static zx1 h(Modifier modifier, long color, Object shape) {
        return DpModifiers.background(modifier, color, c71.unwrap(shape));
    }

    /** offset(x, y). */
    public static zx1 J(Modifier modifier, float x, float y) {
        return DpModifiers.offset(modifier, x, y);
    }

    /** offset(x, y); mask 1 leaves x at 0. */
    public static zx1 K(Modifier modifier, float y, int mask) {
        // Only y varies here; x is fixed at 0 whatever mask holds.
        return DpModifiers.offset(modifier, 0.0F, y);
    }

    public static int N(double value) {
        // roundToInt rounds ties upward, so 2.5 gives 3 and -2.5 gives -2; it throws
        // IllegalArgumentException for NaN, and values beyond the Int range clamp to its ends.
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static int O(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
