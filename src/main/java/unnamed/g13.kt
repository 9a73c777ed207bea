package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** SolidColor(Color) from a colour's bits. */
class g13(val color: Long) {
    val real = SolidColor(Color(color.toULong()))
}
