package com.eltatec.app.data

import java.util.Locale

/**
 * Score d'éco-conduite 0-100 calculé à la fin d'un trajet à partir des points GPS.
 *
 * 4 composantes (sur 25 chacune, total 100) :
 *  - Respect des limites (% des points au-dessus de la limite + 5 km/h)
 *  - Lissage des vitesses (freinages/accélérations brusques)
 *  - Consistance de la vitesse en croisière (écart-type des vitesses > 50 km/h)
 *  - Part de la distance autoroute effectuée sur péage (tollDistanceKm / autoroutesDistanceKm)
 */
object TripEcoScore {

    data class Result(
        val overall: Int,                // 0..100
        val speedCompliance: Int,        // 0..25
        val smoothness: Int,
        val cruiseConsistency: Int,
        val averageRespect: Int,
        val hardBrakeCount: Int,
        val hardAccelCount: Int,
        val significantOverspeedCount: Int,
        val cruiseSpeedStdKmh: Float,    // écart-type vitesse > 50 km/h
        val distanceKm: Float,
        val durationS: Long
    ) {
        /**
         * Thresholds are tested from highest to lowest, so the first match wins.
         */
        fun gradeLabel(): String = when {
            overall >= 90 -> "Excellent"
            overall >= 75 -> "Très bon"
            overall >= 60 -> "Bon"
            overall >= 45 -> "Correct"
            overall >= 30 -> "À améliorer"
            else          -> "Difficile"
        }
    }

    const val HARD_BRAKE_KMH_DROP = 15f
    const val HARD_ACCEL_KMH_GAIN = 15f
    const val HARD_BRAKE_WINDOW_S = 5L
    const val CRUISE_MIN_KMH      = 50f
    const val CRUISE_STD_GOOD     = 6f     // écart-type < 6 km/h = excellent
    const val CRUISE_STD_BAD      = 18f    // > 18 km/h = mauvais

