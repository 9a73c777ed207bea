package com.eltatec.app.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONException
import org.json.JSONObject

/**
 * HTTPS client for the OpenStreetMap Overpass API.
 *
 * Tries the tile proxy first, then walks [endpoints] starting from the last
 * mirror that answered, with per-mirror retries. When every mirror fails a
 * [BLACKOUT_MS] cooldown short-circuits further fetches to the offline queue.
 *
 * Request body is sent as a UTF-8 form-encoded `data=<overpass-ql>`.
 */
class OsmOverpassClient(
    private val endpoints: List<String> = DEFAULT_ENDPOINTS,
    internal val userAgent: String = Telemetry.userAgent(),
    private val connectTimeoutMs: Int = 6000,
    private val readTimeoutMs: Int = 12000,
    /**
     * Application context for [ConnectivityManager] reads. Optional : when
     * null the link is treated as fast.
     */
    private val appContext: Context? = null,
) {
    /**
     * True when there is no validated internet link or its downstream
     * bandwidth is low. Drives the longer [SLOW_GLOBAL_FETCH_TIMEOUT_MS] +
     * [SLOW_READ_TIMEOUT_MS] values.
     */
    private fun isSlowLink(): Boolean {
        val ctx = appContext ?: return false
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE)
            as? ConnectivityManager ?: return false
        val active = cm.activeNetwork ?: return true  // no link = treat as slow
        val caps = cm.getNetworkCapabilities(active) ?: return true
        if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return true
        if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) return true
        val downKbps = caps.linkDownstreamBandwidthKbps
        // A reported downstream of 1..255 kbps counts as slow.
        if (downKbps in 1..255) return true
        // Cellular links under 1 Mbps also count as slow.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
            downKbps < 1_000) return true
        return false
    }

    /**
     * Compute a centroid for any element type. Nodes carry lat/lon directly,
     * `out center` payloads carry a `center` object, and `out geom` ways are
     * averaged over their geometry points. Returns null when no usable
     * coordinate is present.
     */
    private fun centroid(el: JSONObject): Pair<Double, Double>? {
        if (el.has("lat") && el.has("lon")) {
            val la = el.optDouble("lat", Double.NaN)
            val lo = el.optDouble("lon", Double.NaN)
            if (!la.isNaN() && !lo.isNaN()) return la to lo
            return null
        }
        val center = el.optJSONObject("center")
        if (center != null) {
            val la = center.optDouble("lat", Double.NaN)
            val lo = center.optDouble("lon", Double.NaN)
            if (la.isNaN() || lo.isNaN()) return null
            return la to lo
        }
        val geometry = el.optJSONArray("geometry") ?: return null
        if (geometry.length() == 0) return null
        var sumLat = 0.0
        var sumLon = 0.0
        var count = 0
        for (i in 0 until geometry.length()) {
            val point = geometry.optJSONObject(i) ?: continue
            val la = point.optDouble("lat", Double.NaN)
            val lo = point.optDouble("lon", Double.NaN)
            if (!la.isNaN() && !lo.isNaN()) {
                sumLat += la
                sumLon += lo
                count++
            }
        }
        if (count == 0) return null
        return (sumLat / count) to (sumLon / count)
    }

    /**
     * Last mirror that responded successfully. The next fetch tries this one
     * first.
     */
    @Volatile
    private var currentEndpointIdx: Int = 0

    /**
     * Tile ids whose fetch could not run (offline mode, blackout, failure),
     * kept for a later replay. Insertion order is preserved so the most
     * recent entry is replayed first; capped at 64 entries by dropping the
     * oldest.
     *
     * Every read + write goes through [offlineLock].
     */
    private val offlineQueue: kotlin.collections.LinkedHashSet<String> = kotlin.collections.LinkedHashSet()
    private val offlineLock = Any()

    /**
     * Schedule [tileId] for replay. Re-enqueueing an existing id moves it to
     * the most-recent position.
     */
    private fun rememberOffline(tileId: String) {
        synchronized(offlineLock) {
            offlineQueue.remove(tileId) // bump existing if already there
            offlineQueue.add(tileId)
            while (offlineQueue.size > 64) {
                // Insertion order : the first entry returned is the oldest.
                val iter = offlineQueue.iterator()
                if (iter.hasNext()) {
                    iter.next()
                    iter.remove()
                }
            }
        }
    }

    /**
     * Tile to replay first, set by [pinCurrentPositionForReplay]. Cleared
     * once it has been popped.
     */
    @Volatile
    private var drainPriority: String? = null

    private fun nextReplayTile(): String? = synchronized(offlineLock) {
        val prio = drainPriority
        if (prio != null && offlineQueue.contains(prio)) {
            offlineQueue.remove(prio)
            drainPriority = null
            prio
        } else {
            // Plain LIFO : last insertion = `last()` of the LinkedHashSet
            offlineQueue.lastOrNull()?.also { offlineQueue.remove(it) }
        }
    }

    /**
     * Set the priority tile for the next [nextReplayTile] call.
     */
    fun pinCurrentPositionForReplay(tileId: String) {
        drainPriority = tileId
    }

    /**
     * Replay one queued tile through the tile proxy, if any is queued. A tile fetched is cached;
     * one the proxy misses goes back to the oldest end of the queue.
     */
    private suspend fun maybeReplayOne(cache: OsmTileCache): OsmTile? {
        val next = nextReplayTile() ?: return null
        return try {
            fetchFromJylProxy(cache, next)?.also { cache.put(it) }
        } catch (e: Throwable) {
            null
        } ?: synchronized(offlineLock) {
            val rest = offlineQueue.toList()
            offlineQueue.clear()
            offlineQueue.add(next)
            offlineQueue.addAll(rest)
            null
        }
    }

    /**
     * When ALL Overpass mirrors fail, a [BLACKOUT_MS] cooldown makes the next
     * fetches go straight to the offline queue.
     */
    @Volatile
    private var blackoutUntilMs: Long = 0L

    private val throttleMutex = Mutex()

    @Volatile private var lastRequestAtMs: Long = 0L

    /**
     * Process-lifetime scope for fire-and-forget uploads to the tile proxy,
     * so the caller never waits on them.
     */
    private val uploadScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Volatile private var lastDirectSuccessMs: Long = 0L
    @Volatile private var lastProxySuccessMs: Long = 0L
    @Volatile private var lastFailureMs: Long = 0L
    @Volatile private var lastFailureReason: String = ""

    private val totalFetches = AtomicLong(0L)
    private val totalProxyHits = AtomicLong(0L)
    private val totalDirectHits = AtomicLong(0L)
    private val totalFailures = AtomicLong(0L)

    /** Times of recent all-mirrors-failed events, oldest first. */
    private val allMirrorFailTimestamps = ArrayDeque<Long>()

    init {
        diagInstance = this
    }

    /**
     * Fetch the Overpass payload for [tileId]. Tries the tile proxy first and
     * only falls back to direct Overpass if the proxy has nothing. Returns
     * null in offline mode, during a blackout, or on failure ; those tile ids
     * are queued for replay.
     *
     * A tile fetched directly is uploaded to the proxy fire-and-forget.
     */
    suspend fun fetchTile(cache: OsmTileCache, tileId: String): OsmTile? = withContext(Dispatchers.IO) {
        // Offline mode : never issue a network call, queue the tile for later.
        if (AppSettings.offlineMode) {
            rememberOffline(tileId)
            return@withContext null
        }
        val bbox = try {
            cache.tileBbox(tileId)
        } catch (e: Throwable) {
            return@withContext null
        }
        totalFetches.incrementAndGet()
        // Tile proxy first ; direct Overpass remains the fallback.
        val direct = fetchFromJylProxy(cache, tileId)
        if (direct != null) {
            lastProxySuccessMs = System.currentTimeMillis()
            totalProxyHits.incrementAndGet()
            BugReporter.recordNetSuccess("overpass:proxy")
            // Drain ONE queued tile per successful proxy fetch ; a failing
            // replay never hides the tile just fetched.
            try {
                maybeReplayOne(cache)
            } catch (e: Throwable) {
                return@withContext direct
            }
            return@withContext direct
        }
        // Cooldown gate : while the blackout is active we don't even try.
        if (System.currentTimeMillis() < blackoutUntilMs) {
            rememberOffline(tileId)
            return@withContext null
        }
        // Slow link : longer global deadline + per-request read timeout.
        val slow = isSlowLink()
        val effReadTimeout = if (slow) SLOW_READ_TIMEOUT_MS else readTimeoutMs
        val globalFetchTimeoutMs = if (slow) SLOW_GLOBAL_FETCH_TIMEOUT_MS else GLOBAL_FETCH_TIMEOUT_MS
        val ql = buildQuery(bbox[0], bbox[2], bbox[1], bbox[3])
        val body = withTimeoutOrNull(globalFetchTimeoutMs) {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                postWithRetry(ql, effReadTimeout)
            }
        }
        if (body == null) {
            lastFailureMs = System.currentTimeMillis()
            lastFailureReason = if (System.currentTimeMillis() < blackoutUntilMs) {
                "all_mirrors_exhausted"
            } else {
                "global_timeout"
            }
            totalFailures.incrementAndGet()
            // Only start a new blackout when none is already in progress.
            if (System.currentTimeMillis() >= blackoutUntilMs) {
                blackoutUntilMs = System.currentTimeMillis() + BLACKOUT_MS
                Log.w(TAG, "Global fetch timeout for $tileId — blackout ${BLACKOUT_MS / 1000}s")
            }
            rememberOffline(tileId)
            return@withContext null
        }
        lastDirectSuccessMs = System.currentTimeMillis()
        totalDirectHits.incrementAndGet()
        BugReporter.recordNetSuccess("overpass:direct")
        val tile = try {
            parse(tileId, bbox, body)
        } catch (e: Throwable) {
            Log.w(TAG, "Parse failed for $tileId: ${e.message}")
            lastFailureMs = System.currentTimeMillis()
            lastFailureReason = "parse_error"
            return@withContext null
        }
        // The upload runs on [uploadScope] ; the caller does not wait on it.
        val payload = cache.toJson(tile)
        uploadToJylProxy(tileId, payload) {
            cache.markUploaded(tileId)
        }
        tile
    }

    /**
     * Overpass QL for one tile bbox : schools, drivable highways, road
     * hazards, POIs and motorway junctions.
     */
    private fun buildQuery(minLat: Double, minLon: Double, maxLat: Double, maxLon: Double): String {
        val bbox = "$minLat,$minLon,$maxLat,$maxLon"
        return """
            [out:json][timeout:14];
            (
              node["amenity"="school"]($bbox);
              way["amenity"="school"]($bbox);
              way["highway"~"^(motorway|motorway_link|trunk|trunk_link|primary|primary_link|secondary|secondary_link|tertiary|tertiary_link|unclassified|residential|living_street)${'$'}"]($bbox);
              node["highway"="speed_camera"]($bbox);
              node["highway"="traffic_signals"]($bbox);
              node["railway"="level_crossing"]($bbox);
              node["highway"="stop"]($bbox);
              node["hazard"~"^(curve|curves|turn|dangerous_curve)${'$'}"]($bbox);
              way["hazard"~"^(curve|curves|turn|dangerous_curve)${'$'}"]($bbox);
              node["warning"="curve"]($bbox);
              way["warning"="curve"]($bbox);
              // Fuel stations : both node (most independent / motorway
              // pumps) AND way (most supermarket fuel areas — Carrefour,
              // Leclerc, Intermarché, Auchan, Système U, Géant…
              // are typically mapped as a polygon for the whole station
              // area, not as a single point). Without the `way` query,
              // ~30 % of French roadside fuel stations were silently
              // dropped — a common user complaint pre-2.1.
              node["amenity"="fuel"]($bbox);
              way["amenity"="fuel"]($bbox);
              node["amenity"="charging_station"]($bbox);
              way["amenity"="charging_station"]($bbox);
              way["amenity"="parking"]["fee"!="yes"]($bbox);
              node["amenity"="parking"]["fee"!="yes"]($bbox);
              node["highway"="services"]($bbox);
              way["highway"="services"]($bbox);
              node["amenity"="toilets"]($bbox);
              // Direction-sign data (v3+) — motorway-junction nodes
              // carry the exit number (« ref=14 ») + signpost name
              // (« Sortie 14 Reims-centre »). Fed into the
              // LaneGantryPanel as the user approaches.
              node["highway"="motorway_junction"]($bbox);
            );
            // body geom returns the way nodes inline so we get the
            // polyline + all tags including destination, destination:ref,
            // destination:lanes, turn:lanes, exit_to. No extra round-trip.
            out body geom;
        """.trimIndent()
    }

    /**
     * POST [query] to each mirror in turn, starting at [currentEndpointIdx],
     * with up to [MAX_RETRIES] attempts per mirror. The mirror that answers is
     * pinned for the next call.
     *
     * 429 handling → respect the `Retry-After` header if present (in seconds),
     * otherwise fall back to the exponential schedule.
     *
     * When every mirror fails, a blackout starts ; [ALL_MIRROR_FAIL_BURST_THRESHOLD]
     * such failures within [ALL_MIRROR_FAIL_BURST_WINDOW_MS] are escalated to
     * [BugReporter].
     */
    private suspend fun postWithRetry(query: String, readTimeout: Int): String? {
        for (offset in endpoints.indices) {
            val idx = (currentEndpointIdx + offset) % endpoints.size
            val endpoint = endpoints[idx]
            var attempt = 0
            while (true) {
                throttle()
                try {
                    val b = post(endpoint, query, readTimeout)
                    currentEndpointIdx = idx // pin the winner for next call
                    return b
                } catch (e: RateLimitException) {
                    attempt++
                    if (attempt >= MAX_RETRIES) {
                        Log.w(TAG, "Rate-limited on $endpoint, rotating to next mirror")
                        break
                    }
                    val sleepMs = e.retryAfterSec?.let { it * 1000L }
                        ?: (BASE_BACKOFF_MS shl (attempt - 1))
                    kotlinx.coroutines.delay(sleepMs)
                } catch (e: TransientException) {
                    attempt++
                    if (attempt >= MAX_RETRIES) {
                        Log.w(TAG, "Transient error on $endpoint, rotating to next mirror")
                        break
                    }
                    val sleepMs = BASE_BACKOFF_MS shl (attempt - 1)
                    kotlinx.coroutines.delay(sleepMs)
                } catch (e: Throwable) {
                    Log.w(TAG, "Fetch failed on $endpoint: ${e.javaClass.simpleName}: ${e.message}")
                    break
                }
            }
        }
        val now = System.currentTimeMillis()
        blackoutUntilMs = now + BLACKOUT_MS
        // Trim the timestamp window before append so the deque never
        // grows past the active horizon.
        val horizon = now - ALL_MIRROR_FAIL_BURST_WINDOW_MS
        while (allMirrorFailTimestamps.isNotEmpty() && allMirrorFailTimestamps.first() < horizon) {
            allMirrorFailTimestamps.removeFirst()
        }
        allMirrorFailTimestamps.addLast(now)
        val burstCount = allMirrorFailTimestamps.size
        if (burstCount >= ALL_MIRROR_FAIL_BURST_THRESHOLD) {
            BugReporter.submitNetworkIssue(
                siteKey = "overpass:all-mirrors",
                extras = mapOf(
                    "kind" to "speed_limit_fetch",
                    "blackout_ms" to BLACKOUT_MS.toString(),
                    "burst_count" to burstCount.toString(),
                    "burst_window_ms" to "",
                ),
            )
            // Reset the window so we don't keep firing every iteration
            // while the storm continues.
            allMirrorFailTimestamps.clear()
        } else {
            Log.w(TAG, "All Overpass mirrors failed (transient ; " +
                "$burstCount/$ALL_MIRROR_FAIL_BURST_THRESHOLD " +
                "in last ${ALL_MIRROR_FAIL_BURST_WINDOW_MS / 60_000} min, " +
                "no escalation — see Bug #60) — blackout ${BLACKOUT_MS / 1000} s")
        }
        return null
    }

    /** Keeps at least [MIN_REQUEST_GAP_MS] between two Overpass requests. */
    private suspend fun throttle() {
        throttleMutex.withLock {
            val now = System.currentTimeMillis()
            val waitMs = lastRequestAtMs + MIN_REQUEST_GAP_MS - now
            if (waitMs > 0L) {
                delay(waitMs)
            }
            lastRequestAtMs = System.currentTimeMillis()
        }
    }

    /** Server rate-limit (HTTP 429), with the `Retry-After` hint in seconds if given. */
    class RateLimitException(val retryAfterSec: Int?) : Exception()

    /** Transient failure (HTTP 408 / 5xx), retried with exponential backoff. */
    class TransientException(code: Int) : Exception("HTTP $code")

    private fun post(endpoint: String, query: String, effReadTimeout: Int): String {
        // The system property eltatec.overpass (e.g. http://127.0.0.1:8080) replaces the mirror's
        // scheme, host and port, so that the app asks an Overpass server on this machine.
        val url = URL(System.getProperty("eltatec.overpass")?.trimEnd('/')?.plus(URL(endpoint).file) ?: endpoint)
        val conn = (url.openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            connectTimeout = this@OsmOverpassClient.connectTimeoutMs
            readTimeout = effReadTimeout
            doOutput = true
            setRequestProperty("User-Agent", userAgent)
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            setRequestProperty("Accept", "application/json")
        }
        try {
            val formBody = "data=" + java.net.URLEncoder.encode(query, "UTF-8")
            conn.outputStream.use { it.write(formBody.toByteArray(Charsets.UTF_8)) }

            val code = conn.responseCode
            if (code !in 200..299) {
                //  * 429 → rate limit, honouring a numeric Retry-After.
                //  * 408 / 5xx → transient, retried with exponential backoff.
                //  * any other non-2xx → terminal. No retry.
                when (code) {
                    HttpURLConnection.HTTP_CLIENT_TIMEOUT,
                    in 500..599 -> throw TransientException(code)
                    429 -> {
                        val retryAfter = conn.getHeaderField("Retry-After")
                            ?.toIntOrNull()
                        throw RateLimitException(retryAfterSec = retryAfter)
                    }
                    else -> throw IOException("HTTP $code")
                }
            }

            // Read the response with a hard cap so we never OOM on a misbehaving
            // mirror.
            return readBounded(conn.inputStream)
        } finally {
            runCatching { conn.disconnect() }
        }
    }

    private fun readBounded(stream: java.io.InputStream): String {
        val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192)
        val acc = StringBuilder()
        val buf = CharArray(16 * 1024)
        var total = 0L
        var n: Int
        reader.use { r ->
            while (r.read(buf).also { n = it } >= 0) {
                total += n
                if (total > MAX_RESPONSE_BYTES) {
                    throw IOException("Overpass response exceeds ${MAX_RESPONSE_BYTES / (1024 * 1024)} MB")
                }
                acc.appendRange(buf, 0, n)
            }
        }
        return acc.toString()
    }

    /**
     * Parse the Overpass JSON into a tile. The endpoint emits the `elements`
     * array, each entry shaped as either a node
     * (`{type:"node", lat, lon, tags}`) or a way
     * (`{type:"way", nodes:[id…], geometry:[{lat,lon}…], tags}`). The latter
     * is what we get from `out body geom` — saves a separate node lookup.
     */
    @Throws(JSONException::class)
    private fun parse(tileId: String, bbox: DoubleArray, body: String): OsmTile {
        val root = JSONObject(body)
        val elements = root.optJSONArray("elements") ?: return OsmTile(
            tileId,
            bbox[0], bbox[1], bbox[2], bbox[3],
            System.currentTimeMillis(),
            emptyList(), emptyList(),
        )

        val schools = mutableListOf<OsmSchool>()
        val roads = mutableListOf<OsmRoadSegment>()
        val pois = mutableListOf<OsmPoi>()
        // Motorway junctions are kept apart from the POIs.
        val junctions = mutableListOf<OsmJunction>()
        for (i in 0 until elements.length()) {
            val el = elements.getJSONObject(i)
            val type = el.optString("type")
            val tags = el.optJSONObject("tags") ?: continue

            // Schools : node or way `amenity=school`.
            if (tags.optString("amenity") == "school") {
                val center = centroid(el) ?: continue
                val name = tags.optString("name").takeIf { it.isNotBlank() }
                schools += OsmSchool(el.optLong("id"), center.first, center.second, name)
                continue
            }

            if (tags.optString("highway") == "speed_camera") {
                val center = centroid(el) ?: continue
                val nm = tags.optString("name").takeIf { it.isNotBlank() }
                pois += OsmPoi(
                    el.optLong("id"),
                    center.first,
                    center.second,
                    PoiKind.SPEED_CAMERA,
                    nm,
                )
                continue
            }

            // Traffic signals : nodes only.
            if (tags.optString("highway") == "traffic_signals" && type == "node") {
                val center = centroid(el) ?: continue
                pois += OsmPoi(
                    el.optLong("id"),
                    center.first,
                    center.second,
                    PoiKind.TRAFFIC_SIGNAL,
                )
                continue
            }

            // Rail level crossings.
            if (tags.optString("railway") == "level_crossing") {
                val center = centroid(el) ?: continue
                val barrier = tags.optString("crossing:barrier")
                val nm = tags.optString("name").takeIf { it.isNotBlank() }
                pois += OsmPoi(
                    el.optLong("id"),
                    center.first,
                    center.second,
                    PoiKind.LEVEL_CROSSING,
                    nm,
                    null,
                    null,
                    barrier == "",
                )
                continue
            }

            if (tags.optString("highway") == "stop") {
                val center = centroid(el) ?: continue
                pois += OsmPoi(
                    el.optLong("id"),
                    center.first,
                    center.second,
                    PoiKind.STOP_SIGN,
                )
                continue
            }

            // Dangerous curves : either a `hazard` curve value or
            // `warning=curve`.
            val hazard = tags.optString("hazard")
            val warning = tags.optString("warning")
            val isCurveNode = hazard in listOf("curve", "curves", "turn", "dangerous_curve") ||
                warning == "curve"
            if (isCurveNode) {
                val center = centroid(el) ?: continue
                val nm = tags.optString("name").takeIf { it.isNotBlank() }
                pois += OsmPoi(
                    el.optLong("id"),
                    center.first,
                    center.second,
                    PoiKind.DANGEROUS_CURVE,
                    nm,
                )
                continue
            }

            // POIs from node + way shapes.
            when (tags.optString("amenity")) {
                "fuel" -> {
                    val center = centroid(el) ?: continue
                    val nm = tags.optString("name").takeIf { it.isNotBlank() }
                    val brand = tags.optString("brand").takeIf { it.isNotBlank() }
                    pois += OsmPoi(
                        el.optLong("id"),
                        center.first,
                        center.second,
                        PoiKind.FUEL_STATION,
                        nm,
                        brand,
                    )
                    continue
                }
                "charging_station" -> {
                    val center = centroid(el) ?: continue
                    val outputKw = parseChargingKw(
                        tags.optString("maxpower:output"),
                        tags.optString("charging_station:output"),
                        tags.optString("socket:type2:output"),
                        tags.optString("socket:type2_combo:output"),
                        tags.optString("socket:chademo:output"),
                    )
                    val socketCount = tags.optString("capacity").toIntOrNull()
                        ?: tags.optString("socket:type2").toIntOrNull()
                    val net = tags.optString("network").takeIf { it.isNotBlank() }
                        ?: tags.optString("operator").takeIf { it.isNotBlank() }
                    val nm = tags.optString("name").takeIf { it.isNotBlank() }
                    val brand = tags.optString("brand").takeIf { it.isNotBlank() }
                    pois += OsmPoi(
                        el.optLong("id"),
                        center.first,
                        center.second,
                        PoiKind.CHARGING_STATION,
                        nm,
                        brand,
                        null,
                        false,
                        outputKw,
                        socketCount,
                        net,
                    )
                    continue
                }
                "parking" -> if (tags.optString("") != "yes") {
                    val center = centroid(el) ?: continue
                    val nm = tags.optString("name").takeIf { it.isNotBlank() }
                    val cap = tags.optString("capacity").toIntOrNull()
                    pois += OsmPoi(
                        el.optLong("id"),
                        center.first,
                        center.second,
                        PoiKind.PARKING_FREE,
                        nm,
                        null,
                        cap,
                    )
                    continue
                }
            }

            // Service areas (`highway=services`).
            if (tags.optString("highway") == "services") {
                val center = centroid(el) ?: continue
                val nm = tags.optString("name").takeIf { it.isNotBlank() }
                pois += OsmPoi(
                    el.optLong("id"),
                    center.first,
                    center.second,
                    PoiKind.SERVICES,
                    nm,
                )
                continue
            }

            // Public toilets.
            if (tags.optString("amenity") == "toilets") {
                val center = centroid(el) ?: continue
                val nm = tags.optString("name").takeIf { it.isNotBlank() }
                pois += OsmPoi(
                    el.optLong("id"),
                    center.first,
                    center.second,
                    PoiKind.TOILETS,
                    nm,
                )
                continue
            }

            if (type == "way" && tags.has("highway")) {
                val hwDown = tags.optString("highway")
                val maxspeedStr = tags.optString("maxspeed")
                val speedLimit = parseMaxSpeed(maxspeedStr)

                val isTollway = tags.optString("toll") == "yes"
                val tollBooth = tags.optString("operator").takeIf { it.isNotBlank() }
                val polygon = el.optJSONArray("geometry") ?: continue
                val shape = ArrayList<DoubleArray>(polygon.length())
                for (j in 0 until polygon.length()) {
                    val n = polygon.getJSONObject(j)
                    shape += doubleArrayOf(n.getDouble("lat"), n.getDouble("lon"))
                }
                if (shape.size < 2) continue
                // Vehicle physical caps ; missing tags = no constraint known.
                val maxHeight = parseMaxHeight(tags.optString("maxheight"))
                val maxWeight = parseMaxWeight(tags.optString("maxweight"))

                // Direction-sign tags : `out body geom` returns all tags, so
                // no separate query is needed.
                roads += OsmRoadSegment(
                    el.optLong("id"),
                    speedLimit,
                    tags.optString("name").takeIf { it.isNotBlank() },
                    hwDown,
                    shape,
                    isTollway,
                    tollBooth,
                    maxHeight,
                    maxWeight,
                    splitOsmList(tags.optString("destination")),
                    splitOsmList(tags.optString("destination:ref")),
                    parseLanePipeList(tags.optString("destination:lanes")),
                    parseTurnLanesTags(tags.optString("turn:lanes")),
                    tags.optString("exit_to").takeIf { it.isNotBlank() },
                )
            } else if (type == "node" && tags.optString("highway") == "motorway_junction") {
                // Motorway-junction nodes → OsmJunction (exit number +
                // signpost name). ``ref`` AND ``name`` are independently
                // optional ; a node with neither is kept.
                val nodeLat = el.optDouble("lat", Double.NaN)
                val nodeLon = el.optDouble("lon", Double.NaN)
                if (!nodeLat.isNaN() && !nodeLon.isNaN()) {
                    junctions += OsmJunction(
                        el.optLong("id"),
                        nodeLat,
                        nodeLon,
                        tags.optString("ref").takeIf { it.isNotBlank() },
                        tags.optString("name").takeIf { it.isNotBlank() },
                        tags.optString("exit_to").takeIf { it.isNotBlank() },
                    )
                }
            }
        }

        return OsmTile(
            tileId,
            bbox[0],
            bbox[1],
            bbox[2],
            bbox[3],
            System.currentTimeMillis(),
            schools,
            roads,
            pois,
            junctions,
        )
    }

    /**
     * Parse a per-lane tag value into a list-of-lists (one element per lane),
     * each token trimmed and empty tokens dropped. Blank input -> empty list.
     */
    private fun parseLanePipeList(raw: String?): List<List<String>> {
        if (raw.isNullOrBlank()) return emptyList()
        return raw.split(*charArrayOf('|')).map { lane ->
            lane.split(*charArrayOf(';')).map { it.trim() }.filter { it.isNotEmpty() }
        }
    }

    /**
     * Parse `turn:lanes` into `Set<String>` per lane.
     */
    private fun parseTurnLanesTags(raw: String?): List<Set<String>> {
        if (raw.isNullOrBlank()) return emptyList()
        return raw.split(*charArrayOf('|')).map { lane ->
            lane.split(*charArrayOf(';')).map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        }
    }

    /** Split an OSM list value on `;`, `,` or `|`, trimmed, empty tokens dropped. */
    private fun splitOsmList(raw: String?): List<String> {
        if (raw.isNullOrBlank()) return emptyList()
        return raw.split(';', ',', '|').map { it.trim() }.filter { it.isNotEmpty() }
    }

    /** First charging power among [values] that reads as 3..400 kW. */
    internal fun parseChargingKw(vararg values: String): Int? {
        for (value in values) {
            if (value.isBlank()) continue
            val lower = value.trim().lowercase(Locale.ROOT)
            val match = Regex("[0-9]+(?:[.,][0-9]+)?").find(lower) ?: continue
            val number = match.value.replace(',', '.').toFloatOrNull() ?: continue
            var kw = number
            if (!lower.contains("") && (lower.contains("") || kw > 400.0F)) {
                kw /= 1000.0F
            }
            val whole = kw.toInt()
            if (whole in 3..400) {
                return whole
            }
        }
        return null
    }

    /** `maxheight` in metres ; a feet/inches form is converted. */
    internal fun parseMaxHeight(raw: String): Float? {
        if (raw.isBlank()) return null
        val lower = raw.trim().lowercase(Locale.ROOT)
        val feetInches = Regex("").matchEntire(lower)
        if (feetInches != null) {
            val feet = feetInches.groupValues[1].toFloatOrNull() ?: return null
            val inches = feetInches.groupValues[2].toFloatOrNull()
            return (inches ?: 0.0F) * 0.0254F + feet * 0.3048F
        }
        val match = Regex("^[0-9]+(?:[.,][0-9]+)?").find(lower) ?: return null
        return match.value.replace(',', '.').toFloatOrNull()
    }

    /** `maxspeed` in km/h, including the French implicit values. */
    internal fun parseMaxSpeed(raw: String): Int? {
        if (raw.isBlank()) return null
        var lower = raw.trim().lowercase(Locale.ROOT)
        when (lower) {
            "fr:motorway" -> return 130
            "fr:walk" -> return 20
            "none" -> return null
            "walk" -> return 20
            "fr:zone30" -> return 30
            "fr:rural" -> return 80
            "fr:trunk" -> return 110
            "fr:urban" -> return 50
            "signals" -> return null
        }
        if (!lower.endsWith("mph")) {
            // Keep the leading digits only.
            lower = lower.takeWhile { it.isDigit() }
            return lower.toIntOrNull()
        }
        val mph = lower.removeSuffix("mph").trim().toIntOrNull() ?: return null
        return (mph * 1.609).toInt()
    }

    /** `maxweight` in tonnes. */
    internal fun parseMaxWeight(raw: String): Float? {
        if (raw.isBlank()) return null
        val lower = raw.trim().lowercase(Locale.ROOT)
        val match = Regex("^[0-9]+(?:[.,][0-9]+)?").find(lower) ?: return null
        val value = match.value.replace(',', '.').toFloatOrNull() ?: return null
        if (!lower.contains("") && (!(value > 100.0F) || lower.contains(""))) {
            return value
        }
        return value / 1000.0F
    }

    /**
     * Fetch [tileId] from the tile proxy. A raw Overpass payload is parsed
     * here and uploaded back in the app's format. Returns null on a miss or
     * any failure.
     */
    private suspend fun fetchFromJylProxy(cache: OsmTileCache, tileId: String): OsmTile? {
        val apiUrl = "https://api.tileproxy.example/api/get_peage.php"
        if (apiUrl.isBlank()) {
            Log.w(TAG, "Tile proxy GET: ELTATEC_API_URL/KEY missing — proxy disabled")
            return null
        }
        val apiKey = ""
        if (apiKey.isBlank()) {
            Log.w(TAG, "Tile proxy GET: ELTATEC_API_URL/KEY missing — proxy disabled")
            return null
        }
        JylApiRateLimiter.awaitSlot(JylApiRateLimiter.Priority.LIVE)
        val proxyBase = apiUrl.removeSuffix("/get_peage.php").trimEnd('/') + ""
        val url = proxyBase + "" + URLEncoder.encode(tileId, "UTF-8") + "&key=" +
            URLEncoder.encode(apiKey, "UTF-8")
        Log.i(TAG, "Tile proxy GET start tile=$tileId proxy=$proxyBase")
        val startMs = System.currentTimeMillis()
        try {
            val conn = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = 6000
                readTimeout = 10000
                setRequestProperty("User-Agent", userAgent)
            }
            try {
                val code = conn.responseCode
                val elapsed = System.currentTimeMillis() - startMs
                if (code == 404) {
                    Log.i(TAG, "Tile proxy GET MISS tile=$tileId elapsed=$elapsed")
                    return null
                }
                if (code !in 200..299) {
                    Log.w(TAG, "Tile proxy GET HTTP $code tile=$tileId elapsed=$elapsed")
                    return null
                }
                val body = BufferedReader(InputStreamReader(conn.inputStream, Charsets.UTF_8), 8192)
                    .use { it.readText() }
                val format = conn.getHeaderField("X-EltaTec-Format") ?: conn.getHeaderField("")
                if (format == "overpass-raw") {
                    val source = conn.getHeaderField("X-Cache-Source") ?: "?"
                    Log.i(TAG, "Tile proxy GET RAW tile=$tileId src=$source bytes=${body.length} elapsed=$elapsed")
                    val bbox = runCatching { cache.tileBbox(tileId) }.getOrNull()
                    if (bbox == null) {
                        Log.w(TAG, "Tile proxy GET RAW bbox derivation failed tile=$tileId")
                        return null
                    }
                    val parsed = runCatching { parse(tileId, bbox, body) }
                    parsed.exceptionOrNull()?.let {
                        Log.w(TAG, "Tile proxy GET RAW parse failed tile=$tileId : ${it.message}")
                    }
                    val tile = parsed.getOrNull()
                    if (tile != null) {
                        uploadToJylProxy(tileId, cache.toJson(tile)) { cache.markUploaded(tileId) }
                    }
                    return tile
                }
                Log.i(TAG, "Tile proxy GET HIT tile=$tileId bytes=${body.length} elapsed=$elapsed")
                val parsed = runCatching { cache.fromJson(body) }
                parsed.exceptionOrNull()?.let {
                    Log.w(TAG, "Tile proxy GET parse failed tile=$tileId : ${it.message}")
                }
                return parsed.getOrNull()
            } finally {
                conn.disconnect()
            }
        } catch (e: Throwable) {
            val elapsed = System.currentTimeMillis() - startMs
            Log.w(TAG, "Tile proxy GET ${e.javaClass.simpleName} tile=$tileId elapsed=$elapsed${e.message}")
            return null
        }
    }

    /**
     * Queue a fire-and-forget upload of [payload] for [tileId] to the tile
     * proxy ; [onUploaded] runs once the proxy accepted it.
     */
    private fun uploadToJylProxy(tileId: String, payload: String, onUploaded: (() -> Unit)? = null) {
        val apiUrl = "https://api.tileproxy.example/api/get_peage.php"
        val apiKey = ""
        if (apiUrl.isNotBlank() && apiKey.isNotBlank()) {
            val url = apiUrl.removeSuffix("/get_peage.php").trimEnd('/') + "" + "" +
                URLEncoder.encode(tileId, "UTF-8") + "&key=" + URLEncoder.encode(apiKey, "UTF-8")
            Log.i(TAG, "Tile proxy POST queued tile=$tileId payload=${payload.length}")
            uploadScope.launch {
                try {
                    val conn = (URL(url).openConnection() as HttpURLConnection).apply {
                        requestMethod = "POST"
                        connectTimeout = 6000
                        readTimeout = 10000
                        doOutput = true
                        setRequestProperty("User-Agent", userAgent)
                        setRequestProperty("Content-Type", "application/json")
                    }
                    try {
                        conn.outputStream.use { it.write(payload.toByteArray(Charsets.UTF_8)) }
                        val code = conn.responseCode
                        if (code in 200..299) {
                            onUploaded?.invoke()
                            Log.i(TAG, "Tile proxy POST OK tile=$tileId")
                        } else {
                            Log.w(TAG, "Tile proxy POST HTTP $code tile=$tileId")
                        }
                    } finally {
                        conn.disconnect()
                    }
                } catch (e: Exception) {
                    Log.w(TAG, "Tile proxy POST failed tile=$tileId : ${e.message}")
                }
            }
            return
        }
        Log.w(TAG, "Tile proxy POST: ELTATEC_API_URL/KEY missing — upload skipped")
    }

    /**
     * Upload every cached tile not yet on the tile proxy. [onProgress]
     * receives (done, total).
     */
    suspend fun bulkUploadAllTiles(
        cache: OsmTileCache,
        onProgress: ((Int, Int) -> Unit)? = null,
    ): BulkUploadStats = withContext(Dispatchers.IO) {
        val tileIds = cache.allLocalTileIds()
        val pending = cache.pendingUploadTileIds().toSet()
        var uploaded = 0
        var failed = 0
        var skipped = 0
        var alreadyUploaded = 0
        var invalidId = 0
        tileIds.forEachIndexed { index, tileId ->
            when {
                tileId !in pending -> alreadyUploaded++
                runCatching { cache.tileBbox(tileId) }.isFailure -> invalidId++
                else -> {
                    val tile = cache.get(tileId)
                    if (tile == null) {
                        skipped++
                    } else {
                        val url = "https://api.tileproxy.example/api/get_peage.php"
                            .removeSuffix("/get_peage.php").trimEnd('/') + "" + "" +
                            URLEncoder.encode(tileId, "UTF-8") + "&key=" + URLEncoder.encode("", "UTF-8")
                        val ok = runCatching {
                            val conn = (URL(url).openConnection() as HttpURLConnection).apply {
                                requestMethod = "POST"
                                connectTimeout = 6000
                                readTimeout = 10000
                                doOutput = true
                                setRequestProperty("User-Agent", userAgent)
                                setRequestProperty("Content-Type", "application/json")
                            }
                            try {
                                conn.outputStream.use { it.write(cache.toJson(tile).toByteArray(Charsets.UTF_8)) }
                                conn.responseCode in 200..299
                            } finally {
                                conn.disconnect()
                            }
                        }.getOrDefault(false)
                        if (ok) {
                            cache.markUploaded(tileId)
                            uploaded++
                        } else {
                            failed++
                        }
                    }
                }
            }
            onProgress?.invoke(index + 1, tileIds.size)
        }
        BulkUploadStats(tileIds.size, uploaded, failed, skipped, alreadyUploaded, invalidId)
    }

    /** Current network state and counters, for the diagnostics screen. */
    fun diagnosticSnapshot(): Map<String, Any?> {
        val now = System.currentTimeMillis()
        val remaining = (blackoutUntilMs - now).coerceAtLeast(0L)
        val mirror = (endpoints.getOrNull(currentEndpointIdx) ?: "")
            .removePrefix("https://")
            .substringBefore('/')
        return mapOf(
            "current_mirror" to mirror,
            "current_mirror_idx" to currentEndpointIdx,
            "blackout_active" to (now < blackoutUntilMs),
            "blackout_remaining_ms" to remaining,
            "offline_queue_size" to synchronized(offlineLock) { offlineQueue.size },
            "drain_priority" to drainPriority,
            "total_fetches" to totalFetches.get(),
            "total_proxy_hits" to totalProxyHits.get(),
            "total_direct_hits" to totalDirectHits.get(),
            "total_failures" to totalFailures.get(),
            "last_direct_success_age_ms" to ageOrNull(lastDirectSuccessMs, now),
            "last_proxy_success_age_ms" to ageOrNull(lastProxySuccessMs, now),
            "last_failure_age_ms" to ageOrNull(lastFailureMs, now),
            "last_failure_reason" to lastFailureReason.takeIf { it.isNotBlank() },
        )
    }

    /** Age of [atMs] at [nowMs], never negative ; null when never set. */
    private fun ageOrNull(atMs: Long, nowMs: Long): Long? {
        if (atMs == 0L) return null
        return (nowMs - atMs).coerceAtLeast(0L)
    }

    data class BulkUploadStats(
        val total: Int,
        val uploaded: Int,
        val failed: Int,
        val skipped: Int,
        val alreadyUploaded: Int = 0,
        val invalidId: Int = 0,
    )

    companion object {
        const val ALL_MIRROR_FAIL_BURST_THRESHOLD = 5
        const val ALL_MIRROR_FAIL_BURST_WINDOW_MS = 600_000L
        private const val BASE_BACKOFF_MS = 2_000L
        private const val BLACKOUT_MS = 30_000L
        private const val GLOBAL_FETCH_TIMEOUT_MS = 25_000L
        private const val MAX_RESPONSE_BYTES = 8L * 1024 * 1024
        private const val MAX_RETRIES = 3
        private const val MIN_REQUEST_GAP_MS = 1_500L
        private const val SLOW_GLOBAL_FETCH_TIMEOUT_MS = 90_000L
        private const val SLOW_READ_TIMEOUT_MS = 45_000
        private const val TAG = "OsmOverpass"

        /** Most recently created client, for diagnostics. */
        @Volatile
        var diagInstance: OsmOverpassClient? = null
            private set

        val DEFAULT_ENDPOINTS: List<String> = listOf(
            "https://overpass.private.coffee/api/interpreter",
            "https://overpass-api.de/api/interpreter",
            "https://overpass.openstreetmap.ru/cgi/interpreter",
            "https://lz4.overpass-api.de/api/interpreter",
        )
    }
}
