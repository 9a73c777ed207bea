/*
 * Holds one road's numeric id, highway class and point geometry, plus optional speed limit, name,
 * toll, height and weight limits, destination and lane data.
 */
package com.eltatec.app.data

/**
 * Every field after geometry has a default, so callers need to supply only the first five.
 */
data class OsmRoadSegment(
    val osmId: Long,
    val maxSpeedKmh: Int?,
    val name: String?,
    val highway: String,
    val geometry: List<DoubleArray>,
    val toll: Boolean = false,
    val operator: String? = null,
    val maxHeightM: Float? = null,
    val maxWeightT: Float? = null,
    val destination: List<String> = emptyList(),
    val destinationRef: List<String> = emptyList(),
    val destinationLanes: List<List<String>> = emptyList(),
    val turnLanes: List<Set<String>> = emptyList(),
    val exitTo: String? = null
)
