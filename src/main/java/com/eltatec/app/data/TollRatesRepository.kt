package com.eltatec.app.data

import android.content.Context
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

/**
 * Per-km toll rates (EUR) by country ISO code and, where known, by motorway operator,
 * for toll classes 1..5. Loaded from the asset `toll_rates.json`; before [init], or for an
 * unknown country, operator or class, the lookups return null and [TollEstimator] falls
 * back to its built-in tables.
 */
object TollRatesRepository {

    @Volatile private var countries: Map<String, List<Float>> = emptyMap()
    @Volatile private var operators: Map<String, Map<String, List<Float>>> = emptyMap()

    fun init(context: Context) {
        val root = JSONObject(context.assets.open("toll_rates.json").bufferedReader().use { it.readText() })
        countries = root.getJSONObject("countries").toRateMap()
        val byIso = root.getJSONObject("operators")
        operators = byIso.keys().asSequence().associateWith { byIso.getJSONObject(it).toRateMap() }
        Log.i("TollRatesRepository", "${countries.size} countries, ${operators.values.sumOf { it.size }} operators")
    }

    fun operatorRate(iso: String, operatorName: String, tollClass: Int): Float? =
        operators[iso]?.get(operatorName)?.getOrNull(tollClass - 1)

    fun countryRate(iso: String, tollClass: Int): Float? =
        countries[iso]?.getOrNull(tollClass - 1)

    private fun JSONObject.toRateMap(): Map<String, List<Float>> =
        keys().asSequence().associateWith { getJSONArray(it).toFloats() }
}

internal fun JSONArray.toFloats(): List<Float> = List(length()) { getDouble(it).toFloat() }
