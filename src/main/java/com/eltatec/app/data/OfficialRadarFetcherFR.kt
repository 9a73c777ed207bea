/*
 * Keeps an in-memory list of official French speed cameras, filled either from a network proxy
 * answer or from a JSON cache file in the app cache directory. refreshIfStale fetches the answer,
 * parses it, swaps the list in and writes the cache. loadFromDisk fills the list from that cache
 * only while it is still empty. nearestAhead reads the current list without locking and filters it
 * with a bounding box, a haversine distance and an optional bearing cone. The list and its refresh
 * time are replaced whole under one lock, so a reader sees either the old list or the new one.
 */
package com.eltatec.app.data

import android.content.Context
import android.util.Log
import java.io.File
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps the list of official French speed cameras, fetched from the app's proxy
 * and refreshed at most every [REFRESH_INTERVAL_MS], with an on-disk JSON cache.
 *
 * Public API:
 *  - [refreshIfStale]: fetches the list from the proxy (skipped if fresh).
 *  - [loadFromDisk]  : populates in-memory from JSON cache (offline boot).
 *  - [nearestAhead]  : nearest radar within a cone around a given bearing.
 */
object OfficialRadarFetcherFR {

    private const val TAG = "OfficialRadarFr"
    /**
     * Name of the cache file, resolved under context.cacheDir by both writeCache and loadFromDisk.
     */
    private const val CACHE_FILE = "official_radars_fr.json"
    /** Refresh at most once every 30 days. */
    private const val REFRESH_INTERVAL_MS = 30L * 24 * 3600 * 1000

    /** Highest speed limit (km/h) accepted as plausible. */
    private const val MAX_VMA = 200
    /** Lowest speed limit (km/h) accepted as plausible. */
    private const val MIN_VMA = 10

    /**
     * Always replaced by a new list and never changed in place, so a reader that keeps the
     * reference gets a consistent snapshot.
     */
    @Volatile private var radars: List<OfficialRadarFr> = emptyList()
    /**
     * A value of 0 means no known fetch, which turns off the freshness check in refreshIfStale.
     */
    @Volatile private var lastRefreshAt: Long = 0L
    /**
     * Lets a refresh and a disk load run one at a time, so loadFromDisk cannot overwrite a list
     * that a refresh has already installed.
     */
    private val stateLock = Object()

    fun getAll(): List<OfficialRadarFr> = radars
    fun getSizeOrZero(): Int = radars.size

    data class Stats(val count: Int, val lastRefreshAt: Long)
    fun stats(): Stats = Stats(radars.size, lastRefreshAt)

    /**
     * Fetch the radar list from the proxy and refresh in-memory + on-disk JSON cache.
     * Throttled to [REFRESH_INTERVAL_MS] unless [force] is true.
     * Returns true only when a new dataset was actually fetched and applied.
     */
    suspend fun refreshIfStale(context: Context, force: Boolean = false): Boolean =
        withContext(Dispatchers.IO) {
            if (!AppSettings.communityEnabled) {
                Log.d(TAG, "refreshIfStale: skip — communityEnabled=false")
                return@withContext false
            }
            if (AppSettings.offlineMode) {
                Log.d(TAG, "refreshIfStale: skip — offlineMode=true")
                return@withContext false
            }
            val now = System.currentTimeMillis()
            /**
             * 30 days is 43,200 minutes. If the last refresh was 10 days ago (14,400 min), the
             * call is skipped unless force is set.
             */
            if (!force && lastRefreshAt > 0 &&
                now - lastRefreshAt < REFRESH_INTERVAL_MS
            ) {
                Log.d(TAG, "refreshIfStale: skip — fresh (age=${(now - lastRefreshAt) / 60_000} min)")
                return@withContext false
            }

            val body: String?
            try {
                // Any failure is logged and returns false, so the current list and the cache stay
                // as they were.
                body = fetchFromProxy()
            } catch (e: Throwable) {
                Log.w(TAG, "refreshIfStale: proxy fetch failed", e)
                return@withContext false
            }
            if (body == null) return@withContext false

            /**
             * A malformed or empty answer parses to an empty list, which is treated like a failed
             * fetch.
             */
            val parsed = parseProxyResponse(body)
            if (parsed.isEmpty()) {
                Log.w(TAG, "refreshIfStale: parser returned 0 entries — keeping previous data")
                return@withContext false
            }

            // Swap in-memory data, then persist; a failed cache write keeps the new data.
            synchronized(stateLock) {
                radars = parsed
                lastRefreshAt = now
                try {
                    writeCache(context, parsed, now)
                } catch (e: Throwable) {
                    Log.w(TAG, "refreshIfStale: cache write failed (in-memory still updated)", e)
                }
            }
            Log.i(TAG, "refreshIfStale: refreshed ${parsed.size} radars via Example proxy")
            return@withContext true
        }

