/*
 * Clips a modifier to a shape. f just forwards to clip, which unwraps both wrappers for ui's
 * ClipKt.clip, so both give one result.
 */
package unnamed;

import androidx.compose.ui.draw.ClipKt;

/** ui ClipKt. */
public final class ClipModifiers {
    private ClipModifiers() {
    }

    public static Modifier2 f(androidx.compose.ui.Modifier modifier, Shape shape) {
        return clip(modifier, shape);
    }

    public static Modifier2 clip(androidx.compose.ui.Modifier modifier, Shape shape) {
        return Modifier2.of(ClipKt.clip(Modifier2.unwrap(modifier), Shape.unwrap(shape)));
    }
}
