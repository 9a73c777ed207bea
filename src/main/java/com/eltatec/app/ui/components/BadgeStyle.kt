package com.eltatec.app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * File-private style; by default the border is transparent and no country is shown above.
 */
private data class BadgeStyle(
    val bg: Color,
    val fg: Color,
    val border: Color = Color.Transparent,
    val shape: BadgeShapeKind = BadgeShapeKind.ROUNDED_RECT,
    val showCountryAbove: Boolean = false,
    val countryLabel: String = "",
)
