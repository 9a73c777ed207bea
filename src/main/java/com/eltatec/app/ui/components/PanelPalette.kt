package com.eltatec.app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Background and foreground colour pair for a panel, visible only in this file.
 */
private data class PanelPalette(val bg: Color, val fg: Color)
