package com.eltatec.app.data.community

import android.util.Log
import com.eltatec.app.BuildConfig
import com.eltatec.app.data.JylApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Client du proxy fuel.php — alimente la couche communauté avec les
 * prix carburant autour de la position depuis les APIs officielles
 * (data.gov FR, Minetur ES, DGEG PT, Mimit IT, E-Control AT).
 *
 * Réutilise `JylApiClient.postFormWithRetry` pour ne pas doublonner
 * la logique d'HTTP.
 */
class JylFuelProxyFetcher(private val repo: CommunityRepository) {

    private val tag = "JylFuelProxyFetcher"

    /**
     * Parse `data.stations[]` du fuel.php en rows de prix carburant.
     *
     * Une station peut avoir plusieurs fuels (gazole + SP95 + GPL par ex)
     * — chaque fuel donne sa propre row pour permettre le filtrage par type.
     *
     * ID composite `<source>:<id>:<fuel_id>` → un seul prix courant
     * par (station, fuel).
     */
    internal fun parseAndConvert(body: String, country: String): List<CommunityPoiState> {
        val out = mutableListOf<CommunityPoiState>()
        val now = System.currentTimeMillis()
        // 24 h in milliseconds: 86,400,000 ms.
        val ttl = 24 * 60 * 60 * 1000L // Prix carburant valides 24 h
        // A body that is not valid JSON gives an empty list instead of throwing.
        val root = runCatching { JSONObject(body) }.getOrNull()
        val data = root?.optJSONObject("data") ?: return out
        val stations = data.optJSONArray("stations") ?: return out

        // Uppercasing makes "fr" and "FR" map alike; any country outside the five falls back to
        // the jyl source and prefix.
        val cc = country.uppercase()
        val source = when (cc) {
            "FR" -> "datagov_fr"
            "ES" -> "minetur_es"
            "PT" -> "dgeg_pt"
            "IT" -> "mimit_it"
            "AT" -> "econtrol_at"
            else -> "jyl_proxy"
        }
        // The prefix starts every externalId and is also the reporterDeviceId, so changing one
        // changes the ids of all rows built from it.
        val prefix = when (cc) {
            "FR" -> "datagov"
            "ES" -> "minetur"
            "PT" -> "dgeg"
            "IT" -> "mimit"
            "AT" -> "econtrol"
            else -> "jyl"
        }

        for (i in 0 until stations.length()) {
            val s = stations.optJSONObject(i) ?: continue
            val id = s.optString("id").takeIf { it.isNotBlank() } ?: continue
            val lat = s.optDouble("lat", Double.NaN)
            val lon = s.optDouble("lon", Double.NaN)
            if (!isLatLonValid(lat, lon)) continue
            val brand = s.optString("brand").takeIf { it.isNotBlank() }
            val name = s.optString("name").takeIf { it.isNotBlank() }
            // is_open stays null when absent or JSON null, so metadata omits it rather than
            // writing false.
            val isOpen = if (s.has("is_open") && !s.isNull("is_open")) s.optBoolean("is_open", true) else null

            // A station without a prices object yields no row at all.
            val prices = s.optJSONObject("prices") ?: continue
            val keys = prices.keys()
            while (keys.hasNext()) {
                val wireFuel = keys.next()
                val price = prices.optDouble(wireFuel, Double.NaN)
                if (!isFuelPriceValid(price)) continue
                // Fuel keys unknown to FuelKind are skipped; the id uses kind.wireId, not the raw
                // key, e.g. country "fr", id "42" gives "datagov:42:" plus that wireId.
                val kind = FuelKind.fromWireId(wireFuel) ?: continue
                val externalId = "$prefix:$id:${kind.wireId}"

                val metadata = JSONObject().apply {
                    put("fuel", kind.wireId)
                    put("price", price)
                    put("currency", "EUR")
                    put("source", source)
                    brand?.let { put("brand", it) }
                    name?.let { put("name", it) }
                    isOpen?.let { put("is_open", it) }
                }

                out.add(
                    buildFuelPriceState(
                        serverId = externalId,
                        lat = lat,
                        lon = lon,
                        stateJson = metadata,
                        reporterUuid = prefix,
                        now = now,
                        ttlMs = ttl,
                    ),
                )
            }
        }
        return out
    }

    /**
     * POST `<base>/fuel.php` avec `country/lat/lon/radius`.
     */
    suspend fun refreshAround(
        country: String,
        lat: Double,
        lon: Double,
        radiusKm: Double = 25.0,
    ): Boolean = withContext(Dispatchers.IO) {
        // No URL configured means false without any network call.
        if (BuildConfig.JYL_API_SURCHARGE_URL.isBlank()) return@withContext false
        // Strips a trailing "/get_peage.php" and any slash: "<base>/get_peage.php" becomes
        // "<base>"; without that suffix the URL is kept whole.
        val base = BuildConfig.JYL_API_SURCHARGE_URL
            .substringBeforeLast("/get_peage.php")
            .trimEnd('/')
        val url = "$base/fuel.php"
        val form = mapOf(
            "country" to country.uppercase(),
            "lat" to lat.toString(),
            "lon" to lon.toString(),
            "radius" to radiusKm.toString(),
        )
        // Timeout 30 s pour encaisser le scan.
        val body = JylApiClient.postFormWithRetry(url, form, timeoutMs = 30_000) ?: run {
            Log.w(tag, "fuel.php returned null after retry (network down or upstream error)")
            return@withContext false
        }
        val state = parseAndConvert(body, country)
        // An empty parse result returns false and leaves the repository untouched.
        if (state.isEmpty()) {
            Log.i(tag, "fuel.php($country) returned 0 stations after parsing")
            return@withContext false
        }
        repo.applyPulledPois(state)
        Log.i(tag, "fuel.php($country) → ${state.size} fuel rows applied")
        true
    }
}
