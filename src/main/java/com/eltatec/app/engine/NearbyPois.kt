package com.eltatec.app.engine

/** Grouped POIs around current position. */
data class NearbyPois(
    val fuel: List<NearbyPoi> = emptyList(),
    val parking: List<NearbyPoi> = emptyList(),
    val services: List<NearbyPoi> = emptyList(),
    val charging: List<NearbyPoi> = emptyList()
)