    /**
     * Populate in-memory list from on-disk cache. No-op if already loaded.
     */
    suspend fun loadFromDisk(context: Context) = withContext(Dispatchers.IO) {
        // Holding the lock here means that once a refresh has filled the list, this load sees it
        // as non-empty and returns.
        synchronized(stateLock) {
            if (radars.isNotEmpty()) {
                Log.d(TAG, "loadFromDisk: skip — already loaded (${radars.size} radars)")
                return@withContext
            }
            val f = File(context.cacheDir, CACHE_FILE)
            if (!f.exists()) {
                Log.d(TAG, "loadFromDisk: no cache file")
                return@withContext
            }
            try {
                val root = JSONObject(f.readText())
                // Restores the refresh time from the cache, so the next refreshIfStale after an
                // offline start still honours the 30-day interval.
                lastRefreshAt = root.optLong("fetched_at", 0)
                val arr = root.optJSONArray("radars") ?: return@withContext
                val out = ArrayList<OfficialRadarFr>(arr.length())
                for (i in 0 until arr.length()) {
                    val o = arr.optJSONObject(i) ?: continue
                    val lat = o.optDouble("lat", Double.NaN)
                    val lon = o.optDouble("lon", Double.NaN)
                    if (!lat.isFinite() || !lon.isFinite()) continue
                    val type = o.optString("type").ifBlank { "" }
                    val vma = o.optInt("", 0).takeIf { it > 0 }
                    out += OfficialRadarFr(lat = lat, lon = lon, type = type, vmaKmh = vma)
                }
                // The cache holds the proxy list as it was parsed, so duplicates are collapsed
                // here on load.
                radars = dedupeByProximity(out)
                Log.i(TAG, "loadFromDisk: loaded ${radars.size} radars " +
                    "(fetched_at=$lastRefreshAt)")
            } catch (e: Throwable) {
                Log.w(TAG, "loadFromDisk: failed to parse cache, ignoring", e)
            }
        }
    }

    /**
     * Find the nearest official radar within [radiusM] meters of [userLat],[userLon].
     * When [userBearingDeg] is given, only radars within the cone around it are considered.
     *
     * @param radiusM search radius in meters
     * @param coneHalfAngleDeg accept entries within ±N° of the bearing vector from user to entry
     * @return the nearest radar with its distance in meters, or null when no match
     */
    fun nearestAhead(
        userLat: Double,
        userLon: Double,
        userBearingDeg: Float?,
        radiusM: Double,
        coneHalfAngleDeg: Double = 60.0,
    ): Pair<OfficialRadarFr, Double>? {
        // Reads the volatile field once, so a concurrent swap cannot change the list during the
        // loop.
        val all = radars
        if (all.isEmpty() || !userLat.isFinite() || !userLon.isFinite()) return null

        // A cheap bounding-box prefilter using about 111 km per degree of latitude. With radiusM =
        // 2000, dLat = 0.018°. At latitude 45°, cos ≈ 0.707, so dLon ≈ 0.0255°. The floor of 0.1
        // caps dLon at ten times dLat near the poles.
        val dLat = radiusM / 1000.0 / 111.0
        val cosLat = cos(Math.toRadians(userLat)).coerceAtLeast(0.1)
        val dLon = dLat / cosLat
        val minLat = userLat - dLat
        val maxLat = userLat + dLat
        val minLon = userLon - dLon
        val maxLon = userLon + dLon

        var best: OfficialRadarFr? = null
        var bestDist = Double.MAX_VALUE

        for (c in all) {
            if (c.lat < minLat || c.lat > maxLat || c.lon < minLon || c.lon > maxLon) continue
            // The box corners reach beyond the circle, so the exact great-circle distance decides.
            val d = haversineMeters(userLat, userLon, c.lat, c.lon)
            if (d > radiusM) continue
            // Example: heading 350° and a radar at bearing 10° give a difference of 20°, which the
            // default ±60° cone accepts.
            if (userBearingDeg != null) {
                val entryBearing = initialBearingDeg(userLat, userLon, c.lat, c.lon)
                val diff = angleDiffAbs(userBearingDeg.toDouble(), entryBearing)
                if (diff > coneHalfAngleDeg) continue
            }
            if (d < bestDist) {
                bestDist = d
                best = c
            }
        }
        // Returns null when no radar passed every filter.
        return best?.let { Pair(it, bestDist) }
    }

