package com.eltatec.app.data

import android.content.Context
import android.location.Location
import android.util.Log
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Loop routes (round trips) for bike and foot, with the ORS profile of each. [generateMany] asks
 * openrouteservice's round-trip directions for loops of the asked length; the system property
 * eltatec.ors points the client at another server.
 */
object RoundTripRouter {
    private const val TAG = "RoundTripRouter"
    private const val ENDPOINT = "https://api.openrouteservice.org"
    private const val TIMEOUT_MS = 20_000
    /** Climb that weighs as much as one more kilometre when loops are ranked by effort. */
    private const val CLIMB_M_PER_KM = 100f
    /** A loop's vertex where it turns by this much or more is a step of its guidance. */
    private const val TURN_DEG = 45f
    /** Starts this close are one start: a rider standing still sees the fix move by a few metres. */
    private const val SAME_START_M = 50f
    /** The next seed not yet asked for each start and length, so that each request brings other loops. */
    private val nextSeed = HashMap<Triple<Double, Double, Float>, Int>()

    enum class Profile(val orsId: String) {
        CYCLING_ROAD("cycling-road"),
        CYCLING_MOUNTAIN("cycling-mountain"),
        FOOT_WALKING("foot-walking"),
        FOOT_HIKING("foot-hiking");

        /** Label key of the profile's card, e.g. "loop_profile_cycling_road". */
        val labelKey: String get() = "loop_profile_" + name.lowercase()
    }

    /** Why no loop came back; the wizard shows a message for each. */
    enum class FailureReason {
        SERVER_UNREACHABLE,
        QUOTA_EXHAUSTED,
        NETWORK_UNAVAILABLE,
        NETWORK_ERROR,
        SERVER_ERROR,
        OFFLINE_NO_CACHE,
    }

    /** A loop offered to the user. */
    interface RouteOffer

    sealed class Result {
        data class Success(
            val steps: List<OsrmRouter.Step>,
            val polyline: String,
            val distanceKm: Float,
            val durationS: Int,
            val elevationGainM: Int,
            val profile: Profile,
            val source: String = "server",
        ) : Result(), RouteOffer

        data class Failure(val reason: FailureReason, val detail: String) : Result()
    }

    /** The loops of one request, easiest first, and why the others failed. */
    class ManyResult(
        val successes: List<Result.Success>,
        val failure: FailureReason?,
        val failureDetail: String?,
    ) {
        val candidates: List<Result.Success> get() = successes
        fun diagnosticsForCopy(): String? = failureDetail
    }

    /** Three loops of [targetDistanceKm] from the start, as the wizard asks for them. */
    suspend fun generate(
        context: Context,
        startLat: Double,
        startLng: Double,
        targetDistanceKm: Float,
        profile: Profile,
    ): ManyResult = generateMany(context, startLat, startLng, profile, targetDistanceKm, 3)

    /**
     * Asks for [count] loops of [lengthKm] around the start, each with a seed not asked before, and ranks
     * those that came back by effort (length and climb).
     */
    suspend fun generateMany(
        context: Context,
        lat: Double,
        lon: Double,
        profile: Profile,
        lengthKm: Float,
        count: Int,
    ): ManyResult = offIo(lat, lon, profile, lengthKm, count)

    // Its own function: the lambda of a withContext in generateMany would take the name of the
    // failure mapping below.
    private suspend fun offIo(lat: Double, lon: Double, profile: Profile, lengthKm: Float, count: Int) = withContext(Dispatchers.IO) {
        val base = System.getProperty("eltatec.ors")?.trimEnd('/') ?: ENDPOINT
        val first = synchronized(nextSeed) {
            val start = nextSeed.keys.firstOrNull { (la, lo, km) -> km == lengthKm && FloatArray(1).also { Location.distanceBetween(la, lo, lat, lon, it) }[0] < SAME_START_M }
                ?: Triple(lat, lon, lengthKm)
            (nextSeed[start] ?: 0).also { nextSeed[start] = it + count }
        }
        val results = (first until first + count).map { seed -> request(base, lat, lon, profile, lengthKm, seed) }
        val failures = results.filterIsInstance<Result.Failure>()
        ManyResult(
            byEffort(results.filterIsInstance<Result.Success>()),
            failures.firstOrNull()?.reason,
            failures.takeIf { it.isNotEmpty() }?.joinToString("; ") { `RoundTripRouter$generateMany$2`.mapFailure(it) },
        )
    }

    /** Easiest first: a loop's effort is its length plus a kilometre for each 100 m of climb. */
    internal fun byEffort(loops: List<Result.Success>): List<Result.Success> =
        loops.sortedBy { it.distanceKm + it.elevationGainM / CLIMB_M_PER_KM }

