package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Fill

/**
 * drawscope DrawScope under another name, wrapping the real scope. Sizes, offsets and radii are
 * packed as the decompiled code packs them: the x (width) float's bits high, the y (height) low.
 */
open class DrawScope(@JvmField val real: androidx.compose.ui.graphics.drawscope.DrawScope) {
    fun getSize(): Long = pack(real.size.width, real.size.height)

    fun getDrawContext(): DrawContext = DrawContext(real.drawContext)

    fun size(): Long = getSize()
    fun d(): Long = getSize()

    /** drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, style); a null style is Fill. */
    fun drawArc(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: StrokeStyle?) =
        real.drawArc(Color(color.toULong()), startAngle, sweepAngle, false, Offset(x(topLeft), y(topLeft)), Size(x(size), y(size)),
            style = style?.real ?: Fill)

    fun drawContext(): Context = Context(real.drawContext)

    /** drawscope DrawContext under another name. */
    class Context(private val real: androidx.compose.ui.graphics.drawscope.DrawContext) {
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

        /** drawPath(path, brush, alpha, style); alpha 1 where mask bit 4 leaves it out, a null style is Fill. */
        @JvmStatic
        fun drawPathWithBrush(scope: DrawScope, path: ComposePath, brush: androidx.compose.ui.graphics.Brush, alpha: Float, style: Any?, mask: Int) =
            scope.real.drawPath(path.real, brush, if (mask and 4 != 0) 1f else alpha, (style as? StrokeStyle)?.real ?: Fill)

        @JvmStatic
        fun N(scope: DrawScope, path: ComposePath, color: Long, style: Any?, mask: Int) = drawPath(scope, path, color, style, mask)
        @JvmStatic
        fun drawPathWithColor(scope: DrawScope, path: ComposePath, color: Long, style: Any?, mask: Int) = drawPath(scope, path, color, style, mask)

        @JvmStatic
        fun drawCircleWithColor(scope: DrawScope, color: Long, radius: Float, center: Long, style: StrokeStyle?, mask: Int) =
            drawCircle(scope, color, radius, center, style, mask)

        /** drawCircle(brush, radius, center, style); a null style is Fill. */
        @JvmStatic
        fun drawCircleWithBrush(scope: DrawScope, brush: androidx.compose.ui.graphics.Brush, radius: Float, center: Long, style: StrokeStyle?, mask: Int) =
            scope.real.drawCircle(brush, radius, Offset(x(center), y(center)), style = style?.real ?: Fill)

        /** drawLine(color, start, end, strokeWidth, cap); the cap (0 butt, 1 round, 2 square) Butt where mask bit 16 leaves it out. */
        @JvmStatic
        fun drawLineWithColor(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int) =
            scope.real.drawLine(Color(color.toULong()), Offset(x(start), y(start)), Offset(x(end), y(end)), strokeWidth,
                if (mask and 16 != 0) StrokeCap.Butt else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap], pathEffect)

        @JvmStatic
        fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int) =
            drawLineWithColor(scope, color, start, end, strokeWidth, cap, pathEffect, mask)

        // The same calls under their $default names.
        @JvmStatic
        fun `drawCircle$default`(scope: DrawScope, color: Long, radius: Float, center: Long, style: StrokeStyle?, mask: Int) =
            drawCircle(scope, color, radius, center, style, mask)

        @JvmStatic
        fun `drawPath$default`(scope: DrawScope, path: ComposePath, color: Long, style: Any?, mask: Int) = drawPath(scope, path, color, style, mask)

        @JvmStatic
        fun `drawLine$default`(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int) =
            drawLineWithColor(scope, color, start, end, strokeWidth, cap, pathEffect, mask)

        /** drawRect(brush, topLeft, size, alpha, style); alpha 1 where mask bit 8 leaves it out, a null style is Fill. */
        @JvmStatic
        fun `drawRect$default`(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) =
            scope.real.drawRect(brush.real, Offset(x(topLeft), y(topLeft)), Size(x(size), y(size)), if (mask and 8 != 0) 1f else alpha,
                (style as? StrokeStyle)?.real ?: Fill)
    }
}
