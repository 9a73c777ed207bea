package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec

/** animation-core SpringSpec under another name, wrapping the real spec. */
class SpringSpec(real: androidx.compose.animation.core.SpringSpec<Float>) : FiniteAnimationSpec<Float> by real
