package com.eltatec.app.data

/**
 * Aktuální snapshot POI v okolí, rozdělený podle kategorií.
 */
data class NearbyPoiSnapshot(
    val fuel: List<NearbyPoiEntry> = emptyList(),
    val parking: List<NearbyPoiEntry> = emptyList(),
    val services: List<NearbyPoiEntry> = emptyList(),
    val charging: List<NearbyPoiEntry> = emptyList()
)
