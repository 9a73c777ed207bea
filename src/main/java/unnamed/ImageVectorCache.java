package unnamed;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WhatshotKt;

/** Icon holder under an R8 name: material icons getter (smoke), and animation-core InfiniteTransitionKt. */
public final class ImageVectorCache {

    private ImageVectorCache() {
    }

    public static ImageVector smokeIcon() {
        return ImageVector.of(WhatshotKt.getWhatshot(Icons.Filled.INSTANCE));
    }

    /** The cache of an inlined material icon (built by its first user). */
    public static ImageVector2 rvHookup;

    /** rememberInfiniteTransition(label). */
    public static InfiniteTransition infiniteTransition(String label, androidx.compose.runtime.Composer composer, int changed) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, ComposerImpl.real(composer), changed, 0);
    }

    /** InfiniteTransition.animateFloat(initial, target, spec, label). */
    public static AnimatedState animateFloat(InfiniteTransition transition, float initial, float target,
            InfiniteRepeatableSpec spec, String label, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        return (AnimatedState) MutableFloatState2.of(InfiniteTransitionKt.animateFloat(transition, initial, target, spec, label,
                ComposerImpl.real(composer), changed, defaults));
    }
}
