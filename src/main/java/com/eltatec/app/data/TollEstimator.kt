/*
 * Estimates a trip's toll cost from a distance, a country name, an optional motorway operator name
 * and a vehicle type, or returns null when no per-kilometre figure applies. estimate tries its
 * sources in a fixed order: TollRatesRepository rates keyed by ISO code and vehicle class, then a
 * built-in operator table, then user-entered rates read from AppSettings as JSON, then a built-in
 * per-country table. Country names in several languages map to one entry, and each lookup tries
 * the exact key first and then the first key, in insertion order, that contains the given text.
 * The vehicle type picks a numeric class for repository rates and also gives a multiplier that is
 * applied to the built-in and custom rates.
 */
package com.eltatec.app.data

import org.json.JSONObject

/**
 * Estimator for toll costs based on distance, country, motorway operator and vehicle type.
 *
 * Toll fees are region-specific and vehicle-dependent. Vehicle type coefficients
 * scale the per-kilometre rates.
 */

object TollEstimator {

    /**
     * The coefficient multiplies the built-in operator, custom and country rates. A zero
     * coefficient also forces repository results to 0, so PEDESTRIAN and BICYCLE always cost
     * nothing when any rate is found. For example, a TRUCK driving 100 km on the built-in Italy
     * rate costs 100 × 0.070 × 2.3 = 16.1.
     */
    enum class VehicleType(val coefficient: Float) {
        PEDESTRIAN(0.0f),
        BICYCLE(0.0f),
        MOTORCYCLE(0.7f),
        CAR(1.0f),
        CAMPER_VAN(1.5f),
        TRUCK(2.3f),
        SEMI_TRAILER(3.0f)
    }

    /**
     * Vignette countries carry a zero per-km rate with isVignette set, and estimate returns null
     * for them. The period price fields and currency are not read anywhere in this object.
     */
    data class TollCountryInfo(
        val canonicalName: String,
        val defaultRatePerKm: Float,
        val isVignette: Boolean = false,
        val vignette7Days: Float? = null,
        val vignette10Days: Float? = null,
        val vignette30Days: Float? = null,
        val vignetteYear: Float? = null,
        val currency: String = "€"
    )

