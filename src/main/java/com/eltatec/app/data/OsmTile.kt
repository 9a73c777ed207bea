/*
 * Groups the schools, roads, points of interest and junctions held for one latitude/longitude box,
 * with its id and fetch timestamp.
 */
package com.eltatec.app.data

data class OsmTile(
    val id: String,
    val minLat: Double,
    val maxLat: Double,
    val minLon: Double,
    val maxLon: Double,
    val fetchedAt: Long,
    val schools: List<OsmSchool>,
    val roads: List<OsmRoadSegment>,
    val pois: List<OsmPoi> = emptyList(),
    val junctions: List<OsmJunction> = emptyList()
)
