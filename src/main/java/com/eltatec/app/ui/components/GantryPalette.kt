package com.eltatec.app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Palette privée du panneau : couleur de fond et couleur de premier plan.
 */
private data class GantryPalette(
    val bg: Color,
    val fg: Color
)