    /**
     * Every alias of a country maps to an identical value, so any alias that matches gives the
     * same result. buildMap keeps insertion order, and the substring fallback depends on it:
     * "land" matches "Griechenland" (Greece) before it reaches "Ireland".
     */
    private val TOLL_COUNTRIES = buildMap<String, TollCountryInfo> {
        put("France", TollCountryInfo("France", 0.090f))
        put("Francia", TollCountryInfo("France", 0.090f))
        put("Spain",     TollCountryInfo("Spain", 0.100f))
        put("España",    TollCountryInfo("Spain", 0.100f))
        put("Espagne",   TollCountryInfo("Spain", 0.100f))
        put("Spanien",   TollCountryInfo("Spain", 0.100f))
        put("Italy",     TollCountryInfo("Italy", 0.070f))
        put("Italia",    TollCountryInfo("Italy", 0.070f))
        put("Italie",    TollCountryInfo("Italy", 0.070f))
        put("Italien",   TollCountryInfo("Italy", 0.070f))
        put("Portugal",  TollCountryInfo("Portugal", 0.060f))
        put("Croatia",   TollCountryInfo("Croatia", 0.060f))
        put("Croatie",   TollCountryInfo("Croatia", 0.060f))
        put("Kroatien",  TollCountryInfo("Croatia", 0.060f))
        put("Hrvatska",  TollCountryInfo("Croatia", 0.060f))
        put("Greece",    TollCountryInfo("Greece", 0.050f))
        put("Grèce",     TollCountryInfo("Greece", 0.050f))
        put("Griechenland", TollCountryInfo("Greece", 0.050f))
        put("Ελλάδα",    TollCountryInfo("Greece", 0.050f))
        put("Poland",    TollCountryInfo("Poland", 0.040f))
        put("Pologne",   TollCountryInfo("Poland", 0.040f))
        put("Polen",     TollCountryInfo("Poland", 0.040f))
        put("Polska",    TollCountryInfo("Poland", 0.040f))
        put("Ireland",   TollCountryInfo("Ireland", 0.050f))
        put("Irlande",   TollCountryInfo("Ireland", 0.050f))
        put("Irland",    TollCountryInfo("Ireland", 0.050f))
        put("United Kingdom", TollCountryInfo("United Kingdom", 0.040f))
        put("Royaume-Uni",    TollCountryInfo("United Kingdom", 0.040f))
        put("Vereinigtes Königreich", TollCountryInfo("United Kingdom", 0.040f))
        put("Reino Unido",    TollCountryInfo("United Kingdom", 0.040f))
        put("Turkey",    TollCountryInfo("Turkey", 0.030f))
        put("Turquie",   TollCountryInfo("Turkey", 0.030f))
        put("Türkei",    TollCountryInfo("Turkey", 0.030f))
        put("Türkiye",   TollCountryInfo("Turkey", 0.030f))
        put("Turchia",   TollCountryInfo("Turkey", 0.030f))
        put("Serbia",    TollCountryInfo("Serbia", 0.030f))
        put("Serbie",    TollCountryInfo("Serbia", 0.030f))
        put("Serbien",   TollCountryInfo("Serbia", 0.030f))
        put("Србија",    TollCountryInfo("Serbia", 0.030f))
        put("Srbija",    TollCountryInfo("Serbia", 0.030f))
        put("Bosnia and Herzegovina", TollCountryInfo("Bosnia and Herzegovina", 0.020f))
        put("Bosnie-Herzégovine",     TollCountryInfo("Bosnia and Herzegovina", 0.020f))
        put("Bosnien und Herzegowina", TollCountryInfo("Bosnia and Herzegovina", 0.020f))
        put("Bosnia ed Erzegovina",    TollCountryInfo("Bosnia and Herzegovina", 0.020f))
        put("North Macedonia", TollCountryInfo("North Macedonia", 0.020f))
        put("Macédoine du Nord", TollCountryInfo("North Macedonia", 0.020f))
        put("Nordmazedonien", TollCountryInfo("North Macedonia", 0.020f))
        put("Norway",    TollCountryInfo("Norway", 0.050f))
        put("Norvège",   TollCountryInfo("Norway", 0.050f))
        put("Norwegen",  TollCountryInfo("Norway", 0.050f))
        put("Norge",     TollCountryInfo("Norway", 0.050f))
        put("Norvegia",  TollCountryInfo("Norway", 0.050f))
        /**
         * Switzerland only reaches estimate's null result if no repository or custom rate matched
         * earlier for the same name.
         */
        put("Switzerland", TollCountryInfo("Switzerland", 0.000f, isVignette = true, vignetteYear = 40.0f, currency = "CHF"))
        put("Suisse", TollCountryInfo("Switzerland", 0.000f, isVignette = true, vignetteYear = 40.0f, currency = "CHF"))
        put("Schweiz", TollCountryInfo("Switzerland", 0.000f, isVignette = true, vignetteYear = 40.0f, currency = "CHF"))
        put("Svizzera", TollCountryInfo("Switzerland", 0.000f, isVignette = true, vignetteYear = 40.0f, currency = "CHF"))
        put("Austria", TollCountryInfo("Austria", 0.000f, isVignette = true, vignette10Days = 12.8f, vignette30Days = 32.0f, vignetteYear = 106.8f))
        put("Autriche", TollCountryInfo("Austria", 0.000f, isVignette = true, vignette10Days = 12.8f, vignette30Days = 32.0f, vignetteYear = 106.8f))
        put("Österreich", TollCountryInfo("Austria", 0.000f, isVignette = true, vignette10Days = 12.8f, vignette30Days = 32.0f, vignetteYear = 106.8f))
        put("Czech Republic", TollCountryInfo("Czech Republic", 0.000f, isVignette = true, vignette10Days = 12.3f, vignette30Days = 19.7f, vignetteYear = 105.6f))
        put("Czechia", TollCountryInfo("Czech Republic", 0.000f, isVignette = true, vignette10Days = 12.3f, vignette30Days = 19.7f, vignetteYear = 105.6f))
        put("Tchéquie", TollCountryInfo("Czech Republic", 0.000f, isVignette = true, vignette10Days = 12.3f, vignette30Days = 19.7f, vignetteYear = 105.6f))
        put("Tschechien", TollCountryInfo("Czech Republic", 0.000f, isVignette = true, vignette10Days = 12.3f, vignette30Days = 19.7f, vignetteYear = 105.6f))
        put("République tchèque", TollCountryInfo("Czech Republic", 0.000f, isVignette = true, vignette10Days = 12.3f, vignette30Days = 19.7f, vignetteYear = 105.6f))
        put("Slovakia", TollCountryInfo("Slovakia", 0.000f, isVignette = true, vignette10Days = 10.8f, vignette30Days = 17.1f, vignetteYear = 90.0f))
        put("Slovaquie", TollCountryInfo("Slovakia", 0.000f, isVignette = true, vignette10Days = 10.8f, vignette30Days = 17.1f, vignetteYear = 90.0f))
        put("Slowakei", TollCountryInfo("Slovakia", 0.000f, isVignette = true, vignette10Days = 10.8f, vignette30Days = 17.1f, vignetteYear = 90.0f))
        put("Slovensko", TollCountryInfo("Slovakia", 0.000f, isVignette = true, vignette10Days = 10.8f, vignette30Days = 17.1f, vignetteYear = 90.0f))
        put("Slovenia", TollCountryInfo("Slovenia", 0.000f, isVignette = true, vignette7Days = 16.0f, vignette30Days = 32.0f, vignetteYear = 117.5f))
        put("Slovénie", TollCountryInfo("Slovenia", 0.000f, isVignette = true, vignette7Days = 16.0f, vignette30Days = 32.0f, vignetteYear = 117.5f))
        put("Slowenien", TollCountryInfo("Slovenia", 0.000f, isVignette = true, vignette7Days = 16.0f, vignette30Days = 32.0f, vignetteYear = 117.5f))
        put("Hungary", TollCountryInfo("Hungary", 0.000f, isVignette = true, vignette10Days = 18.9f, vignette30Days = 30.6f, vignetteYear = 169.2f))
        put("Hongrie", TollCountryInfo("Hungary", 0.000f, isVignette = true, vignette10Days = 18.9f, vignette30Days = 30.6f, vignetteYear = 169.2f))
        put("Ungarn", TollCountryInfo("Hungary", 0.000f, isVignette = true, vignette10Days = 18.9f, vignette30Days = 30.6f, vignetteYear = 169.2f))
        put("Magyarország", TollCountryInfo("Hungary", 0.000f, isVignette = true, vignette10Days = 18.9f, vignette30Days = 30.6f, vignetteYear = 169.2f))
        put("Romania", TollCountryInfo("Romania", 0.000f, isVignette = true, vignette10Days = 6.0f, vignette30Days = 9.5f, vignetteYear = 50.0f))
        put("Roumanie", TollCountryInfo("Romania", 0.000f, isVignette = true, vignette10Days = 6.0f, vignette30Days = 9.5f, vignetteYear = 50.0f))
        put("Rumänien", TollCountryInfo("Romania", 0.000f, isVignette = true, vignette10Days = 6.0f, vignette30Days = 9.5f, vignetteYear = 50.0f))
        put("Bulgaria", TollCountryInfo("Bulgaria", 0.000f, isVignette = true, vignette7Days = 7.7f, vignette30Days = 15.3f, vignetteYear = 49.5f))
        put("Bulgarie", TollCountryInfo("Bulgaria", 0.000f, isVignette = true, vignette7Days = 7.7f, vignette30Days = 15.3f, vignetteYear = 49.5f))
        put("Bulgarien", TollCountryInfo("Bulgaria", 0.000f, isVignette = true, vignette7Days = 7.7f, vignette30Days = 15.3f, vignetteYear = 49.5f))
        put("Moldova", TollCountryInfo("Moldova", 0.000f, isVignette = true, vignette7Days = 4.0f, vignette30Days = 8.0f, vignetteYear = 24.0f))
        put("Moldavie", TollCountryInfo("Moldova", 0.000f, isVignette = true, vignette7Days = 4.0f, vignette30Days = 8.0f, vignetteYear = 24.0f))
        put("Moldawien", TollCountryInfo("Moldova", 0.000f, isVignette = true, vignette7Days = 4.0f, vignette30Days = 8.0f, vignetteYear = 24.0f))
    }

