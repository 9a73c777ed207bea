package com.eltatec.app.data

import android.content.Context
import android.location.Geocoder
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * Free, no-API-key forward geocoder backed by OpenStreetMap Nominatim.
 *
 * Two strategies, picked automatically:
 *
 * 1. **Online (default)**: query `nominatim.openstreetmap.org/search`
 *    with a User-Agent and return the top N matches sorted by importance.
 *
 * 2. **Fallback to Android's `Geocoder`**: when Nominatim returns
 *    nothing and the user does not have `offlineMode` on, we use the
 *    system's built-in geocoder.
 *
 * Both paths return a UI-friendly `Match`.
 * Errors are swallowed as empty lists with a WARN log.
 * The system property eltatec.nominatim points the online path at another server.
 */
object NominatimGeocoder {

    private const val TAG = "Nominatim"
    private const val ENDPOINT = "https://nominatim.openstreetmap.org/search"
    private const val USER_AGENT = "EltaTec/1.6 (Android driver-aid; contact@mail.example)"
    private const val TIMEOUT_MS = 10_000

    data class Match(
        val displayName: String,
        val lat: Double,
        val lon: Double,
        val osmType: String,
        val osmId: Long,
        val type: String,
        val importance: Double
    )

    /**
     * Full fallback chain for callers that have a Context:
     *
     * 1. Try the Nominatim HTTP endpoint (rich names + importance).
     * 2. If that returns nothing and the user isn't in offline-mode,
     *    fall back to Android's bundled `Geocoder`.
     *
     * [languageHint] is an optional BCP-47 tag (e.g. "en", "ar-EG").
     * The Nominatim path sends it as `accept-language`; the `Geocoder`
     * fallback uses it as its locale. Without it the device locale is used.
     */
    suspend fun search(
        context: Context,
        query: String,
        limit: Int = 5,
        languageHint: String? = null
    ): List<Match> {
        // Try Nominatim first.
        val nominatim = searchNominatim(query, limit, languageHint)
        /**
         * Any non-empty Nominatim result wins. HTTP, I/O and parse failures all come back as an
         * empty list, so they also lead to the Geocoder fallback.
         */
        if (nominatim.isNotEmpty()) return nominatim
        // In offline mode the system geocoder is never tried.
        if (AppSettings.offlineMode) return emptyList()
        return searchAndroidGeocoder(context, query, limit, languageHint)
    }

    private suspend fun searchAndroidGeocoder(
        context: Context,
        query: String,
        limit: Int,
        languageHint: String?
    ): List<Match> = withContext(Dispatchers.IO) {
        // Without a Geocoder backend, return an empty list rather than calling it.
        if (!Geocoder.isPresent()) return@withContext emptyList()
        // With no hint, the device locale is used; if parsing the hint throws, the device locale
        // is used as well.
        val loc = languageHint?.let { runCatching { Locale.forLanguageTag(it) }.getOrNull() } ?: Locale.getDefault()
        val geocoder = Geocoder(context, loc)
        val addresses = try {
            @Suppress("DEPRECATION")
            geocoder.getFromLocationName(query.trim(), limit) ?: emptyList()
        } catch (t: Throwable) {
            Log.w(TAG, "Android Geocoder fallback failed: ${t.message}")
            return@withContext emptyList()
        }
        addresses.mapNotNull { a ->
            if (!a.hasLatitude() || !a.hasLongitude()) return@mapNotNull null
            // Compose a display name from the address-line parts,
            // falling back to the feature name when they are blank.
            val parts = (0..a.maxAddressLineIndex).map { i -> runCatching { a.getAddressLine(i) }.getOrNull() ?: "" }
            val display = parts.joinToString(", ").ifBlank { a.featureName ?: "" }
            // Entries with neither address lines nor a feature name are dropped.
            if (display.isBlank()) return@mapNotNull null
            // osmType "geocoder" and osmId 0 mark results that did not come from Nominatim. These
            // results are not sorted by importance.
            Match(
                displayName = display,
                lat = a.latitude,
                lon = a.longitude,
                osmType = "geocoder",
                osmId = 0L,
                type = a.featureName ?: "",
                importance = 0.5 // unknown — neutral mid value
            )
        }
    }

