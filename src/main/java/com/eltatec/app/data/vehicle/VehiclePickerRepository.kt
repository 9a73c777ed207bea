package com.eltatec.app.data.vehicle

import android.util.Log
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.JylApiClient
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Client for the `vehicles.php` catalogue endpoint:
 *
 *   GET ?action=brands                       → list of brand cards
 *   GET ?action=models&brand=…               → models under that brand
 *   GET ?action=trims&brand=…&model=…        → trims / years / specs
 *   GET ?action=fetch&id=…                   → a single trim row
 *   POST ?action=submit                      → community submission
 *
 * A null return means the request itself failed. A response that
 * can't be parsed is logged and yields an empty list.
 *
 * No caching: every call is one round-trip.
 */
object VehiclePickerRepository {

    private const val TAG = "VehiclePickerRepo"

    data class Brand(
        val slug: String,
        val displayName: String,
        val hasLogo: Boolean,
        val countryIso2: String?,
    )

    data class ModelEntry(
        val name: String,
        val variants: Int,
        val upvotes: Int,
        val yearFrom: Int,
        val yearTo: Int,
    )

    data class Trim(
        val id: Int,
        val label: String?,
        val yearFrom: Int,
        val yearTo: Int?,
        val fuelKind: FuelKind,
        val tankL: Float?,
        val consL100: Float?,
        val batteryKwh: Float?,
        val consKwh100: Float?,
        val co2GKm: Int?,
        val heightMm: Int?,
        val lengthMm: Int?,
        val widthMm: Int?,
        val weightKg: Int?,
        val tollClass: Int?,
    )

    /**
     * Fetch the brand list. Returns null when the request fails.
     *
     * When [type] has a wire value (see [vehicleTypeWire]),
     * `&type=<wire value>` is appended; otherwise no type filter is sent.
     */
    suspend fun fetchBrands(type: AppSettings.VehicleType? = null): List<Brand>? {
        val typeParam = type?.let { vehicleTypeWire(it) }?.let { "&type=$it" }.orEmpty()
        val url = "$baseUrl?action=brands$typeParam"
        val body = JylApiClient.get(url) ?: return null
        /**
         * An unparseable body gives an empty list, not null, so callers can tell a bad payload
         * from a failed request.
         */
        return runCatching { parseBrands(body) }
            .onFailure { Log.w(TAG, "parseBrands failed: ${it.message}") }
            .getOrDefault(emptyList())
    }

    /**
     * Fetch the model rows for [brand], optionally filtered by [type].
     */
    suspend fun fetchModels(
        brand: String,
        type: AppSettings.VehicleType? = null,
    ): List<ModelEntry>? {
        val typeParam = type?.let { vehicleTypeWire(it) }?.let { "&type=$it" }.orEmpty()
        val url = "$baseUrl?action=models&brand=${enc(brand)}$typeParam"
        val body = JylApiClient.get(url) ?: return null
        return runCatching { parseModels(body) }
            .onFailure { Log.w(TAG, "parseModels failed: ${it.message}") }
            .getOrDefault(emptyList())
    }

    /**
     * Map our [AppSettings.VehicleType] to the wire string sent as
     * `?type=…`. Pedestrian + Bicycle return null.
     */
    fun vehicleTypeWire(type: AppSettings.VehicleType): String? = when (type) {
        AppSettings.VehicleType.CAR          -> "car"
        AppSettings.VehicleType.MOTORCYCLE   -> "motorcycle"
        AppSettings.VehicleType.CAMPER_VAN   -> "camper_van"
        AppSettings.VehicleType.TRUCK        -> "truck"
        AppSettings.VehicleType.SEMI_TRAILER -> "semi_trailer"
        AppSettings.VehicleType.PEDESTRIAN,
        AppSettings.VehicleType.BICYCLE      -> null
    }

    /**
     * Fetch every trim variant matching (brand, model).
     */
    suspend fun fetchTrims(brand: String, model: String): List<Trim>? {
        val url = "$baseUrl?action=trims&brand=${enc(brand)}&model=${enc(model)}"
        val body = JylApiClient.get(url) ?: return null
        return runCatching { parseTrims(body) }
            .onFailure { Log.w(TAG, "parseTrims failed: ${it.message}") }
            .getOrDefault(emptyList())
    }

    /**
     * Fetch a single trim row by its id. Returns null when the
     * request fails or no row could be parsed.
     */
    suspend fun fetchVehicle(id: Int): Trim? {
        val url = "$baseUrl?action=fetch&id=$id"
        val body = JylApiClient.get(url) ?: return null
        // `fetch` may return a bare object, which parseTrims wraps. A row skipped for its fuel
        // kind gives null here, the same as a failed request.
        return runCatching { parseTrims(body) }
            .onFailure { Log.w(TAG, "parseTrims failed: ${it.message}") }
            .getOrDefault(emptyList())
            .firstOrNull()
    }