    /**
     * Re-reads AppSettings.customTollRatesJson on every call and looks up the name exactly as
     * passed, with no alias mapping. A blank setting, an absent key, malformed JSON or a
     * non-numeric value all give null, because any Throwable is swallowed.
     */
    private fun parseCustomRate(name: String): Float? {
        return try {
            val json = AppSettings.customTollRatesJson
            if (json.isBlank()) return null
            val jsonObj = JSONObject(json)
            if (!jsonObj.has(name)) return null
            jsonObj.getDouble(name).toFloat()
        } catch (e: Throwable) { null }
    }

    // Exact name first, then the first key containing the given name
    fun countryInfo(countryName: String?): TollCountryInfo? {
        // Rejecting blank input also stops the substring fallback from matching every key, since
        // an empty string is contained in any string.
        if (countryName.isNullOrBlank()) return null
        TOLL_COUNTRIES[countryName]?.let { return it }
        // The exact lookup is case-sensitive, so "spain" misses it here. It then matches "Spain"
        // through this case-insensitive contains check and resolves to the Spain entry.
        return TOLL_COUNTRIES.entries
            .firstOrNull { it.key.contains(countryName, ignoreCase = true) }
            ?.value
    }

    /**
     * distinctBy keeps one entry per canonical name, taking the first alias inserted. Vignette
     * countries are included, and the list is sorted alphabetically by canonical name.
     */
    fun allCountries(): List<TollCountryInfo> =
        TOLL_COUNTRIES.values
            .distinctBy { it.canonicalName }
            .sortedBy { it.canonicalName }

