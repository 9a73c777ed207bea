package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.Modifier

/** R8-merged: foundation-layout PaddingKt, animation tween, and icon getters (dp as floats). */
object xd {
    /** The cache of the inlined Icons.AutoMirrored.Filled.ArrowForward. */
    @JvmField
    var t: da1? = null

    @JvmStatic fun F(modifier: Modifier?, all: Float): zx1 = unnamed.padding(modifier, all)
    @JvmStatic fun G(modifier: Modifier?, horizontal: Float, vertical: Float): zx1 = unnamed.padding(modifier, horizontal, vertical)

    /** padding(horizontal, vertical) with defaults: mask 1 leaves horizontal at 0, 2 vertical. */
    @JvmStatic fun H(modifier: Modifier?, horizontal: Float, vertical: Float, mask: Int): zx1 =
        unnamed.padding(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

    /** padding(start, top, end, bottom) with defaults: bits 1, 2, 4, 8 leave each at 0. */
    @JvmStatic fun J(modifier: Modifier?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): zx1 =
        unnamed.padding(modifier, if (mask and 1 != 0) 0f else start, if (mask and 2 != 0) 0f else top,
            if (mask and 4 != 0) 0f else end, if (mask and 8 != 0) 0f else bottom)

    /** tween(durationMillis) with the default delay and easing. */
    @JvmStatic fun S(durationMillis: Int, mask: Int, marker: Any?): TweenSpec<Any?> = tween(durationMillis, 0, FastOutSlowInEasing)

    /** The icon of the onboarding's last Next button. */
    @JvmStatic fun z(): da1 = da1.of(Icons.Filled.Check)
}
