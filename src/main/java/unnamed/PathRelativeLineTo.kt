package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/** vector PathNode.RelativeLineTo (see VectorIconBuilder). */
class PathRelativeLineTo(dx: Float, dy: Float) {
    val real: PathNode = PathNode.RelativeLineTo(dx, dy)
}
