package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** ui-unit TextUnit as its packed bits (the unit type high, the value's float bits low). */
object TextUnitValues {
    @JvmField
    val unspecified: Long = bits(TextUnit.Unspecified)

    @JvmStatic
    fun sameUnit(a: Long, b: Long): Boolean = a == b

    @JvmStatic
    fun bits(unit: TextUnit): Long = when (unit.type) {
        TextUnitType.Sp -> 1L shl 32
        TextUnitType.Em -> 2L shl 32
        else -> 0L
    } or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
}
