package com.eltatec.app.data

import android.content.Context
import android.util.Log
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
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
     * Asks for [count] loops of [lengthKm] around the start, each with its own seed, and ranks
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
        val results = (0 until count).map { seed -> request(base, lat, lon, profile, lengthKm, seed) }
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
     * by one step along the whole loop (geometry at precision 6, as OsrmRouter's steps have it).
     */
    fun activate(loop: Result.Success) {
        val points = decodePolyline(loop.polyline)
        val end = points.last()
        fun step(type: String, at: DoubleArray, m: Double, s: Int, geometry: String) = JSONObject()
            .put("maneuver", JSONObject().put("type", type).put("location", JSONArray().put(at[1]).put(at[0])))
            .put("distance", m).put("duration", s).put("geometry", geometry)
        val steps = JSONArray()
            .put(step("depart", points.first(), loop.distanceKm * 1000.0, loop.durationS, encode6(points)))
            .put(step("arrive", end, 0.0, 0, encode6(listOf(end))))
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
