package unnamed

import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector.Builder (tint left at its default), for the icons that the files build from raw path nodes. */
class VectorIconBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val real = androidx.compose.ui.graphics.vector.ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror,
    )

    fun build(): VectorIcon = VectorIcon.of(real.build())

    companion object {
        /** addPath with the material icons' defaults and the given fill; the nodes are PathMoveTo, PathLineTo, ... */
        @JvmStatic
        fun addPath(builder: VectorIconBuilder, nodes: List<*>, fill: SolidColorBrush) {
            builder.real.addPath(nodes.map(::node), fill = fill.real)
        }

        private fun node(node: Any?): PathNode = when (node) {
            is PathMoveTo -> node.real
            is PathLineTo -> node.real
            is PathRelativeLineTo -> node.real
            else -> PathNode.Close
        }
    }
}
