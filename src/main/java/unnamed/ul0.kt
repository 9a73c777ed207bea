package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill

/** drawscope DrawScope under R8's name (see DrawScope): d() its packed size, drawPath and drawRect. */
class ul0(real: androidx.compose.ui.graphics.drawscope.DrawScope) : DrawScope(real) {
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

        /** drawCircle(color, radius, center, style): mask 120 fills, 104 draws the given stroke. */
        @JvmStatic
        fun M(scope: ul0, color: Long, radius: Float, center: Long, style: v33?, mask: Int) =
            scope.real.drawCircle(Color(color.toULong()), radius, Offset(x(center), y(center)), style = style?.real ?: Fill)
    }
}
