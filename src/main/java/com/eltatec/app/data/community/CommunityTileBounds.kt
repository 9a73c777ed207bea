package com.eltatec.app.data.community

/** Bounds of a single community tile, in degrees. */
data class CommunityTileBounds(
    val minLat: Double,
    val maxLat: Double,
    val minLon: Double,
    val maxLon: Double,
)
