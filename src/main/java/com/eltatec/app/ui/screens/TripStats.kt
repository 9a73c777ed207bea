/*
 * Holds summary figures for a group of trips as one immutable value, with generated equality and
 * copy.
 */
package com.eltatec.app.ui.screens

/**
 * firstTripDate and lastTripDate are nullable strings, so readers must handle null.
 */
data class TripStats(
        val tripCount: Int,
        val totalKm: Double,
        val totalMovingHours: Double,
        val maxSpeedKmh: Float,
        val avgSpeedKmh: Float,
        val avgTripKm: Double,
        val longestTripKm: Float,
        val businessCount: Int,
        val businessKm: Double,
        val totalTollCost: Double,
        val firstTripDate: String?,
        val lastTripDate: String?,
        val activeDays: Int,
)
