/*
 * Holds the current set of official Spanish radar positions in memory and answers, from the GPS
 * path, which one lies nearest ahead within a radius. The list is filled either from a JSON file
 * in the app cache directory by loadFromDisk, or from the network by refreshIfStale, which fetches
 * a JSON body, parses it with parseProxyResponse and then rewrites that file. Both paths replace
 * the whole list while holding stateLock, and readers take the volatile reference without locking.
 * parseDatex turns a DATEX II XML feed into the same record type, and dedupeByProximity collapses
 * entries that fall into the same small grid cell.
 */
package com.eltatec.app.data

import android.content.Context
import android.util.Log
import android.util.Xml
import java.io.File
import java.io.StringReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

/**
 * Radars officiels espagnols : récupération via le proxy, cache disque
 * JSON pour l'offline et recherche du radar le plus proche.
 *
 * Format du cache disque :
 *   {
 *     "version": 1,
 *     "fetched_at": <epoch ms>,
 *     "radars": [
 *       { "lat": 40.41, "lon": -3.70, "kind": "<wireId>", "road": "M-30", "area": "Madrid" },
 *       ...
 *     ]
 *   }
 */
object OfficialRadarFetcherES {

    private const val TAG = "OfficialRadarEs"
    private const val CACHE_FILE = "official_radars_es.json"

    /** 24h entre 2 fetches. */
    private const val REFRESH_INTERVAL_MS = 24L * 60L * 60L * 1000L

    /**
     * Always replaced as a whole list and never mutated in place, so a reader that copies this
     * reference once can iterate it while a writer installs a new list.
     */
    @Volatile private var radars: List<OfficialRadarEs> = emptyList()
    /**
     * Epoch milliseconds of the data now held; 0 means no known fetch time, which makes
     * refreshIfStale fetch regardless of the interval.
     */
    @Volatile private var lastRefreshAt: Long = 0L
    /**
     * Serialises the two writers (disk load and network refresh) so a cache load cannot interleave
     * with a refresh's swap and cache write.
     */
    private val stateLock = Any()

    /**
     * Récupère la liste des radars ES depuis le proxy. La base URL est
     * dérivée de l'endpoint `get_peage.php`.
     */
    private suspend fun fetchFromProxy(): String? {
        val peageUrl = "https://www.proxy-host.example/EltaTec/api/get_peage.php"
        // A blank endpoint yields null, which refreshIfStale treats as a failed fetch without
        // touching the current data.
        if (peageUrl.isBlank()) return null
        // Example: ".../EltaTec/api/get_peage.php" becomes ".../EltaTec/api", so the request goes
        // to ".../EltaTec/api/radars.php".
        val base = peageUrl.removeSuffix("/get_peage.php").trimEnd('/')
        // The result may be null, and refreshIfStale stops on null just as it does on a thrown
        // error.
        return JylApiClient.postFormWithRetry(
            "$base/radars.php",
            mapOf("country" to "ES"),
        )
    }

    // ═══════════════════════════════════════════════════════════════════
    // STORE API (sync, hot path GPS)
    // ═══════════════════════════════════════════════════════════════════

    val sizeOrZero: Int get() = radars.size
    /**
     * Returns the live list reference; callers get whatever list is current at the moment of the
     * call.
     */
    val all: List<OfficialRadarEs> get() = radars

    /**
     * The two volatile fields are read separately, so count and time can come from different
     * refreshes if one lands in between.
     */
    fun stats(): Stats = Stats(count = radars.size, lastRefreshAt = lastRefreshAt)

    data class Stats(
        val count: Int,
        val lastRefreshAt: Long,
    )

