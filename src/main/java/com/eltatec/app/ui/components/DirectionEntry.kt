package com.eltatec.app.ui.components

/** A single city-name row in the bus-style panel. */
data class DirectionEntry(
    val city: String,
    val roadRef: String? = null,
    val distanceKm: Int? = null,
) {
    /** The form Java callers use (the default-arguments call); the defaults are the nulls given. */
    constructor(city: String, roadRef: String?, distanceKm: Int?, mask: Int, marker: Any?) : this(city, roadRef, distanceKm)
}
