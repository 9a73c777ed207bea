package com.eltatec.app.data

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.eltatec.app.carapp.CarRegistry
import com.eltatec.app.data.community.CommunityRepository
import com.eltatec.app.data.community.ReportType
import com.eltatec.app.data.voice.VoiceIntentRouter
import com.eltatec.app.engine.EltaTecManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The voice router's rules: which phrase runs which action, and what it answers. */
@RunWith(RobolectricTestRunner::class)
class VoiceIntentRouterTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun route(words: String) = runBlocking { VoiceIntentRouter.route(app, words) }
    private fun say(key: String, vararg args: Any?) = AppSettings.label(key).format(*args)

    @Test
    fun tripPhrasesStartAndEndTheTripWhateverTheirCaseAndAccents() {
        val recorder = TripRecorder(TripDatabase.get(app).apply { deleteAll() }, null)
        TripRecorderHolder.INSTANCE.instance = recorder
        assertEquals(say("voice_no_fix"), route("Démarre le trajet").spokenReply)
        runBlocking { recorder.onFix(48.85, 2.35, 0f, false) }
        assertEquals(say("voice_trip_started"), route("DÉMARRE le trajet").spokenReply)
        assertEquals(TripState.RECORDING, recorder.tripState.value)
        assertEquals(say("voice_trip_already"), route("start a trip").spokenReply)
        assertEquals(say("voice_trip_ended"), route("termine le trajet").spokenReply)
        assertEquals(TripState.IDLE, recorder.tripState.value)
        assertEquals(say("voice_no_trip"), route("end trip").spokenReply)
        TripDatabase.get(app).deleteAll()
    }

    @Test
    fun aHazardIsReportedWhereTheCarIsAndItsKindIsAskedWhenNotSaid() {
        AppSettings.setCommunityEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.15; longitude = 6.45 })
        val repository = CommunityRepository.get(app)
        fun reported() = runBlocking { repository.reportsInBbox(45.1, 45.2, 6.4, 6.5) }.map { it.type }
        val accident = AppSettings.label("comm_accident")
        assertEquals(say("voice_report_sent", accident), route("signale un ${accident.lowercase()}").spokenReply)
        assertEquals(listOf(ReportType.ACCIDENT), reported())

        val asked = route("report")
        assertEquals(say("voice_report_which"), asked.spokenReply)
        assertEquals(VoiceIntentRouter.FollowUp.ReportKind(45.15, 6.45), asked.followUp)
        val unclear = runBlocking { VoiceIntentRouter.resumeFollowUp(app, "euh", asked.followUp) }
        assertEquals(say("voice_not_understood"), unclear.spokenReply)
        val jam = AppSettings.label("comm_traffic_jam")
        runBlocking { VoiceIntentRouter.resumeFollowUp(app, "un gros $jam", asked.followUp) }
        assertEquals(setOf(ReportType.ACCIDENT, ReportType.TRAFFIC_JAM), reported().toSet())
    }

    @Test
    fun speedWeatherAndHomeComeFromTheEngineAndTheFavouritesElseChitChat() {
        val engine = EltaTecManager()
        CarRegistry.INSTANCE.manager = engine
        engine.updateGpsSpeed(87f)
        val unit = AppSettings.speedUnit()
        assertEquals(say("voice_speed", "87 $unit"), route("quelle est ma vitesse ?").spokenReply)
        engine.updateRoadContext(90, null, null, null, null, null, null, null, null, false, null, 0f, false)
        assertEquals(say("voice_speed_limit", "87 $unit", "90 $unit"), route("what's the speed limit").spokenReply)
        assertEquals(say("voice_no_weather"), route("météo").spokenReply)
        engine.updateWeather("☀", 21, 12, false, 0)
        assertEquals(say("voice_weather", 21, 12), route("quel temps fait-il").spokenReply)

        assertEquals(say("voice_no_home"), route("rentre à la maison").spokenReply)
        AppSettings.addRecentDestination(48.9, 2.4, "Maison")
        AppSettings.toggleFavoriteDestination(48.9, 2.4)
        assertEquals(say("voice_nav_home", "Maison"), route("navigate home").spokenReply)
        assertEquals("Maison", AppSettings.destinationLabel)

        val joke = route("raconte une blague").spokenReply
        assertTrue(joke.isNotBlank())
        assertNotEquals(say("voice_not_understood"), joke)
    }
}
