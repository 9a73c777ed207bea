package com.eltatec.app.data

import java.util.TimeZone

/**
 * Pure, dependency-free maths behind the achievement system.
 */
object AchievementMath {

    /**
     * Epoch-day bucket for a timestamp in the device-local time zone.
     * Consecutive local calendar days differ by exactly 1 — robust across DST
     * and year rollover (unlike raw `epochMillis / DAY`, which drifts at DST).
     */
    fun localEpochDay(epochMillis: Long, zone: TimeZone = TimeZone.getDefault()): Long =
        (epochMillis + zone.getOffset(epochMillis)) / 86_400_000L

    /**
     * Next streak value.
     *  - same period         → unchanged, but at least 1
     *  - consecutive period  → previous + 1
     *  - broken (gap > 1)    → restart at 1
     */
    fun nextStreak(previousStreak: Int, previousWeek: Long, thisWeek: Long): Int = when {
        // A stored streak of 0 or below is raised to 1 on a repeat visit, e.g. (0, 5, 5) gives 1.
        thisWeek == previousWeek -> if (previousStreak < 1) 1 else previousStreak
        // Only a step of exactly one period extends the streak. (3, 5, 6) gives 4, while (3, 5, 7)
        // or an earlier thisWeek restarts at 1.
        thisWeek == previousWeek + 1 -> previousStreak + 1
        else -> 1
    }

    /** Hours driven at a constant speed, guarding divide-by-zero. */
    fun drivingHours(distanceKm: Float, avgSpeedKmh: Float): Double =
        if (avgSpeedKmh > 0) (distanceKm / avgSpeedKmh).toDouble() else 0.0

    /**
     * The "never go above 30 km/h" challenge: moving, but always under the
     * 30 km/h cap, over a trip of at least 10 km.
     */
    fun qualifiesAsSnail(maxSpeedKmh: Float, distanceKm: Double): Boolean =
        maxSpeedKmh >= 0.1f && maxSpeedKmh < 30f && distanceKm >= 10.0
}
