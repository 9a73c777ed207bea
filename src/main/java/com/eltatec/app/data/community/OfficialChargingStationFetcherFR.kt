/*
 * Pulls French charging-station records from an irve.php endpoint beside the build-config
 * surcharge URL, turns each into a charging-availability community row, and hands the batch to the
 * repository. fetchAround builds a form with clamped radius and limit, posts it with retry on the
 * IO dispatcher, then passes the body to parseAndConvert. parseAndConvert touches no repository
 * and reads only the clock, so it can be called on its own. When the URL is blank, the request
 * returns null or parsing yields no rows, nothing is applied and zero is returned.
 */
package com.eltatec.app.data.community

import android.util.Log
import com.eltatec.app.BuildConfig
import com.eltatec.app.data.JylApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Client qui pull la localisation + détails techniques des stations de
 * recharge FR (via `<proxy>/irve.php`) et les upsert dans la couche
 * communauté (typé `CHARGING_AVAILABILITY`, `source="irve_fr"`).
 *
 *  - L'app ne fait que poster `lat/lon/radius/limit` (form-encoded).
 *  - ID composite `irvefr:<id>`.
 *  - TTL 8 jours.
 */
class OfficialChargingStationFetcherFR(private val repo: CommunityRepository) {

    private val tag = "IrveFrFetcher"

    /**
     * Parse `data.stations[]` du proxy irve.php en POIs `CHARGING_AVAILABILITY`.
     *
     * Champs lus par station :
     * ```
     * {"id":"<cle_prise>","lat":48.87,"lon":2.35,
     *  "name":"...","network":"...","operator":"...","kw":150,"pdc":4,
     *  "address":"...","postcode":"...",
     *  "connectors":[...]
     * }
     * ```
     */
    internal fun parseAndConvert(body: String): List<CommunityPoiState> {
        val out = mutableListOf<CommunityPoiState>()
        val now = System.currentTimeMillis()
        // 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms, added to the same `now` for every row of one
        // batch.
        val ttl = 8 * 24 * 60 * 60 * 1000L // 8 j
        // Malformed JSON becomes null instead of throwing, so a bad body, or one without data or
        // stations, gives an empty list.
        val root = runCatching { JSONObject(body) }.getOrNull()
        val data = root?.optJSONObject("data") ?: return out
        val stations = data.optJSONArray("stations") ?: return out

        for (i in 0 until stations.length()) {
            val s = stations.optJSONObject(i) ?: continue
            // optString gives an empty string for a missing key, so stations without an id are
            // skipped; the id is needed to build the server id.
            val id = s.optString("id").takeIf { it.isNotBlank() } ?: continue
            val lat = s.optDouble("lat", Double.NaN)
            val lon = s.optDouble("lon", Double.NaN)
            // The NaN defaults make missing or non-numeric coordinates fail isFinite, so those
            // stations are dropped.
            if (!lat.isFinite() || !lon.isFinite()) continue

            // Falls back to operator when network is blank; if both are blank, neither network nor
            // brand is written.
            val network = s.optString("network").takeIf { it.isNotBlank() }
                ?: s.optString("operator").takeIf { it.isNotBlank() }

            val metadata = JSONObject().apply {
                put("source", "irve_fr")
                put("source_license", "Etalab Open License 2.0 — data.gouv.fr")
                s.optString("name").takeIf { it.isNotBlank() }?.let { put("name", it) }
                network?.let { put("network", it); put("brand", it) }
                if (s.has("kw") && !s.isNull("kw")) {
                    val kw = s.optInt("kw", -1)
                    // A kw of 0, 500, or a non-numeric value (which falls back to -1) is left out.
                    if (kw in 1..400) put("kw", kw)
                }
                if (s.has("pdc") && !s.isNull("pdc")) {
                    val pdc = s.optInt("pdc", 0)
                    // The point count is stored under "total"; zero or negative counts are
                    // omitted.
                    if (pdc > 0) put("total", pdc)
                }
                s.optJSONArray("connectors")?.let { put("connectors", it) }
                s.optString("address").takeIf { it.isNotBlank() }?.let { put("address", it) }
                s.optString("postcode").takeIf { it.isNotBlank() }?.let { put("postcode", it) }
                put("country", "FR")
            }

            out.add(
                CommunityPoiState(
                    id = 0L,
                    serverId = "irvefr:$id",
                    type = PoiStateType.CHARGING_AVAILABILITY,
                    osmId = null,
                    lat = lat,
                    lon = lon,
                    createdAt = now,
                    expiresAt = now + ttl,
                    reporterUuid = "irve_fr",
                    stateJson = metadata.toString(),
                    syncStatus = 2,
                ),
            )
        }
        return out
    }

    /**
     * POST `<base>/irve.php` with `lat/lon/radius/limit`.
     *
     * @return le nombre de stations appliquées (0 si URL absente, échec réseau ou aucune donnée).
     */
    suspend fun fetchAround(
        lat: Double,
        lon: Double,
        radiusKm: Double = DEFAULT_RADIUS_KM,
        limit: Int = DEFAULT_LIMIT,
    ): Int = withContext(Dispatchers.IO) {
        if (BuildConfig.JYL_API_SURCHARGE_URL.isBlank()) return@withContext 0
        // For "<host>/api/get_peage.php" this gives "<host>/api"; without that suffix, the whole
        // URL minus trailing slashes is kept.
        val base = BuildConfig.JYL_API_SURCHARGE_URL
            .substringBeforeLast("/get_peage.php")
            .trimEnd('/')
        val url = "$base/irve.php"

        // A radius of 40 becomes 25 and 0.5 becomes 1; a limit of 500 becomes 200 and 0 becomes 1.
        val clampedRadius = radiusKm.coerceIn(1.0, MAX_RADIUS_KM)
        val clampedLimit = limit.coerceIn(1, 200)
        val form = mapOf(
            "lat" to lat.toString(),
            "lon" to lon.toString(),
            "radius" to clampedRadius.toString(),
            "limit" to clampedLimit.toString(),
        )
        // Uses the client's default timeout; a null result counts as failure and returns 0.
        val body = JylApiClient.postFormWithRetry(url, form) ?: run {
            Log.w(tag, "irve.php returned null after retry (network down or upstream error)")
            return@withContext 0
        }
        val state = parseAndConvert(body)
        if (state.isEmpty()) {
            Log.i(tag, "irve.php returned 0 stations")
            return@withContext 0
        }
        repo.applyPulledPois(state)
        Log.i(tag, "IRVE FR → ${state.size} charging rows applied")
        // The count is the number of rows parsed, not the number the repository changed.
        state.size
    }

    companion object {
        const val DEFAULT_RADIUS_KM = 15.0
        const val MAX_RADIUS_KM = 25.0
        const val DEFAULT_LIMIT = 100
    }
}
