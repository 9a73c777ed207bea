package com.eltatec.app.ui

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.eltatec.app.ComposeTree
import com.eltatec.app.MainActivity
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.BackendStub
import com.eltatec.app.data.vehicle.FuelKind
import com.eltatec.app.data.vehicle.VehicleEnergyConfig
import com.eltatec.app.data.vehicle.VehicleEnergyStore
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * A vehicle picked from the backend's catalogue, its range on the
 * settings' energy card and the main screen lowered by a drive, the energy statistics opened from
 * the card, and a new vehicle submitted.
 */
@RunWith(RobolectricTestRunner::class)
// The app's code keeps the real clock (not instrumented): JylApiRateLimiter's last request time
// lives as long as the test process and is read against it.
@Config(qualifiers = "w411dp-h891dp")
class VehiclesScreenTest {
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aTrimPickedFromTheCatalogueGivesTheRangeThatADriveLowersAndANewVehicleReachesTheBackend() {
        // Frames come only as the waits below let time pass (endless animations run the clock on otherwise).
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        AppSettings.setOnboardingCompleted(true)
        AppSettings.setAutoStartTripEnabled(true)
        BackendStub().use { backend ->
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                fun waitFor(what: String, shown: (List<String>) -> Boolean = { what in it }) {
                    val until = System.nanoTime() + 60_000_000_000L
                    while (!shown(ComposeTree.texts(activity))) {
                        assertTrue("timed out waiting for $what in ${ComposeTree.texts(activity)}", System.nanoTime() < until)
                        ComposeTree.settle(100)
                        Thread.sleep(20)
                    }
                }
                fun open(vararg words: String) = words.forEach { waitFor(it); ComposeTree.click(activity, it) }
                fun back(times: Int) = repeat(times) { activity.onBackPressedDispatcher.onBackPressed(); ComposeTree.settle() }
                ComposeTree.settle()
                open(AppSettings.label("more_actions"), AppSettings.label("settings"), AppSettings.label("settings_cat_vehicle"))
                open(AppSettings.label("vehicle_picker_open_btn"), "Renault", "Clio V", "TCe 90")
                assertEquals(VehicleEnergyConfig(FuelKind.GASOLINE, 42f, 5.4f, null, null), VehicleEnergyStore.config)
                // The energy card of the settings: a full 42 L tank at 5.4 L/100 km goes 777 km.
                waitFor("~777 km")

                // The main screen's chip shows it too; a drive lowers it.
                back(2)
                waitFor("100 %  ~777km")
                ComposeTree.allowAsked(activity)
                val lm = shadowOf(app.getSystemService(LocationManager::class.java))
                for (i in 0..10) {
                    ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
                    lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                        latitude = 48.85 + i * 0.0015; longitude = 2.35; speed = 120 / 3.6f; accuracy = 5f
                        time = System.currentTimeMillis(); elapsedRealtimeNanos = (100L + 5 * i) * 1_000_000_000L
                    })
                    Thread.sleep(1000)
                }
                waitFor("a lower range") { texts -> texts.any { Regex("""9\d %  ~(\d+)km""").matchEntire(it)?.groupValues?.get(1)?.toInt()?.let { km -> km < 777 } == true } }
                // The trip database lives as long as the test process: this test leaves no trip behind.
                activity.driverAid!!.tripDb.deleteAll()

                // The card shows the lower range too, and opens the energy statistics.
                open(AppSettings.label("more_actions"), AppSettings.label("settings"), AppSettings.label("settings_cat_vehicle"))
                waitFor("the card's lower range") { texts -> texts.any { Regex("~(\\d+) km").matchEntire(it)?.groupValues?.get(1)?.toInt()?.let { km -> km < 777 } == true } }
                open(AppSettings.label("energy_stats_open_btn"))
                waitFor(AppSettings.label("energy_stats_title"))
                back(1)

                // A vehicle that the catalogue lacks: its brand, then the form; no model, no submit.
                open(AppSettings.label("vehicle_picker_open_btn"), "Renault", AppSettings.label("vehicle_picker_submit_missing"))
                ComposeTree.type(activity, AppSettings.label("vehicle_submit_year"), "2021")
                ComposeTree.click(activity, AppSettings.label("vehicle_submit_btn"))
                ComposeTree.type(activity, AppSettings.label("vehicle_submit_model"), "Zoe")
                // The button takes a click once the screen has loaded the brand from the backend.
                waitFor(AppSettings.label("vehicle_submit_success")) { texts ->
                    AppSettings.label("vehicle_submit_success") in texts || false.also { ComposeTree.click(activity, AppSettings.label("vehicle_submit_btn")) }
                }
                val sent = backend.received("vehicle_submissions.jsonl").single()
                assertEquals(listOf("renault", "Zoe", 2021), listOf(sent["brand"], sent["model"], sent["year_from"]))
            }
        }
    }
}
