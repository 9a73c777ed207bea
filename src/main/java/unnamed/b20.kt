package unnamed

import androidx.compose.ui.graphics.Color

/** Color.Companion's colours as bits (b Black, c White), and copy(alpha). */
object b20 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.White.value.toLong()

    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
