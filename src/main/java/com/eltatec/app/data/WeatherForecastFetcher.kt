package com.eltatec.app.data

import android.util.Log
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Fetches a short weather forecast for the current car position + a few points
 * along the heading (25/50/75/100 km). Uses the Open-Meteo API; a multi-location
 * request returns one series per lat/lon pair in the order they were requested.
 */
object WeatherForecastFetcher {
    private const val TAG = "WeatherForecastFetcher"
    private const val TIMEOUT_MS = 8000

    /** Forward-projection distances along the bearing, in km. */
    private val DISTANCES_KM = intArrayOf(25, 50, 75, 100)

    /**
     * @param lat current latitude
     * @param lon current longitude
     * @param bearingDeg car heading, used to compute the ahead points;
     *   pass null (or a speed of 5 km/h or less) to skip the bearing path
     * @param speedKmh average speed used to convert distance-ahead to
     *   approximate arrival offset in minutes
     */
    suspend fun fetch(
        lat: Double,
        lon: Double,
        bearingDeg: Float?,
        speedKmh: Float,
    ): WeatherForecastBundle? = withContext(Dispatchers.IO) {
        val points = mutableListOf<Pair<Double, Double>>()
        // Current position is always the first sampled point.
        points.add(Pair(lat, lon))
        if (bearingDeg != null && speedKmh > 5f) {
            for (km in DISTANCES_KM) {
                val target = projectAlongBearing(lat, lon, bearingDeg, km.toDouble())
                points.add(target)
            }
        }
        val url = StringBuilder()
            .append("https://api.open-meteo.com/v1/forecast")
            .append("?latitude=").append(points.joinToString(",") { String.format(Locale.US, "%.4f", it.first) })
            .append("&longitude=").append(points.joinToString(",") { String.format(Locale.US, "%.4f", it.second) })
            .append("&hourly=temperature_2m,weather_code,precipitation,is_day")
            .append("&forecast_hours=3")
            .toString()
        val body = httpGet(url) ?: return@withContext null
        parse(body, pointsAhead = bearingDeg != null && speedKmh > 5f, speedKmh = speedKmh)
            ?.copy(speedKmh = speedKmh)
    }

    private fun parse(
        raw: String,
        pointsAhead: Boolean,
        speedKmh: Float,
    ): WeatherForecastBundle? {
        // Any malformed JSON yields null rather than a partial bundle.
        return try {
            // Single point returns an object; multi returns an array.
            val arr = if (raw.trim().startsWith("[")) {
                JSONArray(raw)
            } else {
                // A single-location request answers with a bare object. Wrapping it keeps index 0
                // as the current position in both shapes.
                JSONArray().put(JSONObject(raw))
            }
            if (arr.length() == 0) return null
            // One shared base time gives every series, current and ahead, the same "now".
            val nowMin = System.currentTimeMillis() / 60_000L
            val firstHourly = arr.getJSONObject(0)
            val current = readHourly(firstHourly, distanceKm = 0, bearingDeg = 0f, baseUtcMin = nowMin)
                .take(4)
            val ahead: List<WeatherForecastSlot> = if (!pointsAhead) {
                emptyList()
            } else {
                val out = mutableListOf<WeatherForecastSlot>()
                // Indexes 1..4 in the response correspond to DISTANCES_KM order.
                for (i in 1 until arr.length()) {
                    val obj = arr.getJSONObject(i)
                    // Series beyond the four distances have no km mapping and are skipped.
                    val km = DISTANCES_KM.getOrNull(i - 1) ?: continue
                    // The floor of 1 km/h keeps the division finite even if speed is zero.
                    val avgSpeedForCalc = speedKmh.coerceAtLeast(1f)
                    // Arrival time in minutes at the given speed. For example, 50 km at 60 km/h
                    // gives 50, and 25 km at 100 km/h gives 15.
                    val offsetMin = ((km.toFloat() / avgSpeedForCalc) * 60f).toInt()
                    // Pick the slot closest to offsetMin from this point's hourly series.
                    val s = slotAtOffset(obj, offsetMin, distanceKm = km, baseUtcMin = nowMin)
                    if (s != null) out.add(s)
                }
                out
            }
            WeatherForecastBundle(current = current, ahead = ahead, speedKmh = speedKmh)
        } catch (t: Throwable) {
            Log.w(TAG, "parse failed: ${t.message}")
            null
        }
    }