    /**
     * Online-only overload, no Context required.
     * @deprecated Prefer the (context, query, limit) overload so the
     *   Android-Geocoder fallback can kick in.
     */
    @Deprecated("Use NominatimGeocoder.search(context, query, limit) for offline fallback")
    suspend fun search(query: String, limit: Int = 5, languageHint: String? = null): List<Match> =
        searchNominatim(query, limit, languageHint)

    private suspend fun searchNominatim(query: String, limit: Int = 5, languageHint: String? = null): List<Match> = withContext(Dispatchers.IO) {
        val q = query.trim()
        // Queries under 3 characters after trimming never reach the network. The empty result then
        // lets search() try the Android Geocoder unless offline mode is on.
        if (q.length < 3) return@withContext emptyList()
        val encoded = URLEncoder.encode(q, "UTF-8")
        // `format=json` → JSON array. `limit=N` → cap result count.
        // `addressdetails=0` → skip the (verbose) address breakdown,
        // we only want coordinates + display name.
        val langParam = if (languageHint != null) "&accept-language=${URLEncoder.encode(languageHint, "UTF-8")}" else ""
        val endpoint = System.getProperty("eltatec.nominatim")?.trimEnd('/')?.plus("/search") ?: ENDPOINT
        val url = "$endpoint?q=$encoded&format=json&limit=$limit&addressdetails=0$langParam"
        val conn: HttpURLConnection = try {
            (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = TIMEOUT_MS
                readTimeout = TIMEOUT_MS
                setRequestProperty("User-Agent", USER_AGENT)
                setRequestProperty("Accept", "application/json")
                // Ask for result names in the hinted language or the device locale.
                setRequestProperty("Accept-Language", languageHint ?: Locale.getDefault().toLanguageTag())
            }
        } catch (t: Throwable) {
            Log.w(TAG, "openConnection failed: ${t.message}")
            BugReporter.submitNetworkIssue("nominatim.openstreetmap.org/search", null, t, mapOf("phase" to "openConnection"))
            return@withContext emptyList()
        }
        return@withContext try {
            // Reading responseCode sends the request, so connection errors surface here and go to
            // the catch below.
            val code = conn.responseCode
            if (code !in 200..299) {
                Log.w(TAG, "HTTP $code from Nominatim")
                BugReporter.submitNetworkIssue("nominatim.openstreetmap.org/search", code)
                return@withContext emptyList()
            }
            // Success is recorded before the body is read, so a later read failure is reported as
            // an "io" issue after it.
            BugReporter.recordNetSuccess("nominatim.openstreetmap.org/search")
            val body = conn.inputStream.bufferedReader().use { it.readText() }
            parseMatches(body)
        } catch (t: Throwable) {
            Log.w(TAG, "I/O on Nominatim: ${t.message}")
            BugReporter.submitNetworkIssue("nominatim.openstreetmap.org/search", null, t, mapOf("phase" to "io"))
            emptyList()
        } finally {
            // Runs on every path, including the early return for non-2xx codes.
            runCatching { conn.disconnect() }
        }
    }

    /**
     * Parse a Nominatim JSON-array response. Each entry has fields
     * `lat`, `lon`, `display_name`, `osm_type`, `osm_id`, `type`,
     * `importance`. Entries without parseable coordinates are skipped;
     * the rest are returned sorted by importance (best first).
     */
    internal fun parseMatches(json: String): List<Match> {
        // A body that is not a JSON array yields an empty list plus a WARN log.
        return runCatching {
            val arr = JSONArray(json)
            buildList {
                for (i in 0 until arr.length()) {
                    val o = arr.optJSONObject(i) ?: continue
                    // Coordinates are read as strings and parsed. A missing or non-numeric value
                    // gives null, and that entry is skipped.
                    val lat = o.optString("lat").toDoubleOrNull() ?: continue
                    val lon = o.optString("lon").toDoubleOrNull() ?: continue
                    add(
                        Match(
                            displayName = o.optString("display_name"),
                            lat = lat,
                            lon = lon,
                            osmType = o.optString("osm_type"),
                            osmId = o.optLong("osm_id"),
                            type = o.optString("type"),
                            importance = o.optDouble("importance", 0.0)
                        )
                    )
                }
            }.sortedByDescending { it.importance }
        }.onFailure {
            Log.w(TAG, "parseMatches failed", it)
        }.getOrDefault(emptyList())
    }
}
