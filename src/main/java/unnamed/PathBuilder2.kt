/*
 * Chainable wrapper like PathBuilder, but with shorter *By names for the relative commands. Each
 * call adds one command to a private Compose vector PathBuilder and returns this, and the result
 * is read from nodes.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/** androidx.compose.ui.graphics.vector.PathBuilder with R8's names for the relative commands (*By). */
class PathBuilder2(@Suppress("UNUSED_PARAMETER") unused: Int) {
    private val real = androidx.compose.ui.graphics.vector.PathBuilder()

    @JvmField
    val nodes: List<PathNode> = real.nodes

    fun moveTo(x: Float, y: Float) = apply { real.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) = apply { real.lineTo(x, y) }
    /**
     * From the current point (10f, 10f), lineBy(2f, 3f) ends at (12f, 13f), as lineToRelative
     * does.
     */
    fun lineBy(dx: Float, dy: Float) = apply { real.lineToRelative(dx, dy) }
    fun horizontalLineBy(dx: Float) = apply { real.horizontalLineToRelative(dx) }
    fun verticalLineBy(dy: Float) = apply { real.verticalLineToRelative(dy) }
    fun curveBy(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        apply { real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun reflectiveCurveBy(dx1: Float, dy1: Float, dx2: Float, dy2: Float) =
        apply { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun close() = apply { real.close() }
}
