package unnamed

import android.graphics.RectF
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path

/** ui-graphics AndroidPath under another name, wrapping the real path. */
open class ComposePath(@JvmField val real: Path) : unnamed.Path, GraphicsPath, PathBase, PathRef {
    /** AndroidPath's own fields: the android path, and the rectangle its ovals are built in. */
    @JvmField
    val internalPath: android.graphics.Path = (real as AndroidPath).internalPath

    @JvmField
    var rectF: RectF? = null
    fun reset() = real.reset()

    override fun moveTo(x: Float, y: Float) = real.moveTo(x, y)

    override fun lineTo(x: Float, y: Float) = real.lineTo(x, y)

    override fun close() = real.close()

    // moveTo, lineTo and close under their R8 letters.
    fun g(x: Float, y: Float) = moveTo(x, y)

    fun f(x: Float, y: Float) = lineTo(x, y)

    fun c() = close()

    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = real.cubicTo(x1, y1, x2, y2, x3, y3)

    fun addRoundRect(roundRect: RoundRect) = real.addRoundRect(roundRect.real)
}