    /**
     * Nearest official Spanish radar within [radiusM] meters, optionally
     * filtered by motion bearing (bbox pre-filter, then Haversine).
     */
    fun nearestAhead(
        lat: Double,
        lon: Double,
        bearingDeg: Float?,
        radiusM: Double,
        maxAngleDeg: Double = 60.0,
    ): Pair<OfficialRadarEs, Double>? {
        // Snapshot taken once so the whole scan sees one consistent list even if a refresh swaps
        // radars mid-loop.
        val list = radars
        if (list.isEmpty()) return null
        if (!lat.isFinite() || !lon.isFinite()) return null

        // Bbox rapide avant Haversine.
        val latPad = radiusM / 1000.0 / 111.0
        // About 111 km per degree of latitude gives latPad; for 1000 m that is 1000/1000/111 ≈
        // 0.00901°. Longitude degrees shrink with cos(lat), e.g. 0.7618 at 40.41°N gives lonPad ≈
        // 0.01183°. Clamping cos at 0.1 caps lonPad at ten times latPad near the poles.
        val cosLat = Math.cos(Math.toRadians(lat)).let { if (it < 0.1) 0.1 else it }
        val lonPad = latPad / cosLat
        val minLat = lat - latPad
        val maxLat = lat + latPad
        val minLon = lon - lonPad
        val maxLon = lon + lonPad

        var best: OfficialRadarEs? = null
        var bestDist = Double.MAX_VALUE

        // The box only rejects cheaply; the exact Haversine distance below still decides whether a
        // radar is within radiusM.
        for (r in list) {
            if (r.lat < minLat || r.lat > maxLat) continue
            if (r.lon < minLon || r.lon > maxLon) continue
            val d = haversineMeters(lat, lon, r.lat, r.lon)
            if (d > radiusM) continue
            // Keeps only radars whose direction from the current position is within maxAngleDeg of
            // the heading, so a radar behind the vehicle is skipped; with a null bearing every
            // radar in range qualifies.
            if (bearingDeg != null) {
                val expected = initialBearingDeg(lat, lon, r.lat, r.lon)
                val delta = angleDiffAbs(bearingDeg.toDouble(), expected)
                if (delta > maxAngleDeg) continue
            }
            // A strict comparison means that on equal distances the radar met first in list order
            // is kept.
            if (d < bestDist) {
                bestDist = d
                best = r
            }
        }
        // The returned distance is in meters; null means nothing passed every filter.
        return best?.let { Pair(it, bestDist) }
    }

    // ═══════════════════════════════════════════════════════════════════
    // REFRESH FLOW
    // ═══════════════════════════════════════════════════════════════════

    /**
     * Charge le cache disque si rien n'est encore en mémoire.
     */
    suspend fun loadFromDisk(context: Context) {
        // File reading and JSON parsing run on the IO dispatcher so callers on the main thread are
        // not blocked.
        withContext(Dispatchers.IO) {
            synchronized(stateLock) {
                // Loading only into an empty store means a list already installed by a refresh or
                // an earlier load is never overwritten by older disk data.
                if (radars.isNotEmpty()) {
                    Log.d(TAG, "loadFromDisk: skip — already loaded (${radars.size} radars)")
                    return@withContext
                }
                val file = File(context.cacheDir, CACHE_FILE)
                if (!file.exists()) {
                    Log.d(TAG, "loadFromDisk: no cache file")
                    return@withContext
                }
                runCatching {
                    val root = JSONObject(file.readText(Charsets.UTF_8))
                    // The stored fetch time is adopted so that refreshIfStale judges freshness
                    // from the cached data's age rather than forcing a fetch at start-up.
                    lastRefreshAt = root.optLong("fetched_at", 0L)
                    val arr: JSONArray = root.optJSONArray("radars") ?: return@withContext
                    val list = ArrayList<OfficialRadarEs>(arr.length())
                    for (i in 0 until arr.length()) {
                        // Non-object elements and entries without finite coordinates are skipped
                        // rather than failing the whole load.
                        val e = arr.optJSONObject(i) ?: continue
                        val lat = e.optDouble("lat", Double.NaN)
                        val lon = e.optDouble("lon", Double.NaN)
                        if (!lat.isFinite() || !lon.isFinite()) continue
                        // An absent or unrecognised kind string falls back to FIXED, so every
                        // loaded entry has a kind.
                        val kind = OfficialRadarEsKind.fromWire(e.optString("kind"))
                            ?: OfficialRadarEsKind.FIXED
                        list.add(
                            OfficialRadarEs(
                                lat = lat, lon = lon,
                                kind = kind,
                                roadName = e.optString("road").takeIf { it.isNotBlank() },
                                area = e.optString("area").takeIf { it.isNotBlank() },
                            )
                        )
                    }
                    // Any exception in this block is logged and leaves the in-memory list as it
                    // was.
                    radars = dedupeByProximity(list)
                    Log.i(TAG, "loadFromDisk: loaded ${radars.size} radars (fetched_at=$lastRefreshAt)")
                }.onFailure { Log.w(TAG, "loadFromDisk: failed to parse cache, ignoring", it) }
            }
        }
    }

