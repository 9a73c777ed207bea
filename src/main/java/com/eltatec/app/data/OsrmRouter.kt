package com.eltatec.app.data

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * Steps of the active route, in OSRM's route-step form. The steps are kept in [AppSettings] as
 * the JSON array that the routing server returned, so [restoreFromDisk] brings a route back
 * after a restart.
 */
object OsrmRouter {
    private const val TAG = "OsrmRouter"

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
