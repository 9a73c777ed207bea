package com.eltatec.app.ui.components

/**
 * Bus-style city/motorway panel state.
 */
data class DirectionPanel(
    val kind: DirectionPanelKind,
    val arrow: DirectionArrow,
    val entries: List<DirectionEntry>,
)
