/*
 * Decides when the user is nearing a community report and publishes at most one pending approach
 * at a time. Callers push the current report list through onActiveReports and each position fix
 * through onFix. onFix picks the nearest report within a speed-scaled range and, if a heading is
 * given, inside a cone ahead. The approach stays published until acknowledge or reset clears it.
 * One lock guards all shared state.
 */
package com.eltatec.app.data.community

import com.eltatec.app.data.AppSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class CommunityProximityEngine {

    data class PendingApproach(
        val reportLocalId: Long,
        val type: ReportType,
        val distanceM: Int,
    )

    /**
     * Holds at most one approach; while it is non-null, onFix does no matching.
     */
    private val _pending = MutableStateFlow<PendingApproach?>(null)
    val pending: StateFlow<PendingApproach?> = _pending.asStateFlow()

    private val lock = Any()
    private var activeReports: List<CommunityReport> = emptyList()
    /**
     * Ids of reports that have already produced an approach; only reset clears it, so each report
     * fires once until the next reset.
     */
    private val triggeredIds = HashSet<Long>()

    fun onActiveReports(activeReports: List<CommunityReport>) {
        synchronized(lock) { this.activeReports = activeReports }
    }

    fun onFix(lat: Double, lon: Double, speedKmh: Float, headingDeg: Float?) {
        synchronized(lock) {
            if (!AppSettings.communityEnabled) return
            // An unacknowledged approach blocks new matches, and no id is marked triggered
            // meanwhile.
            if (_pending.value != null) return

            // With a 10 s lead, 72 km/h (20 m/s) gives a 200 m range, while 10 km/h gives 27.8 m,
            // which is raised to the 80 m floor.
            val triggerRange = triggerRangeM(speedKmh)
            var bestMatch: CommunityReport? = null
            var minDist = Double.MAX_VALUE

            for (report in activeReports) {
                if (report.id in triggeredIds) continue

                val distM = haversineM(lat, lon, report.lat, report.lon)

                if (distM > triggerRange) continue

                // Without a heading the cone test is skipped, so an in-range report behind the
                // user can still match.
                if (headingDeg != null) {
                    if (!isApproaching(lat, lon, report.lat, report.lon, headingDeg)) continue
                }

                if (distM < minDist) {
                    minDist = distM
                    bestMatch = report
                }
            }

            if (bestMatch != null) {
                // The id is marked first, so this report never fires again before reset. Every
                // write to the pending value happens under the lock, and the check above returned
                // early if it was set, so this compareAndSet finds null.
                triggeredIds.add(bestMatch.id)
                _pending.compareAndSet(
                    null,
                    PendingApproach(bestMatch.id, bestMatch.type, minDist.toInt())
                )
            }
        }
    }

    fun acknowledge() {
        synchronized(lock) { _pending.value = null }
    }

    fun reset() {
        synchronized(lock) {
            triggeredIds.clear()
            _pending.value = null
        }
    }

    private fun triggerRangeM(speedKmh: Float): Double {
        // Lead time is clamped to 5–20 s, and a negative speed counts as zero, so a stopped user
        // still gets the 80 m floor.
        val leadSec = AppSettings.alertLeadTimeSeconds.coerceIn(5, 20)
        val speedMs = (speedKmh / 3.6f).coerceAtLeast(0f)
        return (speedMs.toDouble() * leadSec).coerceIn(MIN_TRIGGER_M, MAX_TRIGGER_M)
    }

    private fun isApproaching(
        lat: Double, lon: Double,
        targetLat: Double, targetLon: Double,
        heading: Float,
    ): Boolean {
        val bearingToTarget = bearingTo(lat, lon, targetLat, targetLon)
        // Normalize the angle difference into [-180, 180]
        var diff = bearingToTarget - heading
        // Example: a bearing of 10 and a heading of 350 give -340, which becomes 20, inside the 60
        // degree cone.
        while (diff > 180f) diff -= 360f
        while (diff < -180f) diff += 360f
        return abs(diff) <= APPROACH_CONE_DEG
    }

    private fun bearingTo(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Float {
        val phi1 = Math.toRadians(lat1)
        val phi2 = Math.toRadians(lat2)
        val deltaLambda = Math.toRadians(lon2 - lon1)
        val y = sin(deltaLambda) * cos(phi2)
        val x = cos(phi1) * sin(phi2) - sin(phi1) * cos(phi2) * cos(deltaLambda)
        // atan2 yields -180..180 degrees; negatives are shifted so the bearing falls in 0..360
        // like a compass heading.
        var theta = Math.toDegrees(atan2(y, x)).toFloat()
        if (theta < 0) theta += 360f
        return theta
    }

    private fun haversineM(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        // a is the haversine of the central angle between the two points, from latitude and
        // longitude deltas in radians.
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
        // Earth diameter in metres times the half central angle
        return atan2(sqrt(a), sqrt(1 - a)) * 1.2742E7
    }

    companion object {
        /**
         * Range bounds in metres, plus the half-width in degrees of the cone ahead of the heading.
         */
        const val MIN_TRIGGER_M = 80.0
        const val MAX_TRIGGER_M = 500.0
        const val APPROACH_CONE_DEG = 60f
    }
}
