/*
 * Immutable point keyed by osmId with lat/lon; ref, name and exitTo default to null when absent.
 */
package com.eltatec.app.data

data class OsmJunction(
    val osmId: Long,
    val lat: Double,
    val lon: Double,
    val ref: String? = null,
    val name: String? = null,
    val exitTo: String? = null,
)
