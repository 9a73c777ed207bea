package unnamed

import androidx.compose.ui.Alignment

/** androidx.compose.ui.Alignment under another name: the values are `as`.Of, which hold the library's own. */
interface Alignment2 : Alignment, BiasAlignment {
    companion object {
        /** The library's alignment behind a value, for the library (its box policies are cached by it). */
        @JvmStatic
        fun unwrap(value: Any?): Alignment? = (value as? `as`.Of)?.real ?: value as Alignment?
    }
}
