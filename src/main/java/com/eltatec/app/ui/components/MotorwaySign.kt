package com.eltatec.app.ui.components

/**
 * Schild eines einzelnen Sub-Panels mit Hauptziel [primary] und weiteren
 * Zielen [secondary].
 */
data class MotorwaySign(
    val kind: DirectionPanelKind = DirectionPanelKind.PRIMARY,
    val refs: List<String> = emptyList(),
    val primary: DestinationLine,
    val secondary: List<DestinationLine> = emptyList(),
    val laneCount: Int = 1,
    val arrow: DirectionArrow = DirectionArrow.AHEAD,
    val subPanel: SubPanel? = null,
    /** Pro Fahrspur die erlaubten Abbiegungen. */
    val perLaneArrows: List<Set<DirectionArrow>> = emptyList(),
)
