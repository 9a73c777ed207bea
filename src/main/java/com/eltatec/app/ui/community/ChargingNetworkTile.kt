package com.eltatec.app.ui.community

import androidx.compose.ui.graphics.Color

/**
 * Data class equality compares all three fields, not networkId alone.
 */
internal data class ChargingNetworkTile(
    val networkId: String,
    val label: String,
    val color: Color,
)
