package com.eltatec.app

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.BackendStub
import com.eltatec.app.data.NextJunctionInfo
import com.eltatec.app.data.OsrmRouter
import com.eltatec.app.data.TurnByTurnEngine
import org.junit.After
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
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

/** A place found in "Navigate to…" is routed, and its turns are followed on the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.eltatec.app"], qualifiers = "w411dp-h891dp")
class NavigationScreenTest {
    /** What the closed activity left queued runs now, not in the next test (the UI dispatcher is process-wide). */
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aPlaceFoundInNavigateToIsRoutedAndItsTurnsAreFollowedOnTheMainScreen() =
        BackendStub("nominatim.py", "eltatec.nominatim").use { BackendStub("osrm.py", "eltatec.osrm").use { router ->
            ShadowChoreographer.setPaused(true)
            val app = RuntimeEnvironment.getApplication()
            AppSettings.setOnboardingCompleted(true)
            AppSettings.clearAllDestinationData()
            val lm = shadowOf(app.getSystemService(LocationManager::class.java))
            var elapsedS = 100L
            lateinit var activity: MainActivity
            fun fix(lat: Double, lon: Double) {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
                elapsedS += 2
                lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = lat; longitude = lon; speed = 50 / 3.6f; accuracy = 5f
                    time = System.currentTimeMillis(); elapsedRealtimeNanos = elapsedS * 1_000_000_000L
                })
                Thread.sleep(150)
                ComposeTree.settle(200)
            }
            fun waitFor(what: String, check: () -> Boolean) {
                val until = System.nanoTime() + 60_000_000_000L
                while (!check()) {
                    assertTrue("timed out waiting for $what: ${ComposeTree.texts(activity)}", System.nanoTime() < until)
                    ComposeTree.settle(100)
                    Thread.sleep(20)
                }
            }
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                activity = controller.get()
                ComposeTree.settle()
                ComposeTree.allowAsked(activity)
                // The phone's speech engine is ready.
                val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance() as TextToSpeech)
                tts.onInitListener.onInit(TextToSpeech.SUCCESS)
                fix(46.5077517, 4.5034664) // Avenue Jean Jaurès, Montclar
                val texts = { ComposeTree.texts(activity) }
                fun openDialog() {
                    ComposeTree.click(activity, AppSettings.label("more_actions"))
                    ComposeTree.click(activity, AppSettings.label("nav_to_drawer_title"))
                }

                // A search that finds nothing shows no result and no error.
                openDialog()
                ComposeTree.type(activity, "Zanzibar")
                ComposeTree.click(activity, AppSettings.label("nav_to_search_btn"))
                waitFor("the empty results") { AppSettings.label("cd_back") in texts() }
                assertFalse(texts().any { " · " in it })

                // A place of the places file: its result is picked and confirmed.
                ComposeTree.click(activity, AppSettings.label("cd_back"))
                fun pick(query: String, place: String) {
                    ComposeTree.type(activity, query)
                    ComposeTree.click(activity, AppSettings.label("nav_to_search_btn"))
                    waitFor("the result") { place in texts() }
                    ComposeTree.click(activity, place)
                    ComposeTree.click(activity, AppSettings.label("ok"))
                }
                val place = "Mairie de Montclar, 1 Grande Rue, 71990 Montclar"
                pick("mairie montclar", place)
                waitFor("the route") { OsrmRouter.stepsFlow.value.size == 3 && TurnByTurnEngine.nextStepIndex == 1 }

                // The main screen shows the first maneuver with its distance; the route's fixes move it on.
                // The frame and the maneuver's direction panel name its road (the fix given again while a busy GPS thread lags).
                waitFor("the first maneuver") { fix(46.50776, 4.5034664); "250 m" in texts() && texts().count { it == "Grande Rue" } == 2 }
                // A road that carries a direction sign: its destinations and ref, its sub-panel the next maneuver; with
                // turn lanes and a junction 1.5 km ahead, the lane gantry under it.
                activity.engine.updateRoadContext(
                    50, null, null, null, null, null, "Avenue Jean Jaurès", "Montclar", "France", false, null, 0f, false,
                    currentDestinations = listOf("Montclar", "Le Verger"), currentDestinationRefs = listOf("D 7"),
                    currentTurnLanes = listOf(setOf("through"), setOf("through", "slight_right")),
                    nextJunction = NextJunctionInfo(1115, "12", "Montclar", "Montclar;Le Verger", 1500),
                )
                waitFor("the direction sign") { texts().containsAll(listOf("MONTCLAR", "LE VERGER", "D 7")) && texts().count { it == "250 m" } == 2 }
                waitFor("the lane gantry") { "12 · Montclar / Le Verger" in texts() }
                val turn = OsrmRouter.stepsFlow.value[1]
                for (i in 1..6) fix(46.5077517 + (turn.lat - 46.5077517) * i / 6, turn.lon)
                fix(turn.lat + 0.00001, turn.lon + 0.0008)
                waitFor("the next step") { TurnByTurnEngine.activeStep.value?.maneuverType == "arrive" }
                assertTrue(tts.spokenTextList.toString(), "${AppSettings.label("nav_continue_on")} Grande Rue" in tts.spokenTextList)

                // The destination is in the recents: made a favourite, renamed, then removed.
                openDialog()
                assertTrue(place in texts())
                ComposeTree.click(activity, AppSettings.label("nav_to_favorites"))
                assertTrue(AppSettings.getRecentDestinations().single().isFavorite)
                ComposeTree.click(activity, AppSettings.label("nav_to_rename_action"))
                ComposeTree.type(activity, "Town hall")
                ComposeTree.click(activity, AppSettings.label("ok"))
                assertEquals("Town hall", AppSettings.getRecentDestinations().single().label)
                ComposeTree.click(activity, AppSettings.label("nav_to_delete_action"))
                ComposeTree.click(activity, AppSettings.label("nav_to_delete_action"))
                assertTrue(AppSettings.getRecentDestinations().isEmpty())
                ComposeTree.click(activity, AppSettings.label("close"))

                // The nav simulator drives the same route from the drawer's demo entry.
                ComposeTree.click(activity, AppSettings.label("more_actions"))
                ComposeTree.click(activity, AppSettings.label("demo_mode"))
                waitFor("the simulated drive") { "Grande Rue" in texts() && AppSettings.label("demo_tap_to_stop") in texts() }
                ComposeTree.click(activity, AppSettings.label("demo_tap_to_stop"))
                waitFor("the simulation's end") { AppSettings.label("demo_tap_to_stop") !in texts() }

                // With the routing server stopped, a newly picked place keeps none of the old route's guidance.
                openDialog()
                pick("boulangerie", "Boulangerie du Centre, 3 Rue de la Gare, 71990 Montclar")
                waitFor("the new route") { fix(46.5077517, 4.5034664); AppSettings.activeDestinationRouteKm != null && TurnByTurnEngine.activeStep.value != null }
                val base = System.getProperty("eltatec.osrm")
                router.close()
                System.setProperty("eltatec.osrm", base)
                openDialog()
                pick("pharmacie", "Pharmacie Victor Hugo, 8 Rue Victor Hugo, 71990 Montclar")
                waitFor("the old steps gone") { OsrmRouter.stepsFlow.value.isEmpty() }
                fix(46.5077517, 4.5034664)
                assertEquals(null, TurnByTurnEngine.activeStep.value)
            }
        } }
}
