package com.eltatec.app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * A color theme for the digital dashboard. [nameKey] is the lookup key of the
 * theme's display name.
 */
data class DigitalTheme private constructor(
    val id: String,
    val nameKey: String,
    val bgColor: Color,
    val speedColor: Color,
    val approachLimitColor: Color,
    val overLimitColor: Color,
    val mutedColor: Color,
    val primaryColor: Color,
)
