package com.eltatec.app

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.BackendStub
import com.eltatec.app.data.RoadContextProvider
import com.eltatec.app.data.TollEstimator
import org.junit.After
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
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import java.util.Locale

/** Driving the extract's streets shows their road data on the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.eltatec.app"], qualifiers = "w411dp-h891dp")
class RoadDataScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val lm = shadowOf(app.getSystemService(LocationManager::class.java))
    private var elapsedS = 100L

    private lateinit var activity: MainActivity

    /** AppSettings lives as long as the test process; Compose's pending work is run before the next test. */
    @After
    fun settingsBack() {
        shadowOf(Looper.getMainLooper()).idle()
        AppSettings.setCommunityEnabled(false)
        AppSettings.setAlertVoiceEnabled(false)
        AppSettings.setOverspeedAlertsEnabled(false)
    }

    private var lastFix: () -> Unit = {}

    /**
     * A fix [x] metres east and [y] metres north of Montclar's centre, a second of the user's time
     * after the last; sent again, it is a centimetre further.
     */
    private fun drive(x: Int, y: Int, kmh: Float, bearing: Float) {
        var again = 0
        lastFix = {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            elapsedS += 1
            lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 46.51 + (y + 0.01 * again++) / 111195.0; longitude = 4.51 + x / 76518.0; speed = kmh / 3.6f; this.bearing = bearing
                accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = elapsedS * 1_000_000_000L
            })
        }
        lastFix()
        ComposeTree.settle(1000)
    }

    /**
     * Waits until the screen shows [check], the car standing on at its last fix (Overpass is asked one request at a time,
     * 1.5 s apart): the app's clock goes on about eight times as fast as the real one, never hours in a minute.
     */
    private fun waitFor(what: String, check: (List<String>) -> Boolean) {
        val until = System.nanoTime() + 180_000_000_000L
        var waited = 0
        while (!check(ComposeTree.texts(activity))) {
            assertTrue("timed out waiting for $what: ${ComposeTree.texts(activity)}", System.nanoTime() < until)
            if (++waited % 10 == 0) lastFix()
            ComposeTree.settle(200)
            Thread.sleep(20)
        }
    }

    /** Starts the app, lets the user grant location (at the first start), and has the device's geocoder place the fixes in France. */
    private fun started(block: () -> Unit) = Robolectric.buildActivity(MainActivity::class.java).setup().use {
        activity = it.get()
        ComposeTree.settle()
        if (shadowOf(activity).lastRequestedPermission != null) ComposeTree.allowAsked(activity)
        val geocoder = RoadContextProvider::class.java.getDeclaredField("geocoder").apply { isAccessible = true }
        shadowOf(geocoder.get(activity.driverAid!!.roadProvider) as Geocoder).setFromLocation(listOf(Address(Locale.FRANCE).apply {
            countryCode = "FR"; countryName = "France"; locality = "Montclar"
        }))
        block()
    }

    @Test
    fun drivingTheExtractShowsItsRoadsLimitsAlertsAndTolls() {
        AppSettings.setOnboardingCompleted(true)
        AppSettings.setCommunityEnabled(true)
        AppSettings.setAlertVoiceEnabled(true)
        AppSettings.setOverspeedAlertsEnabled(true)
        // The panels' endless animations would move the app's clock on at each frame: frames come only as time passes.
        ShadowChoreographer.setPaused(true)
        BackendStub().use {
            BackendStub("overpass.py", "eltatec.overpass").use {
                started {
                    val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).apply { onInitListener.onInit(TextToSpeech.SUCCESS) }
                    // North on the Rue de la République (50 km/h) at 70: its name, its limit, the overspeed alert.
                    for (y in listOf(50, 130, 210, 290, 370)) drive(0, y, 70f, 0f)
                    val overspeed = AppSettings.label("alert_overspeed")
                    waitFor("the street") { t -> t.containsAll(listOf("Rue de la République", "50", overspeed)) }
                    // Out of town to Le Verger: the level crossing ahead.
                    for (y in listOf(1900, 2000, 2100, 2150)) drive(0, y, 70f, 0f)
                    val crossing = AppSettings.label("alert_level_crossing")
                    waitFor("the level crossing") { t -> t.containsAll(listOf("Route du Verger", "80", crossing)) }
                    // East towards the speed camera of the Route des Essarts: in France, a speed check zone.
                    for (x in listOf(600, 700, 800, 900)) drive(x, 0, 60f, 90f)
                    val zone = AppSettings.label("alert_speed_zone")
                    waitFor("the camera") { t -> zone in t }
                    assertTrue(tts.spokenTextList.toString(), tts.spokenTextList.containsAll(listOf(crossing, zone)))
                    // The A 99 from Saint-Hilaire to Montclar: the toll panel with the estimate, then the gates' price.
                    val tollRoad = AppSettings.label("toll_road").uppercase()
                    drive(-3000, -2380, 70f, 180f)
                    waitFor("the toll road") { t -> tollRoad in t }
                    // The fix flow keeps only its latest fix: the toll detector, slower under load, is given the time to
                    // see each one, the first near Saint-Hilaire's gate above all (its entry).
                    for (x in -2900..-500 step 400) { drive(x, -2600, 110f, 90f); Thread.sleep(500) }
                    waitFor("the toll estimate") { t -> tollRoad in t && t.any { it.endsWith(" €") } }
                    drive(0, -2200, 60f, 0f)
                    waitFor("the road out") { t -> "Route de l'Autoroute" in t }
                    drive(0, -2150, 60f, 0f)
                    waitFor("the toll price") { t -> TollEstimator.formatCost(1.2f) in t }
                }
            }
        }
        // A second start without Overpass: the tiles fetched once come from the tile database.
        started {
            for (x in listOf(-400, -320, -240)) drive(x, 0, 40f, 90f)
            waitFor("the stored street") { t -> "Grande Rue" in t }
        }
    }
}
