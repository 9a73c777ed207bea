package com.eltatec.app.data

import android.content.Context
import android.util.Log
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Prefetches tiles along the straight-line corridor between the current GPS
 * fix and a destination point. The grid tiles whose centres lie close to the
 * start→destination line are fetched and cached in the background, nearest
 * to the start first.
 *
 * No external routing needed; just walks the grid. Destinations more than
 * MAX_BBOX_DEG away on either axis are rejected so we never accidentally
 * fetch a continent.
 */
object DestinationCorridorPrefetch {

    private const val TAG = "DestCorridorPrefetch"

    /** Throttle between consecutive tile fetches so we don't slam Overpass. */
    private const val INTER_TILE_DELAY_MS = 250L

    /**
     * Reject destinations whose bbox spans more than this many degrees on
     * either axis. 10° is roughly 1100 km (~680 miles) at the equator.
     */
    private const val MAX_BBOX_DEG = 10.0

    /**
     * Hard tile-count cap after corridor narrowing. Beyond this we bail
     * rather than spend an hour fetching. 5000 tiles ≈ 21 min @ 250 ms.
     */
    private const val MAX_TILES_PER_PREFETCH = 5000

    /**
     * Tile-centre distance OFF the start→end straight line beyond which we
     * skip the tile. ~5 km of buffer so users taking small detours still
     * have data.
     */
    private const val CORRIDOR_BUFFER_DEG = 0.05  // ~5 km

    /**
     * Singleton coroutine scope. SupervisorJob so a single failed run
     * doesn't cancel the scope. Lives for the app's lifetime.
     */
    private val scope: CoroutineScope = CoroutineScope(
        Dispatchers.IO + SupervisorJob()
    )

    /** Currently-running prefetch job, so we can cancel before starting a new one. */
    private val activeJob = AtomicReference<Job?>(null)

    /**
     * Kick off a corridor prefetch from (curLat, curLon) to (destLat, destLon).
     * Returns immediately; work runs on the singleton scope. Cancels any
     * in-flight prefetch first (single-flight pattern). Does nothing while
     * offline mode is on.
     *
     * @param ctx Context handed to the prefetch run.
     * @param curLat / curLon The user's current GPS fix. If NaN we bail
     *   early; there's no point prefetching from a fictional origin.
     * @param destLat / destLon The destination the user wants to reach.
     * @param cache + overpass Reused from the foreground flow so cache hits
     *   stay consistent.
     */
    fun start(
        ctx: Context,
        curLat: Double,
        curLon: Double,
        destLat: Double,
        destLon: Double,
        cache: OsmTileCache,
        overpass: OsmOverpassClient,
    ) {
        if (curLat.isNaN() || curLon.isNaN() || destLat.isNaN() || destLon.isNaN()) {
            return
        }
        if (AppSettings.offlineMode) {
            Log.i(TAG, "skip prefetch — offline mode is on")
            return
        }
        // Cancel any prefetch already in flight. Single-flight is simpler and
        // matches user expectation ("I changed my mind, fetch the new place").
        activeJob.getAndSet(null)?.cancel()
        activeJob.set(scope.launch {
            runCorridor(ctx, curLat, curLon, destLat, destLon, cache, overpass)
        })
    }

    /** Stop any in-flight prefetch. Idempotent. */
    fun cancelAll() {
        activeJob.getAndSet(null)?.cancel()
    }

