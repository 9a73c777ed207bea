package unnamed

import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector.Builder (tint left at its default), as the inlined material icons build their vectors. */
class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val real = androidx.compose.ui.graphics.vector.ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror,
    )

    fun build(): ImageVector = ImageVector.of(real.build())

    companion object {
        /** addPath with the material icons' defaults and the given fill. */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<*>, fill: SolidColorBrush) {
            // A node made under another name holds the real one.
            builder.real.addPath(nodes.map { (it as? java.util.function.Supplier<*>)?.get() ?: it } as List<PathNode>, fill = fill.real)
        }
    }
}
