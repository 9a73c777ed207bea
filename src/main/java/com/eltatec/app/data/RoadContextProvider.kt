package com.eltatec.app.data

import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import com.eltatec.app.data.CountrySpeedLimitsKt.findSpeedProfile
import com.eltatec.app.data.community.CommunityRepository
import com.eltatec.app.data.community.PoiStateType
import com.eltatec.app.data.community.ReportType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * Repackages [OsmTileCache] output into the [RoadContext] the card needs.
 *
 * Lifecycle :
 *   - [onFix] called from the location callback ; debounced to one call per
 *     300 ms, it fetches the current tile only when it is not cached yet.
 *   - The cache is read on every fix, so a freshly-fetched tile lights up
 *     the card immediately on the next tick.
 *   - Highway-ness is inferred from the closest road segment's `highway` tag.
 */
class RoadContextProvider(context: Context) {

    private val appCtx = context.applicationContext

    val cache: OsmTileCache = OsmTileCache(appCtx)
    val overpass: OsmOverpassClient = OsmOverpassClient(appContext = appCtx)

    /**
     * Null when the Geocoder cannot be built. Every geocode path then returns early and locality
     * stays null.
     */
    private val geocoder: Geocoder? =
        runCatching { Geocoder(appCtx, Locale.getDefault()) }.getOrNull()

    /**
     * SupervisorJob keeps one failed child from cancelling the others. After shutdown cancels the
     * scope, later launches never run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val fetchingTiles = ConcurrentHashMap.newKeySet<String>()
    private val missedTiles = MissedTilesQueue()
    /**
     * Written from IO coroutines and read during builds, hence the synchronised map.
     */
    private val junctionLocalityCache = Collections.synchronizedMap(JunctionLocalityCache())
    private val geocodingJunctionIds = ConcurrentHashMap.newKeySet<Long>()

    private val _context = MutableStateFlow(RoadContext())
    val context: kotlinx.coroutines.flow.StateFlow<RoadContext> = _context.asStateFlow()

    private val _dataStatus = MutableStateFlow(DataStatus.AVAILABLE)
    val dataStatus: kotlinx.coroutines.flow.StateFlow<DataStatus> = _dataStatus.asStateFlow()

    // Nearby POIs — fuel / parking / services / charging, grouped on demand.
    private val _nearby = MutableStateFlow(NearbyPoiSnapshot())
    val nearby: kotlinx.coroutines.flow.StateFlow<NearbyPoiSnapshot> = _nearby.asStateFlow()

    // Forward horizon POIs — POIs ahead along the current bearing.
    // Refreshed when ≥ 500 m travelled, bearing shift ≥ 15°, or > 60 s elapsed.
    private val _horizonEvents = MutableStateFlow<List<UpcomingEvents.UpcomingEvent>>(emptyList())
    val horizonEvents: kotlinx.coroutines.flow.StateFlow<List<UpcomingEvents.UpcomingEvent>> = _horizonEvents.asStateFlow()

    // Rain state — set before calling onFix() so buildContext() can adjust speed limits.
    @Volatile var isRaining: Boolean = false

    // Memoised snapshot + the tile + position it was built from. Rebuild only
    // when the tile changes or the user has moved ≥ 150 m from the cached build.
    @Volatile private var nearbyCached: NearbyPoiSnapshot = NearbyPoiSnapshot()
    @Volatile private var nearbyBuildTileId: String? = null
    @Volatile private var nearbyBuildLat: Double = 0.0
    @Volatile private var nearbyBuildLon: Double = 0.0

    @Volatile private var lastLat: Double = 0.0
    @Volatile private var lastLon: Double = 0.0
    @Volatile private var lastSpeedKmh: Float? = null
    @Volatile private var lastFixBearingDeg: Float? = null
    @Volatile private var lastTileId: String? = null
    @Volatile private var lastResolvedAtMs: Long = 0L  // ms of last rebuild that produced a non-null speed limit

    // Debounce for onFix
    @Volatile private var lastFixAtMs: Long = 0L

    // Horizon refresh tracking
    @Volatile private var lastHorizonLat: Double = 0.0
    @Volatile private var lastHorizonLon: Double = 0.0
    @Volatile private var lastHorizonBearing: Float? = null
    @Volatile private var lastHorizonAtMs: Long = 0L

    // Directional prefetch — track previous position to derive travel bearing
    // locally. Prefetch a 3-bearing fan (straight + ±15°) ahead.
    @Volatile private var prevPrefetchLat: Double = 0.0
    @Volatile private var prevPrefetchLon: Double = 0.0
    @Volatile private var lastBearingDeg: Double? = null  // smoothed (EMA) travel bearing

    // Destination corridor dedup — same destination already prefetched → no-op.
    @Volatile private var lastPrefetchedDestKey: String? = null

    // Toll distance accumulation
    @Volatile private var prevTollLat: Double = 0.0
    @Volatile private var prevTollLon: Double = 0.0
    @Volatile private var prevWasToll: Boolean = false
    @Volatile private var tollDistanceKm: Float = 0f

    /** Current session toll accumulation (km). */
    fun getCurrentTollDistanceKm(): Float = tollDistanceKm

    // Country / city from reverse geocoding, read by buildContext() for the
    // speed-limit lookup and the card.
    @Volatile private var cachedLocality: String? = null
    @Volatile private var cachedCountry: String? = null
    @Volatile private var cachedCountryCode: String? = null

    @Volatile private var lastGeocodeLat: Double = 0.0
    @Volatile private var lastGeocodeLon: Double = 0.0
    @Volatile private var lastGeocodeMs: Long = 0L

    init {
        // ── Boot warm-up ─────────────────────────────────────────────────
        // Pre-fetch the tile at the user's last-known position so the first
        // fix doesn't pay the Overpass latency. We use the OS
        // last-known-location (no GPS activation) and skip if the fix
        // is older than 24 h. Races are handled by the
        // `fetchingTiles` dedup set inside fetchTileAsync.
        scope.launch {
            try {
                val lm = appCtx.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                    ?: return@launch
                val providers = listOf(
                    LocationManager.GPS_PROVIDER,
                    LocationManager.NETWORK_PROVIDER,
                    LocationManager.PASSIVE_PROVIDER,
                )
                // Providers that throw or have no fix are dropped, and the newest remaining fix is
                // used. No provider having a fix ends the warm-up.
                val loc = providers.mapNotNull {
                    runCatching { lm.getLastKnownLocation(it) }.getOrNull()
                }.maxByOrNull { it.time } ?: return@launch

                val ageMs = System.currentTimeMillis() - loc.time
                // 24 h in ms. Older fixes are skipped.
                if (ageMs > 24L * 60 * 60 * 1000) {
                    android.util.Log.d(
                        "RoadContextProvider",
                        "boot warm-up skipped : last fix is ${ageMs / 60_000} min old",
                    )
                    return@launch
                }
                val tileId = cache.tileIdFor(loc.latitude, loc.longitude)
                if (cache.get(tileId) != null) return@launch   // hot cache hit ; no work
                android.util.Log.i(
                    "RoadContextProvider",
                    "boot warm-up : pre-fetch tile $tileId at (" +
                        "%.4f, %.4f".format(loc.latitude, loc.longitude) + ")",
                )
                // isRefresh = true, so a failed warm-up never shows UNAVAILABLE or queues a missed
                // tile.
                fetchTileAsync(tileId, isRefresh = true)
            } catch (se: SecurityException) {
                android.util.Log.d("RoadContextProvider", "boot warm-up skipped : no location permission")
            } catch (t: Throwable) {
                android.util.Log.w("RoadContextProvider", "boot warm-up failed: ${t.message}", t)
            }
        }
    }

