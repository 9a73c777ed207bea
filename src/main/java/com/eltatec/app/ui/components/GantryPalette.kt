package com.eltatec.app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Palette privée du panneau : couleur de fond et couleur de premier plan.
 */
private data class GantryPalette(
    @get:JvmName("getBg_0d7_KjU") val bg: Color,
    @get:JvmName("getFg_0d7_KjU") val fg: Color
) {
    /** The form LaneGantryPanelKt calls: the colours as bits. */
    constructor(bg: Long, fg: Long, marker: Any?) : this(Color(bg.toULong()), Color(fg.toULong()))
}