    private fun readHourly(obj: JSONObject, distanceKm: Int, bearingDeg: Float, baseUtcMin: Long): List<WeatherForecastSlot> {
        val hourly = obj.optJSONObject("hourly") ?: return emptyList()
        val times = hourly.optJSONArray("time") ?: return emptyList()
        val temps = hourly.optJSONArray("temperature_2m") ?: return emptyList()
        val codes = hourly.optJSONArray("weather_code") ?: return emptyList()
        val precips = hourly.optJSONArray("precipitation") ?: return emptyList()
        val days = hourly.optJSONArray("is_day") ?: return emptyList()
        val out = ArrayList<WeatherForecastSlot>(times.length())
        for (i in 0 until times.length()) {
            // An unparseable time skips only that index. The other arrays are still read at the
            // same i, so they stay aligned.
            val tMin = parseIsoUtcMinutes(times.optString(i)) ?: continue
            val offset = (tMin - baseUtcMin).toInt()
            // Slots more than 30 minutes past are dropped. A slot up to 30 minutes old is kept as
            // "now" (offset 0), so the current hour still shows.
            if (offset < -30) continue
            val safeOffset = if (offset < 0) 0 else offset
            out += WeatherForecastSlot(
                offsetMin = safeOffset,
                distanceKm = distanceKm,
                bearingDeg = bearingDeg,
                temperatureC = temps.optDouble(i, Double.NaN).let { if (it.isFinite()) it.toInt() else 0 },
                weatherCode = codes.optInt(i, 0),
                isDay = days.optInt(i, 1) == 1,
                precipitationMm = precips.optDouble(i, 0.0).toFloat(),
            )
        }
        return out
    }

    private fun slotAtOffset(obj: JSONObject, offsetMin: Int, distanceKm: Int, baseUtcMin: Long): WeatherForecastSlot? {
        // Ahead slots carry bearing 0, not the car heading.
        val all = readHourly(obj, distanceKm, 0f, baseUtcMin)
        if (all.isEmpty()) return null
        // Find the slot closest to the requested offset.
        return all.minBy { kotlin.math.abs(it.offsetMin - offsetMin) }
    }

    private fun parseIsoUtcMinutes(s: String): Long? {
        return try {
            // Naive "yyyy-MM-ddTHH:mm" strings without offset, treated as UTC.
            val cleaned = s.replace("T", " ").take(16)
            val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
            fmt.timeZone = TimeZone.getTimeZone("UTC")
            val ts = fmt.parse(cleaned)?.time ?: return null
            ts / 60_000L
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Compute a point [distanceKm] along [bearingDeg] from [lat] / [lon].
     * Standard great-circle forward calculation.
     */
    private fun projectAlongBearing(lat: Double, lon: Double, bearingDeg: Float, distanceKm: Double): Pair<Double, Double> {
        val earthRadius = 6371.0
        // This is the angular distance in radians. For example, 100 km is about 0.0157.
        val angular = distanceKm / earthRadius
        val bearing = Math.toRadians(bearingDeg.toDouble())
        val phi1 = Math.toRadians(lat)
        val lam1 = Math.toRadians(lon)
        val phi2 = Math.asin(
            Math.sin(phi1) * Math.cos(angular) +
                Math.cos(phi1) * Math.sin(angular) * Math.cos(bearing)
        )
        val lam2 = lam1 + Math.atan2(
            Math.sin(bearing) * Math.sin(angular) * Math.cos(phi1),
            Math.cos(angular) - Math.sin(phi1) * Math.sin(phi2)
        )
        val newLat = Math.toDegrees(phi2)
        // This wraps longitude into [-180, 180). For example, 190° becomes (190+540)%360-180 =
        // -170°.
        val newLon = (Math.toDegrees(lam2) + 540.0) % 360.0 - 180.0
        return Pair(newLat, newLon)
    }

    private fun httpGet(urlStr: String): String? {
        val conn = try {
            val c = openMeteoUrl(urlStr).openConnection() as HttpURLConnection
            c.requestMethod = "GET"
            c.connectTimeout = TIMEOUT_MS
            c.readTimeout = TIMEOUT_MS
            c.setRequestProperty("User-Agent", Telemetry.userAgent())
            c
        } catch (t: Throwable) {
            Log.w(TAG, "openConnection failed: ${t.message}")
            return null
        }
        return try {
            val code = conn.responseCode
            // A non-2xx status returns null, and fetch then returns null.
            if (code !in 200..299) {
                Log.w(TAG, "HTTP $code from forecast endpoint")
                return null
            }
            conn.inputStream.bufferedReader().use { it.readText() }
        } catch (t: Throwable) {
            Log.w(TAG, "I/O on forecast: ${t.message}")
            null
        } finally {
            // Errors from disconnect are swallowed so they can't replace the body or the null
            // already chosen.
            try { conn.disconnect() } catch (_: Throwable) {}
        }
    }
}
