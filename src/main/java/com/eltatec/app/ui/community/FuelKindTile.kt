package com.eltatec.app.ui.community

import androidx.compose.ui.graphics.Color
import com.eltatec.app.data.community.FuelKind

/** ITA: Tile UI per la scelta carburante.
ENG: Fuel kind UI tile. */
internal data class FuelKindTile(
    val kind: FuelKind, val labelKey: String, val color: Color,
)
