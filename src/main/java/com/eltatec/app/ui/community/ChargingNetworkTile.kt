package com.eltatec.app.ui.community

import androidx.compose.ui.graphics.Color

/**
 * Data class equality compares all three fields, not networkId alone.
 */
internal data class ChargingNetworkTile(
    val networkId: String,
    val label: String,
    val color: Color,
) {
    /** The form the Java modal calls: the colour's bits. */
    constructor(networkId: String, label: String, color: Long, marker: Any?) : this(networkId, label, Color(color.toULong()))

    fun getColor_0d7_KjU(): Long = color.value.toLong()
}
