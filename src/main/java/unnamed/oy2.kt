package unnamed

import androidx.compose.animation.SizeTransform

/** SizeTransform(clip) with its default size animation, under another name. */
class oy2(clip: Boolean) {
    @JvmField
    val real: SizeTransform = SizeTransform(clip)
}