    /**
     * Rafraîchit depuis le proxy si les données ont plus de 24h
     * (ou si [force]).
     */
    suspend fun refreshIfStale(context: Context, force: Boolean = false): Boolean = withContext(Dispatchers.IO) {
        // Both setting checks come before any network work, and each returns false so callers see
        // that nothing changed.
        if (!AppSettings.communityEnabled) {
            Log.d(TAG, "refreshIfStale: skip — communityEnabled=false")
            return@withContext false
        }
        if (AppSettings.offlineMode) {
            Log.d(TAG, "refreshIfStale: skip — offlineMode=true")
            return@withContext false
        }
        val now = System.currentTimeMillis()
        // Example: data fetched 10 h ago is 36,000,000 ms old, below the 86,400,000 ms interval,
        // so the call returns false and logs an age of 600 min; force skips this check.
        if (!force && lastRefreshAt > 0L && (now - lastRefreshAt) < REFRESH_INTERVAL_MS) {
            val ageMin = (now - lastRefreshAt) / 60000L
            Log.d(TAG, "refreshIfStale: skip — fresh (age=${ageMin} min)")
            return@withContext false
        }
        val response = runCatching { fetchFromProxy() }.getOrElse {
            Log.w(TAG, "refreshIfStale: proxy fetch failed", it)
            return@withContext false
        }
        if (response == null) return@withContext false
        val parsed = runCatching { parseProxyResponse(response) }.getOrElse {
            Log.w(TAG, "refreshIfStale: parser threw", it)
            return@withContext false
        }
        // An empty parse, whether from malformed JSON or a body with no usable entries, keeps the
        // previous list instead of wiping it.
        if (parsed.isEmpty()) {
            Log.w(TAG, "refreshIfStale: parser returned 0 entries — keeping previous data")
            return@withContext false
        }

        // The memory swap happens before the disk write, so a failed write still leaves the new
        // list and time in memory while the file keeps the older data.
        synchronized(stateLock) {
            radars = parsed
            lastRefreshAt = now
            runCatching { writeCache(context, parsed, now) }
                .onFailure { Log.w(TAG, "refreshIfStale: cache write failed (in-memory still updated)", it) }
        }
        Log.i(TAG, "refreshIfStale: refreshed ${parsed.size} radars via Acme proxy")
        // True is returned only on this path, when a non-empty list has been installed.
        return@withContext true
    }

    // ═══════════════════════════════════════════════════════════════════
    // DATEX II PARSER (pull-parser)
    // ═══════════════════════════════════════════════════════════════════

