/*
 * Holds one position sample: coordinates, speed in km/h and a timestamp.
 */
package com.eltatec.app.data

data class TripPoint(val lat: Double, val lon: Double, val speedKmh: Float, val timestamp: Long)
