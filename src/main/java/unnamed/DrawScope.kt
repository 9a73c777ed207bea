package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.Fill

/**
 * drawscope DrawScope under another name, wrapping the real scope. Sizes, offsets and radii are
 * packed as the decompiled code packs them: the x (width) float's bits high, the y (height) low.
 */
open class DrawScope(@JvmField val real: androidx.compose.ui.graphics.drawscope.DrawScope) {
    fun getSize(): Long = pack(real.size.width, real.size.height)

    fun getDrawContext(): DrawContext = real.drawContext

    fun size(): Long = getSize()

    fun drawContext(): Context = Context(real.drawContext)

    /** drawscope DrawContext under another name. */
    class Context(private val real: DrawContext) {
        fun canvas(): androidx.compose.ui.graphics.Canvas = real.canvas
    }

    companion object {
        private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        private fun x(p: Long) = Float.fromBits((p ushr 32).toInt())
        private fun y(p: Long) = Float.fromBits(p.toInt())

        /** drawRoundRect(color, topLeft, size, cornerRadius, style); a null style is Fill. */
        @JvmStatic
        fun drawRoundRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: StrokeStyle?, mask: Int) =
            scope.real.drawRoundRect(Color(color.toULong()), Offset(x(topLeft), y(topLeft)), Size(x(size), y(size)),
                CornerRadius(x(cornerRadius), y(cornerRadius)), style = style?.real ?: Fill)

        /** drawPath(path, color, style); a null style or DrawStyle.Fill is Fill. */
        @JvmStatic
        fun drawPath(scope: DrawScope, path: Path, color: Long, style: Any?, mask: Int) =
            scope.real.drawPath((path as ComposePath).real, Color(color.toULong()), style = (style as? StrokeStyle)?.real ?: Fill)

        /** drawCircle(color, radius, center, style); a null style is Fill. */
        @JvmStatic
        fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: StrokeStyle?, mask: Int) =
            scope.real.drawCircle(Color(color.toULong()), radius, Offset(x(center), y(center)), style = style?.real ?: Fill)
    }
}
