/*
 * Holds one radar's coordinates and type string, plus a vmaKmh integer that may be null.
 */
package com.eltatec.app.data

data class OfficialRadarFr(
    val lat: Double,
    val lon: Double,
    val type: String,
    val vmaKmh: Int?
)