    /** Called from the location callback on every fresh fix. */
    fun onFix(
        lat: Double,
        lon: Double,
        speedKmh: Float?,
        bearingDeg: Float? = null,
    ) {
        // Debounce: ignore fixes arriving less than 300 ms after the previous one.
        val now = System.currentTimeMillis()
        // lastFixAtMs starts at 0, so the first fix always passes.
        if (now - lastFixAtMs < MIN_INTERVAL_MS) return
        lastFixAtMs = now

        lastLat = lat
        lastLon = lon
        lastSpeedKmh = speedKmh
        lastFixBearingDeg = bearingDeg
        scope.launch {
            val tileId = cache.tileIdFor(lat, lon)

            // Pin the tile under the current position for replay.
            overpass.pinCurrentPositionForReplay(tileId)

            // ── Destination corridor prefetch ────────────────────────────────
            val ps = AppSettings
            // Four decimals round the destination to about 11 m of latitude. Moves smaller than
            // that reuse the running corridor prefetch.
            val destKey = if (ps.hasActiveDestination())
                "${"%.4f".format(ps.destinationLat)},${"%.4f".format(ps.destinationLon)}"
            else null
            // A new or changed destination restarts the corridor prefetch. Clearing it cancels
            // every corridor job.
            if (destKey != null && destKey != lastPrefetchedDestKey) {
                lastPrefetchedDestKey = destKey
                DestinationCorridorPrefetch.start(
                    ctx = appCtx,
                    curLat = lat, curLon = lon,
                    destLat = ps.destinationLat, destLon = ps.destinationLon,
                    cache = cache, overpass = overpass,
                )
            } else if (destKey == null && lastPrefetchedDestKey != null) {
                lastPrefetchedDestKey = null
                DestinationCorridorPrefetch.cancelAll()
            }

            val tile = cache.get(tileId)
            if (tile != null) {
                val newCtx = buildContext(tile, lat, lon, speedKmh, bearingDeg)
                _context.value = newCtx
                _dataStatus.value = DataStatus.AVAILABLE
                _nearby.value = buildNearbyMemoized(tileId, lat, lon)
                // Rebuild forward-facing POIs if we've moved far enough,
                // bearing changed, or data is stale.
                refreshHorizonIfStale(lat, lon, bearingDeg, now)
                // Arm the holdover only when we actually had a limit to return.
                if (newCtx.speedLimitKmh != null) lastResolvedAtMs = now
                if (cache.shouldBackgroundRefresh(tile)) {
                    fetchTileAsync(tileId, isRefresh = true)
                }
                drainOneMissedTile()   // slowly recover previous offline misses
            } else {
                _dataStatus.value = DataStatus.LOADING
                refreshGeocode(lat, lon)

                // Holdover — keep the last speed limit / road name for up to 60 s
                // while the tile is missing, then reset them to null. The alert is
                // cleared and the locality / country are always refreshed.
                val stale = _context.value
                // lastResolvedAtMs stays 0 until some build has produced a limit. Before that, the
                // holdover never applies and the limit and road name are cleared at once.
                val withinHoldover = lastResolvedAtMs > 0L && (now - lastResolvedAtMs) <= STALE_HOLDOVER_MAX_MS
                _context.value = stale.copy(
                    speedLimitKmh = if (withinHoldover) stale.speedLimitKmh else null,
                    alert = null,
                    currentRoadName = if (withinHoldover) stale.currentRoadName else null,
                    locality = cachedLocality,
                    country = cachedCountry,
                )

                // ── Fetch the missing tile ─────────────────────────────────────
                fetchTileAsync(tileId, isRefresh = false)
            }

            // ── 1-tile-ahead prefetch ───────────────────────────────────────
            // When the fix lands in a NEW tile, warm up the 4 cardinal
            // neighbours of the current tile so they're already in cache.
            if (tileId != this@RoadContextProvider.lastTileId) {
                this@RoadContextProvider.lastTileId = tileId
                prefetchNeighbours(lat, lon)
            }

            // ── Movement-based tile prefetch ──────────────────────────────
            // Pre-fetch tiles ahead of the user along the travel direction and
            // along the OSRM route, only when moving.
            if ((speedKmh ?: 0f) >= PREFETCH_MIN_SPEED_KMH) {
                prefetchDirectional(lat, lon)
                prefetchAlongRoute(lat, lon, speedKmh ?: 60f)
            }

        }
    }

    /**
     * Background fetch with dedup ; rebuilds the context immediately when the
     * fetched tile is the one under the last fix.
     */
    private fun fetchTileAsync(tileId: String, isRefresh: Boolean) {
        // The add fails while another fetch of the same tile is in flight. The finally block below
        // removes the id, so a later call can fetch again.
        if (!fetchingTiles.add(tileId)) return
        scope.launch {
            try {
                val tile = overpass.fetchTile(cache, tileId)
                if (tile == null) {
                    // A refresh or prefetch that fails leaves the status and the miss queue alone.
                    // Only a fetch for a tile that was actually missing under the user flips the
                    // status to UNAVAILABLE and queues a retry.
                    if (!isRefresh) {
                        _dataStatus.value = DataStatus.UNAVAILABLE
                        missedTiles.record(tileId)
                    }
                    return@launch
                }
                cache.put(tile)
                // Rebuilds only when the fetched tile is still under the latest fix. The context
                // is built with the latest fix values, not the position that triggered the fetch.
                if (cache.tileIdFor(lastLat, lastLon) == tileId) {
                    val ctx = buildContext(tile, lastLat, lastLon, lastSpeedKmh, lastFixBearingDeg)
                    _context.value = ctx
                    _dataStatus.value = DataStatus.AVAILABLE
                    if (ctx.speedLimitKmh != null) lastResolvedAtMs = System.currentTimeMillis()
                } else {
                    // A neighbour tile sets AVAILABLE only when the tile under the user is cached.
                    if (cache.get(cache.tileIdFor(lastLat, lastLon)) != null) _dataStatus.value = DataStatus.AVAILABLE
                }
            } catch (_: Throwable) {
                if (!isRefresh) {
                    _dataStatus.value = DataStatus.UNAVAILABLE
                    missedTiles.record(tileId)
                }
            } finally {
                fetchingTiles.remove(tileId)
            }
        }
    }

    fun shutdown() {
        scope.cancel()
    }

    /**
     * Memoised entry point for nearby POIs. Returns the cached snapshot when
     * the rebuild tile is the same and the position is within
     * [NEARBY_REBUILD_MOVEMENT_M] of the cached build anchor ; otherwise
     * recomputes [buildNearby] from the live cache and stores the result.
     */
    // ── Nearby POIs ────────────────────────────────────────────────
    private fun buildNearbyMemoized(tileId: String, lat: Double, lon: Double): NearbyPoiSnapshot {
        // nearbyBuildTileId starts null, so the first call always rebuilds.
        val sameTile = tileId == nearbyBuildTileId
        val movedFar = haversineM(lat, lon, nearbyBuildLat, nearbyBuildLon) >= NEARBY_REBUILD_MOVEMENT_M
        if (sameTile && !movedFar) return nearbyCached
        val fresh = buildNearby(lat, lon)
        nearbyBuildTileId = tileId
        nearbyBuildLat = lat
        nearbyBuildLon = lon
        nearbyCached = fresh
        return fresh
    }

    /**
     * Build the nearby snapshot. Cross-tile aggregation
     * (centre + 4 cardinal neighbours) : the user can be near a tile
     * boundary while the nearest POI lives just across. Filter to 3 km,
     * trim each category to the [NEARBY_MAX_PER_SECTION] nearest entries.
     */
    private fun buildNearby(lat: Double, lon: Double): NearbyPoiSnapshot {
        // Same 0.02° step as prefetchNeighbours, so these lookups land on the neighbour tiles when
        // tiles are 0.02° wide.
        val offset = 0.02
        val tiles = listOf(
            cache.get(cache.tileIdFor(lat, lon)),
            cache.get(cache.tileIdFor(lat + offset, lon)),
            cache.get(cache.tileIdFor(lat - offset, lon)),
            cache.get(cache.tileIdFor(lat, lon + offset)),
            cache.get(cache.tileIdFor(lat, lon - offset)),
        ).filterNotNull()
        // No cached tiles gives an empty snapshot, not an error.
        if (tiles.isEmpty()) return NearbyPoiSnapshot()

        val fuel = mutableListOf<NearbyPoiEntry>()
        val parking = mutableListOf<NearbyPoiEntry>()
        val services = mutableListOf<NearbyPoiEntry>()
        val charging = mutableListOf<NearbyPoiEntry>()

        for (tile in tiles) {
            for (poi in tile.pois) {
                val d = haversineM(lat, lon, poi.lat, poi.lon)
                if (d > NEARBY_RADIUS_M) continue
                val labelPrefer = when (poi.kind) {
                    PoiKind.FUEL_STATION -> poi.brand ?: poi.name ?: AppSettings.label("poi_fuel")
                    PoiKind.PARKING_FREE -> poi.name ?: AppSettings.label("poi_parking")
                    PoiKind.SERVICES     -> poi.name ?: AppSettings.label("poi_services")
                    PoiKind.TOILETS      -> poi.name ?: AppSettings.label("poi_toilets")
                    PoiKind.CHARGING_STATION -> poi.brand ?: poi.chargingNetwork ?: poi.name ?: AppSettings.label("poi_charging")
                    else -> null
                } ?: continue
                val entry = NearbyPoiEntry(labelPrefer, d.toInt(), poi.lat, poi.lon)
                when (poi.kind) {
                    PoiKind.FUEL_STATION -> fuel += entry
                    PoiKind.PARKING_FREE -> parking += entry
                    PoiKind.SERVICES,
                    PoiKind.TOILETS -> services += entry
                    PoiKind.CHARGING_STATION -> charging += entry
                    PoiKind.SPEED_CAMERA, PoiKind.LEVEL_CROSSING,
                    PoiKind.DANGEROUS_CURVE, PoiKind.STOP_SIGN,
                    PoiKind.TRAFFIC_SIGNAL -> { /* surfaced via UpcomingEvents */ }
                }
            }
        }
        return NearbyPoiSnapshot(
            fuel = buildNearbyTrim(fuel),
            parking = buildNearbyTrim(parking),
            services = buildNearbyTrim(services),
            charging = buildNearbyTrim(charging),
        )
    }

    /** Sort by distance and cap at [NEARBY_MAX_PER_SECTION]. */
    private fun buildNearbyTrim(input: List<NearbyPoiEntry>): List<NearbyPoiEntry> {
        return input
            .sortedBy { it.distanceM }
            .take(NEARBY_MAX_PER_SECTION)
    }

