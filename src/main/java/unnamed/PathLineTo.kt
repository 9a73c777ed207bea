/*
 * Builds one absolute line-to node at construction and returns that same node from every get.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/** vector PathNode.LineTo (see VectorIconBuilder). */
class PathLineTo(x: Float, y: Float) : java.util.function.Supplier<PathNode> {
    val real: PathNode = PathNode.LineTo(x, y)

    override fun get(): PathNode = real
}
