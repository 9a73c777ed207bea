/*
 * Downloads and keeps offline map packs for regions. start cancels any running pack, computes the
 * road-data and raster tile lists, publishes Running and launches the work on a scope shared by
 * every instance. Progress goes out through state, and a finished pack's metadata is kept in a
 * JSON file in filesDir, exposed as packs. Raster tiles are written under a pinned directory per
 * region and hard-linked or copied into osmdroid's live cache. forget removes a region's pinned
 * tiles, its files and its metadata.
 */
package com.eltatec.app.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Offline map packs (regions pinned for use without network). */
class OfflinePackManager(app: Context) {

    /**
     * The application context, so that work on the long-lived scope does not hold an activity.
     */
    internal val context: Context = app.applicationContext
    internal val tag = "OfflinePackManager"
    internal val cache = OsmTileCache(context)
    internal val client = OsmOverpassClient(appContext = context)
    private val packsFile = File(context.filesDir, "offline_packs.json")
    /**
     * The running pack's job; cancel uses it and then clears it.
     */
    private var job: Job? = null

    internal val _state = MutableStateFlow<DownloadState>(DownloadState.Idle)
    val state: StateFlow<DownloadState> = _state.asStateFlow()
    /**
     * Read from the packs file once, at construction; forget and the pack-saving code refresh it.
     */
    internal val _packs = MutableStateFlow(loadPacks())
    val packs: StateFlow<Map<String, PackMetadata>> = _packs.asStateFlow()

    /**
     * Launched on the companion's shared scope, which is not tied to this instance.
     */
    init {
        // osmdroid may have trimmed its live cache since: the pinned tiles go back into it.
        scope.launch { warmRasterMirror() }
    }

    /** One raster (slippy map) tile. */
    data class RasterXYZ(val z: Int, val x: Int, val y: Int)

    enum class Phase { OVERPASS, RASTER }

    /** What a finished pack left behind. */
    data class PackMetadata(
        val regionId: String,
        val bbox: RegionBbox,
        val downloadedAt: Long,
        val totalTiles: Int,
        val failedCount: Int,
        val durationMs: Long,
        val bytes: Long,
    )

    /**
     * Running and WaitingForWifi count as in progress, so cancel turns them into Cancelled. Idle,
     * Done and Cancelled are left as they are.
     */
    sealed class DownloadState {
        object Idle : DownloadState()
        data class Running(
            val region: OfflineRegion, val phase: Phase,
            val done: Int, val total: Int, val skipped: Int, val failed: Int,
        ) : DownloadState()
        data class WaitingForWifi(val region: OfflineRegion, val phase: Phase, val done: Int, val total: Int) :
            DownloadState()
        data class Done(val region: OfflineRegion, val ok: Int, val total: Int, val failed: Int) : DownloadState()
        data class Cancelled(val region: OfflineRegion, val done: Int, val total: Int) : DownloadState()
    }

    /** Downloads [region]'s road tiles then its map tiles; a running pack is cancelled first. */
    fun start(region: OfflineRegion) {
        // Cancelling first moves a previous run to Cancelled; that state is then replaced by this
        // run's Running.
        cancel()
        val overpass = OfflineRegionCatalog.overpassTiles(region.bbox)
        val raster = OfflineRegionCatalog.rasterTiles(region.bbox)
        // The first published total is the road-data tile count, with phase OVERPASS.
        _state.value = DownloadState.Running(region, Phase.OVERPASS, 0, overpass.size, 0, 0)
        job = scope.launch { runPack(region, overpass, raster) }
    }

    /** Stops the running pack; what is pinned so far stays. */
    fun cancel() {
        // A Running state with done 40 of 100 becomes Cancelled(40, 100), and its skipped and
        // failed counts are dropped.
        job?.cancel()
        job = null
        when (val s = _state.value) {
            is DownloadState.Running -> _state.value = DownloadState.Cancelled(s.region, s.done, s.total)
            is DownloadState.WaitingForWifi -> _state.value = DownloadState.Cancelled(s.region, s.done, s.total)
            else -> {}
        }
    }

    /** Drops a pack: its pinned road tiles, its pinned raster files and its metadata. */
    fun forget(regionId: String) {
        cache.forgetPinnedRegion(regionId)
        // rasterPinnedDirFor gives …/osmdroid_tiles_pinned/<regionId>/Mapnik, so its parent is the
        // whole region directory that gets deleted.
        rasterPinnedDirFor(regionId).parentFile?.deleteRecursively()
        savePacks(loadPacks() - regionId)
        // Reloaded from the file just written, so the published map matches what is on disk.
        _packs.value = loadPacks()
    }

    /** Bytes of every pinned road tile and raster file. */
    fun totalPinnedBytes(): Long =
        listOf(File(context.cacheDir, "osm_pinned"), File(context.cacheDir, "osmdroid_tiles_pinned"))
            .sumOf { root -> root.walkTopDown().filter { it.isFile }.sumOf { it.length() } }

    internal fun publishRunning(region: OfflineRegion, phase: Phase, done: Int, total: Int, skipped: Int, failed: Int) {
        _state.value = DownloadState.Running(region, phase, done, total, skipped, failed)
    }