    /** Alert radius covering the configured lead time at the current speed, clamped to 50–500 m. */
    private fun alertRadiusForSpeed(speedKmh: Float?): Double {
        // Negative or missing speeds count as 0. Those give 0 m, clamped up to 50.
        val speed = (speedKmh ?: 0f).coerceAtLeast(0f)
        // Example: 90 km/h is 25 m/s; with a 10 s lead time that is 250 m. At 180 km/h with the
        // same lead it would be 500 m, the cap.
        return (speed / 3.6f * AppSettings.alertLeadTimeSeconds).toDouble().coerceIn(50.0, 500.0)
    }

    /**
     * Build the [RoadContext] from the current tile + fix.
     *
     *   - On-road POIs are only considered when snapped to the current road (≤30 m).
     *   - Only POIs in the 60° approach cone ahead of travel direction count.
     *   - Alert radius is scaled by current speed (`alertRadiusForSpeed`).
     */
    private fun buildContext(
        tile: OsmTile,
        lat: Double,
        lon: Double,
        speedKmh: Float?,
        bearingDeg: Float?,
    ): RoadContext {
        val nearestRoad = nearestRoad(tile, lat, lon)
        val ps = AppSettings
        // A null road yields false for both flags, so school alerts stay possible off the road
        // graph.
        val isMotorway = nearestRoad?.highway in MOTORWAY_LIKE_HIGHWAYS
        val isOffRoad = nearestRoad?.highway in OFF_ROAD_HIGHWAYS

        // ── School alert — skip motorways + off-road ──
        val nearestSchool = if (ps.schoolAlertsEnabled && !isMotorway && !isOffRoad) {
            nearestSchool(tile, lat, lon)
        } else null

        // ── Speed limit ──────────────────────────────────────────────────
        val profile = findSpeedProfile(cachedCountry, cachedCountryCode)
        // Resolve the speed limit: OSM tag → country profile → highway default.
        val resolvedLimit: Int? = if (ps.speedLimitEnabled && nearestRoad != null) {
            nearestRoad.maxSpeedKmh
                ?: profile?.forHighway(nearestRoad.highway)
                ?: defaultSpeedForHighway(nearestRoad.highway)
        } else null

        // ── Rain speed-limit reduction ────────────────────────────────────
        val speedLimit: Int? = if (
            resolvedLimit != null && isRaining && ps.rainSpeedLimitEnabled
        ) rainAdjustedLimit(resolvedLimit) else resolvedLimit

        val alertRadius = alertRadiusForSpeed(speedKmh)
        val floatSpeed = speedKmh ?: 0f

        // ── Trigger background reverse-geocode if locality is stale ───────
        if (shouldRefreshGeocode(lat, lon)) {
            scope.launch { refreshGeocode(lat, lon) }
        }

        val country = cachedCountryCode

        // Scan the centre tile + the 8 adjacent tiles so POIs just across a
        // tile boundary are found.
        val allTiles = listOfNotNull(
            tile,
            cache.get(cache.tileIdFor(lat + 0.02, lon)),
            cache.get(cache.tileIdFor(lat - 0.02, lon)),
            cache.get(cache.tileIdFor(lat, lon + 0.02)),
            cache.get(cache.tileIdFor(lat, lon - 0.02)),
            cache.get(cache.tileIdFor(lat + 0.02, lon + 0.02)),
            cache.get(cache.tileIdFor(lat + 0.02, lon - 0.02)),
            cache.get(cache.tileIdFor(lat - 0.02, lon + 0.02)),
            cache.get(cache.tileIdFor(lat - 0.02, lon - 0.02)),
        ).distinctBy { it.id }

        // ── Speed cameras — OSM, or the official FR / ES radar lists when closer ──
        val nearestCam: Pair<OsmPoi, Double>? = if (!ps.cameraAlertsEnabled) null else {
            val osmCam = buildContextDirectionalNearestPoiOnRoad(
                nearestRoad, allTiles, tile, this, lat, lon, bearingDeg, PoiKind.SPEED_CAMERA, searchAll = true,
            )
            val officialCam: Pair<OsmPoi, Double>? = when (country) {
                "FR" -> OfficialRadarFetcherFR.nearestAhead(lat, lon, bearingDeg, 6000.0)?.let { (radar, dist) ->
                    OsmPoi(-1L, radar.lat, radar.lon, PoiKind.SPEED_CAMERA, "Radar fixe (${radar.type})") to dist
                }
                "ES" -> OfficialRadarFetcherES.nearestAhead(lat, lon, bearingDeg, 6000.0)?.let { (radar, dist) ->
                    val kindLabel = when (radar.kind) {
                        OfficialRadarEsKind.FIXED -> "Radar fijo"
                        OfficialRadarEsKind.AVERAGE_SPEED -> "Radar de tramo"
                    }
                    val label = listOfNotNull(kindLabel, radar.roadName).joinToString(" \u00b7 ")
                    OsmPoi(-2L, radar.lat, radar.lon, PoiKind.SPEED_CAMERA, label) to dist
                }
                else -> null
            }
            // The OSM camera wins ties; the official radar is used only when it is strictly closer
            // or when no OSM camera was found.
            if (osmCam != null && (officialCam == null || !(officialCam.second < osmCam.second))) osmCam else officialCam
        }

        // Low clearance ahead — a road segment with maxheight below the vehicle height.
        val nearestLowClearance = if (ps.heightLimitAlertsEnabled) {
            nearestLowClearanceAhead(allTiles, lat, lon, bearingDeg, ps.effectiveVehicleHeightM())
        } else null

        // In camera-zone countries the camera radius is at least the
        // category zone radius (4000 m motorway, 2000 m road, 300 m residential).
        val effectiveCircleRadius = when {
            nearestCam != null && isCameraZoneCountry(country) -> {
                val zoneRadius = franceZoneRadiusFor(nearestCam.first, nearestRoad?.highway)
                // The larger of the zone radius and the speed-based radius. Example: at 130 km/h
                // with a 300 m residential zone, a larger alertRadius still wins.
                if (zoneRadius < alertRadius) alertRadius else zoneRadius
            }
            else -> alertRadius
        }

        // Level crossings ahead on the current road (current tile only).
        val nearestCrossing = if (ps.levelCrossingAlertsEnabled) {
            buildContextDirectionalNearestPoiOnRoad(nearestRoad, allTiles, tile, this, lat, lon, bearingDeg, PoiKind.LEVEL_CROSSING, searchAll = false)
        } else null

        // Dangerous curves. Same snap-to-road logic, across all tiles.
        val nearestCurve = if (ps.curveAlertsEnabled) {
            buildContextDirectionalNearestPoiOnRoad(nearestRoad, allTiles, tile, this, lat, lon, bearingDeg, PoiKind.DANGEROUS_CURVE, searchAll = true)
        } else null

        // Stop signs. Only at speeds > 20 km/h.
        val nearestStop = if (ps.stopSignAlertsEnabled && floatSpeed > 20f) {
            buildContextDirectionalNearestPoiOnRoad(nearestRoad, allTiles, tile, this, lat, lon, bearingDeg, PoiKind.STOP_SIGN, searchAll = false)
        } else null

        // Traffic signals. Only at speeds > 40 km/h.
        val nearestSignal = if (ps.trafficSignalAlertsEnabled && floatSpeed > 40f) {
            buildContextDirectionalNearestPoiOnRoad(nearestRoad, allTiles, tile, this, lat, lon, bearingDeg, PoiKind.TRAFFIC_SIGNAL, searchAll = false)
        } else null

        // ── Compose the most-critical alert (priority order) ──────────
        val alert = when {
            // nearestSchool has no radius of its own; this comparison is the only distance gate
            // for schools.
            nearestSchool != null && nearestSchool.second <= alertRadius ->
                RoadAlert(
                    kind = RoadAlert.Kind.SCHOOL,
                    distanceM = nearestSchool.second.toInt(),
                    limitKmh = 30,
                    label = ps.label("alert_school"),
                    placeName = nearestSchool.first.name?.takeIf { it.isNotBlank() },
                )
            nearestCam != null && nearestCam.second <= effectiveCircleRadius ->
                if (isCameraZoneCountry(country)) {
                    // Camera-zone countries announce a zone, not the camera position.
                    RoadAlert(
                        kind = RoadAlert.Kind.SPEED_CAMERA,
                        distanceM = 0,
                        limitKmh = speedLimit,
                        label = ps.label("alert_speed_zone"),
                    )
                } else {
                    RoadAlert(
                        kind = RoadAlert.Kind.SPEED_CAMERA,
                        distanceM = nearestCam.second.toInt(),
                        limitKmh = speedLimit,
                        label = nearestCam.first.name ?: ps.label("alert_speed_camera"),
                    )
                }
            // Low clearance ahead — threshold 1.5 × alertRadius, capped at 1000 m.
            nearestLowClearance != null && nearestLowClearance.second <= (alertRadius * 1.5).coerceAtMost(1000.0) ->
                RoadAlert(
                    kind = RoadAlert.Kind.HEIGHT_LIMIT,
                    distanceM = nearestLowClearance.second.toInt(),
                    limitKmh = null,
                    label = ps.label("alert_height_limit_ahead").takeIf { it.isNotBlank() }
                        ?: ps.label("alert_height_limit"),
                    placeName = nearestLowClearance.first.maxHeightM?.let { "%.1f m".format(it) },
                )
            nearestCrossing != null && nearestCrossing.second <= alertRadius ->
                RoadAlert(
                    kind = RoadAlert.Kind.LEVEL_CROSSING,
                    distanceM = nearestCrossing.second.toInt(),
                    limitKmh = null,
                    label = if (nearestCrossing.first.unbarriered) ps.label("alert_level_crossing_unbarriered") else ps.label("alert_level_crossing"),
                )
            nearestCurve != null && nearestCurve.second <= alertRadius ->
                RoadAlert(
                    kind = RoadAlert.Kind.DANGEROUS_CURVE,
                    distanceM = nearestCurve.second.toInt(),
                    limitKmh = null,
                    label = ps.label("alert_dangerous_curve"),
                )
            // Fixed 150 m for stop signs and 200 m for signals below, independent of speed.
            nearestStop != null && nearestStop.second <= 150.0 ->
                RoadAlert(
                    kind = RoadAlert.Kind.STOP_SIGN,
                    distanceM = nearestStop.second.toInt(),
                    limitKmh = null,
                    label = ps.label("alert_stop_sign"),
                )
            nearestSignal != null && nearestSignal.second <= 200.0 ->
                RoadAlert(
                    kind = RoadAlert.Kind.TRAFFIC_SIGNAL,
                    distanceM = nearestSignal.second.toInt(),
                    limitKmh = null,
                    label = ps.label("alert_traffic_signal"),
                )
            // Low clearance on the current segment.
            nearestRoad?.maxHeightM != null && ps.heightLimitAlertsEnabled &&
                ps.effectiveVehicleHeightM() > nearestRoad.maxHeightM ->
                RoadAlert(
                    kind = RoadAlert.Kind.HEIGHT_LIMIT,
                    distanceM = 0,
                    label = ps.label("alert_height_limit"),
                )
            // Weight limit on current segment. Compare user vehicle
            // weight to maxweight tag.
            nearestRoad?.maxWeightT != null && ps.weightLimitAlertsEnabled &&
                ps.vehicleDefaultWeightT() > nearestRoad.maxWeightT ->
                RoadAlert(
                    kind = RoadAlert.Kind.WEIGHT_LIMIT,
                    distanceM = 0,
                    label = ps.label("alert_weight_limit"),
                )
            // Strictly above limit + 5. Example: a 50 km/h limit alerts from 56 km/h upward, but
            // not at exactly 55.
            speedLimit != null && speedKmh != null &&
                ps.overspeedAlertsEnabled && speedKmh > speedLimit + OVERSPEED_TOLERANCE_KMH ->
                RoadAlert(
                    kind = RoadAlert.Kind.OVERSPEED,
                    distanceM = 0,
                    limitKmh = speedLimit,
                    label = ps.label("alert_overspeed"),
                )
            else -> null
        }

        // Accumulator: increment tollDistanceKm based on actual GPS movement
        // while on a segment with toll=yes.
        val isTollNow = nearestRoad?.toll == true
        // Distance is added only between two consecutive toll builds. Leaving a toll road clears
        // prevWasToll, so the gap travelled off-toll is never counted when a toll road is entered
        // again.
        if (isTollNow && prevWasToll) {
            val dKm = haversineM(lat, lon, prevTollLat, prevTollLon) / 1000.0
            // Guard against gigantic jumps from tile refreshes / GPS noise
            if (dKm in 0.001..1.0) tollDistanceKm += dKm.toFloat()
        }
        if (isTollNow) {
            prevTollLat = lat
            prevTollLon = lon
        }
        prevWasToll = isTollNow

        // Same test as isMotorway above; a null road is not a highway.
        val isHighway = nearestRoad?.highway?.let { it in MOTORWAY_LIKE_HIGHWAYS } ?: false
        // Nearest upcoming junction (exit ref + direction).
        val nextJunction = nearestJunctionAhead(tile, lat, lon, bearingDeg, floatSpeed)

        // The card reads ONLY the cached locality / country. It NEVER calls
        // Geocoder synchronously — refreshes happen asynchronously above
        // when the cache is stale.
        return RoadContext(
            speedLimitKmh = speedLimit,
            alert = alert,
            currentRoadName = nearestRoad?.name,
            locality = cachedLocality,
            country = cachedCountry,
            countryCode = cachedCountryCode,
            isTollRoad = isTollNow,
            tollOperator = nearestRoad?.operator,
            isHighway = isHighway,
            currentDestinations = nearestRoad?.destination ?: emptyList(),
            currentDestinationRefs = nearestRoad?.destinationRef ?: emptyList(),
            currentTurnLanes = nearestRoad?.turnLanes ?: emptyList(),
            currentDestinationLanes = nearestRoad?.destinationLanes ?: emptyList(),
            nextJunction = nextJunction,
        )
    }

