package com.eltatec.app.ui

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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 20 as a user meets it: a vehicle picked from the backend's catalogue, and a new one submitted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class VehiclesScreenTest {
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aTrimPickedFromTheCatalogueSetsTheVehicleAndANewVehicleReachesTheBackend() {
        AppSettings.setOnboardingCompleted(true)
        BackendStub().use { backend ->
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                fun waitFor(word: String) {
                    val until = System.nanoTime() + 30_000_000_000L
                    while (word !in ComposeTree.texts(activity)) {
                        assertTrue("timed out waiting for $word in ${ComposeTree.texts(activity)}", System.nanoTime() < until)
                        ComposeTree.settle(100)
                    }
                }
                fun open(vararg words: String) = words.forEach { waitFor(it); ComposeTree.click(activity, it) }
                ComposeTree.settle()
                open(AppSettings.label("more_actions"), AppSettings.label("settings"), AppSettings.label("settings_cat_vehicle"))
                open(AppSettings.label("vehicle_picker_open_btn"), "Renault", "Clio V", "TCe 90")
                assertEquals(VehicleEnergyConfig(FuelKind.GASOLINE, 42f, 5.4f, null, null), VehicleEnergyStore.config)

                // A vehicle that the catalogue lacks: its brand, then the form; no model, no submit.
                open(AppSettings.label("vehicle_picker_open_btn"), "Renault", AppSettings.label("vehicle_picker_submit_missing"))
                ComposeTree.type(activity, AppSettings.label("vehicle_submit_year"), "2021")
                ComposeTree.click(activity, AppSettings.label("vehicle_submit_btn"))
                ComposeTree.type(activity, AppSettings.label("vehicle_submit_model"), "Zoe")
                ComposeTree.click(activity, AppSettings.label("vehicle_submit_btn"))
                waitFor(AppSettings.label("vehicle_submit_success"))
                val sent = backend.received("vehicle_submissions.jsonl").single()
                assertEquals(listOf("renault", "Zoe", 2021), listOf(sent["brand"], sent["model"], sent["year_from"]))
            }
        }
    }
}
