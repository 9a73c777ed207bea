/*
 * Holds shared helpers for fetching fuel prices: TTL constants, a great-circle distance, range
 * checks for prices and coordinates, a builder that wraps a price JSON object as a FUEL_PRICE
 * CommunityPoiState, and a plain GET helper that returns the body text or null.
 */
package com.eltatec.app.data.community

import android.util.Log
import com.eltatec.app.data.Telemetry
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import org.json.JSONObject

// TTL for directly-fetched data.
const val TANKERKOENIG_TTL_MS = 6L * 3600L * 1000L   // 6 hours
/**
 * Default lifetime used by buildFuelPriceState.
 */
const val FUEL_TTL_MS         = 26L * 3600L * 1000L  // 26 hours

const val MAX_VALID_FUEL_PRICE_EUR = 5.0

/**
 * Haversine distance in kilometres on a sphere of radius 6371 km; one degree of latitude gives
 * about 111.2 km.
 */
fun haversineKmFuel(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val r = 6371.0
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2) * sin(dLat / 2) +
        cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
        sin(dLon / 2) * sin(dLon / 2)
    return 2 * r * atan2(sqrt(a), sqrt(1 - a))
}

/**
 * Marks the state with syncStatus 2, the same value CommunityWire gives to records parsed from the
 * server, and sets expiresAt to now plus ttlMs.
 */
fun buildFuelPriceState(
    serverId: String,
    lat: Double,
    lon: Double,
    stateJson: JSONObject,
    reporterUuid: String,
    now: Long = System.currentTimeMillis(),
    ttlMs: Long = FUEL_TTL_MS,
): CommunityPoiState = CommunityPoiState(
    id = 0L,
    type = PoiStateType.FUEL_PRICE,
    serverId = serverId,
    osmId = null,
    lat = lat,
    lon = lon,
    createdAt = now,
    expiresAt = now + ttlMs,
    reporterUuid = reporterUuid,
    stateJson = stateJson.toString(),
    syncStatus = 2,
)

/**
 * Accepts only prices in (0, 5.0]; NaN, zero and negative prices fail.
 */
fun isFuelPriceValid(price: Double): Boolean =
    price.isFinite() && price > 0.0 && price <= MAX_VALID_FUEL_PRICE_EUR

fun isLatLonValid(lat: Double, lon: Double): Boolean =
    lat.isFinite() && lon.isFinite() && lat in -90.0..90.0 && lon in -180.0..180.0

@Throws(IOException::class)
fun httpFetchText(
    url: String,
    accept: String = "application/json",
    timeoutMs: Int = 15000,
    logTag: String,
): String? {
    // URL parsing and opening the connection run before the try, so their exceptions reach the
    // caller.
    val conn = (URL(url).openConnection() as HttpURLConnection).apply {
        requestMethod = "GET"
        connectTimeout = timeoutMs
        readTimeout = timeoutMs
        setRequestProperty("Accept", accept)
        setRequestProperty("User-Agent", Telemetry.userAgent())
    }
    // A non-2xx status or any failure while reading yields null instead of throwing.
    return try {
        val code = conn.responseCode
        if (code !in 200..299) {
            Log.w(logTag, "HTTP $code on $url")
            null
        } else {
            conn.inputStream.bufferedReader().use { it.readText() }
        }
    } catch (e: Throwable) {
        Log.w(logTag, "HTTP fetch failed for $url: ${e.message}")
        null
    } finally {
        // Disconnect always runs, and a failure here is only logged.
        runCatching { conn.disconnect() }
            .onFailure { e -> Log.w(logTag, "disconnect failed: ${e.message}") }
    }
}