    /**
     * ratePerKm is a class-independent base rate. Callers scale it by VehicleType.coefficient.
     */
    data class Operator(
        val name: String,
        val ratePerKm: Float
    )

    /**
     * Names here are matched case-insensitively against operatorName. The match serves two
     * purposes: it normalises the spelling before the repository lookup, and it supplies a per-km
     * rate when no repository rate exists. For example, 200 km with ASF by CAR costs 200 × 0.099 =
     * 19.8.
     */
    private val FRENCH_OPERATORS = listOf(
        Operator("ASF",    0.099f),
        Operator("Cofiroute", 0.094f),
        Operator("Escota", 0.113f),
        Operator("APRR",   0.092f),
        Operator("AREA",   0.086f),
        Operator("SANEF",  0.094f),
        Operator("SAPN",   0.102f),
        Operator("ATMB",   0.121f),
        Operator("SFTRF",  0.131f),
        Operator("Alis",   0.089f),
        Operator("Arcour", 0.096f),
        Operator("Adelac", 0.091f),
        Operator("ALICORNE", 0.087f)
    )

    /**
     * Maps vehicle types to the integer classes passed to TollRatesRepository. A CAR taller than
     * 2.0 m moves to class 2, the same as CAMPER_VAN. A height of exactly 2.0 m, or no height at
     * all, stays in class 1.
     */
    private fun vehicleClassFor(vehicleType: VehicleType, customHeightM: Float?): Int =
        when (vehicleType) {
            VehicleType.PEDESTRIAN -> 1
            VehicleType.BICYCLE    -> 1
            VehicleType.MOTORCYCLE -> 5
            VehicleType.CAR        -> if (customHeightM != null && customHeightM > 2.0f) 2 else 1
            VehicleType.CAMPER_VAN -> 2
            VehicleType.TRUCK      -> 3
            VehicleType.SEMI_TRAILER -> 4
        }

    /**
     * This map covers fewer countries than TOLL_COUNTRIES. For names such as Poland or Norway,
     * isoFor returns null and estimate skips the repository entirely.
     */
    private val COUNTRY_NAME_TO_ISO = buildMap<String, String> {
        listOf("France", "Francia").forEach { put(it, "FR") }
        listOf("Italy", "Italie", "Italia", "Italien").forEach { put(it, "IT") }
        listOf("Spain", "España", "Espagne", "Spanien").forEach { put(it, "ES") }
        put("Portugal", "PT")
        listOf("Croatia", "Croatie", "Kroatien", "Hrvatska").forEach { put(it, "HR") }
        listOf("Greece", "Grèce", "Griechenland", "Ελλάδα").forEach { put(it, "GR") }
        listOf("Switzerland", "Suisse", "Schweiz", "Svizzera").forEach { put(it, "CH") }
        listOf("Austria", "Autriche", "Österreich").forEach { put(it, "AT") }
        listOf("Czech Republic", "Czechia", "Tchéquie", "Tschechien", "République tchèque").forEach { put(it, "CZ") }
        listOf("Slovakia", "Slovaquie", "Slowakei", "Slovensko").forEach { put(it, "SK") }
        listOf("Slovenia", "Slovénie", "Slowenien").forEach { put(it, "SI") }
        listOf("Hungary", "Hongrie", "Ungarn", "Magyarország").forEach { put(it, "HU") }
        listOf("Romania", "Roumanie", "Rumänien").forEach { put(it, "RO") }
        listOf("Bulgaria", "Bulgarie", "Bulgarien").forEach { put(it, "BG") }
    }

