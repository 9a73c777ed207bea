package com.eltatec.app

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.BackendStub
import com.eltatec.app.data.OsrmRouter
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

/** Issue 23 as a user meets it: on a bicycle, the loop wizard's 10 km loops, regenerated, one becoming the route. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.eltatec.app"], qualifiers = "w411dp-h891dp")
class LoopWizardTest {
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aTenKilometreLoopIsPickedAndBecomesTheActiveRoute() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.setOnboardingCompleted(true)
        AppSettings.clearAllDestinationData()
        AppSettings.setVehicleType(AppSettings.VehicleType.BICYCLE)
        ShadowChoreographer.setPaused(true)
        val stub = BackendStub("ors.py", "eltatec.ors")
        val base = System.getProperty("eltatec.ors")
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                ComposeTree.settle()
                ComposeTree.allowAsked(activity)
                shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 46.51; longitude = 4.51; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = 100_000_000_000L
                })
                Thread.sleep(150)
                ComposeTree.settle(200)
                val texts = { ComposeTree.texts(activity) }
                val loopKm = Regex("""(\d+\.\d) km""")
                fun waitFor(what: String, check: () -> Boolean) {
                    val until = System.nanoTime() + 60_000_000_000L
                    while (!check()) {
                        assertTrue("timed out waiting for $what: ${texts()}", System.nanoTime() < until)
                        ComposeTree.settle(100)
                        Thread.sleep(20)
                    }
                }
                fun offered() = texts().mapNotNull { loopKm.matchEntire(it)?.groupValues?.get(1)?.toFloat() }

                ComposeTree.click(activity, AppSettings.label("loop_wizard_title"))
                assertTrue(texts().contains("10 km"))
                ComposeTree.click(activity, "Suivant")
                ComposeTree.click(activity, AppSettings.label("loop_profile_cycling_road"))
                ComposeTree.click(activity, AppSettings.label("loop_generate"))
                waitFor("three loops") { offered().size == 3 }
                assertTrue(offered().toString(), offered().all { it in 8.5f..11.5f })
                ComposeTree.click(activity, AppSettings.label("loop_regenerate"))
                waitFor("the loops again") { offered().size == 3 && "Lancer ce parcours" in texts() }
                assertEquals(6, stub.received("loops.jsonl").size)
                // The first loop is the one selected.
                val picked = offered().first()
                ComposeTree.click(activity, "Lancer ce parcours")
                waitFor("the active route") { OsrmRouter.stepsFlow.value.size == 2 }
                assertEquals(picked, AppSettings.activeDestinationRouteKm!!, 0.05f)
                assertEquals("depart", OsrmRouter.stepsFlow.value.first().maneuverType)

                // With the stand-in stopped, the wizard shows the failure that its code maps.
                stub.close()
                System.setProperty("eltatec.ors", base)
                ComposeTree.click(activity, AppSettings.label("loop_wizard_title"))
                ComposeTree.click(activity, "Suivant")
                ComposeTree.click(activity, AppSettings.label("loop_profile_foot_walking"))
                ComposeTree.click(activity, AppSettings.label("loop_generate"))
                waitFor("the failure") { AppSettings.label("loop_server_unreachable") in texts() }
                ComposeTree.click(activity, "Annuler")
            }
        } finally {
            stub.close()
            System.clearProperty("eltatec.ors")
            AppSettings.clearAllDestinationData()
            AppSettings.setVehicleType(AppSettings.VehicleType.CAR)
        }
    }
}
