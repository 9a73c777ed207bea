package unnamed

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector.Builder (tint left at its default): a adds a filled path, b builds. */
class ca1(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val real = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun b(): da1 = da1.of(real.build())

    companion object {
        @JvmStatic
        fun a(builder: ca1, nodes: List<PathNode>, fill: g13): ca1 = builder.apply { real.addPath(nodes, fill = fill.real) }
    }
}
