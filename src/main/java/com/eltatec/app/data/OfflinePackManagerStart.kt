/*
 * Downloads an offline pack for one region in two phases run one after the other. The first phase
 * fetches Overpass keys through cache and client. The second writes raster tiles into a per-region
 * pinned directory and mirrors each one into the live osmdroid directory. After each tile,
 * progress goes out through publishRunning or _state, and cancellation is checked before each
 * tile. Pack metadata is saved and _packs is reloaded only when the coroutine is still active at
 * the end.
 */
package com.eltatec.app.data

import android.util.Log
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * The download loop. Iterates [overpassTiles] (skip if already pinned or
 * still fresh) then [rasterTiles] (download + mirror to the live osmdroid
 * tile cache). Stops once the coroutine is cancelled; the state then becomes
 * [OfflinePackManager.DownloadState.Cancelled] and tiles pinned so far
 * remain, so a later run for the same region skips them.
 */
internal suspend fun OfflinePackManager.runPack(
    region: OfflineRegion,
    overpassTiles: List<String>,
    rasterTiles: List<OfflinePackManager.RasterXYZ>,
) {
    val started = System.currentTimeMillis()
    // overpassOk goes up for every key handled, whether it was skipped, fetched or failed, so it
    // works as the progress position against overpassTiles.size.
    var overpassOk = 0
    var overpassSkipped = 0
    var overpassFailed = 0
    for (key in overpassTiles) {
        if (!coroutineContext.isActive) break
        // Already pinned for this region: count as skipped.
        if (cache.pinnedHas(key, region.id)) {
            overpassSkipped++
            overpassOk++
            publishRunning(region, OfflinePackManager.Phase.OVERPASS, overpassOk, overpassTiles.size,
                overpassSkipped, overpassFailed)
            continue
        }
        // If we have a fresh-enough payload already (no auto-refresh
        // needed), just promote to this region's pin set.
        val existing = cache.get(key)
        // A cached payload is reused only when the cache would not refresh it in the background. A
        // stale entry falls through and is fetched again.
        if (existing != null && !cache.shouldBackgroundRefresh(existing)) {
            cache.putPinned(existing, region.id)
            overpassSkipped++
            overpassOk++
            publishRunning(region, OfflinePackManager.Phase.OVERPASS, overpassOk, overpassTiles.size,
                overpassSkipped, overpassFailed)
            continue
        }
        // A false result from the Wi-Fi wait ends the Overpass loop. Finalization then still runs.
        if (!awaitWifiIfNeeded(region, OfflinePackManager.Phase.OVERPASS, overpassOk, overpassTiles.size)) break
        // runCatching turns any exception from fetchTile into null, so one bad key counts as
        // failed and the loop goes on.
        val tile = runCatching {
            client.fetchTile(cache, key)
        }.getOrNull()
        if (tile != null) {
            cache.putPinned(tile, region.id)
        } else {
            overpassFailed++
        }
        overpassOk++
        publishRunning(region, OfflinePackManager.Phase.OVERPASS, overpassOk, overpassTiles.size,
            overpassSkipped, overpassFailed)
    }
    // ---- Raster phase ----
    var rasterOk = 0
    var rasterSkipped = 0
    var rasterFailed = 0
    // The raster phase starts only if the run was not cancelled during the Overpass phase. An
    // empty raster list skips it entirely.
    if (coroutineContext.isActive && rasterTiles.isNotEmpty()) {
        // Running is set at 0 before the first raster tile, so observers switch to the RASTER
        // phase even if that tile is slow.
        _state.value = OfflinePackManager.DownloadState.Running(
            region,
            OfflinePackManager.Phase.RASTER,
            0, rasterTiles.size,
            0, 0,
        )
        val pinnedMapnik = rasterPinnedDirFor(region.id)
        val liveMapnik = osmdroidMapnikDir()
        for (tile in rasterTiles) {
            if (!coroutineContext.isActive) break
            val pinnedFile = File(pinnedMapnik, "${tile.z}/${tile.x}/${tile.y}.png")
            val liveFile = File(liveMapnik, "${tile.z}/${tile.x}/${tile.y}.png")
            // A pinned file of zero bytes counts as missing and is downloaded again. Only a
            // non-empty file is reused and mirrored.
            if (pinnedFile.exists() && pinnedFile.length() > 0L) {
                ensureLiveMirror(pinnedFile, liveFile)
                rasterSkipped++
                rasterOk++
                publishRunning(region, OfflinePackManager.Phase.RASTER, rasterOk, rasterTiles.size,
                    rasterSkipped, rasterFailed)
                continue
            }
            if (!awaitWifiIfNeeded(region, OfflinePackManager.Phase.RASTER, rasterOk, rasterTiles.size)) break
            // rasterTileOk runs on Dispatchers.IO. It writes into pinnedFile, which is mirrored
            // only when it reports success.
            val ok = withContext(Dispatchers.IO) { rasterTileOk(tile, pinnedFile) }
            if (ok) {
                ensureLiveMirror(pinnedFile, liveFile)
                rasterOk++
            } else {
                rasterFailed++
                rasterOk++
            }
            publishRunning(region, OfflinePackManager.Phase.RASTER, rasterOk, rasterTiles.size,
                rasterSkipped, rasterFailed)
            // 250 ms pause between raster tile downloads.
            delay(250)
        }
    }
    // ---- Finalize ----
    val totalOk = overpassOk + rasterOk
    // Totals add up both phases. For example, 10 Overpass keys and 40 raster tiles give totalAll
    // 50, and totalOk reaches 50 whenever both loops run to the end, even if some tiles failed.
    val totalAll = overpassTiles.size + rasterTiles.size
    val totalFailed = overpassFailed + rasterFailed
    if (coroutineContext.isActive) {
        val finished = System.currentTimeMillis()
        // The bytes field holds cache.diskUsageBytes(), which is called without a region, so it
        // does not measure this region alone.
        val meta = OfflinePackManager.PackMetadata(
            regionId = region.id,
            bbox = region.bbox,
            downloadedAt = finished,
            totalTiles = totalAll,
            failedCount = totalFailed,
            durationMs = finished - started,
            bytes = cache.diskUsageBytes(),
        )
        savePack(meta)
        // _packs is reloaded after savePack so observers see the new metadata before Done is
        // published.
        _packs.value = loadPacks()
        _state.value = OfflinePackManager.DownloadState.Done(region, totalOk, totalAll, totalFailed)
        Log.i(tag, "Pack ${region.id} done: overpass=$overpassOk/${overpassTiles.size} " +
            "(skip=$overpassSkipped, fail=$overpassFailed), raster=$rasterOk/${rasterTiles.size} " +
            "(skip=$rasterSkipped, fail=$rasterFailed)")
    } else {
        _state.value = OfflinePackManager.DownloadState.Cancelled(region, totalOk, totalAll)
        Log.i(tag, "Pack ${region.id} cancelled at $totalOk/$totalAll")
    }
}
