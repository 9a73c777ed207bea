package com.eltatec.app.ui.components

/**
 * Panneau de direction façon autoroute : un [DirectionPanelKind], une
 * liste de [lanes] et optionnellement un [title].
 */
data class GantryPanel(
    val kind: DirectionPanelKind,
    val lanes: List<GantryLane>,
    val title: String? = null
)