    /** Nearest POI of [kind] in [tile] within [POI_ROAD_SNAP_M] of [currentRoad]. */
    private fun nearestPoiOnRoad(
        tile: OsmTile,
        lat: Double,
        lon: Double,
        kind: PoiKind,
        currentRoad: OsmRoadSegment?,
    ): Pair<OsmPoi, Double>? =
        nearestPoiOnRoadAcross(listOf(tile), lat, lon, kind, currentRoad)

    /**
     * Multi-tile snap-to-road search: nearest POI of [kind] within
     * [POI_ROAD_SNAP_M] of [currentRoad], over all [tiles].
     */
    private fun nearestPoiOnRoadAcross(
        tiles: List<OsmTile>,
        lat: Double,
        lon: Double,
        kind: PoiKind,
        currentRoad: OsmRoadSegment?,
    ): Pair<OsmPoi, Double>? {
        // No snapped road means no on-road POI of any kind.
        if (currentRoad == null) return null
        var best: Pair<OsmPoi, Double>? = null
        for (t in tiles) for (poi in t.pois) {
            if (poi.kind != kind) continue
            val snapDist = minDistanceToPolyline(poi.lat, poi.lon, currentRoad.geometry)
            // A POI more than 30 m from the road polyline is treated as belonging to another road.
            if (snapDist > POI_ROAD_SNAP_M) continue
            val d = haversineM(lat, lon, poi.lat, poi.lon)
            if (best == null || d < best.second) best = poi to d
        }
        return best
    }

    private fun nearestRoad(tile: OsmTile, lat: Double, lon: Double): OsmRoadSegment? {
        var best: OsmRoadSegment? = null
        // Starting at SNAP_RADIUS_M means only roads closer than 40 m can be returned. Otherwise
        // the result is null and no limit or road name is shown.
        var bestDist = SNAP_RADIUS_M
        tile.roads.forEach { road ->
            val d = minDistanceToPolyline(lat, lon, road.geometry)
            if (d < bestDist) {
                bestDist = d
                best = road
            }
        }
        return best
    }

    private fun nearestSchool(
        tile: OsmTile,
        lat: Double,
        lon: Double,
    ): Pair<OsmSchool, Double>? {
        var best: Pair<OsmSchool, Double>? = null
        // Only the centre tile's schools are searched.
        tile.schools.forEach { school ->
            val d = haversineM(lat, lon, school.lat, school.lon)
            if (best == null || d < best!!.second) best = school to d
        }
        return best
    }


    // ── Nearest upcoming junction ─────────────────