    /**
     * With "Wi-Fi only" on, waits (as WaitingForWifi) until the active network is Wi-Fi; false when
     * the run was cancelled meanwhile.
     */
    internal suspend fun awaitWifiIfNeeded(region: OfflineRegion, phase: Phase, done: Int, total: Int): Boolean {
        // Polls every 2 s while Wi-Fi-only is on and the active network is not Wi-Fi. With the
        // setting off, it returns at once.
        while (AppSettings.offlineDownloadWifiOnly && !onWifi()) {
            _state.value = DownloadState.WaitingForWifi(region, phase, done, total)
            if (!coroutineContext.isActive) return false
            delay(2000)
        }
        // False if the run was cancelled, whether or not it waited.
        return coroutineContext.isActive
    }

    private fun onWifi(): Boolean {
        // With no connectivity service, no active network or no capabilities, the phone counts as
        // not on Wi-Fi, so the download keeps waiting.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /**
     * For region "r1" this is cacheDir/osmdroid_tiles_pinned/r1/Mapnik.
     */
    internal fun rasterPinnedDirFor(regionId: String): File =
        File(File(context.cacheDir, "osmdroid_tiles_pinned"), "$regionId/Mapnik")

    internal fun osmdroidMapnikDir(): File = File(context.cacheDir, "osmdroid_tiles").resolve("Mapnik")

    /** Hard-links (else copies) the pinned tile into osmdroid's live cache. */
    internal fun ensureLiveMirror(pinned: File, live: File) {
        live.parentFile?.mkdirs()
        // An existing live file is removed first, because Files.createLink fails when the link
        // path already exists.
        if (live.exists()) live.delete()
        // A hard link shares the pinned file's data. If linking fails, the bytes are copied
        // instead, and a failed copy is ignored.
        runCatching { Files.createLink(live.toPath(), pinned.toPath()) }.onFailure {
            runCatching { FileInputStream(pinned).use { i -> FileOutputStream(live).use { o -> i.copyTo(o) } } }
        }
    }

    internal suspend fun rasterTileOk(xyz: RasterXYZ, target: File): Boolean = downloadRasterTile(xyz, target)

    /** GET of one map tile from the tile server (system property eltatec.tiles rebases it) into [target]. */
    internal suspend fun downloadRasterTile(xyz: RasterXYZ, target: File): Boolean = withContext(Dispatchers.IO) {
        val base = System.getProperty("eltatec.tiles") ?: "https://tile.openstreetmap.org"
        runCatching {
            val conn = URL("$base/${xyz.z}/${xyz.x}/${xyz.y}.png").openConnection() as HttpURLConnection
            conn.setRequestProperty("User-Agent", client.userAgent)
            conn.connectTimeout = 10000
            conn.readTimeout = 15000
            try {
                // Only a 200 with a non-empty body is written. Any exception is logged and yields
                // false.
                if (conn.responseCode != 200) return@runCatching false
                val bytes = conn.inputStream.use { it.readBytes() }
                if (bytes.isEmpty()) return@runCatching false
                // Parent directories are created just before the write, so a failed fetch leaves
                // no empty directories behind.
                target.parentFile?.mkdirs()
                target.writeBytes(bytes)
                true
            } finally {
                conn.disconnect()
            }
        }.onFailure { Log.w(tag, "raster tile $xyz: ${it.message}") }.getOrDefault(false)
    }

    /**
     * Merges by regionId, so saving a region again replaces its earlier entry.
     */
    internal fun savePack(meta: PackMetadata) = savePacks(loadPacks() + (meta.regionId to meta))

    private fun savePacks(packs: Map<String, PackMetadata>) {
        val json = JSONObject()
        packs.values.forEach { m ->
            json.put(m.regionId, JSONObject()
                .put("minLat", m.bbox.minLat).put("maxLat", m.bbox.maxLat)
                .put("minLon", m.bbox.minLon).put("maxLon", m.bbox.maxLon)
                .put("downloadedAt", m.downloadedAt).put("totalTiles", m.totalTiles)
                .put("failedCount", m.failedCount).put("durationMs", m.durationMs).put("bytes", m.bytes))
        }
        // Overwrites the whole file with the given map; a write error is thrown to the caller.
        packsFile.writeText(json.toString())
    }

    internal fun loadPacks(): Map<String, PackMetadata> {
        // A missing or unparsable file gives an empty map. An entry that lacks a field makes the
        // org.json getters throw.
        val json = runCatching { JSONObject(packsFile.readText()) }.getOrNull() ?: return emptyMap()
        return json.keys().asSequence().associateWith { id ->
            val o = json.getJSONObject(id)
            PackMetadata(id, RegionBbox(o.getDouble("minLat"), o.getDouble("maxLat"), o.getDouble("minLon"),
                o.getDouble("maxLon")), o.getLong("downloadedAt"), o.getInt("totalTiles"), o.getInt("failedCount"),
                o.getLong("durationMs"), o.getLong("bytes"))
        }
    }

    companion object {
        /**
         * Shared by all instances and by the static warm-up. SupervisorJob keeps one failed launch
         * from cancelling the others.
         */
        private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        /**
         * At app start: re-links the tiles of every pinned pack into osmdroid's live cache,
         * in the background (the body is in WarmRasterMirrorStatic.kt).
         */
        fun warmRasterMirrorStatic(app: Context) {
            val context = app.applicationContext
            // The fully qualified name calls the top-level function of the same name rather than
            // this member.
            scope.launch { com.eltatec.app.data.warmRasterMirrorStatic(context) }
        }
    }
}
