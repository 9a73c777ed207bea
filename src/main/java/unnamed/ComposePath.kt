package unnamed

import androidx.compose.ui.graphics.Path

/** ui-graphics AndroidPath under another name, wrapping the real path. */
class ComposePath(@JvmField val real: Path) {
    fun moveTo(x: Float, y: Float) = real.moveTo(x, y)

    fun lineTo(x: Float, y: Float) = real.lineTo(x, y)

    fun close() = real.close()
}
