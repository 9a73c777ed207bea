package com.eltatec.app.data

import android.content.Context
import android.location.Location
import android.util.Log
import kotlin.math.abs
import org.json.JSONObject

/**
 * Toll stations ("gares") and the priced entry/exit pairs ("paires") of closed motorway
 * systems, loaded from the asset `toll_paires.json`. Before [init] nothing is found.
 */
object TollPairesRepository {

    /** A pair is matched when both ends lie within this distance of their station. */
    private const val MATCH_RADIUS_M = 3_000f
    /** A station ahead is one whose bearing is within this angle of the heading. */
    private const val AHEAD_MAX_DEG = 60f

    data class Gare(val name: String, val lat: Double, val lon: Double, val operator: String)

    /** [rates] are the EUR prices for toll classes 1..5. */
    data class Paire(val entry: String, val exit: String, val operator: String, val rates: List<Float>) {
        fun rateFor(tollClass: Int): Float? = rates.getOrNull(tollClass - 1)
    }

    data class NearbyGare(val gare: Gare, val distanceM: Int, val approaching: Boolean)

    @Volatile private var gares: List<Gare> = emptyList()
    @Volatile private var paires: List<Paire> = emptyList()

    fun init(context: Context) {
        val root = JSONObject(context.assets.open("toll_paires.json").bufferedReader().use { it.readText() })
        val g = root.getJSONArray("gares")
        gares = List(g.length()) {
            val o = g.getJSONObject(it)
            Gare(o.getString("name"), o.getDouble("lat"), o.getDouble("lon"), o.getString("operator"))
        }
        val p = root.getJSONArray("paires")
        paires = List(p.length()) {
            val o = p.getJSONObject(it)
            Paire(o.getString("entry"), o.getString("exit"), o.getString("operator"), o.getJSONArray("rates").toFloats())
        }
        Log.i("TollPairesRepository", "${gares.size} gares, ${paires.size} paires")
    }

    /**
     * The pair between the stations nearest the entry and exit points, in either direction
     * (prices are the same both ways), or null. A non-null [operator] must match the pair's.
     */
    fun findPaire(entryLat: Double, entryLon: Double, exitLat: Double, exitLon: Double, operator: String?): Paire? {
        val entry = nearest(entryLat, entryLon)?.takeIf { it.second <= MATCH_RADIUS_M }?.first ?: return null
        val exit = nearest(exitLat, exitLon)?.takeIf { it.second <= MATCH_RADIUS_M }?.first ?: return null
        return paires.firstOrNull {
            ((it.entry == entry.name && it.exit == exit.name) || (it.entry == exit.name && it.exit == entry.name)) &&
                (operator == null || it.operator.equals(operator, ignoreCase = true))
        }
    }

    /**
     * The nearest station within [radiusM]; it is [NearbyGare.approaching] when it lies
     * ahead of [bearingDeg] (never without a heading).
     */
    fun findNearbyGare(lat: Double, lon: Double, bearingDeg: Float?, radiusM: Int): NearbyGare? {
        val (gare, distance) = nearest(lat, lon)?.takeIf { it.second <= radiusM } ?: return null
        val ahead = bearingDeg != null && run {
            val results = FloatArray(2)
            Location.distanceBetween(lat, lon, gare.lat, gare.lon, results)
            val diff = abs(((results[1] - bearingDeg) % 360f + 540f) % 360f - 180f)
            diff <= AHEAD_MAX_DEG
        }
        return NearbyGare(gare, distance.toInt(), ahead)
    }

    private fun nearest(lat: Double, lon: Double): Pair<Gare, Float>? {
        val results = FloatArray(1)
        return gares.map { g ->
            Location.distanceBetween(lat, lon, g.lat, g.lon, results)
            g to results[0]
        }.minByOrNull { it.second }
    }
}
