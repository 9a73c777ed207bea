package com.eltatec.app.data

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.exp
import kotlin.math.hypot
import kotlin.math.log
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Hidden Markov Model map-matcher for OSRM route following.
 *
 * We treat the steps' polylines as a *sequence of segments* along the route
 * (one big polyline shared across all steps where consecutive). For every
 * incoming GPS fix we compute, per segment:
 *
 *   Emission log-probability   - Gaussian on perpendicular distance.
 *   Transition log-probability - how plausible is moving from segment i to j
 *     in one tick, given how far the GPS *thinks* it moved (rough approximation:
 *     we don't compute true shortest-path network distance, just the segment
 *     distance times the average segment length).
 *
 * Forward step of Viterbi: log-prob of being at segment j = max over i of
 * (logProb[i] + transition(i,j)) + emission(j).
 */
class RouteMatcher(private val steps: List<OsrmRouter.Step>) {

    /** Best-matched segment with the fix snapped onto it. */
    data class MatchResult(
        val segmentIndex: Int,
        val snappedLat: Double,
        val snappedLon: Double,
        val perpendicularM: Double,
        val confidence: Double,    // 0..1, higher = better
    )

    private val polyline: List<DoubleArray> by lazy {
        val all = ArrayList<DoubleArray>()
        for (step in steps) {
            if (step.geometry.isEmpty()) continue
            val pts = OsrmRouter.decodePolyline(step.geometry, 6)
            if (pts.isEmpty()) continue
            // Skip the first point of subsequent steps if it duplicates the
            // last point of the previous step.
            val startIdx = if (all.isNotEmpty() && abs(all.last()[0] - pts[0][0]) < 1e-7 && abs(all.last()[1] - pts[0][1]) < 1e-7) 1 else 0
            for (i in startIdx until pts.size) all.add(pts[i])
        }
        // If geometry was missing altogether, fall back to maneuver
        // coordinates so we always have *something*.
        if (all.isEmpty()) {
            // Points with non-finite coordinates are dropped. Fewer than two points leave
            // segmentCount at 0.
            for (step in steps) if (step.lat.isFinite() && step.lon.isFinite()) all.add(doubleArrayOf(step.lat, step.lon))
        }
        all
    }

    // Number of segments = polyline.size - 1. Indexed [i .. i+1].
    private val segmentCount: Int by lazy { (polyline.size - 1).coerceAtLeast(0) }

    // Per-segment log probabilities — recurrent state across match() calls.
    private val logProbs: DoubleArray by lazy { DoubleArray(segmentCount) { Double.NEGATIVE_INFINITY } }
    /**
     * Zero means no earlier fix, so the next call seeds the state from emissions alone.
     */
    private var fixesSeen = 0

    // Last seen GPS position — needed for transition probabilities.
    private var prevLat = Double.NaN
    private var prevLon = Double.NaN

    // Average segment length (for transition modelling).
    private val avgSegmentLengthM: Double by lazy {
        if (segmentCount == 0) 0.0
        else {
            var total = 0.0
            for (i in 0 until segmentCount) {
                total += haversineM(polyline[i][0], polyline[i][1], polyline[i + 1][0], polyline[i + 1][1])
            }
            total / segmentCount
        }
    }

    /** Feed the latest GPS fix; returns the best-matched segment + snapped point. */
    fun match(currentLat: Double, currentLon: Double): MatchResult? {
        // Fewer than two polyline points give no segment to match against.
        if (segmentCount < 1) return null

        // ── Step 1: emission probabilities. Gaussian on perpendicular distance. ──
        val emission = DoubleArray(segmentCount)
        val perpDist = DoubleArray(segmentCount)
        val snapLats = DoubleArray(segmentCount)
        val snapLons = DoubleArray(segmentCount)
        for (i in 0 until segmentCount) {
            val (snLat, snLon, d) = projectOnSegment(currentLat, currentLon,
                polyline[i][0], polyline[i][1], polyline[i + 1][0], polyline[i + 1][1])
            snapLats[i] = snLat; snapLons[i] = snLon; perpDist[i] = d
            // With σ = 6 m, a 12 m offset gives z = 2 and a log-prob of −2.
            emission[i] = logGaussianProb(d, SIGMA_Z_M)
        }

        // ── Step 2: forward-Viterbi recurrence. ─────────────────────────────────
        if (fixesSeen == 0) {
            // First fix: no transitions possible, just take the emissions.
            for (i in 0 until segmentCount) logProbs[i] = emission[i]
        } else {
            // ── Brute-force forward Viterbi (O(N²) per tick but simple). ─────
            val newProbs = DoubleArray(segmentCount) { Double.NEGATIVE_INFINITY }
            // Straight-line distance between consecutive fixes, ignoring elapsed time.
            val movedM = haversineM(prevLat, prevLon, currentLat, currentLon)
            for (j in 0 until segmentCount) {
                var best = Double.NEGATIVE_INFINITY
                for (i in 0 until segmentCount) {
                    // A −∞ source can never win the max, so skipping it only saves work.
                    if (logProbs[i] == Double.NEGATIVE_INFINITY) continue
                    val trans = logTransitionProb(i, j, movedM)
                    val cand = logProbs[i] + trans
                    if (cand > best) best = cand
                }
                // If every source is −∞, best stays −∞ and so does this target.
                newProbs[j] = best + emission[j]
            }
            // Renormalise so log-probs don't drift to −∞.
            val maxLog = newProbs.maxOrNull() ?: Double.NEGATIVE_INFINITY
            // Subtracting −∞ from −∞ would give NaN, so an all −∞ row is left as it is.
            if (maxLog != Double.NEGATIVE_INFINITY) {
                for (i in newProbs.indices) newProbs[i] -= maxLog
            }
            for (i in 0 until segmentCount) logProbs[i] = newProbs[i]
        }

        fixesSeen++
        prevLat = currentLat
        prevLon = currentLon

        // ── Step 3: best segment + confidence ──
        var bestJ = 0; var bestLog = logProbs[0]
        // The strict comparison resolves ties to the lowest index.
        for (j in 1 until segmentCount) if (logProbs[j] > bestLog) { bestLog = logProbs[j]; bestJ = j }

        // Confidence = softmax probability of the best segment.
        var sumExp = 0.0
        for (i in 0 until segmentCount) sumExp += exp(logProbs[i] - bestLog)
        // After renormalisation the best log-prob is 0, so its own term adds 1 to sumExp and
        // confidence falls in (0, 1]. Two equally likely segments give 0.5. If every log-prob is
        // −∞, sumExp is NaN, the test fails and confidence is 0.
        val confidence = if (sumExp > 0.0) 1.0 / sumExp else 0.0

        return MatchResult(
            segmentIndex = bestJ,
            snappedLat = snapLats[bestJ],
            snappedLon = snapLons[bestJ],
            perpendicularM = perpDist[bestJ],
            confidence = confidence,
        )
    }

