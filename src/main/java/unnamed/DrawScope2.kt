package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap

/** drawscope DrawScope under another name: the DrawScope adapter with the members that these files call. */
open class DrawScope2(real: androidx.compose.ui.graphics.drawscope.DrawScope) : DrawScope(real) {
    fun packedSize(): Long = getSize()

    companion object {
        private fun offset(p: Long) = Offset(Float.fromBits((p ushr 32).toInt()), Float.fromBits(p.toInt()))

        /** drawLine(color, start, end, strokeWidth, cap, pathEffect); the mask's alpha, filter and blend mode are the defaults. */
        @JvmStatic
        fun drawLine(scope: DrawScope2, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int) =
            scope.real.drawLine(Color(color.toULong()), offset(start), offset(end), strokeWidth, listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap], pathEffect)
    }
}
