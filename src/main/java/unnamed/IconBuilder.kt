package unnamed

import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector.Builder (tint left at its default), as the inlined material icons build their vectors (see ImageVectorBuilder). */
class IconBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val real = androidx.compose.ui.graphics.vector.ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror,
    )

    fun build(): VectorIcon = VectorIcon.of(real.build())

    companion object {
        /** addPath with the material icons' defaults and the given fill. */
        @JvmStatic
        fun addPath(builder: IconBuilder, nodes: List<PathNode>, fill: SolidFill) {
            builder.real.addPath(nodes, fill = fill.brush.real)
        }
    }
}