    private suspend fun runCorridor(
        appContext: Context,
        curLat: Double,
        curLon: Double,
        destLat: Double,
        destLon: Double,
        cache: OsmTileCache,
        client: OsmOverpassClient,
    ) {
        val latSpan = abs(destLat - curLat)
        val lonSpan = abs(destLon - curLon)
        // The limit applies to the raw span before the margin is added, so the padded bbox can
        // reach MAX_BBOX_DEG + 0.1 on each axis.
        if (latSpan > MAX_BBOX_DEG || lonSpan > MAX_BBOX_DEG) {
            Log.w(TAG, "bbox too big (>${MAX_BBOX_DEG}°) — use Offline Packs instead")
            return
        }

        // Widen the bbox by a small margin on each side so the user doesn't
        // run off the prefetched band right at the destination.
        val margin = CORRIDOR_BUFFER_DEG
        val minLat = min(curLat, destLat) - margin
        val maxLat = max(curLat, destLat) + margin
        val minLon = min(curLon, destLon) - margin
        val maxLon = max(curLon, destLon) + margin

        // Grid tile size in degrees.
        val tileSpan = 0.02

        val minRow = floor(minLat / tileSpan).toInt()
        // ceil makes the loop's exclusive upper bound cover the top edge. Example: maxLat 0.105 /
        // 0.02 = 5.25, which gives 6, so the last row runs from 0.10 to 0.12.
        val maxRow = ceil(maxLat / tileSpan).toInt()
        val minCol = floor(minLon / tileSpan).toInt()
        val maxCol = ceil(maxLon / tileSpan).toInt()

        val rawTiles = (maxRow - minRow).absoluteValue * (maxCol - minCol).absoluteValue
        // This returns when the bbox has no rows or no columns.
        if (rawTiles == 0) return

        // Corridor narrowing. Walk tiles in the bbox, but only keep tiles
        // whose centre lies within CORRIDOR_BUFFER_DEG of the line through
        // start and end, measured in planar degrees with longitude scaled by
        // the cosine of the mid latitude.
        val midLat = (curLat + destLat) / 2.0
        // Example: a mid latitude of 89° gives a cosine near 0.017, which is raised to 0.1 so that
        // longitude differences still count for something in the distance check.
        val cosMid = cos(Math.toRadians(midLat)).let {
            // Clamp so longitudes don't collapse near the poles.
            if (it < 0.1) 0.1 else it
        }
        data class TileTask(val tileId: String, val sortKey: Double)

        // The capacity is capped at twice the tile limit so a large bbox doesn't preallocate a
        // huge list. The list can still grow beyond that while the loop runs.
        val tles = ArrayList<TileTask>(rawTiles.coerceAtMost(MAX_TILES_PER_PREFETCH * 2))
        for (row in minRow until maxRow) {
            for (col in minCol until maxCol) {
                val cLat = row * tileSpan + tileSpan / 2.0
                val cLon = col * tileSpan + tileSpan / 2.0
                // Latitude is the x axis and longitude scaled by cosMid is the y axis. At a mid
                // latitude of 60° (cosMid 0.5), 0.1° of longitude counts as 0.05.
                val perpDegs = pointToLineDeg(
                    px = cLat, py = cLon * cosMid,
                    sx = curLat, sy = curLon * cosMid,
                    ex = destLat, ey = destLon * cosMid,
                )
                // The distance is to the infinite line, not the segment. Tiles beyond either end
                // are kept if they lie near the line, but only within the padded bbox.
                if (perpDegs > CORRIDOR_BUFFER_DEG) {
                    continue
                }
                val id = OsmTileCache.tileIdFor(cLat, cLon)
                val ddLon = (cLon - curLon) * cosMid
                val ddLat = cLat - curLat
                // The sort key is the straight distance from the start in the same projected
                // units, so nearer tiles are fetched first.
                tles.add(TileTask(id, sqrt(ddLat * ddLat + ddLon * ddLon)))
            }
        }

        if (tles.isEmpty()) {
            Log.i(TAG, "corridor empty — nothing to prefetch")
            return
        }
        if (tles.size > MAX_TILES_PER_PREFETCH) {
            // Narrowing didn't bring us under the cap. Bail loudly so the
            // user can switch to Offline Packs instead.
            Log.w(
                TAG,
                "corridor too big (${tles.size} tiles after narrowing) — use Offline Packs instead",
            )
            return
        }

        // Sort by proximity to the START so the immediate area around the
        // user is fetched first. If the run stops early, the most useful
        // tiles are the ones we already cached.
        tles.sortBy { it.sortKey }

        Log.i(
            TAG,
            "starting corridor prefetch : ${tles.size} tiles " +
                "(bbox was $rawTiles)",
        )
        var fetched = 0
        var cachedHits = 0
        for (t in tles) {
            // The check runs once per tile, so after a cancel at most the current fetch finishes.
            // The delay below also stops when the job is cancelled.
            if (!coroutineContext.isActive) {
                Log.i(TAG, "prefetch cancelled at $fetched/${tles.size}")
                return
            }
            val existing = cache.get(t.tileId)
            // A fresh cached tile is skipped without a delay. Only fetch attempts are throttled.
            if (existing != null && !isStale(existing)) {
                cachedHits++
                continue
            }
            try {
                client.fetchTile(cache, t.tileId)
            } catch (e: Throwable) {
                // A single-tile failure isn't fatal; move on to the next tile.
            }
            // This counts attempts, including those that threw, so "fetched" means tried, not
            // succeeded.
            fetched++
            delay(INTER_TILE_DELAY_MS)
        }
        Log.i(
            TAG,
            "corridor prefetch done : $fetched fetched, $cachedHits already cached",
        )
    }

    /**
     * Perpendicular distance (in projected degrees) from point `(px, py)`
     * to the infinite line through `(sx, sy)` and `(ex, ey)`. All coords are
     * in projected units already (cos-corrected longitude).
     */
    private fun pointToLineDeg(
        px: Double, py: Double,
        sx: Double, sy: Double,
        ex: Double, ey: Double,
    ): Double {
        val dx = ex - sx
        val dy = ey - sy
        val segLenSq = dx * dx + dy * dy
        // A squared length under 1e-12 means both deltas are below about 1e-6°. Dividing by a
        // length that small would blow up.
        if (segLenSq < 1e-12) {
            // Degenerate : start == end. Fall back to point-to-point distance.
            val ddx = px - sx
            val ddy = py - sy
            return sqrt(ddx * ddx + ddy * ddy)
        }
        // |cross product| / line length
        return abs((py - sy) * dx - (px - sx) * dy) / sqrt(segLenSq)
    }

    private fun isStale(tile: OsmTile): Boolean {
        // 60-day TTL.
        val ttlMs = 60L * 86_400_000L
        // 60 days is 5,184,000,000 ms. fetchedAt is compared against the wall clock in
        // milliseconds.
        return (System.currentTimeMillis() - tile.fetchedAt) > ttlMs
    }
}