    // ── HMM model parameters ────────────────────────────────────────────────
    private fun logGaussianProb(distM: Double, sigmaM: Double): Double {
        // log N(d; 0, σ²) = -0.5·(d/σ)² (constant terms drop out in softmax).
        val z = distM / sigmaM
        return -0.5 * z * z
    }

    private fun logTransitionProb(prevIdx: Int, curIdx: Int, movedM: Double): Double {
        // Staying on the same segment costs nothing, however far the fix moved.
        if (curIdx == prevIdx) return 0.0
        // Distance covered going prev → cur, estimated from the number of
        // segments crossed (either direction) times the average segment
        // length. Penalise by its difference from the distance actually moved.
        val expectedAdvance = (if (curIdx > prevIdx) (curIdx - prevIdx) else (prevIdx - curIdx)) * avgSegmentLengthM
        // For example, 3 segments apart with an average of 10 m expects 30 m. A 22 m move gives
        // delta 8 and a log-prob of −1 − ln 8.
        val delta = abs(expectedAdvance - movedM)
        return -delta / BETA_M - log(BETA_M, kotlin.math.E)
    }

    /** Great-circle distance in metres between two lat/lon points. */
    private fun haversineM(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2.0) * sin(dLat / 2.0) +
            kotlin.math.cos(Math.toRadians(lat1)) * kotlin.math.cos(Math.toRadians(lat2)) *
            sin(dLon / 2.0) * sin(dLon / 2.0)
        // 6,371,000 m is the mean Earth radius.
        return 2.0 * 6_371_000.0 * atan2(sqrt(a), sqrt(1.0 - a))
    }

    /** Project a point onto a segment, returning (snapLat, snapLon, distanceM). */
    private fun projectOnSegment(
        pLat: Double, pLon: Double,
        aLat: Double, aLon: Double,
        bLat: Double, bLon: Double,
    ): Triple<Double, Double, Double> {
        // Local equirectangular projection — fast and accurate at segment scale.
        val cosLat = kotlin.math.cos(Math.toRadians((aLat + bLat) / 2.0))
        // Metres per degree of latitude. Longitude is scaled by the cosine of the segment's mean
        // latitude.
        val mPerLat = 111_320.0
        val mPerLon = 111_320.0 * cosLat
        val ax = aLon * mPerLon;  val ay = aLat * mPerLat
        val bx = bLon * mPerLon;  val by = bLat * mPerLat
        val px = pLon * mPerLon;  val py = pLat * mPerLat
        val dx = bx - ax; val dy = by - ay
        val len2 = dx * dx + dy * dy
        // A zero-length segment from repeated points would divide by zero, so snap to its start.
        if (len2 == 0.0) return Triple(aLat, aLon, hypot(px - ax, py - ay))
        var t = ((px - ax) * dx + (py - ay) * dy) / len2
        // The clamp keeps the snap between the endpoints. A fix past either end is measured to
        // that endpoint.
        if (t < 0.0) t = 0.0; if (t > 1.0) t = 1.0
        val sx = ax + t * dx; val sy = ay + t * dy
        val d = hypot(px - sx, py - sy)
        // Divide by the same factors to turn the snapped point back into degrees.
        return Triple(sy / mPerLat, sx / mPerLon, d)
    }

    companion object {
        private const val TAG = "RouteMatcher"
        // Detection thresholds.
        const val HARD_OFF_ROUTE_M = 150.0
        const val LOW_CONFIDENCE_THRESHOLD = 0.05

        // Model parameters.
        // σ_z — GPS noise sigma in metres.
        const val SIGMA_Z_M: Double = 6.0
        // β — transition tolerance in metres.
        const val BETA_M: Double = 8.0
    }
}
