package com.eltatec.app.ui.community

import androidx.compose.ui.graphics.Color
import com.eltatec.app.data.community.FuelKind

/** ITA: Tile UI per la scelta carburante.
ENG: Fuel kind UI tile. */
internal data class FuelKindTile(
    val kind: FuelKind, val labelKey: String, val color: Color,
) {
    /** The form the Java modal calls: the colour's bits. */
    constructor(kind: FuelKind, labelKey: String, color: Long, marker: Any?) : this(kind, labelKey, Color(color.toULong()))

    fun getColor_0d7_KjU(): Long = color.value.toLong()
}