    /**
     * Submit a community-curated vehicle.
     * Returns the created row id, or null on failure.
     */
    suspend fun submitVehicle(
        brand: String,
        model: String,
        trim: String?,
        year: Int,
        kind: FuelKind,
        tankL: Float?,
        consL100: Float?,
        batteryKwh: Float?,
        consKwh100: Float?,
        reporterUuid: String?,
    ): Int? {
        val envelope = JSONObject().apply {
            put("brand", brand)
            put("model", model)
            // A null trim is sent as an empty string, so the `trim` key is always present.
            put("trim", trim ?: "")
            put("year_from", year)
            put("fuel_kind", kind.wireId)
            tankL?.let { put("tank_l", it.toDouble()) }
            consL100?.let { put("cons_l_100", it.toDouble()) }
            batteryKwh?.let { put("battery_kwh", it.toDouble()) }
            consKwh100?.let { put("cons_kwh_100", it.toDouble()) }
            // With org.json, putting a null value removes the key, so a null reporterUuid leaves
            // `reporter_uuid` out of the payload.
            put("reporter_uuid", reporterUuid)
        }
        val url = "$baseUrl?action=submit"
        // The JSON payload is sent inside a `body` form field.
        val raw = JylApiClient.postForm(url, mapOf("body" to envelope.toString()))
            ?: return null
        // A reply that is not valid JSON is caught here and also yields null.
        return runCatching {
            val parsed = JSONObject(raw)
            // runCatching is inline, so this `return` leaves submitVehicle itself with null when
            // the response has no `data` object.
            val data = parsed.optJSONObject("data") ?: return null
            // A missing, non-numeric or zero `submitted_id` reads as 0 and becomes null, the same
            // as a failed request.
            data.optInt("submitted_id").takeIf { it > 0 }
        }.getOrNull()
    }

    /**
     * Resolve the public-facing logo URL for a brand: the API base
     * with `/api` swapped for `/web`, followed by `/brands/<slug>.webp`, on the backend that
     * `eltatec.backend` names when it is set.
     */
    fun brandLogoUrl(slug: String): String {
        val base = "https://www.api.example/EltaTec/api/get_peage.php".trimEnd('/')
            .removeSuffix("/get_peage.php")
            .replace("/api", "/web")
        return JylApiClient.rebase("$base/brands/$slug.webp")
    }

    // ── Internals ────────────────────────────────────────────────────

    private val baseUrl: String
        get() = "${"https://www.api.example/EltaTec/api/get_peage.php".trimEnd('/').removeSuffix("/get_peage.php")}/vehicles.php"

    /**
     * This is form encoding, so a space becomes "+", e.g. "Land Rover" → "Land+Rover".
     */
    private fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

    private fun parseBrands(body: String): List<Brand> {
        val root = JSONObject(body)
        val data: JSONArray = root.optJSONArray("data") ?: return emptyList()
        val out = ArrayList<Brand>(data.length())
        for (i in 0 until data.length()) {
            // getJSONObject throws on a non-object element, and that failure turns the whole list
            // into the empty-list fallback.
            val o = data.getJSONObject(i)
            out += Brand(
                slug = o.optString("slug"),
                displayName = o.optString("display_name"),
                hasLogo = o.optInt("has_logo") == 1,
                countryIso2 = o.optString("country_iso2").takeIf { it.isNotBlank() },
            )
        }
        return out
    }

    private fun parseModels(body: String): List<ModelEntry> {
        val root = JSONObject(body)
        val data: JSONArray = root.optJSONArray("data") ?: return emptyList()
        val out = ArrayList<ModelEntry>(data.length())
        for (i in 0 until data.length()) {
            val o = data.getJSONObject(i)
            out += ModelEntry(
                name = o.optString("model"),
                variants = o.optInt("variants"),
                upvotes = o.optInt("upvotes"),
                yearFrom = o.optInt("year_from"),
                yearTo = o.optInt("year_to"),
            )
        }
        return out
    }

    private fun parseTrims(body: String): List<Trim> {
        val root = JSONObject(body)
        // `data` may be a single object instead of an array. Wrap it
        // in an array so the loop body is uniform.
        val data: JSONArray = root.opt("data").let { dataAny ->
            when (dataAny) {
                is JSONArray -> dataAny
                is JSONObject -> JSONArray().put(dataAny)
                else -> return emptyList()
            }
        }
        val out = ArrayList<Trim>(data.length())
        for (i in 0 until data.length()) {
            val o = data.getJSONObject(i)
            // Rows whose `fuel_kind` is not a known FuelKind are skipped, so the result can be
            // shorter than `data`.
            val kind = FuelKind.fromWireId(o.optString("fuel_kind")) ?: continue
            out += Trim(
                id = o.optInt("id"),
                label = o.optString("trim_label").takeIf { it.isNotBlank() },
                yearFrom = o.optInt("year_from"),
                yearTo = o.optInt("year_to", 0).takeIf { it > 0 },
                fuelKind = kind,
                tankL = o.optDouble("tank_l", -1.0).toFloat().takeIf { it >= 0f },
                consL100 = o.optDouble("cons_l_100", -1.0).toFloat().takeIf { it >= 0f },
                batteryKwh = o.optDouble("battery_kwh", -1.0).toFloat().takeIf { it >= 0f },
                consKwh100 = o.optDouble("cons_kwh_100", -1.0).toFloat().takeIf { it >= 0f },
                co2GKm = o.optInt("co2_g_km", -1).takeIf { it >= 0 },
                heightMm = o.optInt("height_mm", -1).takeIf { it > 0 },
                lengthMm = o.optInt("length_mm", -1).takeIf { it > 0 },
                widthMm = o.optInt("width_mm", -1).takeIf { it > 0 },
                weightKg = o.optInt("weight_kg", -1).takeIf { it > 0 },
                tollClass = o.optInt("toll_class", -1).takeIf { it > 0 },
            )
        }
        return out
    }
}
