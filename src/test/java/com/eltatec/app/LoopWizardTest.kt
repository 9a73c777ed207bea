/*
 * Drives the loop wizard end to end on a bicycle, against a BackendStub whose received requests
 * the test reads back. Taps go through ComposeTree, fixes through the shadow LocationManager, and
 * speech is read from the shadow TextToSpeech. waitFor polls each state, advancing the main looper
 * between checks. A loop is generated, regenerated twice, launched, and then ridden step by step
 * until the arrival is spoken. After that the stub is closed, and a second generation must show
 * the server-unreachable message.
 */
package com.eltatec.app

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.BackendStub
import com.eltatec.app.data.OsrmRouter
import com.eltatec.app.data.TurnByTurnEngine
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
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

/** On a bicycle, the loop wizard's 10 km loops, regenerated, one becoming the route that is ridden. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.eltatec.app"], qualifiers = "w411dp-h891dp")
class LoopWizardTest {
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aTenKilometreLoopIsPickedAndBecomesTheActiveRoute() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.setOnboardingCompleted(true)
        // Destination data is cleared here and again in finally, so the route checked below can
        // only come from the loop.
        AppSettings.clearAllDestinationData()
        AppSettings.setVehicleType(AppSettings.VehicleType.BICYCLE)
        // Frames come only as ComposeTree.settle lets time pass, so endless animations cannot move
        // the clock on at every frame.
        ShadowChoreographer.setPaused(true)
        val stub = BackendStub("ors.py", "eltatec.ors")
        // This value is read while the stub runs. It is set again after the stub closes, so the
        // wizard asks the same address once nothing answers there.
        val base = System.getProperty("eltatec.ors")
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                ComposeTree.settle()
                ComposeTree.allowAsked(activity)
                val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance() as TextToSpeech)
                // The shadow engine is told it initialised, so what the app speaks is recorded in
                // spokenTextList for the arrival checks.
                tts.onInitListener.onInit(TextToSpeech.SUCCESS)
                var elapsedS = 100L
                // Each fix moves both clocks on by 2 s at 20 km/h. It then waits 150 ms of real
                // time and settles the looper for 200 ms.
                fun fix(lat: Double, lon: Double) {
                    ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
                    elapsedS += 2
                    shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                        latitude = lat; longitude = lon; speed = 20 / 3.6f; accuracy = 5f
                        time = System.currentTimeMillis(); elapsedRealtimeNanos = elapsedS * 1_000_000_000L
                    })
                    Thread.sleep(150)
                    ComposeTree.settle(200)
                }
                fix(46.51, 4.51)
                val texts = { ComposeTree.texts(activity) }
                // This matches lengths with one decimal, such as "9.8 km". The wizard's own "10
                // km" choice has no decimal, so it does not match.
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
                // Each of the three loops must be within 1.5 km of the 10 km asked for.
                assertTrue(offered().toString(), offered().all { it in 8.5f..11.5f })
                // Each Regenerate asks for loops of seeds not asked before: other loops.
                var shown = offered()
                // Generate leaves 3 requests in the stub's log, and each Regenerate must add 3
                // more, giving 6 and then 9. The wait also needs the launch button back, so the
                // new list is complete.
                for (asked in listOf(6, 9)) {
                    ComposeTree.click(activity, AppSettings.label("loop_regenerate"))
                    waitFor("the loops again") { stub.received("loops.jsonl").size == asked && offered().size == 3 && "Lancer ce parcours" in texts() }
                    assertTrue(shown.toString(), offered() != shown)
                    shown = offered()
                }
                // Nine requests with nine distinct seeds means no seed was asked twice across the
                // three rounds.
                assertEquals(9, stub.received("loops.jsonl").map { it.getInt("seed") }.toSet().size)
                // The first loop is the one selected.
                val picked = offered().first()
                ComposeTree.click(activity, "Lancer ce parcours")
                // The route counts as active once it has more than two steps and guidance has
                // moved to index 1.
                waitFor("the active route") { OsrmRouter.stepsFlow.value.size > 2 && TurnByTurnEngine.nextStepIndex == 1 }
                // The shown length has one decimal, so 0.05 km covers its rounding.
                assertEquals(picked, AppSettings.activeDestinationRouteKm!!, 0.05f)
                // Ridden from its start, the loop is guided turn by turn; the arrival comes at its end only.
                val steps = OsrmRouter.stepsFlow.value
                // Only the last step of the loop may be the arrival.
                assertEquals(listOf("depart", "arrive"), listOf(steps.first().maneuverType, steps.last().maneuverType))
                val arrived = AppSettings.label("nav_arrive")
                // A few metres from the start, where the wizard was opened.
                waitFor("the first turn") { fix(steps[0].lat + 0.00005, steps[0].lon); TurnByTurnEngine.activeStep.value?.maneuverType == "turn" }
                for (k in 1 until steps.size) {
                    // Geometries are polylines at precision 6. Their first and last points are
                    // dropped because those are the step points: the earlier one was already sent,
                    // and the later one is sent by the waitFor below.
                    OsrmRouter.decodePolyline(steps[k - 1].geometry, 6).drop(1).dropLast(1).forEach { fix(it[0], it[1]) }
                    // The arrival must not be spoken before the last step is passed.
                    assertTrue(tts.spokenTextList.toString(), arrived !in tts.spokenTextList)
                    // nextStepIndex rising above k shows that step k was passed; the step's own
                    // fix is resent until it does.
                    waitFor("the step $k passed") { fix(steps[k].lat, steps[k].lon); TurnByTurnEngine.nextStepIndex > k }
                }
                waitFor("the arrival") { arrived in tts.spokenTextList }

                // With the stand-in stopped, the wizard shows the failure that its code maps.
                stub.close()
                System.setProperty("eltatec.ors", base)
                ComposeTree.click(activity, AppSettings.label("loop_wizard_title"))
                ComposeTree.click(activity, "Suivant")
                ComposeTree.click(activity, AppSettings.label("loop_profile_foot_walking"))
                ComposeTree.click(activity, AppSettings.label("loop_generate"))
                // With the stub closed, the failure message must appear without any new fix;
                // "Annuler" then closes the wizard.
                waitFor("the failure") { AppSettings.label("loop_server_unreachable") in texts() }
                ComposeTree.click(activity, "Annuler")
            }
        } finally {
            // This runs whether the test passes or fails. It closes the stub, drops the property,
            // and resets the destination and vehicle settings that this test changed.
            stub.close()
            System.clearProperty("eltatec.ors")
            AppSettings.clearAllDestinationData()
            AppSettings.setVehicleType(AppSettings.VehicleType.CAR)
        }
    }
}