    /**
     * Nearest [OsmJunction] of [tile] within a speed-scaled forward window
     * (55 s of travel, clamped to 500–2000 m) and within ±45° of the GPS
     * bearing. Returns null when the tile has no junctions, no bearing is
     * available, or no junction falls in the window / cone.
     */
    private fun nearestJunctionAhead(
        tile: OsmTile,
        lat: Double,
        lon: Double,
        bearingDeg: Float?,
        speedKmh: Float,
    ): NextJunctionInfo? {
        // Without a bearing the ±45° cone cannot be tested, so no junction is returned.
        if (tile.junctions.isEmpty() || bearingDeg == null) return null
        // The window is 55 s of travel clamped to 500–2000 m. Example: 100 km/h gives 27.8 m/s ×
        // 55 ≈ 1527 m. 30 km/h gives 458 m, which is raised to 500.
        val leadM = (speedKmh.coerceAtLeast(0f) / 3.6f * GANTRY_LEAD_TIME_S)
            .coerceIn(GANTRY_MIN_DISTANCE_M.toDouble(), GANTRY_MAX_DISTANCE_M.toDouble())
            .toInt()
        var best: OsmJunction? = null
        var bestDist = Int.MAX_VALUE
        for (junction in tile.junctions) {
            val d = haversineM(lat, lon, junction.lat, junction.lon).toInt()
            if (d > leadM) continue
            val toBearing = bearingTo(lat, lon, junction.lat, junction.lon)
            // Maps the difference into [-180, 180). Example: a junction at 10° with a heading of
            // 350° gives (10 - 350 + 540) % 360 - 180 = 20.
            val delta = (toBearing - bearingDeg + 540f) % 360f - 180f
            if (abs(delta) > 45f) continue
            if (d < bestDist) {
                bestDist = d
                best = junction
            }
        }
        // When the junction has no name and no exit_to tag, reverse-geocode
        // it in the background; the locality shows up on a later tick.
        return best?.let { match ->
            val hasName = !match.exitTo.isNullOrBlank() || !match.name.isNullOrBlank()
            // Read before any geocode is launched, so the first ticks for a junction return a null
            // locality. A later tick picks it up from the cache.
            val resolvedLocality = junctionLocalityCache[match.osmId]
            if (resolvedLocality == null && !hasName && geocoder != null &&
                geocodingJunctionIds.add(match.osmId)
            ) {
                scope.launch {
                    runCatching {
                        val address = geocoder.reverseOne(match.lat, match.lon)
                        val place = address?.locality
                            ?: address?.subAdminArea
                            ?: address?.adminArea
                        // Falls back from locality to sub-admin and then admin area. A blank
                        // result is not cached, and since the id stays in the in-progress set it
                        // is not retried.
                        if (!place.isNullOrBlank()) {
                            junctionLocalityCache[match.osmId] = place
                            android.util.Log.i(
                                "RoadContextProvider",
                                "junction ${match.osmId} reverse-geocoded \u2192 $place"
                            )
                        } else {
                            android.util.Log.d(
                                "RoadContextProvider",
                                "junction ${match.osmId} reverse-geocode returned no place name"
                            )
                        }
                    }.onFailure { e ->
                        android.util.Log.w(
                            "RoadContextProvider",
                            "junction ${match.osmId} reverse-geocode failed: ${e.message}"
                        )
                    }
                }
            }
            NextJunctionInfo(
                junctionId = match.osmId,
                ref = match.ref,
                name = match.name,
                exitTo = match.exitTo,
                distanceM = bestDist,
                nearbyLocality = resolvedLocality
            )
        }
    }

    /**
     * Nearest road segment whose maxheight is below [vehicleHeightM] and whose
     * closest vertex lies ahead of travel. Skipped for vehicles under 2 m.
     */
    private fun nearestLowClearanceAhead(
        tiles: List<OsmTile>,
        lat: Double,
        lon: Double,
        bearingDeg: Float?,
        vehicleHeightM: Float,
    ): Pair<OsmRoadSegment, Double>? {
        // Vehicles under 2 m never get low-clearance alerts from this search.
        if (vehicleHeightM < 2.0f) return null
        var best: Pair<OsmRoadSegment, Double>? = null
        for (tile in tiles) {
            for (road in tile.roads) {
                val maxH = road.maxHeightM ?: continue
                if (maxH >= vehicleHeightM) continue
                // Closest vertex of the segment to the user.
                var nearestLat = 0.0
                var nearestLon = 0.0
                var dist = Double.POSITIVE_INFINITY
                for (p in road.geometry) {
                    val d = haversineM(lat, lon, p[0], p[1])
                    if (d < dist) {
                        nearestLat = p[0]
                        nearestLon = p[1]
                        dist = d
                    }
                }
                // Roads with empty geometry keep an infinite distance and are skipped.
                if (dist == Double.POSITIVE_INFINITY) continue
                if (!isPoiAhead(lat, lon, nearestLat, nearestLon, bearingDeg)) continue
                if (best == null || dist < best.second) best = road to dist
            }
        }
        return best
    }

    /**
     * Nearest POI of [kind] snapped to the current road and ahead of travel
     * (within ±[POI_APPROACH_CONE_DEG] of the bearing). When [searchAll] is
     * true the neighbour tiles are scanned too, otherwise only [tile].
     */
    private fun buildContextDirectionalNearestPoiOnRoad(
        road: OsmRoadSegment?,
        allTiles: List<OsmTile>,
        tile: OsmTile,
        prov: RoadContextProvider,
        lat: Double, lon: Double,
        bearingDeg: Float?,
        kind: PoiKind,
        searchAll: Boolean = false,
    ): Pair<OsmPoi, Double>? {
        // The compatibility gate is checked first so incompatible kinds skip the tile scan.
        if (!isPoiKindCompatibleWithRoad(kind, road?.highway)) return null
        val candidates = if (searchAll) allTiles else listOf(tile)
        val poi = prov.nearestPoiOnRoadAcross(candidates, lat, lon, kind, road) ?: return null
        return if (prov.isPoiAhead(lat, lon, poi.first.lat, poi.first.lon, bearingDeg)) poi else null
    }

    /**
     * POI kind × highway compatibility gate: level crossings, stop signs and
     * signals are ignored on motorway-like roads; cameras, curves, stop signs
     * and signals are ignored on off-road ways.
     */
    private fun isPoiKindCompatibleWithRoad(kind: PoiKind, highway: String?): Boolean {
        val isMotorwayLike = highway in MOTORWAY_LIKE_HIGHWAYS
        val isOffRoad = highway in OFF_ROAD_HIGHWAYS
        // The when is exhaustive over PoiKind without else, so a new kind fails compilation until
        // a rule is added. A null highway is in neither set, so every kind passes.
        return when (kind) {
            PoiKind.SPEED_CAMERA      -> !isOffRoad
            PoiKind.LEVEL_CROSSING    -> !isMotorwayLike
            PoiKind.DANGEROUS_CURVE   -> !isOffRoad
            PoiKind.STOP_SIGN,
            PoiKind.TRAFFIC_SIGNAL    -> !isMotorwayLike && !isOffRoad
            PoiKind.FUEL_STATION,
            PoiKind.PARKING_FREE,
            PoiKind.SERVICES,
            PoiKind.TOILETS,
            PoiKind.CHARGING_STATION  -> true
        }
    }

