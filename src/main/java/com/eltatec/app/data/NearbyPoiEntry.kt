package com.eltatec.app.data

/** Jeden POI v okolí. */
data class NearbyPoiEntry(
    val name: String,
    val distanceM: Int,
    val lat: Double,
    val lon: Double
)
