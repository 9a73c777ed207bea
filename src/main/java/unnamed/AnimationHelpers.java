/*
 * Forwards to AnimatedFloatState.animateFloat and returns the same state object typed as
 * ValueState, so callers need not know the float-state wrapper.
 */
package unnamed;

/** animation-core AnimateAsStateKt (as AnimatedFloatState). */
public final class AnimationHelpers {
    private AnimationHelpers() {
    }

    public static ValueState animateFloat(float target, androidx.compose.animation.core.AnimationSpec spec, String label,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        return AnimatedFloatState.animateFloat(target, spec, label, composer, changed, defaults);
    }
}
