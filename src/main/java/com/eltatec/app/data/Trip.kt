/*
 * Holds one trip as an immutable value: times, total and toll distances, optional toll cost,
 * speeds, optional endpoints and addresses, and business details.
 */
package com.eltatec.app.data

/**
 * As a data class, equality and copy() cover every property; the last three default to false or
 * null, so callers may omit them.
 */
data class Trip(
    val id: Long,
    val startTime: Long,
    val endTime: Long?,
    val distanceKm: Float,          // Gesamtdistanz
    val tollDistanceKm: Float,      // Mautabschnitt
    val tollCost: Float?,           // Mautkosten
    val avgSpeedKmh: Float,
    val maxSpeedKmh: Float,
    val startLat: Double?,
    val startLon: Double?,
    val endLat: Double?,
    val endLon: Double?,
    val startAddress: String?,
    val endAddress: String?,
    val isBusiness: Boolean = false,
    val clientName: String? = null,
    val vehicleType: String? = null
)
