package com.eltatec.app

import android.location.Location
import android.location.LocationManager
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The drawer's achievements, nearby places and information screens; and its business trip entry. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.eltatec.app"], qualifiers = "w411dp-h891dp")
class DrawerScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun started(block: (MainActivity) -> Unit) {
        AppSettings.setOnboardingCompleted(true)
        // Endless animations would move the app's clock on at each frame (hours of "driving"): frames come only as time passes.
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            ComposeTree.settle()
            ComposeTree.allowAsked(activity)
            ComposeTree.settle()
            block(activity)
            // The trip database lives as long as the test process: no trip is left for the next test.
            activity.driverAid!!.tripDb.deleteAll()
        }
        ComposeTree.settle()
    }

    /** Fixes a second apart northwards, as the GPS gives them, until [until] holds (a minute at most). */
    private fun drive(activity: MainActivity, lat: Double, lon: Double, kmh: Float, until: () -> Boolean) {
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        for (i in 0 until 60) {
            if (until()) return
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat + i * kmh / 3.6 / 111_000; longitude = lon; speed = kmh / 3.6f; accuracy = 5f
                time = System.currentTimeMillis(); elapsedRealtimeNanos = (100L + i) * 1_000_000_000L
            })
            Thread.sleep(1000)
            ComposeTree.settle(100)
        }
        assertTrue(ComposeTree.texts(activity).toString(), until())
    }

    private fun openFromDrawer(activity: MainActivity, labelKey: String) {
        // Right after the start, the menu button may take a moment to open the drawer (its last entry shows then).
        val demo = AppSettings.label("demo_mode")
        repeat(5) { if (demo !in ComposeTree.texts(activity)) ComposeTree.click(activity, AppSettings.label("more_actions")) }
        assertTrue(ComposeTree.texts(activity).toString(), demo in ComposeTree.texts(activity))
        // A finger on the entry, over the main screen (whose trip buttons share a label with one).
        ComposeTree.tap(activity, AppSettings.label(labelKey))
    }

    @Test
    fun aFastDriveUnlocksTheSprinterWhichTheAchievementsShowUntilTheyAreReset() = started { activity ->
        val achievements = activity.driverAid!!.achievementManager.achievements
        drive(activity, 46.50, 4.51, 125f) { achievements.value.any { it.isUnlocked } }
        openFromDrawer(activity, "achievements_title")
        // The first ones are locked, with no tier of their five reached.
        val firstTrip = AppSettings.label("ach_first_trip")
        var texts = ComposeTree.texts(activity)
        assertEquals(texts.toString(), listOf(firstTrip, "🔒", "0/5"), texts.subList(texts.indexOf(firstTrip), texts.indexOf(firstTrip) + 3))
        // The sprinter, further down (scrolled to until its whole row shows), has reached bronze, the first of its three tiers.
        val sprinter = AppSettings.label("ach_sprinter")
        repeat(20) { val t = ComposeTree.texts(activity); if (t.indexOf(sprinter) !in 0 until t.size - 2) ComposeTree.scroll(activity, 300f) }
        texts = ComposeTree.texts(activity)
        assertEquals(texts.toString(), listOf(AppSettings.label("ach_tier_bronze"), "1/3"), texts.subList(texts.indexOf(sprinter) + 1, texts.indexOf(sprinter) + 3))
        assertEquals(1, texts.count { it.contains("/") && !it.startsWith("0/") })
        ComposeTree.click(activity, AppSettings.label("stats_reset_confirm"))
        texts = ComposeTree.texts(activity)
        assertEquals(texts.toString(), listOf("🔒", "0/3"), texts.subList(texts.indexOf(sprinter) + 1, texts.indexOf(sprinter) + 3))
        ComposeTree.click(activity, AppSettings.label("cd_back"))
        // Back on the main screen (where the sprinter's badge may still show).
        assertTrue(ComposeTree.texts(activity).toString(), AppSettings.label("stats_reset_confirm") !in ComposeTree.texts(activity))
    }

    @Test
    fun businessTripAsksBeforeBusinessModeGoesOnAndTheNextTripIsABusinessOne() = started { activity ->
        openFromDrawer(activity, "business_trip_toggle")
        ComposeTree.click(activity, AppSettings.label("history_cancel"))
        assertFalse(AppSettings.businessModeEnabled)
        openFromDrawer(activity, "business_trip_toggle")
        ComposeTree.click(activity, AppSettings.label("business_activate_confirm"))
        assertTrue(AppSettings.businessModeEnabled)
        // The next trip, started with the header's business button at the first fix and driven past the 100 m that keep it.
        val recorder = activity.driverAid!!.tripRecorder
        drive(activity, 46.50, 4.51, 125f) { activity.driverAid!!.gps.fix.value != null }
        ComposeTree.click(activity, AppSettings.label("business_trip_toggle"))
        drive(activity, 46.50, 4.51, 125f) { recorder.currentTripKm.value > 0.2f }
        runBlocking { recorder.forceEndTrip() }
        assertTrue(activity.driverAid!!.tripDb.allTrips().single().isBusiness)
        AppSettings.setBusinessModeEnabled(false)
        AppSettings.setBusinessTripActive(false)
    }

    @Test
    fun infoShowsTheVersionAndWhatsNewAndNearbyListsThePlacesAroundTheFixNearestFirstOrItsEmptyState() = BackendStub("overpass.py", "eltatec.overpass").use {
        started { activity ->
            // The information: the app's version, the what's-new dialog and the website.
            openFromDrawer(activity, "cd_info")
            assertTrue(ComposeTree.texts(activity).toString(), "Version 2.7.0" in ComposeTree.texts(activity))
            ComposeTree.click(activity, AppSettings.label("info_whats_new"))
            assertTrue(ComposeTree.texts(activity).toString(), "✦  2.7.0" in ComposeTree.texts(activity))
            ComposeTree.click(activity, AppSettings.label("info_close"))
            assertTrue("✦  2.7.0" !in ComposeTree.texts(activity))
            ComposeTree.click(activity, "www.acme-apps.example")
            assertEquals("https://www.acme-apps.example", shadowOf(activity).nextStartedActivity.dataString)
            ComposeTree.click(activity, AppSettings.label("cd_back"))
            // No fix yet, so no road data: each section says that it found none.
            val none = AppSettings.label("poi_none_found")
            openFromDrawer(activity, "nearby_pois")
            assertTrue(ComposeTree.texts(activity).toString(), ComposeTree.texts(activity).count { it == none } >= 2)
            ComposeTree.click(activity, AppSettings.label("cd_back"))
            // Slowly up the Rue de la République in Montclar: the stand-in's places around it.
            drive(activity, 46.5085, 4.51, 20f) { activity.engine.state.value.nearbyPois.parking.size >= 2 }
            openFromDrawer(activity, "nearby_pois")
            val texts = ComposeTree.texts(activity)
            // Free parkings only, nearest first; the toilets count among the services.
            assertEquals(texts.toString(), listOf("Parking de la Mairie", "Parking de la Gare"), texts.filter { it.startsWith("Parking ") })
            assertTrue(texts.toString(), "Toilettes du Marché" in texts)
        }
    }
}
