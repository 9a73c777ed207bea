package unnamed

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** The vector PathBuilder under R8's member names; a holds its nodes. */
class nz0 {
    private val real = PathBuilder()

    @JvmField
    val a: List<PathNode> = real.nodes

    fun b() = apply { real.close() }
    fun f(x: Float) = apply { real.horizontalLineTo(x) }
    fun g(dx: Float) = apply { real.horizontalLineToRelative(dx) }
    fun h(x: Float, y: Float) = apply { real.lineTo(x, y) }
    fun i(dx: Float, dy: Float) = apply { real.lineToRelative(dx, dy) }
    fun j(x: Float, y: Float) = apply { real.moveTo(x, y) }
    fun m(y: Float) = apply { real.verticalLineTo(y) }
    fun n(dy: Float) = apply { real.verticalLineToRelative(dy) }
    fun d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = apply { real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun l(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = apply { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
}
