package com.eltatec.app.data.community

import android.util.Log
import com.eltatec.app.data.JylApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Pulls EV charging stations from OpenChargeMap through the backend's
 * `openchargemap.php` endpoint (next to `get_peage.php`) and converts each
 * operational station into a [CommunityPoiState] row of type
 * [PoiStateType.CHARGING_AVAILABILITY].
 *
 * Source: OpenChargeMap — **Open Database License** by the OpenChargeMap
 * contributors.
 *
 * Posts `(lat, lon, radius, maxresults)` to the backend, which returns a
 * small JSON array. Rows expire after 8 days.
 */
class OpenChargeMapFetcher(private val repo: CommunityRepository) {

    private val tag = "OpenChargeMapFetcher"

    /**
     * Fetches stations within [radiusKm] of [lat]/[lon] and stores them in
     * [CommunityRepository]. Radius is clamped to [1, [MAX_RADIUS_KM]].
     * [maxResults] caps the upstream payload (1..200).
     *
     * Returns the number of rows applied, 0 when nothing was fetched.
     */
    suspend fun fetchAround(
        lat: Double,
        lon: Double,
        radiusKm: Double = DEFAULT_RADIUS_KM,
        maxResults: Int = DEFAULT_MAX_RESULTS,
    ): Int = withContext(Dispatchers.IO) {
        val peageUrl = "https://www.api-host.example/EltaTec/api/get_peage.php"
        if (peageUrl.isBlank()) {
            return@withContext 0
        }
        // Out-of-range input is clamped, not rejected: a 40 km request is sent as 25.0 and 0.2 km
        // as 1.0; maxResults 0 becomes 1 and 500 becomes 200.
        val r = radiusKm.coerceIn(1.0, MAX_RADIUS_KM)
        val n = maxResults.coerceIn(1, 200)
        // The charging endpoint lives next to get_peage.php on the same backend.
        val url = peageUrl.removeSuffix("/get_peage.php").trimEnd('/') + "/openchargemap.php"
        val raw = JylApiClient.postFormWithRetry(
            url,
            mapOf(
                "lat" to lat.toString(),
                "lon" to lon.toString(),
                "radius" to r.toString(),
                "maxresults" to n.toString(),
            ),
        )
        // A null body means the retrying client gave up, and nothing is written to the repository.
        if (raw == null) {
            Log.w(tag, "openchargemap.php returned null after retry (network down or upstream error)")
            return@withContext 0
        }
        val rows = parseAndConvert(raw)
        // An empty list also skips the repository call, including when the body was malformed
        // JSON.
        if (rows.isEmpty()) {
            Log.i(tag, "openchargemap.php returned 0 stations")
            return@withContext 0
        }
        repo.applyPulledPois(rows)
        Log.i(tag, "openchargemap → ${rows.size} charging rows applied")
        rows.size
    }

    /**
     * Pure mapping step: turns the backend's JSON body into state rows.
     * Malformed JSON yields an empty list.
     */
    private fun parseAndConvert(jsonBody: String): List<CommunityPoiState> {
        val out = mutableListOf<CommunityPoiState>()
        // This is read once, so every row from one response shares the same timestamp and expiry:
        // 8 × 86,400,000 ms = 691,200,000 ms after it.
        val nowMs = System.currentTimeMillis()
        // 8 days
        val expiresAt = nowMs + 691_200_000L
        val rootRes = runCatching { JSONObject(jsonBody) }
        val root = rootRes.getOrNull() ?: return out
        val stations: JSONArray = root.optJSONObject("data")
            ?.optJSONArray("stations")
            ?: return out

        for (i in 0 until stations.length()) {
            val s = stations.optJSONObject(i) ?: continue
            // A missing, zero or negative id drops the station, since the id becomes the row key
            // "ocm:<id>".
            val psoId = s.optInt("id", 0).takeIf { it > 0 } ?: continue
            val latVal: Double = s.optDouble("lat", Double.NaN)
            val lonVal: Double = s.optDouble("lon", Double.NaN)
            // NaN defaults make missing or non-numeric coordinates fail this check instead of
            // reading as 0.0.
            if (!latVal.isFinite() || !lonVal.isFinite()) continue
            // Only an explicit false skips a station; an absent flag counts as operational.
            if (!s.optBoolean("is_operational", true)) continue

            val payload = JSONObject().apply {
                put("source", "openchargemap")
                put("source_license", "Open Database License — OpenChargeMap contributors")
                s.optString("name").takeUnless { it.isBlank() }?.let { put("name", it) }
                s.optString("operator").takeUnless { it.isBlank() }?.let {
                    put("network", it)
                    // The operator is stored under both "network" and "brand".
                    put("brand", it)
                }
                if (s.has("kw") && !s.isNull("kw")) {
                    val kw = s.optInt("kw", -1)
                    // An absent or non-numeric kw reads as -1 and is dropped, as is any value
                    // above 400.
                    if (kw in 1..400) put("kw", kw)
                }
                if (s.has("connectors") && !s.isNull("connectors")) {
                    val total = s.optInt("connectors", 0)
                    if (total > 0) put("total", total)
                }
                s.optJSONArray("connector_types")?.let {
                    put("connectors", it)
                }
                s.optString("country_iso").takeUnless { it.isBlank() }?.let {
                    put("country", it)
                }
            }

            out += CommunityPoiState(
                0L,
                "ocm:$psoId",
                PoiStateType.CHARGING_AVAILABILITY,
                null,
                latVal,
                lonVal,
                nowMs,
                expiresAt,
                "openchargemap",
                payload.toString(),
                2,
            )
        }
        return out
    }

    companion object {
        /** Default search radius. */
        const val DEFAULT_RADIUS_KM: Double = 15.0
        /** Upper bound for the search radius. */
        const val MAX_RADIUS_KM: Double = 25.0
        const val DEFAULT_MAX_RESULTS: Int = 100
    }
}
