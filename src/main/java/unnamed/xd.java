package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.ui.Modifier;

/** R8-merged: foundation-layout PaddingKt (dp as floats), animation tween, and icon getters. */
public final class xd {
    /** The cache of the inlined Icons.AutoMirrored.Filled.ArrowForward. */
    public static da1 t;

    /** The cache of the inlined Icons.Filled.DirectionsBoat. */
    public static da1 x;

    private xd() {
    }

    /** padding(paddingValues). */
    public static zx1 E(Modifier modifier, u92 padding) {
        return Modifier2.of(androidx.compose.foundation.layout.PaddingKt.padding(modifier, ((w92) padding).real));
    }

    public static zx1 F(Modifier modifier, float all) {
        return DpModifiers.padding(modifier, all);
    }

    public static zx1 G(Modifier modifier, float horizontal, float vertical) {
        return DpModifiers.padding(modifier, horizontal, vertical);
    }

    /** padding(horizontal, vertical) with defaults: mask 1 leaves horizontal at 0, 2 vertical. */
    public static zx1 H(Modifier modifier, float horizontal, float vertical, int mask) {
        return DpModifiers.padding(modifier, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    /** padding(start, top, end, bottom) with defaults: bits 1, 2, 4, 8 leave each at 0. */
    public static zx1 J(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return DpModifiers.padding(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top,
                (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }

    /** tween(durationMillis) with the default delay and easing. */
    public static TweenSpec S(int durationMillis, int mask, Object marker) {
        return AnimationSpecKt.tween(durationMillis, 0, EasingKt.getFastOutSlowInEasing());
    }

    /** The icon of the onboarding's last Next button. */
    public static da1 z() {
        return da1.of(CheckKt.getCheck(Icons.Filled.INSTANCE));
    }

    /** Canvas(modifier, onDraw): the block draws through the DrawScope adapter ul0. */
    public static void b(int changed, androidx.compose.runtime.Composer composer, uz0 onDraw, Modifier modifier) {
        androidx.compose.foundation.CanvasKt.Canvas(Modifier2.unwrap(modifier), scope -> {
            onDraw.invoke(new ul0(scope));
            return kotlin.Unit.INSTANCE;
        }, ComposerImpl.real(composer), changed);
    }

    /** padding(start, top, end, bottom). */
    public static zx1 I(Modifier modifier, float start, float top, float end, float bottom) {
        return DpModifiers.padding(modifier, start, top, end, bottom);
    }
}