    fun compute(
        distanceKm: Float,
        durationS: Long,
        tollDistanceKm: Float,
        autoroutesDistanceKm: Float,
        points: List<com.eltatec.app.data.TripPoint>,
        speedLimitKmh: Int = 130,
    ): Result {
        // Trips with no points or under 50 m get an all-zero score, which grades as "Difficile".
        // They still keep their distance and duration.
        if (points.isEmpty() || distanceKm < 0.05f) {
            return Result(0, 0, 0, 0, 0, 0, 0, 0, 0f, distanceKm, durationS)
        }

        // ── Comptage freinages / accélérations brusques ──
        // Algorithme : regarder la différence vitesse à t vs t-5 s.
        // Si Δ vitesse <= -HARD_BRAKE_KMH_DROP → freinage brusque.
        // Si Δ vitesse >= +HARD_ACCEL_KMH_GAIN → accélération brusque.
        var brakeCount = 0
        var accelCount = 0
        // The -1 sentinel lets the first brake or acceleration count, because a real millisecond
        // timestamp is far more than 10 s after it.
        var lastBrakeTs = -1L
        var lastAccelTs = -1L
        var idx = 0
        // This assumes points are sorted by timestamp, since idx only moves forward. Integer
        // division means a gap of up to 5999 ms still counts as inside the 5 s window.
        for (i in 1 until points.size) {
            // Avance idx pour avoir une fenêtre de HARD_BRAKE_WINDOW_S secondes
            while (idx < i && (points[i].timestamp - points[idx].timestamp) / 1000L > HARD_BRAKE_WINDOW_S) idx++
            if (idx >= i) continue
            // This compares against the oldest point still in the window, not the previous point.
            // A gradual 20 km/h drop over 4 s is therefore counted.
            val dv = points[i].speedKmh - points[idx].speedKmh
            val nowTs = points[i].timestamp
            // Anti-doublon : pas 2 événements du même type < 10 s d'intervalle
            if (dv <= -HARD_BRAKE_KMH_DROP && (nowTs - lastBrakeTs) >= 10_000L) {
                brakeCount++; lastBrakeTs = nowTs
            }
            if (dv >= HARD_ACCEL_KMH_GAIN && (nowTs - lastAccelTs) >= 10_000L) {
                accelCount++; lastAccelTs = nowTs
            }
        }
        // For example, 4 events give 25 - 12 = 13, and 9 or more events give 0.
        val smoothnessEvents = brakeCount + accelCount
        // 0 événement = 25, puis -3 par événement, minimum 0
        val smoothness = (25 - smoothnessEvents * 3).coerceIn(0, 25)

        // ── Consistance vitesse en croisière ──
        val cruise = points.map { it.speedKmh }.filter { it > CRUISE_MIN_KMH }
        // Variance divides by n, not n - 1. With fewer than 10 cruise points the deviation is
        // reported as 0 and the component stays at 25.
        val cruiseStd = if (cruise.size < 10) 0f else {
            val mean = cruise.average().toFloat()
            val variance = cruise.sumOf { val diff = (it - mean).toDouble(); diff * diff } / cruise.size
            Math.sqrt(variance).toFloat()
        }
        // For example, a deviation of 12 km/h gives frac (18 - 12) / 12 = 0.5, so 0.5 * 20 + 5 =
        // 15.
        val cruiseConsistency = when {
            cruise.size < 10        -> 25    // pas d'autoroute = pas pénalisé
            cruiseStd <= CRUISE_STD_GOOD -> 25
            cruiseStd >= CRUISE_STD_BAD  -> 5
            else -> {
                // Linéaire 25→5 entre 6 et 18
                val frac = (CRUISE_STD_BAD - cruiseStd) / (CRUISE_STD_BAD - CRUISE_STD_GOOD)
                (frac * 20f + 5f).toInt().coerceIn(5, 25)
            }
        }

        // ── Respect global des limites (cap 130 + 5 km/h de tolérance par défaut) ──
        val seuil = speedLimitKmh + 5
        // The early return guarantees points.size is non-zero. 10 % of points over the threshold
        // give 25 * 0.8 = 20, and 50 % or more give 0.
        val overPct = points.count { it.speedKmh > seuil }.toFloat() / points.size
        val speedCompliance = (25 * (1f - 2f * overPct.coerceAtMost(0.5f))).toInt().coerceIn(0, 25)

        // ── Sur-vitesse significative (> limite + 10 sur 5 points consécutifs) ──
        var streak = 0
        // Each run of at least 5 consecutive points above limit + 10 counts once, when it reaches
        // its fifth point. Runs are counted in points, not seconds.
        var sigOver = 0
        for (p in points) {
            if (p.speedKmh > speedLimitKmh + 10) {
                streak++
                if (streak == 5) sigOver++
            } else streak = 0
        }

        // ── Part de la distance autoroute effectuée sur péage ──
        // Au-delà de 30 %, la composante monte linéairement jusqu'à 25 à 70 %.
        val tollFrac = if (autoroutesDistanceKm > 1f)
            (tollDistanceKm / autoroutesDistanceKm).coerceIn(0f, 1f) else 0f
        // A share of 30 % or less gives 0, 50 % gives 0.2 / 0.4 * 25 = 12, and 70 % or more gives
        // 25. A motorway distance of 1 km or less always gives 0.
        val averageRespect = (((tollFrac - 0.3f).coerceAtLeast(0f) / 0.4f * 25)
            .toInt()).coerceIn(0, 25)

        // Each component is already within 0..25, so the sum cannot exceed 100.
        val overall = (smoothness + cruiseConsistency + speedCompliance + averageRespect)
            .coerceIn(0, 100)

        return Result(
            overall                    = overall,
            speedCompliance            = speedCompliance,
            smoothness                 = smoothness,
            cruiseConsistency          = cruiseConsistency,
            averageRespect             = averageRespect,
            hardBrakeCount             = brakeCount,
            hardAccelCount             = accelCount,
            significantOverspeedCount  = sigOver,
            cruiseSpeedStdKmh          = cruiseStd,
            distanceKm                 = distanceKm,
            durationS                  = durationS,
        )
    }

    /** Construit un prompt d'analyse résumant le trajet. */
    fun buildAnalysisPrompt(result: Result, tripTitle: String): String {
        val sb = StringBuilder()
        // Trips shorter than a minute are shown as 1 min.
        val mins = (result.durationS / 60).coerceAtLeast(1)
        sb.append("Trajet ${tripTitle} : ")
        // Locale.US keeps a dot as the decimal separator.
        sb.append("${"%.1f".format(Locale.US, result.distanceKm)} km en $mins min. ")
        sb.append("Score éco-conduite ${result.overall}/100 (${result.gradeLabel().lowercase()}). ")
        sb.append("Détails : ")
        sb.append("${result.hardBrakeCount} freinage(s) brusque(s), ")
        sb.append("${result.hardAccelCount} accélération(s) brusque(s), ")
        sb.append("${result.significantOverspeedCount} dépassement(s) > +10 km/h sur 5 s, ")
        // A deviation of 0.1 or less is omitted, which includes the 0 reported when there were too
        // few cruise points.
        if (result.cruiseSpeedStdKmh > 0.1f)
            sb.append("variation de vitesse en croisière ${"%.1f".format(Locale.US, result.cruiseSpeedStdKmh)} km/h. ")
        return sb.toString().trim()
    }
}
