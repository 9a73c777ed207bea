package unnamed

import androidx.compose.ui.graphics.Color

/** ui-graphics Color boxed, as Kotlin boxes the value class: the bits of the Color. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        /** Color.Transparent. */
        @JvmField
        val TRANSPARENT: Long = ColorUtils.withAlpha(0f, ColorUtils.BLACK)

        /** color.copy(alpha = alpha). */
        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = ColorUtils.withAlpha(alpha, color)

        /** Gradient stops as the library's colours, from the boxed values of any colour name. */
        @JvmStatic
        fun colors(stops: List<*>): List<Color> = stops.map {
            when (it) {
                is ColorValue -> Color(it.value.toULong())
                is ColorUtils -> Color(it.value.toULong())
                else -> it as Color
            }
        }
    }
}
