package com.eltatec.app.data.community

import android.util.Log
import com.eltatec.app.data.JylApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Pulls fuel-station prices through the backend's `tankerkoenig.php`
 * endpoint (next to `get_peage.php`) and converts them into fuel-price
 * [CommunityPoiState] rows — a single station emits up to three rows
 * (E95 / E10 / Diesel B7) keyed by `(station-id, fuel)`.
 *
 * Source: tankerkoenig.de — **CC BY 4.0**.
 */
class TankerKoenigFetcher(private val repo: CommunityRepository) {

    private val tag = "TankerKoenigFetcher"

    /**
     * Fetches up to [radiusKm] around [lat]/[lon] and writes the resulting
     * fuel-price rows to [CommunityRepository]. One call covers all three
     * fuels (E95 / E10 / Diesel B7).
     *
     * Radius is clamped to [1, [MAX_RADIUS_KM]]. Returns the number of rows
     * applied, 0 when nothing was fetched.
     */
    suspend fun fetchAround(
        lat: Double,
        lon: Double,
        radiusKm: Double = DEFAULT_RADIUS_KM,
    ): Int = withContext(Dispatchers.IO) {
        val peageUrl = "https://www.api-host.example/EltaTec/api/get_peage.php"
        if (peageUrl.isBlank()) {
            return@withContext 0
        }
        // A 40 km request is sent as 25.0 and a 0.5 km request as 1.0.
        val r = radiusKm.coerceIn(1.0, MAX_RADIUS_KM)
        // The fuel endpoint lives next to get_peage.php on the same backend.
        val url = peageUrl.removeSuffix("/get_peage.php").trimEnd('/') +
            "/tankerkoenig.php"
        // The "all" type asks for every fuel in one request, and parsing then picks out e5, e10
        // and diesel.
        val raw = JylApiClient.postFormWithRetry(
            url,
            mapOf(
                "lat" to lat.toString(),
                "lon" to lon.toString(),
                "radius" to r.toString(),
                "type" to "all",
            ),
        )
        if (raw == null) {
            Log.w(tag, "tankerkoenig.php returned null after retry (network down or upstream error)")
            return@withContext 0
        }
        val rows = parseAndConvert(raw)
        if (rows.isEmpty()) {
            Log.i(tag, "tankerkoenig.php returned 0 stations")
            return@withContext 0
        }
        repo.applyPulledPois(rows)
        Log.i(tag, "tankerkoenig → ${rows.size} fuel rows applied")
        rows.size
    }

    /**
     * Pure mapping step. Each station carries up to three `e5` / `e10` /
     * `diesel` price fields plus an `is_open` flag — one [CommunityPoiState]
     * is emitted per (station, fuel) with a valid price. Stations without an
     * id or with invalid coordinates are skipped.
     */
    private fun parseAndConvert(jsonBody: String): List<CommunityPoiState> =
        parseTankerkoenigJson(jsonBody)

    companion object {
        const val DEFAULT_RADIUS_KM: Double = 10.0
        const val MAX_RADIUS_KM: Double = 25.0

        /**
         * Fuel-kind mapping. Each entry pairs a fuel kind with the field
         * name in the upstream JSON.
         */
        private val FUEL_KEYS: List<Pair<FuelKind, String>> = listOf(
            FuelKind.E95 to "e5",
            FuelKind.E10 to "e10",
            FuelKind.DIESEL_B7 to "diesel",
        )

        /** Pure mapping step, callable without a repository. */
        internal fun parseTankerkoenigJson(jsonBody: String): List<CommunityPoiState> {
            val out = mutableListOf<CommunityPoiState>()
            // There is one timestamp for the whole response, so all rows from a pull share the
            // same start and the same 6-hour lifetime (21,600,000 ms).
            val nowMs = System.currentTimeMillis()
            val rootRes = runCatching { JSONObject(jsonBody) }
            val root = rootRes.getOrNull() ?: return out
            val stations: JSONArray = root.optJSONObject("data")
                ?.optJSONArray("stations")
                ?: return out

            for (i in 0 until stations.length()) {
                val s = stations.optJSONObject(i) ?: continue
                // Ids are strings, and a missing or blank id drops the station because it forms
                // every row key, for example "tankerkoenig:<id>:<wireId>".
                val stationId = s.optString("id").takeUnless { it.isBlank() } ?: continue
                val latVal: Double = s.optDouble("lat", Double.NaN)
                val lonVal: Double = s.optDouble("lon", Double.NaN)
                // NaN defaults keep absent coordinates from being read as 0.0 before the validity
                // check.
                if (!isLatLonValid(latVal, lonVal)) continue

                val brand = s.optString("brand").takeUnless { it.isBlank() }
                val name = s.optString("name").takeUnless { it.isBlank() }
                // Unlike OpenChargeMap's is_operational, an absent flag here means closed, and
                // closed stations still emit their prices with is_open false.
                val isOpen = s.optBoolean("is_open", false)

                // FUEL_KEYS order fixes the row order per station: E95, then E10, then Diesel B7.
                for ((kind, key) in FUEL_KEYS) {
                    // An absent or null price skips only that fuel, and the station's other fuels
                    // are still emitted.
                    if (!s.has(key) || s.isNull(key)) continue
                    val price = s.optDouble(key, Double.NaN)
                    // A station with no valid price produces no rows at all.
                    if (!isFuelPriceValid(price)) continue
                    val payload = JSONObject().apply {
                        put("fuel", kind.wireId)
                        put("price", price)
                        put("currency", "EUR")
                        put("source", "tankerkoenig")
                        put("source_license", "CC BY 4.0 — tankerkoenig.de")
                        brand?.let { put("brand", it) }
                        name?.let { put("name", it) }
                        put("is_open", isOpen)
                    }
                    // Each (station, fuel) pair is its own row, so one station can yield up to
                    // three rows at the same position.
                    out += buildFuelPriceState(
                        serverId = "tankerkoenig:$stationId:${kind.wireId}",
                        lat = latVal,
                        lon = lonVal,
                        stateJson = payload,
                        reporterUuid = "tankerkoenig",
                        now = nowMs,
                        // 6 hours
                        ttlMs = 21_600_000L,
                    )
                }
            }
            return out
        }
    }
}
