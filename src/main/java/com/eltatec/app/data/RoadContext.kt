package com.eltatec.app.data

/**
 * Snapshot of what is known about the current road: speed limit, alert,
 * road name, locality/country, toll and highway flags, destinations,
 * lanes and the next junction.
 */
data class RoadContext(
    val speedLimitKmh: Int? = null,
    val alert: RoadAlert? = null,
    val currentRoadName: String? = null,
    val locality: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val isTollRoad: Boolean = false,
    val tollOperator: String? = null,
    val isHighway: Boolean = false,
    val currentDestinations: List<String> = emptyList(),
    val currentDestinationRefs: List<String> = emptyList(),
    val currentTurnLanes:         List<Set<String>> = emptyList(),
    val currentDestinationLanes:  List<List<String>> = emptyList(),
    val nextJunction: NextJunctionInfo? = null,
)