    /**
     * All events ahead within 20 km: OSM POIs from the cached tiles, official
     * FR / ES radars and active community reports / POI states. With a
     * bearing, only points within ±20° (highway) or ±60° (elsewhere) count.
     * Sorted by distance and deduplicated.
     */
    private fun buildForwardHorizonEvents(
        lat: Double,
        lon: Double,
        bearingDeg: Float?,
        isHighway: Boolean = false,
    ): List<UpcomingEvents.UpcomingEvent> {
        val coneDeg = if (isHighway) HIGHWAY_APPROACH_CONE_DEG else POI_APPROACH_CONE_DEG
        // The clamp to 0.1 keeps the longitude span finite near the poles.
        val cosLat = cos(Math.toRadians(lat)).coerceAtLeast(0.1)
        val halfSpanDeg = 0.18181818181818182
        val lonSpanDeg = halfSpanDeg / cosLat
        // Example: 0.1818 / 0.02 gives 10 steps each way in latitude. At 45° the longitude span is
        // 0.257°, giving 13 steps, so 21 × 27 = 567 cache lookups.
        val latSteps = ceil(halfSpanDeg / 0.02).toInt()
        val lonSteps = ceil(lonSpanDeg / 0.02).toInt()

        val tiles = ArrayList<OsmTile>()
        for (dLat in -latSteps..latSteps) {
            for (dLon in -lonSteps..lonSteps) {
                val t = cache.get(cache.tileIdFor(lat + dLat * 0.02, lon + dLon * 0.02)) ?: continue
                tiles.add(t)
            }
        }

        val events = ArrayList<UpcomingEvents.UpcomingEvent>(64)
        val countryCode = cachedCountryCode
        // Official radar lists replace OSM cameras in FR / ES.
        val hasOfficialRadars = countryCode == "FR" || countryCode == "ES"
        val ps = AppSettings
        val cameraAlertsEnabled = ps.cameraAlertsEnabled
        val levelCrossingAlertsEnabled = ps.levelCrossingAlertsEnabled

        for (tile in tiles) {
            for (poi in tile.pois) {
                if (hasOfficialRadars && poi.kind == PoiKind.SPEED_CAMERA ||
                    !cameraAlertsEnabled && poi.kind == PoiKind.SPEED_CAMERA ||
                    !levelCrossingAlertsEnabled && poi.kind == PoiKind.LEVEL_CROSSING
                ) continue
                val d = haversineM(lat, lon, poi.lat, poi.lon)
                if (d > 20_000.0) continue
                if (bearingDeg != null && !isPoiAhead(lat, lon, poi.lat, poi.lon, bearingDeg, coneDeg)) continue
                val (kind, severity) = poiKindToUpcoming(poi.kind) ?: continue
                val label = poi.name ?: poi.brand ?: poi.chargingNetwork ?: ""
                events.add(UpcomingEvents.UpcomingEvent(d.toInt(), kind, severity, label))
            }
        }

        // A cheap bounding-box test rejects far points before the haversine call on each official
        // radar and community item.
        val boxLonDeg = 0.18018018018018017 / cosLat
        val latMin = lat - 0.18018018018018017
        val latMax = lat + 0.18018018018018017
        val lonMin = lon - boxLonDeg
        val lonMax = lon + boxLonDeg

        if (cameraAlertsEnabled) {
            if (countryCode == "FR") {
                for (radar in OfficialRadarFetcherFR.getAll()) {
                    if (radar.lat < latMin || radar.lat > latMax || radar.lon < lonMin || radar.lon > lonMax) continue
                    val d = haversineM(lat, lon, radar.lat, radar.lon)
                    if (d > 20_000.0) continue
                    if (bearingDeg != null && !isPoiAhead(lat, lon, radar.lat, radar.lon, bearingDeg, coneDeg)) continue
                    val label = radar.vmaKmh?.let { "$it km/h" } ?: "Radar"
                    events.add(
                        UpcomingEvents.UpcomingEvent(
                            d.toInt(), UpcomingEvents.Kind.SPEED_CAMERA, UpcomingEvents.Severity.DANGER, label,
                        )
                    )
                }
            } else if (countryCode == "ES") {
                for (radar in OfficialRadarFetcherES.all) {
                    if (radar.lat < latMin || radar.lat > latMax || radar.lon < lonMin || radar.lon > lonMax) continue
                    val d = haversineM(lat, lon, radar.lat, radar.lon)
                    if (d > 20_000.0) continue
                    if (bearingDeg != null && !isPoiAhead(lat, lon, radar.lat, radar.lon, bearingDeg, coneDeg)) continue
                    val label = radar.roadName ?: radar.area ?: "Radar"
                    events.add(
                        UpcomingEvents.UpcomingEvent(
                            d.toInt(), UpcomingEvents.Kind.SPEED_CAMERA, UpcomingEvents.Severity.DANGER, label,
                        )
                    )
                }
            }
        }

        if (AppSettings.communityEnabled) {
            val repository = CommunityRepository.get(appCtx)
            val now = System.currentTimeMillis()
            for (report in repository.activeReportsFlow.value) {
                // Expired items are skipped here even if the repository still lists them.
                if (report.expiresAt < now) continue
                if (report.lat < latMin || report.lat > latMax || report.lon < lonMin || report.lon > lonMax) continue
                val d = haversineM(lat, lon, report.lat, report.lon)
                if (d > 20_000.0) continue
                if (bearingDeg != null && !isPoiAhead(lat, lon, report.lat, report.lon, bearingDeg, coneDeg)) continue
                val label = report.description?.takeIf { it.isNotBlank() }
                    ?: report.type.name.lowercase(Locale.ROOT).replace('_', ' ')
                events.add(
                    UpcomingEvents.UpcomingEvent(
                        d.toInt(), UpcomingEvents.Kind.COMMUNITY_HAZARD, communityReportSeverity(report.type), label,
                    )
                )
            }
            for (state in repository.activePoisFlow.value) {
                if (state.expiresAt < now) continue
                if (state.lat < latMin || state.lat > latMax || state.lon < lonMin || state.lon > lonMax) continue
                val d = haversineM(lat, lon, state.lat, state.lon)
                if (d > 20_000.0) continue
                if (bearingDeg != null && !isPoiAhead(lat, lon, state.lat, state.lon, bearingDeg, coneDeg)) continue
                // Negative availability states are not shown as horizon events.
                if (state.type == PoiStateType.FUEL_OUT_OF_STOCK ||
                    state.type == PoiStateType.CHARGING_OUT_OF_ORDER ||
                    state.type == PoiStateType.STATION_CLOSED
                ) continue
                val kind = when (state.type) {
                    PoiStateType.PARKING_SATURATION -> UpcomingEvents.Kind.OTHER
                    PoiStateType.CHARGING_AVAILABILITY,
                    PoiStateType.CHARGING_PRICE,
                    PoiStateType.FUEL_PRICE,
                    PoiStateType.HYDROGEN_AVAILABILITY -> UpcomingEvents.Kind.OTHER
                    else -> throw NoWhenBranchMatchedException()
                }
                events.add(UpcomingEvents.UpcomingEvent(d.toInt(), kind, UpcomingEvents.Severity.INFO, ""))
            }
        }

        // Sorting before dedupe keeps the nearest event of each bucket and leaves the list ordered
        // by distance.
        if (events.size > 1) events.sortBy { it.distanceM }
        return dedupeUpcomingEventsByProximity(events)
    }

    /** Keeps one event per kind and 50 m distance bucket. */
    private fun dedupeUpcomingEventsByProximity(
        events: List<UpcomingEvents.UpcomingEvent>,
        minSeparation: Double = 0.0005,
    ): List<UpcomingEvents.UpcomingEvent> {
        if (events.size <= 1) return events
        val seen = HashSet<Long>(events.size * 2)
        val result = ArrayList<UpcomingEvents.UpcomingEvent>(events.size)
        for (event in events) {
            // The key packs the 50 m distance bucket into the low 32 bits and the kind ordinal
            // above them, so each (kind, bucket) pair keeps only its first event. Because the
            // input is sorted, the kept event is the nearest in its bucket and the result stays
            // sorted. Example: two OTHER events at 120 m and 140 m both fall in bucket 2, so only
            // the 120 m one survives, even if they are far apart sideways.
            val key = ((event.distanceM / 50).toLong() and 0xffffffffL) xor (event.kind.ordinal.toLong() shl 32)
            if (seen.add(key)) result.add(event)
        }
        return result
    }

    private fun communityReportSeverity(type: ReportType): UpcomingEvents.Severity = when (type) {
        ReportType.ACCIDENT,
        ReportType.ROAD_CLOSED,
        ReportType.WRONG_WAY_DRIVER,
        ReportType.OIL_SPILL,
        ReportType.ICE_RISK -> UpcomingEvents.Severity.DANGER
        ReportType.ROADWORKS,
        ReportType.POTHOLE,
        ReportType.REST_AREA_FULL,
        ReportType.DAMAGED_BARRIER -> UpcomingEvents.Severity.INFO
        else -> UpcomingEvents.Severity.WARN
    }

    private fun poiKindToUpcoming(kind: PoiKind): Pair<UpcomingEvents.Kind, UpcomingEvents.Severity>? = when (kind) {
        PoiKind.SPEED_CAMERA      -> UpcomingEvents.Kind.SPEED_CAMERA to UpcomingEvents.Severity.DANGER
        PoiKind.LEVEL_CROSSING    -> UpcomingEvents.Kind.OTHER        to UpcomingEvents.Severity.WARN
        PoiKind.DANGEROUS_CURVE   -> UpcomingEvents.Kind.DANGEROUS_CURVE to UpcomingEvents.Severity.WARN
        PoiKind.STOP_SIGN         -> UpcomingEvents.Kind.OTHER        to UpcomingEvents.Severity.WARN
        PoiKind.TRAFFIC_SIGNAL    -> UpcomingEvents.Kind.OTHER        to UpcomingEvents.Severity.INFO
        PoiKind.FUEL_STATION      -> UpcomingEvents.Kind.OTHER        to UpcomingEvents.Severity.INFO
        // Parking / services / toilets don't surface in the horizon;
        // they have a dedicated "Nearby" section in the card.
        PoiKind.PARKING_FREE,
        PoiKind.SERVICES,
        PoiKind.TOILETS           -> null
        PoiKind.CHARGING_STATION  -> UpcomingEvents.Kind.OTHER        to UpcomingEvents.Severity.INFO
    }

    /**
     * Rebuild the horizon events list on the first call, when the user has
     * moved ≥ [HORIZON_REFRESH_DIST_M], changed heading by ≥
     * [HORIZON_REFRESH_BEARING_DEG] (or gained a heading), or the horizon
     * data is older than [HORIZON_REFRESH_MAX_AGE_MS].
     */
    private fun refreshHorizonIfStale(
        curLat: Double,
        curLon: Double,
        curBearing: Float?,
        nowMs: Long,
    ) {
        // lastHorizonAtMs is 0 until the first build, which marks "never built".
        val neverBuilt      = lastHorizonAtMs == 0L
        val movedM          = if (neverBuilt) Double.POSITIVE_INFINITY
            else haversineM(curLat, curLon, lastHorizonLat, lastHorizonLon)
        val headingDelta    = if (curBearing != null) {
            val prev = lastHorizonBearing
            // Wraps the difference into [-180, 180) before taking abs, so 350° to 10° counts as
            // 20°, not 340°. Gaining a heading gives 999, which forces a rebuild. Losing it gives
            // 0, which does not.
            if (prev != null) abs(((curBearing - prev) % 360f + 540f) % 360f - 180f) else 999f
        } else 0f
        // A refresh is forced at least every 60 s even when stationary.
        val stale           = nowMs - lastHorizonAtMs > HORIZON_REFRESH_MAX_AGE_MS
        if (!neverBuilt && movedM < HORIZON_REFRESH_DIST_M && headingDelta < HORIZON_REFRESH_BEARING_DEG && !stale) return
        // Reads the context just published by onFix for this same fix, so the cone width follows
        // the current road. This depends on onFix setting _context before it calls this method.
        val onMotorway = _context.value.isHighway
        val events = buildForwardHorizonEvents(curLat, curLon, curBearing, onMotorway)
        _horizonEvents.value = events
        lastHorizonLat     = curLat
        lastHorizonLon     = curLon
        lastHorizonBearing = curBearing
        lastHorizonAtMs    = nowMs
    }

