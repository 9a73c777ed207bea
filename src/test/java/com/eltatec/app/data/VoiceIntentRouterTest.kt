/*
 * Checks the voice router phrase by phrase: each phrase goes through VoiceIntentRouter.route, and
 * the spokenReply is compared with the label the app would say. The test then checks what the
 * phrase changed: the trip recorder, community reports, vehicle energy store, engine readings or
 * navigation. A reply may carry a followUp; resumeFollowUp takes the next phrase together with
 * that followUp, so multi-step dialogues are chained by passing each reply to the next resume.
 * Several tests clear the shared trip database or preferences before or after use.
 */
package com.eltatec.app.data

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.eltatec.app.carapp.CarRegistry
import com.eltatec.app.data.community.CommunityRepository
import com.eltatec.app.data.community.ReportType
import com.eltatec.app.data.vehicle.EnergyFill
import com.eltatec.app.data.vehicle.FuelKind
import com.eltatec.app.data.vehicle.VehicleEnergyStore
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
    /**
     * runBlocking lets each routed phrase finish, with its effects, before the next assertion.
     */
    private fun route(words: String) = runBlocking { VoiceIntentRouter.route(app, words) }
    /**
     * Only the followUp of the earlier reply is passed on, not its spoken text.
     */
    private fun resume(words: String, asked: VoiceIntentRouter.Reply) = runBlocking { VoiceIntentRouter.resumeFollowUp(app, words, asked.followUp) }
    /**
     * The label is used as a format string with args filled in, so expected replies follow the
     * current label text rather than fixed strings.
     */
    private fun say(key: String, vararg args: Any?) = AppSettings.label(key).format(*args)

    @Test
    fun tripPhrasesStartAndEndTheTripWhateverTheirCaseAndAccents() {
        val recorder = TripRecorder(TripDatabase.get(app).apply { deleteAll() }, null)
        // Installing the recorder in TripRecorderHolder makes the routed trip phrases act on it.
        TripRecorderHolder.INSTANCE.instance = recorder
        // Before any GPS fix, starting a trip is refused with the no-fix reply.
        assertEquals(say("voice_no_fix"), route("Démarre le trajet").spokenReply)
        // One fix at 48.85, 2.35 gives the recorder a position, so the next start phrase can begin
        // recording.
        runBlocking { recorder.onFix(48.85, 2.35, 0f, false) }
        // Same words as above, but "DÉMARRE" in capitals, so the match cannot depend on case.
        assertEquals(say("voice_trip_started"), route("DÉMARRE le trajet").spokenReply)
        assertEquals(TripState.RECORDING, recorder.tripState.value)
        // An English phrase reaches the same action; while recording it answers "already", and the
        // trip is still running for the end phrase below.
        assertEquals(say("voice_trip_already"), route("start a trip").spokenReply)
        assertEquals(say("voice_trip_ended"), route("termine le trajet").spokenReply)
        assertEquals(TripState.IDLE, recorder.tripState.value)
        // With the trip ended, a second end phrase gets the no-trip reply.
        assertEquals(say("voice_no_trip"), route("end trip").spokenReply)
        // Removes the trip this test recorded from the shared database.
        TripDatabase.get(app).deleteAll()
    }

    @Test
    fun aHazardIsReportedWhereTheCarIsAndItsKindIsAskedWhenNotSaid() {
        // The router takes the car's position from the GPS last known location, which needs the
        // fine-location grant; 45.15, 6.45 lies inside the box that reported() queries.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.15; longitude = 6.45 })
        val repository = CommunityRepository.get(app)
        // Lists the types of stored reports inside latitude 45.1 to 45.2 and longitude 6.4 to 6.5.
        fun reported() = runBlocking { repository.reportsInBbox(45.1, 45.2, 6.4, 6.5) }.map { it.type }
        val accident = AppSettings.label("comm_accident")
        // With the community off nothing is kept, and the reply says so.
        AppSettings.setCommunityEnabled(false)
        assertEquals(say("voice_report_off"), route("signale un ${accident.lowercase()}").spokenReply)
        AppSettings.setCommunityEnabled(true)
        assertEquals(say("voice_report_sent", accident), route("signale un ${accident.lowercase()}").spokenReply)
        // Exactly one accident is listed: the phrase spoken while the community was off stored
        // nothing.
        assertEquals(listOf(ReportType.ACCIDENT), reported())

        // "report" names no kind, so the reply asks which kind; its followUp keeps the position
        // read now, and the later answer is filed there.
        val asked = route("report")
        assertEquals(say("voice_report_which"), asked.spokenReply)
        assertEquals(VoiceIntentRouter.FollowUp.ReportKind(45.15, 6.45), asked.followUp)
        // An answer naming no known kind gets the not-understood reply.
        assertEquals(say("voice_not_understood"), resume("euh", asked).spokenReply)
        val jam = AppSettings.label("comm_traffic_jam")
        // The kind is found inside a longer phrase, and the jam is filed at the kept position, so
        // both reports fall in the box.
        resume("un gros $jam", asked)
        assertEquals(setOf(ReportType.ACCIDENT, ReportType.TRAFFIC_JAM), reported().toSet())
    }

    @Test
    fun fillsAskTheirQuantityAndPriceThenSetTheLevelAndTheConsumptionLearnedOverTheTripsBetween() {
        val trips = TripDatabase.get(app).apply { deleteAll() }
        // Emptying vehicle_energy leaves no declared vehicle, so the store has nothing to compute
        // a range from.
        app.getSharedPreferences("vehicle_energy", 0).edit().clear().commit()
        VehicleEnergyStore.init(app)
        assertEquals(say("voice_no_range"), route("autonomie ?").spokenReply)
        // A petrol car, 42 L at 5.4 L/100 km, that has used 16 L.
        VehicleEnergyStore.setTankCapacityL(42f)
        VehicleEnergyStore.setConsLitersPer100(5.4f)
        // 300 km at 5.4 L/100 km is 16.2 L, the 16 L the comment above speaks of.
        VehicleEnergyStore.consumeDistance(300f)
        // Runs the whole fill dialogue, checking each reply on the way, and returns the newest
        // recorded fill.
        fun refuel(liters: String, price: String): EnergyFill {
            val asked = route("J'ai fait le plein")
            assertEquals(VoiceIntentRouter.Reply(say("voice_fill_liters"), VoiceIntentRouter.FollowUp.FillLiters), asked)
            // A quantity that isn't a number is asked again.
            assertEquals(VoiceIntentRouter.Reply(say("voice_not_understood") + " " + say("voice_fill_liters"), asked.followUp), resume("beaucoup", asked))
            val priced = resume(liters, asked)
            assertEquals(say("voice_fill_price_l"), priced.spokenReply)
            assertEquals(say("voice_fill_recorded"), resume(price, priced).spokenReply)
            return VehicleEnergyStore.state.recentFills.last()
        }
        val first = refuel("42 litres", "1,79")
        // The price "1,79" is read with a comma decimal. The two fields that hold 400 in the
        // second fill are 0 here, before any trip is stored.
        assertEquals(EnergyFill(first.timestamp, 0f, EnergyFill.FillKind.FUEL_PLEIN, 42f, 0f, 1.79f), first)
        // 42 L × 1.79 = 75.18.
        assertEquals(75.18f, first.totalCost()!!, 0.001f)
        // A full fill sets the estimate to the 42 L tank, replacing the 25.8 L left after 16.2 L.
        assertEquals(42f, VehicleEnergyStore.state.currentLitersEst)
        // 400 km of trips later, 24 L: 6 L/100 km learned, so a full tank goes 700 km.
        trips.endTrip(trips.startTrip(1L, null, null, null), 2L, 400f, 0f, null, 80f, 120f, null, null, null, false, null)
        // "1.80" with a point is read as well as "1,79" with a comma.
        val second = refuel("24", "1.80")
        assertEquals(EnergyFill(second.timestamp, 400f, EnergyFill.FillKind.FUEL_PLEIN, 24f, 400f, 1.8f), second)
        // 24 L over 400 km is 6 L/100 km, and 42 L at that rate gives 700 km.
        assertEquals(say("voice_range", 700), route("autonomie ?").spokenReply)
        val kept = VehicleEnergyStore.state
        VehicleEnergyStore.init(app)
        // The whole state, fills included, must be equal after a fresh init.
        assertEquals(kept, VehicleEnergyStore.state)

        // An electric car (50 kWh at 20 kWh/100 km): charged to 80 %, then 5 kWh more at its price.
        VehicleEnergyStore.setKind(FuelKind.BEV)
        VehicleEnergyStore.setBatteryCapacityKwh(50f)
        VehicleEnergyStore.setConsKwhPer100(20f)
        // A phrase with a percentage sets the charge level directly and is recorded without a
        // follow-up question.
        assertEquals(say("voice_fill_recorded"), route("j'ai chargé à 80 %").spokenReply)
        assertEquals(80f, VehicleEnergyStore.state.currentSocPercent)
        val asked = route("j'ai rechargé")
        assertEquals(VoiceIntentRouter.Reply(say("voice_fill_charge"), VoiceIntentRouter.FollowUp.ChargeAmount), asked)
        // A kWh quantity moves on to a price per kWh; the followUp carries the fill kind and the 5
        // kWh.
        val priced = resume("5 kWh", asked)
        assertEquals(VoiceIntentRouter.Reply(say("voice_fill_price_kwh"), VoiceIntentRouter.FollowUp.FillPrice(EnergyFill.FillKind.CHARGE_KWH, 5f)), priced)
        resume("0,25", priced)
        // 5 kWh of a 50 kWh battery is 10 %, so 80 % becomes 90 %.
        assertEquals(90f, VehicleEnergyStore.state.currentSocPercent!!, 0.001f)
        // 5 kWh × 0.25 = 1.25.
        assertEquals(1.25f, VehicleEnergyStore.state.recentFills.last().totalCost()!!, 0.001f)
        // 95 % of 45 kWh at 20 kWh/100 km.
        assertEquals(say("voice_range", 213), route("range?").spokenReply)
        // Removes the 400 km trip from the shared database.
        trips.deleteAll()
    }

    @Test
    fun speedWeatherAndHomeComeFromTheEngineAndTheFavouritesElseChitChat() = BackendStub("osrm.py", "eltatec.osrm").use {
        // Metric units fix the unit that speedUnit returns, which the expected replies embed.
        AppSettings.setUnitSystem(AppSettings.UnitSystem.METRIC)
        val engine = EltaTecManager()
        // The engine is installed in CarRegistry, so the routed phrases read speed, limit and
        // weather from it.
        CarRegistry.INSTANCE.manager = engine
        engine.updateGpsSpeed(87f)
        val unit = AppSettings.speedUnit()
        assertEquals(say("voice_speed", "87 $unit"), route("quelle est ma vitesse ?").spokenReply)
        // The 90 passed first comes back as the limit in the reply.
        engine.updateRoadContext(90, null, null, null, null, null, null, null, null, false, null, 0f, false)
        assertEquals(say("voice_speed_limit", "87 $unit", "90 $unit"), route("what's the speed limit").spokenReply)
        // Before any weather update, the router answers with the no-weather reply.
        assertEquals(say("voice_no_weather"), route("météo").spokenReply)
        // 21 and 12 appear in the reply in that order.
        engine.updateWeather("☀", 21, 12, false, 0)
        assertEquals(say("voice_weather", 21, 12), route("quel temps fait-il").spokenReply)

        AppSettings.clearAllDestinationData()
        // With destination data cleared, a home phrase finds no home.
        assertEquals(say("voice_no_home"), route("rentre à la maison").spokenReply)
        // Home is Montclar's town hall (stubs/extract.osm): routed from the last fix, on Avenue Jean Jaurès.
        AppSettings.addRecentDestination(46.5105396, 4.5108008, "Maison")
        // The recent destination is also toggled into the favourites, where the test expects the
        // home to be found.
        AppSettings.toggleFavoriteDestination(46.5105396, 4.5108008)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 46.5077517; longitude = 4.5034664 })
        // The route is asked from the OSRM stub opened for this test, from the last fix to the
        // saved home.
        assertEquals(say("voice_nav_home", "Maison"), route("ramène-moi à la maison").spokenReply)
        assertEquals("Maison", AppSettings.destinationLabel)
        // The last step of the stored route is the arrival, so a whole route came back.
        assertEquals("arrive", OsrmRouter.stepsFlow.value.last().maneuverType)
        // Clears the destination that navigation set.
        AppSettings.clearAllDestinationData()

        // A phrase matching no action still gets a non-empty reply that is not the not-understood
        // one.
        val joke = route("raconte une blague").spokenReply
        assertTrue(joke.isNotBlank())
        assertNotEquals(say("voice_not_understood"), joke)
    }
}