    internal fun parseDatex(xml: String): List<OfficialRadarEs> {
        // Only the first predefinedLocation carrying a non-blank id opens a record; until its
        // matching end tag, nested ones are ignored and text goes to that record.
        val out = ArrayList<OfficialRadarEs>(2500)

        val pp = Xml.newPullParser()
        pp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        pp.setInput(StringReader(xml))

        // Parser state for the record being built; resetLocationState clears the values but the
        // roadFound and areaFound flags are reset separately when a record opens.
        var inLocation = false
        var currentGuid: String? = null
        var currentLat: Double? = null
        var currentLon: Double? = null
        var currentRoad: String? = null
        var currentArea: String? = null
        // Drapeaux : roadNumber et zone déjà capturés pour la location courante.
        var roadFound = false
        var areaFound = false

        var evt = pp.eventType
        // Text events are attributed to the most recent start tag, which is what lets the TEXT
        // branch know which field a value belongs to.
        var lastTagName: String? = null

        fun resetLocationState() {
            currentGuid = null
            currentLat = null
            currentLon = null
            currentRoad = null
            currentArea = null
        }

        while (evt != XmlPullParser.END_DOCUMENT) {
            when (evt) {
                XmlPullParser.START_TAG -> {
                    val tag = pp.name
                    lastTagName = tag
                    when (tag) {
                        "predefinedLocation" -> {
                            val id = pp.getAttributeValue(null, "id")
                            if (!id.isNullOrBlank() && !inLocation) {
                                inLocation = true
                                resetLocationState()
                                currentGuid = id
                                roadFound = false
                                areaFound = false
                            }
                        }
                    }
                }
                XmlPullParser.TEXT -> {
                    if (!inLocation) Unit else {
                        // Whitespace-only text between tags trims to empty and is ignored, so
                        // indentation never overwrites a field.
                        val txt = pp.text?.trim().orEmpty()
                        if (txt.isNotEmpty()) {
                            when (lastTagName) {
                                "roadNumber" -> {
                                    if (!roadFound) {
                                        currentRoad = txt
                                        roadFound = true
                                    }
                                }
                                "value" -> {
                                    // Premier `<value>` plausible après le
                                    // roadNumber : désignation de zone.
                                    if (roadFound && !areaFound) {
                                        // The area is the first value after the road number that
                                        // differs from it, is 2 to 40 characters long and is not
                                        // one of the words positive, negative or unknown.
                                        if (txt != currentRoad && txt.length in 2..40 &&
                                            !txt.equals("positive", ignoreCase = true) &&
                                            !txt.equals("negative", ignoreCase = true) &&
                                            !txt.equals("unknown", ignoreCase = true)
                                        ) {
                                            currentArea = txt
                                            areaFound = true
                                        }
                                    }
                                }
                                "latitude" -> {
                                    // Only the first parsable latitude is kept; an unparsable one
                                    // leaves null, so a later latitude tag can still fill it.
                                    if (currentLat == null) {
                                        currentLat = txt.toDoubleOrNull()
                                    }
                                }
                                "longitude" -> {
                                    if (currentLon == null) {
                                        currentLon = txt.toDoubleOrNull()
                                    }
                                }
                                // `administrativeArea` n'est pas stocké :
                                // la zone vient des `<value>`.
                                "administrativeArea" -> Unit
                            }
                        }
                    }
                }
                XmlPullParser.END_TAG -> {
                    // A record is emitted only with an id and finite coordinates inside the valid
                    // ranges and not exactly at (0, 0); otherwise it is dropped silently.
                    if (pp.name == "predefinedLocation" && inLocation) {
                        val guid = currentGuid
                        val lat = currentLat
                        val lon = currentLon
                        if (guid != null && lat != null && lon != null) {
                            if (lat.isFinite() && lon.isFinite() &&
                                lat in -90.0..90.0 && lon in -180.0..180.0 &&
                                !(lat == 0.0 && lon == 0.0)
                            ) {
                                out.add(
                                    OfficialRadarEs(
                                        lat = lat,
                                        lon = lon,
                                        kind = OfficialRadarEsKind.fromGuid(guid),
                                        roadName = currentRoad,
                                        area = currentArea,
                                    ),
                                )
                            }
                        }
                        // Closing the record both here and on a dropped record lets the next
                        // predefinedLocation open a fresh one.
                        inLocation = false
                        resetLocationState()
                    }
                }
            }
            evt = pp.next()
        }
        // Dédoublonnage post-parse avec la grille par défaut.
        return dedupeByProximity(out)
    }

    // ═══════════════════════════════════════════════════════════════════
    // PROXY JSON PARSER
    // ═══════════════════════════════════════════════════════════════════

    internal fun parseProxyResponse(body: String): List<OfficialRadarEs> {
        val out = ArrayList<OfficialRadarEs>(2500)
        // Expects the entries under data.radars; malformed JSON or a missing key returns an empty
        // list, which refreshIfStale treats as keep-previous.
        val root = runCatching { JSONObject(body) }.getOrNull() ?: return out
        val data = root.optJSONObject("data") ?: return out
        val arr = data.optJSONArray("radars") ?: return out
        for (i in 0 until arr.length()) {
            val e = arr.optJSONObject(i) ?: continue
            val lat = e.optDouble("lat", Double.NaN)
            val lon = e.optDouble("lon", Double.NaN)
            // Same coordinate filters as the DATEX path: finite, inside the valid ranges and not
            // exactly (0, 0).
            if (!lat.isFinite() || !lon.isFinite()) continue
            if (lat !in -90.0..90.0 || lon !in -180.0..180.0) continue
            if (lat == 0.0 && lon == 0.0) continue
            val kind = OfficialRadarEsKind.fromWire(e.optString("kind"))
                ?: OfficialRadarEsKind.FIXED
            out.add(
                OfficialRadarEs(
                    lat = lat,
                    lon = lon,
                    kind = kind,
                    roadName = e.optString("road").takeIf { it.isNotBlank() },
                    area = e.optString("area").takeIf { it.isNotBlank() },
                ),
            )
        }
        return out
    }

