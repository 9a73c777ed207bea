package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/** vector PathNode.MoveTo (see VectorIconBuilder). */
class PathMoveTo(x: Float, y: Float) {
    val real: PathNode = PathNode.MoveTo(x, y)
}
