/*
 * Names one point of interest with its distance in metres and coordinates defaulting to zero.
 */
package com.eltatec.app.engine

data class NearbyPoi(
    val name: String,
    val distanceM: Int,
    val lat: Double = 0.0,
    val lon: Double = 0.0
)
