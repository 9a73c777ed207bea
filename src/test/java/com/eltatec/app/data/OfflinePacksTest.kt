/*
 * Tests offline packs. OfflineRegionCatalog turns a bounding box into road tiles and zoom 8 to 12
 * map tiles, with size and time estimates. OfflinePackManager downloads and pins a pack from local
 * Overpass and tile servers, and a Wi-Fi-only setting holds a download back on mobile data. onWifi
 * sets the active network's transport through the ConnectivityManager shadow and is internal, so
 * other tests in the module can call it. Downloads run in the background, so the tests poll the
 * manager's state flow.
 */
package com.eltatec.app.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The device's network as Wi-Fi, or else as mobile data. */
internal fun onWifi(wifi: Boolean) {
    // Only the capabilities of the active network are replaced; the network itself stays as the
    // shadow had it.
    val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(if (wifi) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** The rules of offline packs: tile ranges and estimates, a pack's states, forgetting one. */
@RunWith(RobolectricTestRunner::class)
class OfflinePacksTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A 0.01° square centred on 46.51, 4.51, which most checks below use.
     */
    private val montclar = OfflineRegion("fr_montclar", "offline_around_me", RegionBbox(46.505, 46.515, 4.505, 4.515), "")

    /**
     * Polls the state every 50 ms for up to a minute, then asserts the predicate, so a timeout
     * fails with the last state in its message.
     */
    private fun waitFor(manager: OfflinePackManager, done: (OfflinePackManager.DownloadState) -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done(manager.state.value) && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue("${manager.state.value}", done(manager.state.value))
    }

    @Test
    fun tileRangesAndEstimatesCoverTheBox() {
        // A 0.01° square inside one 0.02° cell is one road tile; a 0.02° × 0.04° box spans 2 × 3 cells.
        assertEquals(listOf("v3_2325_225"), OfflineRegionCatalog.overpassTiles(montclar.bbox))
        val wide = RegionBbox(46.505, 46.525, 4.505, 4.545)
        assertEquals(2 * 3, OfflineRegionCatalog.overpassTiles(wide).size)
        // One map tile a zoom from 8 to 12 (x 2099, y 1448 at 12, halved each zoom down).
        val raster = OfflineRegionCatalog.rasterTiles(montclar.bbox)
        // At zoom 12 the box lies in tile x 2099, y 1448; shifting right by 12 - z gives the tile
        // at each lower zoom, for example x 524, y 362 at zoom 10.
        assertEquals((8..12).map { z -> OfflinePackManager.RasterXYZ(z, 2099 shr (12 - z), 1448 shr (12 - z)) }, raster)
        // The six tiles are one road tile and five map tiles; at 1500 ms for the road tile and 400
        // ms per map tile that makes 3500 ms, which integer division truncates to 3 s.
        assertEquals(6, OfflineRegionCatalog.estimatedTileCount(montclar.bbox))
        assertEquals((1 * 1500 + 5 * 400) / 1000, OfflineRegionCatalog.estimatedSeconds(montclar.bbox))
        assertEquals(1, OfflineRegionCatalog.estimatedMb(montclar.bbox))
        // Around me: a square of twice the radius around the fix; a region of the catalog is larger.
        val around = OfflineRegionCatalog.aroundMe(46.51, 4.51, 25).bbox
        // One degree of latitude is taken as 111.32 km, so a 25 km radius gives a box 50 km tall.
        assertEquals(50.0, (around.maxLat - around.minLat) * 111.32, 0.01)
        assertEquals(4.51, (around.minLon + around.maxLon) / 2, 1e-9)
        assertTrue(OfflineRegionCatalog.regions.all { OfflineRegionCatalog.estimatedTileCount(it.bbox) > 1000 })
    }

    @Test
    fun aPackPinsItsTilesThenForgetFreesThem() = BackendStub("overpass.py", "eltatec.overpass").use {
        BackendStub("tiles.py", "eltatec.tiles").use { tiles ->
            onWifi(true)
            val manager = OfflinePackManager(app)
            manager.start(montclar)
            waitFor(manager) { it is OfflinePackManager.DownloadState.Done }
            // Done holds the region and the counts 6, 6 and 0, which match the six estimated
            // tiles.
            assertEquals(OfflinePackManager.DownloadState.Done(montclar, 6, 6, 0), manager.state.value)
            assertTrue(manager.cache.pinnedHas("v3_2325_225", montclar.id))
            // The tile server logged five requests, one per map tile; the road tile came from the
            // Overpass server.
            assertEquals(5, File(tiles.dir, "tiles.log").readLines().size)
            val live = File(app.cacheDir, "osmdroid_tiles/Mapnik/12/2099/1448.png")
            // A map tile lands both in the live osmdroid cache under Mapnik and in the pack's
            // pinned directory, filed by zoom, x and y in each.
            assertTrue(live.length() > 0 && File(manager.rasterPinnedDirFor(montclar.id), "12/2099/1448.png").exists())
            assertEquals(setOf(montclar.id), manager.packs.value.keys)
            assertTrue(manager.totalPinnedBytes() > 0)
            // A second run skips what is pinned; the mirror comes back at the next start.
            live.delete()
            // With the live copy deleted, warming the mirror copies the tile back from its pinned
            // copy.
            manager.warmRasterMirror()
            assertTrue(live.length() > 0)
            manager.forget(montclar.id)
            assertEquals(0L, manager.totalPinnedBytes())
            assertTrue(manager.packs.value.isEmpty() && !manager.cache.pinnedHas("v3_2325_225", montclar.id))
            // A new manager finds no packs either, so forget also removed the pack from what is
            // kept between instances.
            assertTrue(OfflinePackManager(app).packs.value.isEmpty())
        }
    }

    @Test
    fun withWifiOnlyAndNoWifiThePackWaitsUntilCancelled() {
        onWifi(false)
        AppSettings.setOfflineDownloadWifiOnly(true)
        val manager = OfflinePackManager(app)
        manager.start(montclar)
        waitFor(manager) { it is OfflinePackManager.DownloadState.WaitingForWifi }
        // The download waits in the Overpass phase at 0 of 1, the single road tile of the box.
        assertEquals(OfflinePackManager.DownloadState.WaitingForWifi(montclar, OfflinePackManager.Phase.OVERPASS, 0, 1),
            manager.state.value)
        manager.cancel()
        // Cancelling keeps those counts and leaves no pack behind.
        assertEquals(OfflinePackManager.DownloadState.Cancelled(montclar, 0, 1), manager.state.value)
        assertTrue(manager.packs.value.isEmpty())
    }
}