    /**
     * Attempt to load one pending offline miss from the persistent queue.
     * Called on each fix that has a cached tile.
     *
     * Skips if the tile is already cached (e.g. fetched by a directional prefetch)
     * and acknowledges it. A failed fetch requeues the tile.
     */
    private fun drainOneMissedTile() {
        // In offline mode the queue is kept untouched for later.
        if (AppSettings.offlineMode) return
        val tileId = missedTiles.next() ?: return
        // Already cached, for example by a prefetch, so it is acknowledged without a network call.
        if (cache.get(tileId) != null) { missedTiles.acknowledge(tileId); return }
        // An in-flight fetch is left to run; the tile stays queued without acknowledge or requeue,
        // and the next drain sees it again.
        if (tileId in fetchingTiles) return
        scope.launch {
            try {
                val tile = overpass.fetchTile(cache, tileId)
                if (tile != null) {
                    cache.put(tile)
                    missedTiles.acknowledge(tileId)
                } else {
                    missedTiles.requeue(tileId)  // still offline — keep it
                }
            } catch (_: Throwable) {
                missedTiles.requeue(tileId)
            }
        }
    }

    /**
     * Pre-fetch the 4 cardinal neighbour tiles (±0.02°) of the current
     * position. Fired only when the tileId changes.
     */
    private fun prefetchNeighbours(lat: Double, lon: Double) {
        val offsets = arrayOf(
            doubleArrayOf(0.02, 0.0),
            doubleArrayOf(-0.02, 0.0),
            doubleArrayOf(0.0, 0.02),
            doubleArrayOf(0.0, -0.02),
        )
        for ((dLat, dLon) in offsets) {
            val id = cache.tileIdFor(lat + dLat, lon + dLon)
            if (cache.get(id) == null) fetchTileAsync(id, isRefresh = true)
        }
    }

    /**
     * Prefetch tiles along the route ahead of the user.
     *
     * Uses OSRM step geometry (already fetched by OsrmRouter) to pre-cache
     * tiles on the actual route ahead, up to [PREFETCH_ROUTE_LOOKAHEAD_S]
     * seconds of travel. Only prefetches tiles we don't already have.
     */
    private fun prefetchAlongRoute(
        lat: Double,
        lon: Double,
        speedKmh: Float,
    ) {
        val steps = OsrmRouter.stepsFlow.value
        if (steps.isEmpty()) return

        // Collect tiles along the route ahead (within PREFETCH_ROUTE_LOOKAHEAD_S)
        val speedMs = speedKmh.coerceAtLeast(10f) / 3.6f
        val targetDistM = speedMs * PREFETCH_ROUTE_LOOKAHEAD_S
        if (targetDistM <= 0.0) return
        var accumulated = 0.0
        var curLat = lat
        var curLon = lon

        // Find which step we're closest to and walk forward from there
        var bestStepIdx = 0
        var bestDist = Double.MAX_VALUE
        for (i in steps.indices) {
            val step = steps[i]
            if (!step.lat.isFinite() || !step.lon.isFinite()) continue
            val d = haversineM(lat, lon, step.lat, step.lon)
            if (d < bestDist) { bestDist = d; bestStepIdx = i }
        }

        // Walk forward along the steps, decoding geometry point-by-point
        val seen = mutableSetOf<String>()
        for (i in bestStepIdx until steps.size) {
            val step = steps[i]
            if (step.geometry.isEmpty()) {
                // No geometry — fall back to the step's endpoint
                val tileId = cache.tileIdFor(step.lat, step.lon)
                if (tileId !in seen) {
                    seen.add(tileId)
                    if (cache.get(tileId) == null && tileId !in fetchingTiles) {
                        fetchTileAsync(tileId, isRefresh = true)
                    }
                }
                accumulated += haversineM(curLat, curLon, step.lat, step.lon)
                curLat = step.lat; curLon = step.lon
                if (accumulated > targetDistM) return
                continue
            }
            // Decode this step's polyline geometry
            val pts = OsrmRouter.decodePolyline(step.geometry, 6)
            for (pt in pts) {
                accumulated += haversineM(curLat, curLon, pt[0], pt[1])
                val tileId = cache.tileIdFor(pt[0], pt[1])
                if (tileId !in seen) {
                    seen.add(tileId)
                    if (cache.get(tileId) == null && tileId !in fetchingTiles) {
                        fetchTileAsync(tileId, isRefresh = true)
                    }
                }
                // Stops as soon as the walked distance passes the target, so the tile of the
                // crossing point is still requested.
                if (accumulated > targetDistM) return
                curLat = pt[0]; curLon = pt[1]
            }
        }
    }

    /**
     * Prefetch a 3-bearing fan of tiles ahead of the user's travel direction.
     *
     * Derives travel bearing from consecutive GPS positions ≥
     * [PREFETCH_MIN_MOVEMENT_M] apart, then prefetches [PREFETCH_TILE_COUNT]
     * tiles at 0°, ±[PREFETCH_FAN_HALF_DEG] relative to that bearing.
     */
    private fun prefetchDirectional(lat: Double, lon: Double) {
        val dist = haversineM(lat, lon, prevPrefetchLat, prevPrefetchLon)

        // Skip if first fix or barely moved — not enough data to derive the bearing
        if (prevPrefetchLat == 0.0 || dist < PREFETCH_MIN_MOVEMENT_M) {
            if (prevPrefetchLat == 0.0) {
                prevPrefetchLat = lat
                prevPrefetchLon = lon
            }
            return
        }
        val newBearing = computeBearing(prevPrefetchLat, prevPrefetchLon, lat, lon)
        // EMA smoothing: 0.3 weight on the new bearing.
        val last = lastBearingDeg
        // The new bearing gets 0.3 weight. Example: last 80°, new 90° gives 83°.
        val bearing = if (last != null) (last + 0.3 * (((newBearing - last + 540.0) % 360.0) - 180.0) + 360.0) % 360.0 else newBearing
        lastBearingDeg = bearing
        prevPrefetchLat = lat
        prevPrefetchLon = lon

        // Dividing the longitude step by cos(lat) keeps each step about the same ground distance
        // east-west as north-south. The clamp avoids division near zero at the poles.
        val cosLat = cos(Math.toRadians(lat)).coerceAtLeast(0.01)
        val offsets = doubleArrayOf(-PREFETCH_FAN_HALF_DEG, 0.0, PREFETCH_FAN_HALF_DEG)
        val done = LinkedHashSet<String>()
        // 3 rays × 8 steps gives up to 24 tiles, each 0.02° further along the ray. Repeated ids
        // are skipped through done.
        for (offsetDeg in offsets) {
            val rad = Math.toRadians(offsetDeg + bearing)
            for (step in 1..PREFETCH_TILE_COUNT) {
                val fLat = lat + (cos(rad) * 0.02 * step)
                val fLon = lon + (sin(rad) * 0.02 * step / cosLat)
                val tileId = cache.tileIdFor(fLat, fLon)
                if (tileId !in done) {
                    done.add(tileId)
                    if (cache.get(tileId) == null && tileId !in fetchingTiles) {
                        fetchTileAsync(tileId, isRefresh = true)
                    }
                }
            }
        }
    }

    /**
     * Reverse-geocode the current position asynchronously and update the
     * cached locality / country. On failure the timestamp is reset so the
     * next fix retries.
     */
    private suspend fun refreshGeocode(lat: Double, lon: Double) {
        // Re-checked here because this can run from several builds at once. A second call that
        // sees fresh values returns early.
        if (!shouldRefreshGeocode(lat, lon)) return
        val geo = geocoder ?: return
        val result = runCatching { geo.reverseOne(lat, lon) }.getOrNull()
        if (result != null) {
            cachedLocality = result.locality ?: result.subAdminArea
            cachedCountry  = result.countryName
            // Upper-cased so the "FR" / "ES" comparisons elsewhere match regardless of the
            // geocoder's case.
            cachedCountryCode = result.countryCode?.uppercase(Locale.ROOT)
            Telemetry.rememberCountry(cachedCountryCode)
            lastGeocodeLat = lat
            lastGeocodeLon = lon
            lastGeocodeMs  = System.currentTimeMillis()
        } else {
            // Resetting to 0 makes the 15 s interval test true on the next check, so the next fix
            // retries.
            lastGeocodeMs = 0L
        }
    }

    /**
     * True when the locality is missing, 15 s have passed since the last
     * geocode, or the user moved ≥ 200 m since then.
     */
    private fun shouldRefreshGeocode(lat: Double, lon: Double): Boolean {
        // Missing locality always triggers a geocode, so positions without a locality retry on
        // every check.
        if (cachedLocality == null) return true
        if (System.currentTimeMillis() - lastGeocodeMs >= 15_000L) return true
        return haversineM(lat, lon, lastGeocodeLat, lastGeocodeLon) >= 200.0
    }

