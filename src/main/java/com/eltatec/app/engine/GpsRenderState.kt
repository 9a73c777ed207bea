/*
 * Holds one snapshot of what the display shows from GPS and related data: speed and its history,
 * road and place names, weather, toll details, position, lanes and the next junction, motion
 * readings and trip totals. As a data class it has value-based equality and a generated copy
 * function.
 */
package com.eltatec.app.engine

import com.eltatec.app.data.NextJunctionInfo

/**
 * Every field has a default, with null for nullable values, zero for numbers, false for flags and
 * empty lists, so GpsRenderState() is a valid state before any data arrives.
 */
data class GpsRenderState(
    val speedKmh: Float = 0f,
    val speedLimitKmh: Int? = null,
    val roadAlert: RoadAlertState? = null,
    val roadName: String? = null,
    val locality: String? = null,
    val country: String? = null,
    val averageSpeedKmh: Float = 0f,
    val speedHistory: List<Float> = emptyList(),

    val weatherEmoji: String? = null,
    val weatherTempC: Int? = null,
    val weatherWindKmh: Int? = null,
    val isRaining: Boolean = false,
    val weatherCode: Int? = null,

    val isTollRoad: Boolean = false,
    val tollOperator: String? = null,
    val tollDistanceKm: Float = 0f,
    val tollEstimatedCost: Float? = null,
    val tollIsPrecise: Boolean = false,
    val tollPreciseSegments: Int = 0,
    val tollAheadDistanceM: Int? = null,
    val tollAheadName: String? = null,

    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val isHighway: Boolean = false,
    val countryCode: String? = null,
    val currentDestinations: List<String> = emptyList(),
    val currentDestinationRefs: List<String> = emptyList(),
    val currentTurnLanes: List<Set<String>> = emptyList(),
    val nextJunction: NextJunctionInfo? = null,

    val altitudeM: Double = 0.0,
    val gForce: Float = 0f,
    val gLateral: Float = 0f,
    val bearingDeg: Float? = null,
    val nearbyPois: NearbyPois = NearbyPois(),

    val tripDistanceKm: Float = 0f,
    val restAlertActiveSinceMs: Long? = null,
    val lastValidFixAtMs: Long? = null,
    val sosButtonVisible: Boolean = false
)
