@file:JvmName("WeatherEmoji")

package com.eltatec.app.data

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The emoji of WMO code [this] by day or night, as Kotlin files call WeatherProviderKt's. */
fun Int.wmoToEmoji(day: Boolean): String = WeatherProviderKt.wmoToEmoji(this, day)

/**
 * [url] on the host that the system property `eltatec.openmeteo` names when it is set (e.g.
 * `http://127.0.0.1:8080`, a stand-in on this machine), else [url] itself.
 */
internal fun openMeteoUrl(url: String): URL =
    URL(System.getProperty("eltatec.openmeteo")?.trimEnd('/')?.plus(URL(url).file) ?: url)

/** Current weather at one place; [weatherCode] is a WMO code. */
data class WeatherState(
    val weatherCode: Int,
    val emoji: String,
    val tempC: Int,
    val windKmh: Int,
)

/**
 * Current weather at the car's position, from the same Open-Meteo service as
 * [WeatherForecastFetcher]. It is fetched again only after [REFRESH_MS] or [REFRESH_KM]; a failed
 * fetch keeps the last state and is retried on a later fix.
 */
class WeatherProvider {

    private val _weather = MutableStateFlow<WeatherState?>(null)
    val weather: StateFlow<WeatherState?> = _weather.asStateFlow()

    @Volatile private var fetchedLat = Double.NaN
    @Volatile private var fetchedLon = Double.NaN
    @Volatile private var fetchedAtMs = 0L
    @Volatile private var triedAtMs = 0L

    suspend fun onFix(lat: Double, lon: Double) {
        val now = System.currentTimeMillis()
        val fresh = !fetchedLat.isNaN() && now - fetchedAtMs < REFRESH_MS &&
            distanceKm(fetchedLat, fetchedLon, lat, lon) < REFRESH_KM
        if (fresh || now - triedAtMs < RETRY_MS) return
        triedAtMs = now
        val state = withContext(Dispatchers.IO) { fetch(lat, lon) } ?: return
        fetchedLat = lat; fetchedLon = lon; fetchedAtMs = now
        _weather.value = state
    }

    private fun fetch(lat: Double, lon: Double): WeatherState? = try {
        val url = String.format(Locale.US, "$BASE_URL?latitude=%.4f&longitude=%.4f" +
            "&current=temperature_2m,weather_code,wind_speed_10m,is_day", lat, lon)
        val conn = openMeteoUrl(url).openConnection() as HttpURLConnection
        conn.connectTimeout = TIMEOUT_MS
        conn.readTimeout = TIMEOUT_MS
        val body = try { conn.inputStream.bufferedReader().readText() } finally { conn.disconnect() }
        parse(body)
    } catch (t: Throwable) {
        Log.w(TAG, "fetch failed: ${t.message}")
        null
    }

    companion object {
        private const val TAG = "WeatherProvider"
        private const val BASE_URL = "https://api.open-meteo.com/v1/forecast"
        private const val TIMEOUT_MS = 8000
        private const val REFRESH_MS = 15 * 60_000L
        private const val REFRESH_KM = 10.0
        private const val RETRY_MS = 60_000L

        internal fun parse(body: String): WeatherState? {
            val cur = JSONObject(body).optJSONObject("current") ?: return null
            if (!cur.has("weather_code")) return null
            val code = cur.getInt("weather_code")
            return WeatherState(
                weatherCode = code,
                emoji = WeatherProviderKt.wmoToEmoji(code, cur.optInt("is_day", 1) == 1),
                tempC = Math.round(cur.optDouble("temperature_2m", 0.0)).toInt(),
                windKmh = Math.round(cur.optDouble("wind_speed_10m", 0.0)).toInt(),
            )
        }

        private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val r = FloatArray(1)
            android.location.Location.distanceBetween(lat1, lon1, lat2, lon2, r)
            return r[0] / 1000.0
        }
    }
}
