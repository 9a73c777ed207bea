package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/** vector PathNode.LineTo (see VectorIconBuilder). */
class PathLineTo(x: Float, y: Float) {
    val real: PathNode = PathNode.LineTo(x, y)
}
