package com.eltatec.app.data

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject
import unnamed.GearRpm

/**
 * Steps of the active route, in OSRM's route-step form. [call] asks the routing server for them;
 * they are kept in [AppSettings] as the JSON array that the server returned, so [restoreFromDisk]
 * brings a route back after a restart. The system property eltatec.osrm points the client at
 * another server.
 */
object OsrmRouter {
    private const val TAG = "OsrmRouter"
    private const val ENDPOINT = "https://router.project-osrm.org/route/v1"
    private const val TIMEOUT_MS = 10_000

    /** One lane at a maneuver: its arrows (e.g. "left", "straight") and whether it leads on. */
    data class Lane(val indications: List<String>, val valid: Boolean)

    /** One maneuver of the route, at [lat]/[lon]; [geometry] is the polyline (precision 6) to the next. */
    data class Step(
        val lat: Double,
        val lon: Double,
        val maneuverType: String,
        val maneuverModifier: String?,
        val roadName: String?,
        val exitNumber: Int?,
        val distanceM: Double,
        val durationS: Double,
        val geometry: String,
        val lanes: List<Lane> = emptyList(),
    )

    private val _stepsFlow = MutableStateFlow<List<Step>>(emptyList())
    val stepsFlow: StateFlow<List<Step>> = _stepsFlow.asStateFlow()

    fun clearSteps() { _stepsFlow.value = emptyList() }

    /**
     * Asks for the route from [fromLat]/[fromLon] through the active waypoints to the active
     * destination, with the settings' exclusions, and keeps its steps and its length. False when
     * there is no destination or no route came back (the old steps are then cleared). It blocks:
     * call it off the main thread.
     */
    fun call(fromLat: Double, fromLon: Double): Boolean {
        if (!AppSettings.hasActiveDestination()) return false
        val destLat = AppSettings.destinationLat
        val destLon = AppSettings.destinationLon
        val points = listOf(GearRpm(fromLat, fromLon)) + AppSettings.activeWaypoints.map { GearRpm(it.lat, it.lon) } +
            GearRpm(destLat, destLon)
        val (profile, orsId) = when (AppSettings.vehicleType) {
            AppSettings.VehicleType.PEDESTRIAN -> "foot" to RoundTripRouter.Profile.FOOT_WALKING.orsId
            AppSettings.VehicleType.BICYCLE -> "bike" to RoundTripRouter.Profile.CYCLING_ROAD.orsId
            else -> "car" to "driving-car"
        }
        val exclude = listOfNotNull(
            "motorway".takeIf { AppSettings.routeExcludeMotorway },
            "toll".takeIf { AppSettings.routeExcludeToll },
            "ferry".takeIf { AppSettings.routeExcludeFerry },
        )
        val base = System.getProperty("eltatec.osrm")?.trimEnd('/')?.plus("/route/v1") ?: ENDPOINT
        val url = "$base/$profile/" + points.joinToString(";") { `OsrmRouter$call$2`.mapResponse(it) } +
            "?overview=false&steps=true&geometries=polyline6" + if (exclude.isEmpty()) "" else "&exclude=" + exclude.joinToString(",")
        return runCatching {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = TIMEOUT_MS
            conn.readTimeout = TIMEOUT_MS
            val body = try {
                if (conn.responseCode !in 200..299) error("HTTP ${conn.responseCode}")
                conn.inputStream.bufferedReader().use { it.readText() }
            } finally {
                conn.disconnect()
            }
            val route = JSONObject(body).getJSONArray("routes").getJSONObject(0)
            // Each leg ends at a waypoint; their steps follow one another.
            val legs = route.getJSONArray("legs")
            val all = JSONArray()
            for (i in 0 until legs.length()) {
                val legSteps = legs.getJSONObject(i).getJSONArray("steps")
                for (j in 0 until legSteps.length()) all.put(legSteps.get(j))
            }
            val steps = parseSteps(all)
            val km = (route.optDouble("distance", 0.0) / 1000.0).toFloat()
            val durationS = route.optDouble("duration", 0.0).toInt()
            AppSettings.setActiveDestinationStepsJson(all.toString())
            AppSettings.setActiveDestinationRoute(km, durationS, AppSettings.vehicleType.name, destLat, destLon)
            _stepsFlow.value = steps
            WearLoopBroadcaster.pushNavRoute(steps, km, durationS, orsId)
        }.onFailure {
            // The old route's steps would lead to the old destination: they go.
            Log.w(TAG, "no route: ${it.message}")
            AppSettings.setActiveDestinationStepsJson("[]")
            clearSteps()
        }.isSuccess
    }

    fun restoreFromDisk() {
        val json = AppSettings.getActiveDestinationStepsJson() ?: return
        runCatching { parseSteps(JSONArray(json)) }
            .onSuccess { _stepsFlow.value = it }
            .onFailure { Log.w(TAG, "stored route unreadable: ${it.message}") }
    }

    internal fun parseSteps(arr: JSONArray): List<Step> = (0 until arr.length()).map { i ->
        val s = arr.getJSONObject(i)
        val m = s.getJSONObject("maneuver")
        val loc = m.getJSONArray("location")
        val lanes = s.optJSONArray("intersections")?.optJSONObject(0)?.optJSONArray("lanes")
        Step(
            lat = loc.getDouble(1), lon = loc.getDouble(0),
            maneuverType = m.optString("type"),
            maneuverModifier = m.optString("modifier").ifBlank { null },
            roadName = s.optString("name").ifBlank { null },
            exitNumber = if (m.has("exit")) m.getInt("exit") else null,
            distanceM = s.optDouble("distance", 0.0),
            durationS = s.optDouble("duration", 0.0),
            geometry = s.optString("geometry"),
            lanes = lanes?.let { l -> (0 until l.length()).map { lane(l.getJSONObject(it)) } } ?: emptyList(),
        )
    }

    private fun lane(o: JSONObject): Lane {
        val ind = o.optJSONArray("indications") ?: JSONArray()
        return Lane((0 until ind.length()).map { ind.getString(it) }, o.optBoolean("valid"))
    }

    /** Decodes an encoded polyline into [lat, lon] pairs; [precision] is 5 or 6 decimal digits. */
    fun decodePolyline(encoded: String, precision: Int): List<DoubleArray> {
        val factor = Math.pow(10.0, precision.toDouble())
        val out = ArrayList<DoubleArray>()
        var i = 0
        var lat = 0L
        var lon = 0L
        fun nextValue(): Long {
            var result = 0L
            var shift = 0
            var b: Int
            do {
                b = encoded[i++].code - 63
                result = result or ((b and 0x1f).toLong() shl shift)
                shift += 5
            } while (b >= 0x20)
            return if (result and 1L != 0L) (result shr 1).inv() else result shr 1
        }
        while (i < encoded.length) {
            lat += nextValue()
            lon += nextValue()
            out.add(doubleArrayOf(lat / factor, lon / factor))
        }
        return out
    }
}

/** A point of the route request, "lon,lat" as the routing server reads it. */
internal object `OsrmRouter$call$2` {
    @JvmStatic
    fun mapResponse(point: GearRpm): String = String.format(Locale.US, "%.6f,%.6f", point.second, point.first)
}