    private fun request(base: String, lat: Double, lon: Double, profile: Profile, lengthKm: Float, seed: Int): Result {
        val body = JSONObject()
            .put("coordinates", JSONArray().put(JSONArray().put(lon).put(lat)))
            .put("options", JSONObject().put("round_trip", JSONObject()
                .put("length", (lengthKm * 1000).toInt()).put("points", 3).put("seed", seed)))
            .put("elevation", false)
        var code: Int? = null
        return try {
            val conn = URL("$base/v2/directions/${profile.orsId}/json").openConnection() as HttpURLConnection
            conn.connectTimeout = TIMEOUT_MS
            conn.readTimeout = TIMEOUT_MS
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            val text = try {
                conn.outputStream.use { it.write(body.toString().toByteArray()) }
                code = conn.responseCode
                if (code !in 200..299) return Result.Failure(failureFor(code, null), "HTTP $code")
                conn.inputStream.bufferedReader().use { it.readText() }
            } finally {
                conn.disconnect()
            }
            val route = JSONObject(text).getJSONArray("routes").getJSONObject(0)
            val summary = route.getJSONObject("summary")
            Result.Success(
                steps = emptyList(),
                polyline = route.getString("geometry"),
                distanceKm = (summary.optDouble("distance", 0.0) / 1000.0).toFloat(),
                durationS = summary.optDouble("duration", 0.0).toInt(),
                elevationGainM = summary.optDouble("ascent", 0.0).toInt(),
                profile = profile,
            )
        } catch (e: Exception) {
            Log.w(TAG, "no loop: $e")
            Result.Failure(failureFor(code, e), e.toString())
        }
    }

    /** The reason shown for an HTTP status (null when none came back) or an error. */
    internal fun failureFor(httpCode: Int?, error: Throwable?): FailureReason = when {
        httpCode == 403 || httpCode == 429 -> FailureReason.QUOTA_EXHAUSTED
        httpCode != null && httpCode !in 200..299 -> FailureReason.SERVER_ERROR
        error is UnknownHostException -> FailureReason.NETWORK_UNAVAILABLE
        error is ConnectException || error is SocketTimeoutException -> FailureReason.SERVER_UNREACHABLE
        error is IOException -> FailureReason.NETWORK_ERROR
        else -> FailureReason.SERVER_ERROR
    }

    /**
     * Makes [loop] the active route that guidance follows: the destination is its start, reached
     * along the loop by a step at each vertex where it turns (geometry at precision 6, as
     * OsrmRouter's steps have it), so that the arrival is armed only on the way back.
     */
    fun activate(loop: Result.Success) {
        val points = decodePolyline(loop.polyline)
        val end = points.last()
        fun leg(a: DoubleArray, b: DoubleArray) = FloatArray(2).also { Location.distanceBetween(a[0], a[1], b[0], b[1], it) }
        fun length(piece: List<DoubleArray>) = (1 until piece.size).sumOf { leg(piece[it - 1], piece[it])[0].toDouble() }
        // How the loop turns at vertex i, in degrees (> 0: to the right).
        fun turn(i: Int) = (leg(points[i], points[i + 1])[1] - leg(points[i - 1], points[i])[1] + 540f) % 360f - 180f
        val cuts = listOf(0) + (1 until points.size - 1).filter { abs(turn(it)) >= TURN_DEG } + points.lastIndex
        val totalM = length(points)
        val steps = JSONArray()
        cuts.forEachIndexed { k, i ->
            val piece = if (i == points.lastIndex) listOf(end) else points.subList(i, cuts[k + 1] + 1)
            val maneuver = JSONObject().put("location", JSONArray().put(points[i][1]).put(points[i][0]))
            when (i) {
                0 -> maneuver.put("type", "depart")
                points.lastIndex -> maneuver.put("type", "arrive")
                else -> turn(i).let { t ->
                    val side = if (t > 0) "right" else "left"
                    maneuver.put("type", "turn").put("modifier", if (abs(t) >= 160) "uturn" else if (abs(t) < 60) "slight $side" else side)
                }
            }
            val m = length(piece)
            steps.put(JSONObject().put("maneuver", maneuver).put("distance", m)
                .put("duration", (loop.durationS * m / totalM).toInt()).put("geometry", encode6(piece)))
        }
        AppSettings.setActiveDestination(end[0], end[1], AppSettings.label(loop.profile.labelKey))
        AppSettings.setActiveDestinationStepsJson(steps.toString())
        AppSettings.setActiveDestinationRoute(loop.distanceKm, loop.durationS, AppSettings.vehicleType.name, end[0], end[1])
        OsrmRouter.restoreFromDisk()
    }

    private fun encode6(points: List<DoubleArray>): String {
        val out = StringBuilder()
        var last = longArrayOf(0, 0)
        for (p in points) {
            val cur = longArrayOf(Math.round(p[0] * 1e6), Math.round(p[1] * 1e6))
            for (i in 0..1) {
                val d = cur[i] - last[i]
                var v = if (d < 0) (d shl 1).inv() else d shl 1
                while (v >= 0x20) {
                    out.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar())
                    v = v shr 5
                }
                out.append((v + 63).toInt().toChar())
            }
            last = cur
        }
        return out.toString()
    }

    /** A loop's polyline is encoded at precision 5; each point is [lat, lon]. */
    fun decodePolyline(encoded: String): List<DoubleArray> = OsrmRouter.decodePolyline(encoded, 5)
}

/** A failed loop request as the failure details read it: "REASON: detail". */
internal object `RoundTripRouter$generateMany$2` {
    @JvmStatic
    fun mapFailure(failure: RoundTripRouter.Result.Failure): String = "${failure.reason.name}: ${failure.detail}"
}