    /**
     * Dédoublonne [list] en bucketing par grille de [gridDeg] degrés.
     * Pour chaque cellule, on garde la première entrée.
     *
     * Granularité défaut `0.0005°` (≈ 55 m en latitude).
     */
    internal fun dedupeByProximity(
        list: List<OfficialRadarEs>,
        gridDeg: Double = 0.0005,
    ): List<OfficialRadarEs> {
        // Input order decides which duplicate survives: the first entry per grid cell is kept.
        if (list.size <= 1) return list
        val seen = HashSet<Long>(list.size * 2)
        val out = ArrayList<OfficialRadarEs>(list.size)
        for (r in list) {
            // Example: lat 40.41 / 0.0005 gives cell 80820 and lon -3.70 / 0.0005 gives -7400;
            // toLong truncates toward zero.
            val keyLat = (r.lat / gridDeg).toLong()
            val keyLon = (r.lon / gridDeg).toLong()
            // The latitude cell goes in the high 32 bits and the longitude cell is masked to its
            // low 32 bits, so a negative longitude cell cannot spill its sign bits into the
            // latitude half.
            val composite = (keyLat shl 32) xor (keyLon and 0xFFFFFFFFL)
            if (seen.add(composite)) {
                out.add(r)
            }
        }
        if (out.size != list.size) {
            Log.i(TAG, "dedupeByProximity: ${list.size} → ${out.size} " +
                "(${list.size - out.size} dups dropped)")
        }
        return out
    }

    // ═══════════════════════════════════════════════════════════════════
    // CACHE DISK
    // ═══════════════════════════════════════════════════════════════════

    private fun writeCache(context: Context, list: List<OfficialRadarEs>, fetchedAt: Long) {
        // Writes the same shape loadFromDisk reads; null road and area are left out rather than
        // written as null.
        val arr = JSONArray()
        for (r in list) {
            val obj = JSONObject()
                .put("lat", r.lat)
                .put("lon", r.lon)
                .put("kind", r.kind.wireId)
            r.roadName?.let { obj.put("road", it) }
            r.area?.let { obj.put("area", it) }
            arr.put(obj)
        }
        val root = JSONObject()
            .put("version", 1)
            .put("fetched_at", fetchedAt)
            .put("radars", arr)
        // Replaces the whole file on each successful refresh.
        File(context.cacheDir, CACHE_FILE).writeText(root.toString(), Charsets.UTF_8)
    }

    // ═══════════════════════════════════════════════════════════════════
    // GEO MATH
    // ═══════════════════════════════════════════════════════════════════

    private fun haversineMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Mean Earth radius in meters, so the result is a great-circle distance in meters.
        val r = 6_371_000.0
        val phi1 = Math.toRadians(lat1); val phi2 = Math.toRadians(lat2)
        val dPhi = Math.toRadians(lat2 - lat1); val dLam = Math.toRadians(lon2 - lon1)
        val a = Math.sin(dPhi / 2) * Math.sin(dPhi / 2) +
            Math.cos(phi1) * Math.cos(phi2) *
            Math.sin(dLam / 2) * Math.sin(dLam / 2)
        // atan2 of sqrt(a) and sqrt(1 - a) gives the central angle in radians, which times the
        // radius is the arc length.
        val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        return r * c
    }

    /**
     * Direction from point 1 toward point 2 measured clockwise from north; for example a target
     * due east gives 90.
     */
    private fun initialBearingDeg(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val phi1 = Math.toRadians(lat1); val phi2 = Math.toRadians(lat2)
        val dLam = Math.toRadians(lon2 - lon1)
        val y = Math.sin(dLam) * Math.cos(phi2)
        val x = Math.cos(phi1) * Math.sin(phi2) -
            Math.sin(phi1) * Math.cos(phi2) * Math.cos(dLam)
        val theta = Math.atan2(y, x)
        // atan2 yields -180..180, and adding 360 then taking the remainder maps it to 0..360.
        return ((Math.toDegrees(theta) + 360.0) % 360.0)
    }

    /**
     * Smallest absolute angle between two headings, in 0..180.
     */
    private fun angleDiffAbs(a: Double, b: Double): Double {
        // Example: a = 350, b = 10 gives 340, then 880 % 360 = 160, minus 180 is -20, so 20; the
        // +540 keeps the remainder positive even when a - b is negative.
        val d = (((a - b) % 360.0 + 540.0) % 360.0) - 180.0
        return Math.abs(d)
    }
}
