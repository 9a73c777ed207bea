/*
 * Wraps one relative line-to node that is created from dx and dy when constructed and returned
 * unchanged by each get.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/** vector PathNode.RelativeLineTo (see VectorIconBuilder). */
class PathRelativeLineTo(dx: Float, dy: Float) : java.util.function.Supplier<PathNode> {
    val real: PathNode = PathNode.RelativeLineTo(dx, dy)

    override fun get(): PathNode = real
}
