package unnamed

import androidx.compose.ui.text.font.FontStyle

/** androidx.compose.ui.text.font.FontStyle boxed under R8's name: 0 normal, 1 italic. */
class yy0(@JvmField val value: Int) {
    /** The library's boxed FontStyle. */
    fun real(): Any = FontStyle(value)
}
