package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

/** drawscope DrawScope under R8's name (see DrawScope): d() its packed size, drawPath and drawRect. */
class ul0(real: androidx.compose.ui.graphics.drawscope.DrawScope) : DrawScope(real) {
    fun d(): Long = getSize()

    companion object {
        private fun x(p: Long) = Float.fromBits((p ushr 32).toInt())
        private fun y(p: Long) = Float.fromBits(p.toInt())

        /** drawPath(path, color), filled; the style slot and the mask (60) are the defaults. */
        @JvmStatic
        fun N(scope: ul0, path: jg, color: Long, style: Any?, mask: Int) = scope.real.drawPath(path.real, Color(color.toULong()))

        /** drawRect(color, topLeft, size, alpha), filled; mask bit 8 leaves alpha at 1. */
        @JvmStatic
        fun l0(scope: ul0, color: Long, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) =
            scope.real.drawRect(Color(color.toULong()), Offset(x(topLeft), y(topLeft)), Size(x(size), y(size)),
                if (mask and 8 != 0) 1f else alpha)
    }
}
