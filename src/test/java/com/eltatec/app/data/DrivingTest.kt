package com.eltatec.app.data

import android.app.Application
import android.media.ToneGenerator
import android.speech.tts.TextToSpeech
import com.eltatec.app.audio.AlertSoundManager
import com.eltatec.app.engine.RoadAlertState
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToneGenerator

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.eltatec.app"])
class DrivingTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun settings() = AppSettings.init(context)

    private fun soundManager(): Pair<AlertSoundManager, ShadowTextToSpeech> {
        val sound = AlertSoundManager().apply { attachContext(context) }
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        return sound to tts
    }

    private fun fix(lat: Double, lon: Double, kmh: Float) = GpsSpeedProvider.Fix(lat, lon, kmh)

    @Test
    fun alertTonesFollowTheirSwitchesAndStayQuietWhenStopped() {
        val (sound, tts) = soundManager()
        AppSettings.setSoundOverspeedEnabled(true)
        AppSettings.setSoundDangerEnabled(false)
        AppSettings.setAlertVoiceEnabled(true)
        sound.alert(RoadAlertState.Kind.SPEED_CAMERA, "Radar")
        sound.alert(RoadAlertState.Kind.OVERSPEED, "Trop vite")
        sound.onGpsFix(fix(48.0, 2.0, 0f))
        sound.alert(RoadAlertState.Kind.OVERSPEED, "Trop vite")
        assertEquals(listOf(ToneGenerator.TONE_PROP_BEEP2), ShadowToneGenerator.getPlayedTones().map { it.type() })
        assertEquals(listOf("Radar", "Trop vite", "Trop vite"), tts.spokenTextList)
    }

    @Test
    fun missedTilesAreRetriedOneAtATimeInOrder() {
        val q = MissedTilesQueue()
        q.record("a"); q.record("b"); q.record("a")
        assertEquals("a", q.next())
        assertEquals("a", q.next())
        q.requeue("a")
        assertEquals("b", q.next())
        q.acknowledge("b")
        assertEquals("a", q.next())
        q.acknowledge("a")
        assertNull(q.next())
    }

    @Test
    fun routeStepsAndPolylinesAreDecoded() {
        val pts = OsrmRouter.decodePolyline("_p~iF~ps|U_ulLnnqC_mqNvxq`@", 5)
        assertEquals(listOf(38.5, -120.2, 40.7, -120.95, 43.252, -126.453), pts.flatMap { it.toList() })
        val steps = OsrmRouter.parseSteps(JSONArray(STEPS))
        assertEquals("Rue B", steps[1].roadName)
        assertEquals(listOf(OsrmRouter.Lane(listOf("left"), true), OsrmRouter.Lane(listOf("straight"), false)), steps[1].lanes)
        assertEquals(48.001, steps[1].lat, 1e-9)
    }

    @Test
    fun turnByTurnCuesOncePerStepThenMovesOn() {
        val (sound, tts) = soundManager()
        AppSettings.setActiveDestinationStepsJson(STEPS)
        OsrmRouter.restoreFromDisk()
        TurnByTurnEngine.nextStepIndex = 1
        for (lat in listOf(47.998, 47.9985, 48.0005, 48.0006, 48.001)) TurnByTurnEngine.onFix(lat, 2.0, 50f, sound)
        assertEquals(listOf("Dans 300 m, tournez à gauche", "tournez à gauche", "Continuez sur Rue B"), tts.spokenTextList)
        assertEquals(2, TurnByTurnEngine.nextStepIndex)
        assertNull(TurnByTurnEngine.activeStep.value)
    }

    @Test
    fun weatherIsReadFromTheServiceAnswer() {
        val w = WeatherProvider.parse("""{"current":{"temperature_2m":12.6,"weather_code":61,"wind_speed_10m":20.4,"is_day":1}}""")
        assertEquals(WeatherState(61, WeatherProviderKt.wmoToEmoji(61, true), 13, 20), w)
        assertNull(WeatherProvider.parse("""{"error":true}"""))
    }

    private companion object {
        const val STEPS = """[
            {"maneuver":{"type":"depart","location":[2.0,47.99]},"name":"Rue A","distance":1000,"duration":60,"geometry":""},
            {"maneuver":{"type":"turn","modifier":"left","location":[2.0,48.001]},"name":"Rue B","distance":500,"duration":40,"geometry":"",
             "intersections":[{"lanes":[{"indications":["left"],"valid":true},{"indications":["straight"],"valid":false}]}]},
            {"maneuver":{"type":"arrive","location":[2.01,48.001]},"name":"Rue C","distance":0,"duration":0,"geometry":""}]"""
    }
}
