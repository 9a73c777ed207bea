/*
 * Runs MainActivity against two BackendStub instances started from overpass.py and tiles.py and
 * walks the offline maps screen. With every nearby road tile but the location's own already in
 * OsmTileCache, it downloads the 25 km pack around a location, checks the progress text, the
 * pinned tile files and the pinned road tile, cancels a region download, forgets the pack, and
 * sees a pack wait while Wi-Fi is off. A second test turns on the bird's-eye map and draws the
 * screen until the tile stub's log records a mapped request. Both poll the compose tree against
 * wall-clock deadlines, since the downloads finish in their own time.
 */
package com.eltatec.app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.eltatec.app.ComposeTree
import com.eltatec.app.MainActivity
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.BackendStub
import com.eltatec.app.data.OfflinePackManager
import com.eltatec.app.data.OfflineRegionCatalog
import com.eltatec.app.data.OsmTile
import com.eltatec.app.data.OsmTileCache
import com.eltatec.app.data.onWifi
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * With the Overpass and tile stand-ins running: the offline maps screen
 * from Settings, an "around me" pack downloaded then forgotten, a region cancelled, a wait for Wi-Fi.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OfflinePacksScreenTest {
    /**
     * The Robolectric application, used for the cache directory, the caches and the shadow
     * location service.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aPackAroundTheFixIsDownloadedThenForgottenARegionCancelledAndWithoutWifiAPackWaits() =
        BackendStub("overpass.py", "eltatec.overpass").use {
            BackendStub("tiles.py", "eltatec.tiles").use {
                // Frames come only as time passes: the progress bars would ask for the next one for ever.
                ShadowChoreographer.setPaused(true)
                AppSettings.setOnboardingCompleted(true)
                // Wi-Fi only is set and Wi-Fi is on, so downloads go ahead until Wi-Fi is turned
                // off near the end.
                AppSettings.setOfflineDownloadWifiOnly(true)
                onWifi(true)
                // The roads around Montclar were cached as the car drove, all but the town's own tile: the
                // pack fetches that one (Overpass takes one request each 1.5 s), then the map tiles.
                val cache = OsmTileCache(app)
                // The road tile that holds the location; it is left out of the cache so the pack
                // has exactly one road tile to fetch.
                val montclar = OsmTileCache.tileIdFor(46.51, 4.51)
                (OfflineRegionCatalog.overpassTiles(OfflineRegionCatalog.aroundMe(46.51, 4.51, 25).bbox) - montclar).forEach {
                    val box = cache.tileBbox(it)
                    // Each cached tile gets its own bounds, the current time and empty contents.
                    cache.put(OsmTile(it, box[0], box[1], box[2], box[3], System.currentTimeMillis(), emptyList(), emptyList()))
                }
                Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                    val activity = controller.get()
                    fun texts() = ComposeTree.texts(activity)
                    // Polls for up to 180 s, sleeping 20 ms and settling each round; the message
                    // on failure shows the texts last seen.
                    fun waitFor(what: String, shown: (List<String>) -> Boolean = { what in it }) {
                        val until = System.nanoTime() + 180_000_000_000L
                        while (!shown(texts())) {
                            assertTrue("timed out waiting for $what in ${texts()}", System.nanoTime() < until)
                            Thread.sleep(20)
                            ComposeTree.settle(100)
                        }
                    }
                    ComposeTree.settle()
                    // One fix at Montclar.
                    ComposeTree.allowAsked(activity)
                    shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                        latitude = 46.51; longitude = 4.51; accuracy = 5f
                        // The elapsed-realtime stamp is set to 100 s.
                        time = System.currentTimeMillis(); elapsedRealtimeNanos = 100_000_000_000L
                    })
                    // Waits until the engine holds a valid location, so "around me" is offered.
                    waitFor("a fix") { activity.engine.state.value.lastValidFixAtMs != null }

                    listOf("more_actions", "settings", "settings_cat_data", "offline_packs_title").forEach {
                        // The Data category is further down the list.
                        if (AppSettings.label(it) !in texts()) ComposeTree.scroll(activity, 2_000f)
                        // The path from the main screen: menu, settings, the Data category, then
                        // offline packs, scrolling down first where a label is not yet shown.
                        ComposeTree.click(activity, AppSettings.label(it))
                    }
                    // Regions with their size and time (further down the screen), and "around me" for the fix.
                    val stats = Regex("""\d+ ${AppSettings.label("offline_tiles")} · ≈ \d+ ${AppSettings.label("offline_megabytes")} · .+""")
                    val seen = mutableListOf<String>()
                    repeat(8) { seen += texts(); ComposeTree.scroll(activity, 600f) }
                    ComposeTree.scroll(activity, -10_000f)
                    // A stats line reads as a tile count, an approximate size in megabytes and
                    // more after a middle dot; eight distinct such lines must appear, Luxembourg
                    // among the regions.
                    assertTrue(seen.toString(), "Luxembourg" in seen && seen.distinct().count(stats::matches) == 8)
                    // A location is known, so the no-location notice must not show.
                    assertFalse(AppSettings.label("offline_no_fix") in seen)

                    // The smallest pack around me: progress, then done, its tiles pinned.
                    ComposeTree.click(activity, "25 km")
                    ComposeTree.click(activity, AppSettings.label("offline_download"))
                    var progressed = false
                    // Waits for the forget button, which marks the pack as done, and notes on the
                    // way whether an "n / m" progress with n of at least 1 was seen.
                    waitFor(AppSettings.label("offline_forget")) { t ->
                        progressed = progressed || t.any(Regex("""[1-9]\d* / \d+""")::matches)
                        AppSettings.label("offline_forget") in t
                    }
                    assertTrue(progressed)
                    assertTrue(texts().any { it.startsWith(AppSettings.label("offline_packs_total")) })
                    val pinned = File(app.cacheDir, "osmdroid_tiles_pinned/around_me/Mapnik")
                    // More than 50 PNG map tiles pinned under the pack's folder.
                    assertTrue(pinned.walkTopDown().count { it.extension == "png" } > 50)
                    // A new cache instance sees the road tile pinned for the pack.
                    assertTrue(OsmTileCache(app).pinnedHas(montclar, "around_me"))

                    // Another (the first region) cancelled mid-way: no pack kept for it.
                    ComposeTree.scroll(activity, 600f)
                    // After the scroll, this download button belongs to a region, not to "around
                    // me".
                    ComposeTree.click(activity, AppSettings.label("offline_download"))
                    waitFor("progress") { t -> t.any { Regex("""[1-9]\d* / \d+""").matches(it) } }
                    ComposeTree.click(activity, AppSettings.label("history_cancel"))
                    // Waits until no "n / m" progress shows at all, 0 included.
                    waitFor("no progress") { t -> t.none { Regex("""\d+ / \d+""").matches(it) } }
                    // A new manager lists only "around_me": the cancelled region kept no pack.
                    assertTrue(OfflinePackManager(app).packs.value.keys == setOf("around_me"))

                    // Forgetting the first frees its storage.
                    ComposeTree.scroll(activity, -10_000f)
                    ComposeTree.click(activity, AppSettings.label("offline_forget"))
                    ComposeTree.click(activity, AppSettings.label("offline_forget_confirm"))
                    // Forgetting removes the pinned folder and the pinned road tile, and leaves no
                    // pack listed.
                    assertFalse(pinned.exists() || OsmTileCache(app).pinnedHas(montclar, "around_me"))
                    assertTrue(OfflinePackManager(app).packs.value.isEmpty())

                    // Wi-Fi only, and no Wi-Fi: the pack waits.
                    onWifi(false)
                    // With Wi-Fi off, the screen shows the Wi-Fi only help text.
                    assertTrue(AppSettings.label("offline_wifi_only_help") in texts())
                    ComposeTree.click(activity, AppSettings.label("offline_download"))
                    waitFor(AppSettings.label("offline_waiting_for_wifi"))
                    ComposeTree.click(activity, AppSettings.label("history_cancel"))
                }
                // Settles after the activity is closed, before the stubs are closed.
                ComposeTree.settle()
            }
        }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theBirdEyeMapOnTheMainScreenShowsTilesOfTheTileServer() = BackendStub("tiles.py", "eltatec.tiles").use { tiles ->
        ShadowChoreographer.setPaused(true)
        AppSettings.setOnboardingCompleted(true)
        // Bird's-eye mode is persisted, so the finally below turns it off again.
        AppSettings.setBirdEyeMode(true)
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                ComposeTree.settle()
                ComposeTree.allowAsked(activity)
                shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 46.51; longitude = 4.51; accuracy = 5f
                    time = System.currentTimeMillis(); elapsedRealtimeNanos = 100_000_000_000L
                })
                // The map centres on the fix and, as the screen is drawn, asks the tile server for the tiles
                // around it, Montclar's among them.
                val log = File(tiles.dir, "tiles.log")
                val screen = activity.window.decorView
                val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
                val until = System.nanoTime() + 60_000_000_000L
                // Draws the screen each round, since tiles are asked for as it is drawn, until the
                // log has a line ending " mapped" or 60 s pass.
                while (!(log.exists() && log.readLines().any { it.endsWith(" mapped") }) && System.nanoTime() < until) {
                    Thread.sleep(20)
                    ComposeTree.settle(100)
                    screen.draw(Canvas(bitmap))
                }
                // The failure message shows the log's lines, or null if the file was never
                // written.
                assertTrue(log.takeIf { it.exists() }?.readLines().toString(), log.exists() && log.readLines().any { it.endsWith(" mapped") })
            }
            ComposeTree.settle()
        } finally {
            // Runs even when the test fails, so later tests start with bird's-eye mode off.
            AppSettings.setBirdEyeMode(false)
        }
    }
}
