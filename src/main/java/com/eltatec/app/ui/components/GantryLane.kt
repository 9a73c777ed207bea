package com.eltatec.app.ui.components

/**
 * Une voie d'une `GantryPanel` : ensemble de flèches de direction,
 * destinations éventuelles propres à la voie, et état de mise en avant.
 */
data class GantryLane(
    val arrows: Set<DirectionArrow>,
    /** Destinations spécifiques écrites sur cette voie. */
    val destinations: List<DirectionEntry> = emptyList(),
    /** `true` → voie mise en avant ; `false` → voie neutre. */
    val highlighted: Boolean = true
)
