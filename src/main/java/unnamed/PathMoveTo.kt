/*
 * Creates one absolute move-to node when constructed and returns that instance on every get.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/** vector PathNode.MoveTo (see VectorIconBuilder). */
class PathMoveTo(x: Float, y: Float) : java.util.function.Supplier<PathNode> {
    val real: PathNode = PathNode.MoveTo(x, y)

    override fun get(): PathNode = real
}
