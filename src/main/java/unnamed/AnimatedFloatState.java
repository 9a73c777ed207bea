/*
 * Starts or continues a float animation toward a target inside composition and returns its state
 * wrapped as MutableFloatState2. The composer is unwrapped for the library, and the changed and
 * defaults masks pass through unchanged.
 */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;

/** animation-core AnimateAsStateKt. */
public final class AnimatedFloatState {
    private AnimatedFloatState() {
    }

    /** animateFloatAsState(target, spec, label = label); threshold and listener left out (mask). */
    public static MutableFloatState2 animateFloat(float target, AnimationSpec spec, String label, Composer composer,
            int changed, int defaults) {
        // The threshold is fixed at 0.01 and no finish listener is passed.
        return MutableFloatState2.of(AnimateAsStateKt.animateFloatAsState(target, spec, 0.01f, label, null,
                ComposerImpl.real(composer), changed, defaults));
    }

    public static MutableFloatState2 animateFloatState(float target, AnimationSpec spec, String label, Composer composer,
            int changed, int defaults) {
        return animateFloat(target, spec, label, composer, changed, defaults);
    }
}
