/*
 * Holds one point of interest; every field after id, position and kind has a default, so only
 * those four are required.
 */
package com.eltatec.app.data

data class OsmPoi(
    val osmId: Long,
    val lat: Double,
    val lon: Double,
    val kind: PoiKind,
    val name: String? = null,
    val brand: String? = null,
    val capacity: Int? = null,
    val unbarriered: Boolean = false,
    val chargingKw: Int? = null,
    val chargingSockets: Int? = null,
    val chargingNetwork: String? = null,
)
