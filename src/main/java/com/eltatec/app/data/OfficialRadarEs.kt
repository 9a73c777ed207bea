/*
 * Holds one radar's coordinates and kind, plus a road name and area that may each be null.
 */
package com.eltatec.app.data

data class OfficialRadarEs(
    val lat: Double,
    val lon: Double,
    val kind: OfficialRadarEsKind,
    val roadName: String?,
    val area: String?
)
