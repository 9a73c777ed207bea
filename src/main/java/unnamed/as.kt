package unnamed

import androidx.compose.ui.Alignment

/** androidx.compose.ui.Alignment under another name (see Alignment2). */
interface `as` : Alignment2 {
    /** A library alignment under both names. */
    class Of(val real: Alignment) : `as`, Alignment by real {
        override fun equals(other: Any?): Boolean = other is Of && other.real == real
        override fun hashCode(): Int = real.hashCode()
    }
}
