package com.eltatec.app.data

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Accumulateur de stats sport en temps réel : D+, D-, pente instantanée.
 *
 * Algorithme D+/D- :
 *   On accumule les variations d'altitude uniquement quand elles dépassent ±[ALTITUDE_NOISE_THRESHOLD_M]
 *   depuis la dernière altitude "retenue". Les petites variations sont ainsi filtrées sans perdre
 *   les vraies montées/descentes.
 *
 * Pente instantanée :
 *   Fenêtre glissante de [SLOPE_WINDOW_M] mètres de distance cumulée. La pente = Δaltitude/Δdistance
 *   sur cette fenêtre, en %.
 *
 * Usage :
 *   - `reset()` pour repartir de zéro
 *   - `onFix(lat, lon, altMslM)` à chaque nouveau fix
 *   - Lire `gainM`, `lossM`, `slopePct`
 */
class SportStatsAccumulator {

    private val ALTITUDE_NOISE_THRESHOLD_M = 2.0
    private val SLOPE_WINDOW_M = 60.0

    private var lastAccumulatedAltM: Double = Double.NaN
    private var elevGainAccum: Double = 0.0
    private var elevLossAccum: Double = 0.0

    private var totalDistanceM: Double = 0.0
    private var lastFixLat: Double = Double.NaN
    private var lastFixLon: Double = Double.NaN

    /** Fenêtre glissante de samples (distance cumulée, altitude MSL). */
    data class Sample(val distM: Double, val altM: Double)
    private val window = ArrayDeque<Sample>()

    private var lastSlopePct: Float = 0f

    /** Distance haversine en mètres. */
    private fun haversineM(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val r = 6_371_000.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
            sin(dLon / 2) * sin(dLon / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return r * c
    }

    fun onFix(lat: Double, lon: Double, altMslM: Double) {
        // A fix is dropped whole when altitude is not finite or a coordinate is NaN, so neither
        // the stats nor the last position move.
        if (!altMslM.isFinite() || lat.isNaN() || lon.isNaN()) return

        // ── D+ / D- avec filtre anti-bruit ──
        if (lastAccumulatedAltM.isNaN()) {
            lastAccumulatedAltM = altMslM
        } else {
            // Measured from the last retained altitude, not the previous fix, so slow drift still
            // counts once it totals 2 m.
            val delta = altMslM - lastAccumulatedAltM
            if (kotlin.math.abs(delta) >= ALTITUDE_NOISE_THRESHOLD_M) {
                if (delta > 0) elevGainAccum += delta else elevLossAccum += -delta
                // With 100 m retained, 101.5 m is ignored and 102 m adds 2 m of gain, then becomes
                // the new reference.
                lastAccumulatedAltM = altMslM
            }
        }

        // ── Distance + fenêtre de pente ──
        if (!lastFixLat.isNaN()) {
            val dM = haversineM(lastFixLat, lastFixLon, lat, lon)
            // Shorter steps add no distance or sample, but the position still advances at the end,
            // so each step is measured from the previous fix.
            if (dM.isFinite() && dM >= 0.5) {  // ignore mouvements < 0.5m
                totalDistanceM += dM
                window.addLast(Sample(totalDistanceM, altMslM))
                // Trim la fenêtre à SLOPE_WINDOW_M
                while (window.size > 1 && totalDistanceM - window.first().distM > SLOPE_WINDOW_M) {
                    window.removeFirst()
                }
                if (window.size >= 2) {
                    val first = window.first()
                    val last = window.last()
                    val dDist = last.distM - first.distM
                    val dAlt = last.altM - first.altM
                    // A 3 m rise over 60 m gives 5 %. A span of 1 m or less reports 0 rather than
                    // dividing by a tiny distance.
                    lastSlopePct = if (dDist > 1.0) (dAlt / dDist * 100.0).toFloat() else 0f
                } else {
                    lastSlopePct = 0f
                }
            }
        }
        lastFixLat = lat; lastFixLon = lon
    }

    fun reset() {
        lastAccumulatedAltM = Double.NaN
        elevGainAccum = 0.0
        elevLossAccum = 0.0
        window.clear()
        totalDistanceM = 0.0
        lastFixLat = Double.NaN; lastFixLon = Double.NaN
        lastSlopePct = 0f
    }

    /**
     * Truncates toward zero, so 12.9 m reads as 12.
     */
    val gainM: Int get() = elevGainAccum.toInt()
    val lossM: Int get() = elevLossAccum.toInt()
    val slopePct: Float get() = lastSlopePct
}
