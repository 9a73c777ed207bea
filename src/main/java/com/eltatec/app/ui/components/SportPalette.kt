package com.eltatec.app.ui.components

import androidx.compose.ui.graphics.Color

/** Per-sport color palette: accent, map background, ring, ticks, hero text and stat colors. */
internal data class SportPalette(
    val accent: Color,
    val mapBg: Color,
    val ringBg: Color,
    val ringStart: Color,
    val ringEnd: Color,
    val tickMajor: Color,
    val tickMinor: Color,
    val heroInk: Color,
    val dim: Color,
    val statDistance: Color,
    val statAvg: Color,
    val statElevation: Color,
    val statSlope: Color,
)
