package com.eltatec.app.data

/**
 * Latitude/longitude bounding box of a region.
 */
data class RegionBbox(
    val minLat: Double,
    val maxLat: Double,
    val minLon: Double,
    val maxLon: Double
)
