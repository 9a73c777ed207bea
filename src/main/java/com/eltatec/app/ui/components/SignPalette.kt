package com.eltatec.app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Background and foreground colour pair for a sign; separate from PanelPalette.
 */
private data class SignPalette(val bg: Color, val fg: Color)
