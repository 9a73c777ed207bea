package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform

/** drawscope DrawTransform under another name, wrapping the real one; pivots packed (x's bits high, y's low). */
open class DrawTransform(@JvmField val real: DrawTransform) {
    fun rotate(degrees: Float, pivot: Long) =
        real.rotate(degrees, Offset(Float.fromBits((pivot ushr 32).toInt()), Float.fromBits(pivot.toInt())))

    fun translate(left: Float, top: Float) = real.translate(left, top)
}