    // ================== internals ==================

    private suspend fun fetchFromProxy(): String? {
        if ("https://radar-proxy.example/api/get_peage.php".isBlank()) return null
        // Builds the endpoint from the configured address by keeping everything before the script
        // name and appending radars.php.
        val url = "https://radar-proxy.example/api/get_peage.php"
            .substringBefore("/get_peage.php").trimEnd('/') + "/radars.php"
        // Any exception from this call is caught in refreshIfStale. A null result there means that
        // no data is applied.
        return JylApiClient.postFormWithRetry(url, mapOf("country" to ""))
    }

    /**
     * Parse the proxy's JSON answer (`data.radars[]`); invalid coordinates are skipped.
     */
    internal fun parseProxyResponse(body: String): List<OfficialRadarFr> {
        // The capacity is only a sizing hint. The list grows past it if needed.
        val out = ArrayList<OfficialRadarFr>(3_500)
        // Non-JSON bodies and bodies without data.radars give an empty list instead of throwing.
        val root = runCatching { JSONObject(body) }.getOrNull() ?: return out
        val data = root.optJSONObject("data") ?: return out
        val arr = data.optJSONArray("radars") ?: return out
        for (i in 0 until arr.length()) {
            val o = arr.optJSONObject(i) ?: continue
            val lat = o.optDouble("lat", Double.NaN)
            val lon = o.optDouble("lon", Double.NaN)
            if (!lat.isFinite() || !lon.isFinite()) continue
            if (lat !in -90.0..90.0 || lon !in -180.0..180.0) continue
            // An exact 0,0 point is taken as an empty value and dropped.
            if (lat == 0.0 && lon == 0.0) continue

            val rawType = o.optString("type", "")
            val type = if (rawType.isBlank()) "" else rawType
            // The speed limit is kept only when the key is present and the value is within 10..200
            // km/h. Otherwise it is null.
            val vma = if (o.has(""))
                o.optInt("", -1).takeIf { it in MIN_VMA..MAX_VMA }
            else null

            out += OfficialRadarFr(lat = lat, lon = lon, type = type, vmaKmh = vma)
        }
        return out
    }

    /**
     * Parse a radar CSV. Columns are located by header name; rows with missing or
     * invalid coordinates are skipped.
     */
    internal fun parseCsv(csv: String): List<OfficialRadarFr> {
        val lines = csv.split(*charArrayOf())
        if (lines.isEmpty()) return emptyList()
        val header = lines.first().split(*charArrayOf()).map { it.trim().lowercase() }
        // Columns are matched by substring on the trimmed, lower-cased header, and the first
        // matching column wins.
        val typeIdx = header.indexOfFirst { it.contains("type") }
        val vitesseIdx = header.indexOfFirst { it.contains("") }
        val lasIdx = header.indexOfFirst { it.contains("latitude") || it == "lat" }
        val losIdx = header.indexOfFirst { it.contains("longitude") || it == "lon" }
        // Without both coordinate columns no row can be placed, so the whole input is rejected.
        if (lasIdx < 0 || losIdx < 0) {
            Log.w(TAG, "parseCsv: missing lat/lon columns in header=$header")
            return emptyList()
        }

        val out = ArrayList<OfficialRadarFr>(3_500)
        // Starts at 1 to skip the header row.
        for (i in 1 until lines.size) {
            val row = lines[i].trim()
            if (row.isEmpty()) continue
            val cols = row.split(*charArrayOf())
            // Rows too short to reach both coordinate columns are skipped.
            if (cols.size <= maxOf(lasIdx, losIdx)) continue
            // A leading plus sign is removed before parsing, so "+48.85" reads as 48.85.
            val lat = cols[lasIdx].trim().trimStart('+').toDoubleOrNull() ?: continue
            val lon = cols[losIdx].trim().trimStart('+').toDoubleOrNull() ?: continue
            // Filter out obviously-bogus coordinates (zero, NaN, off-Earth).
            if (!lat.isFinite() || !lon.isFinite()) continue
            if (lat !in -90.0..90.0 || lon !in -180.0..180.0) continue
            if (lat == 0.0 && lon == 0.0) continue

            // Types are upper-cased, so differences in letter case do not create separate types.
            val rawType = if (typeIdx >= 0 && typeIdx < cols.size) cols[typeIdx].trim().uppercase() else ""
            val type = if (rawType.isBlank()) "" else rawType
            val vma = if (vitesseIdx >= 0 && vitesseIdx < cols.size)
                cols[vitesseIdx].trim().toIntOrNull()
                    ?.takeIf { it in MIN_VMA..MAX_VMA }
            else null

            out += OfficialRadarFr(lat = lat, lon = lon, type = type, vmaKmh = vma)
        }
        return dedupeByProximity(out)
    }

