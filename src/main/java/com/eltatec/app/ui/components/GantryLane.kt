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
) {
    /** The form Java callers use (the default-arguments call): bit 2 of mask keeps destinations' default, bit 4 highlighted's. */
    constructor(arrows: Set<DirectionArrow>, destinations: List<DirectionEntry>?, highlighted: Boolean, mask: Int, marker: Any?) :
        this(arrows, if (mask and 2 != 0) emptyList() else destinations!!, mask and 4 != 0 || highlighted)
}
