package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween

/** Curva de easing de la animación del pórtico. */
object EasingFunctions {
    /**
     * The curve starts fast and slows into the end, with no overshoot past the target.
     */
    val easing: Easing = CubicBezierEasing(0f, 0f, 0.2f, 1f)

    /** The linear easing that other files pass to their tweens. */
    @JvmField
    val DEFAULT: Easing = androidx.compose.animation.core.LinearEasing

    @JvmField
    val DEFAULT_EASING: Easing = androidx.compose.animation.core.LinearEasing
}

private suspend fun animateGantrySlide(
    gantrySlideAnim: Animatable<Float, AnimationVector1D>,
    showGantry: Boolean,
) {
    val target = if (showGantry) 1f else 0f
    // A new call interrupts a running slide and goes from the current value to 1f or 0f in 200 ms.
    gantrySlideAnim.animateTo(
        target,
        animationSpec = tween(durationMillis = 200, easing = EasingFunctions.easing),
    )
}