    /**
     * Uses the same exact-then-substring rule as countryInfo, but over this smaller key set. A
     * partial name can therefore resolve to an ISO code here while resolving to a different entry,
     * or none, in countryInfo.
     */
    private fun isoFor(countryName: String?): String? {
        if (countryName.isNullOrBlank()) return null
        return COUNTRY_NAME_TO_ISO[countryName] ?: COUNTRY_NAME_TO_ISO.entries
            .firstOrNull { it.key.contains(countryName, ignoreCase = true) }?.value
    }

    /**
     * Returns a cost in the rate's unit for the whole distance. It returns null when no source
     * yields a rate, or when the country is vignette-only.
     */
    fun estimate(
        distanceKm: Float,
        countryName: String?,
        operatorName: String?,
        vehicleType: VehicleType
    ): Float? {
        // NaN, infinite, zero or negative distances yield 0 rather than null, even when the
        // country is unknown.
        if (!distanceKm.isFinite() || distanceKm <= 0f) return 0f
        val iso = isoFor(countryName)
        // PEDESTRIAN and BICYCLE share class 1 with a low CAR, so repository rates do not tell
        // them apart; a zero coefficient is therefore checked before any repository rate is used.
        val tollClass = vehicleClassFor(vehicleType, AppSettings.customVehicleHeightM)
        // Repository rates are already specific to the vehicle class, so the coefficient serves
        // only as a zero check there and is not multiplied in.
        if (iso != null) {
            if (!operatorName.isNullOrBlank()) {
                // Passes the table's own spelling to the repository. For example, "asf" becomes
                // "ASF".
                val opName = FRENCH_OPERATORS.firstOrNull { operatorName.equals(it.name, ignoreCase = true) }?.name
                if (opName != null) {
                    // If the repository has no operator rate, control falls through to the country
                    // rate for the same ISO code and class.
                    TollRatesRepository.operatorRate(iso, opName, tollClass)?.let {
                        // For example, 150 km at a repository rate of 0.10 gives 15.0 for any
                        // vehicle with a non-zero coefficient.
                        return if (vehicleType.coefficient == 0f) 0f else distanceKm * it
                    }
                }
            }
            // If this lookup is also null, estimate continues to the built-in fallbacks below.
            TollRatesRepository.countryRate(iso, tollClass)?.let {
                return if (vehicleType.coefficient == 0f) 0f else distanceKm * it
            }
        }
        // French operator fallback
        if (!operatorName.isNullOrBlank()) {
            // This step is reached when the country has no ISO code or the repository had no rate.
            // The operator is matched regardless of which country was given.
            FRENCH_OPERATORS.firstOrNull { operatorName.equals(it.name, ignoreCase = true) }?.let { op ->
                return distanceKm * op.ratePerKm * vehicleType.coefficient
            }
        }
        // Custom user-defined toll rate, checked before the built-in country rates
        if (!countryName.isNullOrBlank()) {
            // The custom rate is keyed by the raw countryName, so an entry saved under "Spain"
            // does not apply when "España" is passed.
            parseCustomRate(countryName)?.let { r -> return distanceKm * r * vehicleType.coefficient }
        }
        val info = countryInfo(countryName)
        if (info != null) {
            // A vignette country whose per-km rate is zero gives null, the same result as an
            // unknown country, so callers cannot tell the two apart.
            if (info.isVignette && info.defaultRatePerKm == 0.0f) return null
            // For example, a MOTORCYCLE on 300 km in France costs 300 × 0.090 × 0.7 = 18.9.
            return distanceKm * info.defaultRatePerKm * vehicleType.coefficient
        }
        return null
    }

    fun formatCost(toll: Float): String {
        // String.format uses the default locale, so 16.1 renders as "16.10 €" or "16,10 €"
        // depending on the device. The "€" sign is fixed regardless of any country's currency
        // field.
        return String.format("%.2f €", toll)
    }
}
