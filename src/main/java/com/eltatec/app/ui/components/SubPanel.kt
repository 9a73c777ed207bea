package com.eltatec.app.ui.components

/** Secondary maneuver panel: instruction text, distance and direction arrow. */
data class SubPanel(
    val text: String,
    val distance: String,
    val arrow: DirectionArrow = DirectionArrow.AHEAD,
)
