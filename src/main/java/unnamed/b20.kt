package unnamed

import androidx.compose.ui.graphics.Color

/** Color.Companion's colours as bits (b Black, c White), and copy(alpha). */
object b20 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.White.value.toLong()

    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmField val f: Long = Color.Yellow.value.toLong()
    @JvmField val g: Long = Color.Transparent.value.toLong()

    @JvmStatic fun c(a: Long, b: Long): Boolean = a == b
}
