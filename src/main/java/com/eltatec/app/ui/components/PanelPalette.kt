package com.eltatec.app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Background and foreground colour pair for a panel, visible only in this file.
 */
private data class PanelPalette(@get:JvmName("getBg_0d7_KjU") val bg: Color, @get:JvmName("getFg_0d7_KjU") val fg: Color) {
    /** The form DirectionPanelKt calls: the colours as bits. */
    constructor(bg: Long, fg: Long, marker: Any?) : this(Color(bg.toULong()), Color(fg.toULong()))
}
