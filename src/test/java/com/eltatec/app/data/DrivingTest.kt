/*
 * Exercises the driving path on Robolectric. GPS fixes travel through the driver aid into the
 * gauge and the trip database, and road context turns into alerts with tones, voice and
 * notifications. The tests also cover the rest alert, the sound switches and the turn-by-turn cues
 * from a fixed OSRM step list. Time is moved with ShadowSystemClock, and the asynchronous parts
 * are polled with waitFor for up to 10 s. The app package is listed as instrumented, so
 * Robolectric's shadows also apply to the app's own classes.
 */
package com.eltatec.app.data

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import android.media.ToneGenerator
import android.speech.tts.TextToSpeech
import com.eltatec.app.audio.AlertSoundManager
import com.eltatec.app.engine.EltaTecManager
import com.eltatec.app.engine.RoadAlertState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToneGenerator
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.eltatec.app"])
class DrivingTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * AppSettings is one shared object, so each test re-reads the saved settings first.
     */
    @Before
    fun settings() = AppSettings.init(context)

    /**
     * The TTS shadow is the one the manager has just created; initialising it with SUCCESS lets
     * spoken text be recorded.
     */
    private fun soundManager(): Pair<AlertSoundManager, ShadowTextToSpeech> {
        val sound = AlertSoundManager().apply { attachContext(context) }
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        return sound to tts
    }

    private fun fix(lat: Double, lon: Double, kmh: Float) = GpsSpeedProvider.Fix(lat, lon, kmh)

    /**
     * Polls in real time with 20 ms sleeps and fails with a message naming what it was waiting
     * for.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val until = System.nanoTime() + 10_000_000_000L
        while (!check()) {
            assertTrue("timed out waiting for $what", System.nanoTime() < until)
            Thread.sleep(20)
        }
    }

    @Test
    fun fixesReachTheGaugeAndRecordATripThatEndsWhenDrivingStops() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AppSettings.setAutoStartTripEnabled(true)
        val lm = shadowOf(context.getSystemService(LocationManager::class.java))
        // Starts at 100 s and grows by 5 s with each fix, in step with the clock advance.
        var elapsedS = 100L
        fun drive(lat: Double, kmh: Float) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
            elapsedS += 5
            lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                // Location speed is in m/s, so km/h is divided by 3.6.
                latitude = lat; longitude = 2.35; speed = kmh / 3.6f; accuracy = 5f
                time = System.currentTimeMillis(); elapsedRealtimeNanos = elapsedS * 1_000_000_000L
            })
            // A fix a second, as a GPS gives them: the fix flow keeps only the latest one, so a
            // busy machine would lose fixes sent faster.
            Thread.sleep(1000)
        }
        val engine = EltaTecManager()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val aid = setupDriverAid(context, scope, engine)
        try {
            // The database helper lives as long as the test process: another test's trips go first.
            val db = aid.tripDb.apply { deleteAll() }
            // Six fixes at 50 km/h, 0.0006° of latitude apart, which is 0.003° in all, about 333
            // m.
            for (i in 0..5) drive(48.85 + i * 0.0006, 50f)
            waitFor("the gauge") { engine.state.value.speedKmh == 50f }
            // The trip counts as open once the auto-start has recorded at least five points.
            waitFor("the trip") { db.findUnfinishedTrip()?.let { db.getPoints(it.id).size >= 5 } == true }
            // A zero-speed fix one step further north.
            drive(48.8536, 0f)
            // Six minutes standing still, followed by another zero-speed fix, end the trip.
            ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
            drive(48.85361, 0f)
            waitFor("the trip's end") { db.findUnfinishedTrip() == null }
            val trip = db.allTrips().single()
            // 0.33 km within 0.02, matching the 333 m covered by the moving fixes.
            assertEquals(0.33f, trip.distanceKm, 0.02f)
            assertTrue(db.getPoints(trip.id).size >= 5)
        } finally {
            aid.shutdown()
            scope.cancel()
        }
    }

    /**
     * Passes the kind's name as the alert text, so voice and notifications read, for example,
     * SPEED_CAMERA; the key is what tells repeated alerts apart.
     */
    private fun road(engine: EltaTecManager, limit: Int?, kind: RoadAlertState.Kind? = null, key: String? = null) =
        engine.updateRoadContext(limit, kind, kind?.name, 300, null, key, "N7", "Paris", "France", false, null, 0f, false)

    @Test
    fun overspeedRaisesAnAlertWithItsToneUntilTheSpeedDrops() {
        AppSettings.setOverspeedAlertsEnabled(true)
        AppSettings.setSoundOverspeedEnabled(true)
        val engine = EltaTecManager().apply { attachSoundManager(soundManager().first) }
        road(engine, 50)
        engine.updateGpsSpeed(54f)
        // 54 km/h at a 50 limit raises nothing.
        assertNull(engine.state.value.roadAlert)
        engine.updateGpsSpeed(70f)
        engine.updateGpsSpeed(72f)
        assertEquals(RoadAlertState.Kind.OVERSPEED, engine.state.value.roadAlert?.kind)
        // One tone in all for the overspeed alert.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size)
        // While over the limit, a camera ahead is shown, then the overspeed alert with the new limit.
        road(engine, 50, RoadAlertState.Kind.SPEED_CAMERA, "cam:1")
        // The camera takes the place of the overspeed alert.
        assertEquals(RoadAlertState.Kind.SPEED_CAMERA, engine.state.value.roadAlert?.kind)
        road(engine, 60)
        // With the new 60 limit, the overspeed alert comes back carrying 60.
        assertEquals(60, engine.state.value.roadAlert?.limitKmh)
        engine.updateGpsSpeed(45f)
        // 45 km/h is under the limit and clears the alert.
        assertNull(engine.state.value.roadAlert)
        // Every speed reading is kept, in order.
        assertEquals(listOf(54f, 70f, 72f, 45f), engine.state.value.speedHistory)
    }

    @Test
    fun eachAlertIsAnnouncedOnceUntilResetOrCleared() {
        AppSettings.setAlertVoiceEnabled(true)
        val (sound, tts) = soundManager()
        val engine = EltaTecManager().apply { attachSoundManager(sound); attachContext(context) }
        road(engine, 50, RoadAlertState.Kind.SPEED_CAMERA, "cam:1")
        // The same key twice is announced only once.
        road(engine, 50, RoadAlertState.Kind.SPEED_CAMERA, "cam:1")
        engine.dispatchTollProximityAlert(900, "Saint-Arnoult")
        // The same toll, nearer, is also announced only once.
        engine.dispatchTollProximityAlert(600, "Saint-Arnoult")
        // The toll is voiced, but the camera stays the alert shown.
        assertEquals(RoadAlertState.Kind.SPEED_CAMERA, engine.state.value.roadAlert?.kind)
        // After the reset, the same camera key is announced again.
        engine.resetAlertSuppression()
        road(engine, 50, RoadAlertState.Kind.SPEED_CAMERA, "cam:1")
        engine.clearTollProximityKey()
        // A road with no alert kind clears the camera, so the next toll alert can be shown.
        road(engine, 50)
        engine.dispatchTollProximityAlert(300, "Saint-Arnoult")
        assertEquals(RoadAlertState.Kind.TOLL_PROXIMITY, engine.state.value.roadAlert?.kind)
        val toll = "${AppSettings.label("alert_toll_ahead")}: Saint-Arnoult"
        // The announcements in order: each first sighting, then each one after a reset or a clear.
        assertEquals(listOf("SPEED_CAMERA", toll, "SPEED_CAMERA", toll), tts.spokenTextList)
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // Only two distinct texts are posted, and the toll text is the English label.
        assertEquals(setOf("SPEED_CAMERA", "Toll ahead: Saint-Arnoult"), posted.map { it.extras.getString(Notification.EXTRA_TEXT) }.toSet())
    }

    @Test
    fun restAlertRisesAfterTwoHoursOfDrivingAndClearsAfterAStop() {
        val engine = EltaTecManager()
        engine.onContextUpdate(fix(48.0, 2.0, 90f))
        // 119 minutes of driving, and no rest alert yet.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(119))
        engine.onContextUpdate(fix(48.5, 2.0, 90f))
        assertNull(engine.state.value.restAlertActiveSinceMs)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
        // At 121 minutes the rest alert is up.
        engine.onContextUpdate(fix(48.6, 2.0, 90f))
        assertEquals(RoadAlertState.Kind.REST_ALERT, engine.state.value.roadAlert?.kind)
        engine.onContextUpdate(fix(48.6, 2.0, 0f))
        ShadowSystemClock.advanceBy(Duration.ofMinutes(16))
        // A stop of 16 minutes clears it.
        engine.onContextUpdate(fix(48.6, 2.0, 0f))
        assertNull(engine.state.value.restAlertActiveSinceMs)
    }

    @Test
    fun alertTonesFollowTheirSwitchesAndStayQuietWhenStopped() {
        val (sound, tts) = soundManager()
        AppSettings.setSoundOverspeedEnabled(true)
        // Danger sounds are off, so the camera is voiced but plays no tone.
        AppSettings.setSoundDangerEnabled(false)
        AppSettings.setAlertVoiceEnabled(true)
        sound.alert(RoadAlertState.Kind.SPEED_CAMERA, "Radar")
        sound.alert(RoadAlertState.Kind.OVERSPEED, "Trop vite")
        // A zero-speed fix marks the car as stopped.
        sound.onGpsFix(fix(48.0, 2.0, 0f))
        sound.alert(RoadAlertState.Kind.OVERSPEED, "Trop vite")
        // Only the overspeed alert raised while moving played a tone.
        assertEquals(listOf(ToneGenerator.TONE_PROP_BEEP2), ShadowToneGenerator.getPlayedTones().map { it.type() })
        // Voice follows its own switch and speaks all three alerts, stopped or not.
        assertEquals(listOf("Radar", "Trop vite", "Trop vite"), tts.spokenTextList)
    }

    @Test
    fun missedTilesAreRetriedOneAtATimeInOrder() {
        val q = MissedTilesQueue()
        // a is recorded twice but held only once, ahead of b.
        q.record("a"); q.record("b"); q.record("a")
        assertEquals("a", q.next())
        // next() returns the head without taking it off the queue.
        assertEquals("a", q.next())
        // requeue moves a behind b.
        q.requeue("a")
        assertEquals("b", q.next())
        q.acknowledge("b")
        assertEquals("a", q.next())
        // A single acknowledge removes a, so the duplicate left nothing behind.
        q.acknowledge("a")
        assertNull(q.next())
    }

    @Test
    fun routeStepsAndPolylinesAreDecoded() {
        // Decoded at precision 5; each point is a latitude and longitude pair.
        val pts = OsrmRouter.decodePolyline("_p~iF~ps|U_ulLnnqC_mqNvxq`@", 5)
        assertEquals(listOf(38.5, -120.2, 40.7, -120.95, 43.252, -126.453), pts.flatMap { it.toList() })
        val steps = OsrmRouter.parseSteps(JSONArray(STEPS))
        assertEquals("Rue B", steps[1].roadName)
        assertEquals(listOf(OsrmRouter.Lane(listOf("left"), true), OsrmRouter.Lane(listOf("straight"), false)), steps[1].lanes)
        // OSRM gives locations longitude first, so [2.0, 48.001] yields lat 48.001.
        assertEquals(48.001, steps[1].lat, 1e-9)
    }

    @Test
    fun turnByTurnCuesOncePerStepThenMovesOn() {
        val (sound, tts) = soundManager()
        AppSettings.setLanguage(AppSettings.Language.FR)
        // Armed as the app arms it (it may already run from an earlier start): the loaded route
        // resets the step state and tracking begins at step 1.
        TurnByTurnEngine.start(sound)
        OsrmRouter.clearSteps()
        TurnByTurnEngine.nextStepIndex = -1
        // This destination matches the arrive step of STEPS.
        AppSettings.setActiveDestination(48.001, 2.01, "Rue C")
        AppSettings.setActiveDestinationStepsJson(STEPS)
        // Loads the steps saved just above; the engine arms on them asynchronously, hence the
        // wait.
        OsrmRouter.restoreFromDisk()
        waitFor("the route armed") { TurnByTurnEngine.nextStepIndex == 1 }
        // These fixes run from about 330 m south of the left turn up to the turn itself and give
        // three cues in all.
        for (lat in listOf(47.998, 47.9985, 48.0005, 48.0006, 48.001)) TurnByTurnEngine.onFix(lat, 2.0, 50f, sound)
        assertEquals(listOf("Dans 300 m, tournez à gauche", "tournez à gauche", "Continuez sur Rue B"), tts.spokenTextList)
        assertEquals(2, TurnByTurnEngine.nextStepIndex)
        // Past the turn, no step is shown as active.
        assertNull(TurnByTurnEngine.activeStep.value)
        // On to the end of Rue B: the arrival is said once, when it is reached.
        for (lon in listOf(2.005, 2.0095, 2.0099)) TurnByTurnEngine.onFix(48.001, lon, 50f, sound)
        // At 48.001° one degree of longitude is about 74.5 km, so 2.005 lies about 370 m before
        // the arrival at 2.01, and 2.0099 about 7 m before it.
        assertEquals(listOf("Dans 350 m, vous êtes arrivé", "vous êtes arrivé"), tts.spokenTextList.drop(3))
    }

    @Test
    fun weatherIsReadFromTheServiceAnswer() {
        val w = WeatherProvider.parse("""{"current":{"temperature_2m":12.6,"weather_code":61,"wind_speed_10m":20.4,"is_day":1}}""")
        // 12.6 °C and 20.4 km/h round to 13 and 20, and is_day 1 picks the day emoji.
        assertEquals(WeatherState(61, WeatherProviderKt.wmoToEmoji(61, true), 13, 20), w)
        // An answer with no current block gives null.
        assertNull(WeatherProvider.parse("""{"error":true}"""))
    }

    private companion object {
        /**
         * Three steps: a departure, a left turn onto Rue B with two lanes, and the arrival at Rue
         * C.
         */
        const val STEPS = """[
            {"maneuver":{"type":"depart","location":[2.0,47.99]},"name":"Rue A","distance":1000,"duration":60,"geometry":""},
            {"maneuver":{"type":"turn","modifier":"left","location":[2.0,48.001]},"name":"Rue B","distance":500,"duration":40,"geometry":"",
             "intersections":[{"lanes":[{"indications":["left"],"valid":true},{"indications":["straight"],"valid":false}]}]},
            {"maneuver":{"type":"arrive","location":[2.01,48.001]},"name":"Rue C","distance":0,"duration":0,"geometry":""}]"""
    }
}