    /**
     * Is the point within ±[angleDeg] of [heading]? Always true when the
     * heading is unknown.
     */
    private fun isPoiAhead(
        fromLat: Double, fromLon: Double,
        poiLat: Double,  poiLon: Double,
        heading: Float?,
        angleDeg: Float = POI_APPROACH_CONE_DEG,
    ): Boolean {
        // With no heading, every point counts as ahead, so alerts fall back to distance only.
        if (heading == null) return true
        var delta = computeBearing(fromLat, fromLon, poiLat, poiLon).toFloat() - heading
        // Normalises the difference into [-180, 180] so a bearing of 350° against a heading of 10°
        // counts as -20°.
        while (delta > 180f) delta -= 360f
        while (delta < -180f) delta += 360f
        return abs(delta) <= angleDeg
    }

    /** Initial bearing in degrees [0, 360) from (fromLat, fromLon) to (toLat, toLon). */
    private fun computeBearing(fromLat: Double, fromLon: Double, toLat: Double, toLon: Double): Double {
        val fLat = Math.toRadians(fromLat)
        val tLat = Math.toRadians(toLat)
        val dLon = Math.toRadians(toLon - fromLon)
        val y = sin(dLon) * cos(tLat)
        val x = cos(fLat) * sin(tLat) - sin(fLat) * cos(tLat) * cos(dLon)
        // atan2 returns (-180, 180]; adding 360 and taking the remainder maps it into [0, 360).
        return (Math.toDegrees(atan2(y, x)) + 360) % 360
    }

    /** Bearing from (fromLat, fromLon) to (toLat, toLon) in [0, 360). */
    private fun bearingTo(fromLat: Double, fromLon: Double, toLat: Double, toLon: Double): Float {
        val φ1 = Math.toRadians(fromLat); val φ2 = Math.toRadians(toLat)
        val Δλ = Math.toRadians(toLon - fromLon)
        val y = sin(Δλ) * cos(φ2)
        val x = cos(φ1) * sin(φ2) - sin(φ1) * cos(φ2) * cos(Δλ)
        return ((Math.toDegrees(atan2(y, x)) + 360.0) % 360.0).toFloat()
    }

    /** Great-circle distance in metres. */
    private fun haversineM(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val sinLat = sin(dLat / 2.0)
        val cosProduct = cos(Math.toRadians(lat2)) * cos(Math.toRadians(lat1))
        val sinLon = sin(dLon / 2.0)
        // The haversine term: sin²(Δlat/2) + cos lat1 · cos lat2 · sin²(Δlon/2).
        val a = sinLon * sinLon * cosProduct + sinLat * sinLat
        // 12 742 000 m is twice the mean Earth radius, so this is 2R · atan2(√a, √(1−a)).
        return atan2(sqrt(a), sqrt(1.0 - a)) * 12_742_000.0
    }

    /** Minimum distance in metres from a point to a polyline; infinite for fewer than 2 points. */
    private fun minDistanceToPolyline(lat: Double, lon: Double, polyline: List<DoubleArray>): Double {
        var best = Double.POSITIVE_INFINITY
        // Polylines with fewer than two points are infinitely far, so such roads never snap and
        // never match a POI.
        if (polyline.size < 2) return Double.POSITIVE_INFINITY
        for (i in 0 until polyline.size - 1) {
            val d = distanceToSegmentM(lat, lon, polyline[i], polyline[i + 1])
            if (d < best) best = d
        }
        return best
    }

    /** Distance in metres from a point to a segment, on a local equirectangular projection. */
    private fun distanceToSegmentM(lat: Double, lon: Double, start: DoubleArray, end: DoubleArray): Double {
        // Longitude metres shrink with cos(lat), so both axes are in metres before projecting. The
        // error grows with segment length.
        val metersPerDegLon = cos(Math.toRadians(lat)) * 111_320.0
        val px = (lon - start[1]) * metersPerDegLon
        val py = (lat - start[0]) * 111_320.0
        val sx = (end[1] - start[1]) * metersPerDegLon
        val sy = (end[0] - start[0]) * 111_320.0
        val lenSq = sy * sy + sx * sx
        // A zero-length segment is a point; the distance is taken to its start.
        if (lenSq == 0.0) return sqrt(py * py + px * px)
        // Clamping t to [0, 1] projects onto the segment itself, not the infinite line, so points
        // beyond either end measure to the nearest endpoint.
        val t = ((py * sy + px * sx) / lenSq).coerceIn(0.0, 1.0)
        val dx = px - sx * t
        val dy = py - t * sy
        return sqrt(dy * dy + dx * dx)
    }

    companion object {
        private const val GANTRY_LEAD_TIME_S: Double = 55.0
        private const val GANTRY_MAX_DISTANCE_M: Int = 2_000
        private const val GANTRY_MIN_DISTANCE_M: Int = 500
        private const val HIGHWAY_APPROACH_CONE_DEG: Float = 20f
        private const val HORIZON_REFRESH_BEARING_DEG: Float = 15f
        private const val HORIZON_REFRESH_DIST_M: Double = 500.0
        private const val HORIZON_REFRESH_MAX_AGE_MS: Long = 60_000L
        private const val MIN_INTERVAL_MS: Long = 300L
        private const val NEARBY_MAX_PER_SECTION = 5
        private const val NEARBY_RADIUS_M: Double = 3_000.0
        private const val NEARBY_REBUILD_MOVEMENT_M: Double = 150.0
        private const val OVERSPEED_TOLERANCE_KMH = 5
        private const val POI_APPROACH_CONE_DEG: Float = 60f
        private const val POI_ROAD_SNAP_M: Double = 30.0
        private const val PREFETCH_FAN_HALF_DEG: Double = 15.0
        private const val PREFETCH_MIN_MOVEMENT_M: Double = 200.0
        private const val PREFETCH_MIN_SPEED_KMH: Float = 30f
        private const val PREFETCH_ROUTE_LOOKAHEAD_S: Double = 60.0
        private const val PREFETCH_TILE_COUNT = 8
        private const val SCHOOL_MIN_DISTANCE_M: Int = 50
        private const val SCHOOL_SEARCH_RADIUS_M: Int = 500
        private const val SNAP_RADIUS_M: Double = 40.0
        private const val STALE_HOLDOVER_MAX_MS: Long = 60_000L

        /**
         * Shared by the school gate, the POI compatibility gate and the isHighway flag.
         */
        private val MOTORWAY_LIKE_HIGHWAYS = setOf("motorway", "motorway_link", "trunk", "trunk_link")
        private val OFF_ROAD_HIGHWAYS = setOf("service", "track", "pedestrian")
        private val CAMERA_ZONE_COUNTRIES = setOf("FR")
        private val CAMERA_BANNED_COUNTRIES = setOf("CH", "DE", "AT", "LU", "IT", "ES", "TR", "IE", "SK", "CY")

        /** Fallback speed limit (km/h) for a highway category without a `maxspeed` tag. */
        fun defaultSpeedForHighway(highway: String): Int? = when (highway) {
            "living_street" -> 20
            "motorway", "motorway_link" -> 130
            "trunk", "trunk_link" -> 110
            "primary", "primary_link", "secondary", "secondary_link", "tertiary", "tertiary_link" -> 80
            "residential", "unclassified" -> 50
            else -> null
        }

        /**
         * Camera zone radius by road category (4000 m motorway / trunk, 300 m
         * residential / living street, 2000 m otherwise), scaled by a factor
         * between 1.0 and 1.25 seeded by the camera position.
         */
        fun franceZoneRadiusFor(poi: OsmPoi, highway: String?): Double {
            val baseM = when (highway) {
                "motorway", "motorway_link", "trunk", "trunk_link" -> 4000.0
                "primary", "primary_link", "secondary", "secondary_link",
                "tertiary", "tertiary_link", "unclassified" -> 2000.0
                "residential", "living_street" -> 300.0
                else -> 2000.0
            }
            // The seed depends only on the camera position, so the same camera always gets the
            // same radius and the zone does not change size between fixes.
            val seed = ((poi.lat * 1e6).toLong() * 1000003L) xor (poi.lon * 1e6).toLong()
            // The factor is in [1.0, 1.25). Example: a motorway camera gets 4000 to 5000 m.
            return (Random(seed).nextDouble() * 0.25 + 1.0) * baseM
        }

        /** True for countries where speed-camera alerts are banned. */
        fun isCameraBanned(countryCode: String?): Boolean =
            countryCode != null && countryCode.uppercase(Locale.ROOT) in CAMERA_BANNED_COUNTRIES

        /** True for countries where cameras are announced as zones. */
        fun isCameraZoneCountry(countryCode: String?): Boolean =
            countryCode != null && countryCode.uppercase(Locale.ROOT) in CAMERA_ZONE_COUNTRIES

        /** Reduced speed limit in rain. */
        fun rainAdjustedLimit(limitKmh: Int): Int = when {
            // Example: 130 → 110, 110 → 100, 90 → 80, 80 → 70. Limits under 80 are unchanged, and
            // 100 falls in the 90 band, giving 80.
            limitKmh >= 130 -> 110
            limitKmh >= 110 -> 100
            limitKmh >= 90 -> 80
            limitKmh >= 80 -> 70
            else -> limitKmh
        }
    }
}
