/*
 * Immutable record of one school: its id, coordinates and optional name.
 */
package com.eltatec.app.data

data class OsmSchool(
    val osmId: Long,
    val lat: Double,
    val lon: Double,
    val name: String?
)
