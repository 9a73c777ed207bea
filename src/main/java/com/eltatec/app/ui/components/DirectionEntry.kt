package com.eltatec.app.ui.components

/** A single city-name row in the bus-style panel. */
data class DirectionEntry(
    val city: String,
    val roadRef: String? = null,
    val distanceKm: Int? = null,
)
