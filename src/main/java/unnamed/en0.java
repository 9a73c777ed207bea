package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** animation-core EasingKt's easings as static fields. */
public final class en0 {
    public static final Easing d = EasingKt.getLinearEasing();

    private en0() {
    }
}
