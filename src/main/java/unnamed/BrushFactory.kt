package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush

/**
 * ui-graphics Brush.Companion's gradients; also a type of the composer's empty-slot marker (ef),
 * which a local of this name holds.
 */
interface BrushFactory {
    companion object {
        /** Brush.verticalGradient(colors, startY, endY); the tile mode left out (mask 8). */
        @JvmStatic
        fun verticalGradient(colors: List<*>, startY: Float, endY: Float, mask: Int): Brush =
            Brush.verticalGradient(ColorValue.colors(colors), startY, endY)

        /** Brush.linearGradient(colors, start, end), the offsets packed (x's bits high, y's low). */
        @JvmStatic
        fun linearGradient(colors: List<*>, start: Long, end: Long): Brush =
            Brush.linearGradient(ColorValue.colors(colors), offset(start), offset(end))

        internal fun offset(p: Long) = Offset(Float.fromBits((p ushr 32).toInt()), Float.fromBits(p.toInt()))
    }
}
