/*
 * Supplies the single shared close-path node on each get call.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/** vector PathNode.Close (see VectorIconBuilder). */
object PathClose : java.util.function.Supplier<PathNode> {
    override fun get(): PathNode = PathNode.Close
}
