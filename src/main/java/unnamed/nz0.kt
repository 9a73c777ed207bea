/*
 * Builds vector path commands by forwarding each call to one private PathBuilder and returning
 * this, so calls chain; the node list is exposed both as a and as commands.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** The vector PathBuilder under R8's member names; a holds its nodes. */
class nz0 {
    private val real = PathBuilder()

    @JvmField
    val a: List<PathNode> = real.nodes

    fun b() = apply { real.close() }
    fun c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = apply { real.curveTo(x1, y1, x2, y2, x3, y3) }
    fun d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        apply { real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun f(x: Float) = apply { real.horizontalLineTo(x) }
    fun g(dx: Float) = apply { real.horizontalLineToRelative(dx) }
    fun h(x: Float, y: Float) = apply { real.lineTo(x, y) }
    fun i(dx: Float, dy: Float) = apply { real.lineToRelative(dx, dy) }
    fun j(x: Float, y: Float) = apply { real.moveTo(x, y) }
    fun m(y: Float) = apply { real.verticalLineTo(y) }
    fun n(dy: Float) = apply { real.verticalLineToRelative(dy) }
    /**
     * The first control point is taken as the reflection of the previous curve's second one, so
     * only the second control point and the end point are given.
     */
    fun l(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = apply { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }

    // The same commands under the readable names that other files give them.
    @JvmField
    val commands: List<PathNode> = a
    /**
     * These aliases drive the same builder, so mixing both naming sets on one instance extends a
     * single path.
     */
    fun moveToPoint(x: Float, y: Float) = j(x, y)
    fun lineToPoint(x: Float, y: Float) = h(x, y)
    fun lineBy(dx: Float, dy: Float) = i(dx, dy)
    fun horizontalBy(dx: Float) = g(dx)
    fun verticalBy(dy: Float) = n(dy)
    /**
     * Behaves as d, adding the same relative cubic curve.
     */
    fun curveBy(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        apply { real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun closePath() = b()
}