    /**
     * Keep only the first entry of each grid cell of [tolDeg] degrees (0.0005° ≈ 50 m).
     */
    internal fun dedupeByProximity(list: List<OfficialRadarFr>, tolDeg: Double = 0.0005): List<OfficialRadarFr> {
        // Lists with zero or one entry cannot contain duplicates and are returned as they are.
        if (list.size <= 1) return list
        val seen = HashSet<Long>(list.size * 2)
        val out = ArrayList<OfficialRadarFr>(list.size)
        for (r in list) {
            // Packs the truncated latitude cell into the high 32 bits and the longitude cell into
            // the low 32 bits. For example, lat 48.8566 / 0.0005 = 97713.2 falls in cell 97713.
            val key = ((r.lat / tolDeg).toLong() shl 32) xor ((r.lon / tolDeg).toLong() and 0xFFFFFFFFL)
            // Keeps the first entry seen in each cell and preserves the input order.
            if (seen.add(key)) out += r
        }
        if (out.size != list.size) {
            Log.i(TAG, "dedupeByProximity: ${list.size}${out.size} (${list.size - out.size} dups dropped)")
        }
        return out
    }

    private fun writeCache(context: Context, list: List<OfficialRadarFr>, fetchedAt: Long) {
        // Writes the layout that loadFromDisk reads back: version, fetched_at in epoch
        // milliseconds, and one lat/lon/type object per radar.
        val arr = JSONArray()
        for (r in list) {
            val o = JSONObject()
                .put("lat", r.lat)
                .put("lon", r.lon)
                .put("type", r.type)
            if (r.vmaKmh != null) o.put("", r.vmaKmh)
            arr.put(o)
        }
        val root = JSONObject()
            .put("version", 1)
            .put("fetched_at", fetchedAt)
            .put("radars", arr)
        // Replaces the whole file on each successful refresh.
        File(context.cacheDir, CACHE_FILE).writeText(root.toString())
    }

    // Geo helpers
    private fun haversineMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Uses the mean Earth radius, so the result is a spherical approximation in metres.
        val R = 6_371_000.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
            sin(dLon / 2) * sin(dLon / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return R * c
    }

    private fun initialBearingDeg(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val l1 = Math.toRadians(lat1)
        val l2 = Math.toRadians(lat2)
        val dLon = Math.toRadians(lon2 - lon1)
        val y = sin(dLon) * cos(l2)
        val x = cos(l1) * sin(l2) - sin(l1) * cos(l2) * cos(dLon)
        // atan2 returns a value in (-180°, 180°]. Adding 360 and taking the remainder maps it to
        // [0°, 360°), with 0° as north.
        return (Math.toDegrees(atan2(y, x)) + 360.0) % 360.0
    }

    private fun angleDiffAbs(a: Double, b: Double): Double {
        // Gives the smallest angle between two bearings, in the range 0..180. For a = 350 and b =
        // 10: (340 + 540) % 360 = 160, and |160 − 180| = 20.
        return abs(((a - b) % 360.0 + 540.0) % 360.0 - 180.0)
    }
}
