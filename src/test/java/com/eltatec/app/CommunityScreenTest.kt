/*
 * Robolectric tests of community features, run through the started app with a backend stub that
 * records what the app sends. Each test starts MainActivity through started, moves the phone with
 * fix or driveUntil, and clicks labels through ComposeTree. The test calls sync directly in place
 * of its timed tick, so reports, votes and prices reach the stub only where the test says. optIn
 * enables the features and clears the process-wide stores and the rate limiter before each test.
 */
package com.eltatec.app

import android.content.ClipboardManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.BackendStub
import com.eltatec.app.data.JylApiRateLimiter
import com.eltatec.app.data.Telemetry
import com.eltatec.app.data.community.CommunityRepository
import com.eltatec.app.data.community.CommunitySync
import com.eltatec.app.data.community.PoiStateType
import com.eltatec.app.data.osm.OsmIntent
import com.eltatec.app.data.osm.OsmOutboxDatabase
import com.eltatec.app.data.osm.OsmReportPending
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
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
import java.util.Locale

/** Hazards and their votes, station prices and map-error notes, from the started app. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.eltatec.app"], qualifiers = "w411dp-h891dp")
class CommunityScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * get returns the store the app itself writes to, which the waits on its flows rely on.
     */
    private val repo = CommunityRepository.get(app)
    private val sync = CommunitySync(repo)
    /**
     * Elapsed-realtime seconds of the last fix. fix adds 5 per call, so the first fix carries 105
     * s.
     */
    private var elapsedS = 100L

    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun optIn() {
        AppSettings.setOnboardingCompleted(true)
        AppSettings.setCommunityEnabled(true)
        AppSettings.setOsmContributionEnabled(true)
        // The community store lives as long as the test process: another test's rows go first.
        runBlocking { repo.wipeAll() }
        OsmOutboxDatabase.get(app).wipeAll()
        // The rate limiter keeps its last request's time as long as the test process: this test's clock starts over.
        JylApiRateLimiter::class.java.getDeclaredField("lastSentMs").apply { isAccessible = true }.setLong(null, 0L)
        // Frames come as time passes: the data-status pulse, shown while a map fetch fails, never stops asking for the next one.
        ShadowChoreographer.setPaused(true)
    }

    /** Opens the app with location granted (the sync's two-minute tick is [sync] run by hand). */
    private fun started(block: (MainActivity) -> Unit) = Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
        ComposeTree.settle()
        val activity = controller.get()
        // Asked on the first start only.
        if (shadowOf(activity).lastRequestedPermission != null) ComposeTree.allowAsked(activity)
        block(activity)
    }

    private fun fix(activity: MainActivity, lat: Double, kmh: Float = 30f) {
        // The clock and the fix's elapsed time both move 5 s, so each fix is newer than the
        // previous one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        elapsedS += 5
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // Longitude stays at 2.35 and the heading is north. The default 30 km/h goes in as 30
            // / 3.6 ≈ 8.33 m/s.
            latitude = lat; longitude = 2.35; speed = kmh / 3.6f; accuracy = 5f; bearing = 0f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = elapsedS * 1_000_000_000L
        })
        // Returns only once the app's GPS state holds this latitude, compared exactly.
        waitFor("the fix") { activity.driverAid!!.gps.fix.value?.lat == lat }
    }

    /** Drives north from [lat], a fix a step, until [check] holds. */
    private fun driveUntil(activity: MainActivity, lat: Double, what: String, check: () -> Boolean) {
        var step = 0
        // step is read before it is incremented. The first fix is at lat itself, each later one is
        // 0.00001° further north, and check runs after every fix.
        waitFor(what) { fix(activity, lat + step++ * 0.00001); check() }
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        // Sixty seconds of real time, with no sleep between checks, only a settle.
        val until = System.nanoTime() + 60_000_000_000L
        while (!check()) {
            assertTrue("timed out waiting for $what", System.nanoTime() < until)
            ComposeTree.settle(100)
        }
    }

    /**
     * Matches whole text nodes exactly, never a part of one.
     */
    private fun shows(activity: MainActivity, word: String) = word in ComposeTree.texts(activity)

    private fun report(activity: MainActivity, vararg keys: String) {
        ComposeTree.click(activity, AppSettings.label("comm_pick_family"))
        // After the family picker opens, each key's label is clicked in turn.
        keys.forEach { ComposeTree.click(activity, AppSettings.label(it)) }
    }

    @Test
    fun aReportedHazardReachesTheBackendAnotherPhoneSeesItAndItsVoteComesBack() = BackendStub().use { backend ->
        started { activity ->
            fix(activity, 48.8500)
            // A family alone sends nothing: back to the families, then closed.
            report(activity, "comm_cat_road", "cd_back", "alert_ok_button")
            // A family followed by a type files the report.
            report(activity, "comm_cat_road", "comm_pothole")
            waitFor("the report") { repo.activeReportsFlow.value.isNotEmpty() }
            // Sends the report and fetches around the fix by hand, in place of the sync's tick.
            runBlocking { sync.runOnceAround(48.85, 2.35) }
            // single fails unless exactly one report was sent.
            val sent = backend.received("community_reports.jsonl").single()
            assertEquals("POTHOLE", sent.getString("type"))
            assertEquals(48.85, sent.getDouble("lat"), 1e-9)

            // Another phone's store, empty, fetches the same tile and drives up to the pothole.
            runBlocking { repo.wipeAll() }
            // The fix is 0.0007° south of the pothole, so the drive north approaches it.
            fix(activity, 48.8493)
            runBlocking { sync.runOnceAround(48.8493, 2.35) }
            // Upper-cased with Locale.ROOT so the phone's locale cannot change the case mapping.
            // The modal's labels are matched in capitals.
            val gone = AppSettings.label("comm_action_gone").uppercase(Locale.ROOT)
            driveUntil(activity, 48.8494, "the approach modal") { shows(activity, gone) }
            assertTrue(shows(activity, AppSettings.label("comm_pothole").uppercase(Locale.ROOT)))
            ComposeTree.click(activity, gone)
            // Votes wait in the store until pushPending sends them.
            waitFor("the vote") { runBlocking { repo.pendingPushVotes() }.isNotEmpty() }
            runBlocking { sync.pushPending() }
            val vote = backend.received("community_votes.jsonl").single()
            // The vote names the report by the id the backend gave it. For the gone action, is_up
            // is the string "0".
            assertEquals(sent.getString("server_id"), vote.getString("target_server_id"))
            assertEquals("0", vote.getString("is_up"))
        }
    }

    @Test
    fun aStationAheadShowsItsPricesAFuelPriceIsKeptAndAWrongLimitLandsInTheOutbox() = BackendStub().use { backend ->
        started { activity ->
            fix(activity, 48.8660)
            // The road data's country starts the official price feed's refresh.
            Telemetry.rememberCountry("FR")
            // Prices arrive as points of interest in the store's active flow.
            waitFor("the prices") { repo.activePoisFlow.value.isNotEmpty() }
            driveUntil(activity, 48.8661, "the station panel") { shows(activity, "TotalEnergies") }
            // The station panel shows two prices and the E10 label.
            assertTrue(ComposeTree.texts(activity).containsAll(listOf("1.79", "1.70", AppSettings.label("fuel_e10"))))

            report(activity, "comm_cat_stations", "comm_fuel_price", "fuel_sp98")
            ComposeTree.click(activity, AppSettings.label("comm_fuel_validate").uppercase(Locale.ROOT))
            waitFor("the price") { runBlocking { repo.pendingPushPois() }.isNotEmpty() }
            runBlocking { sync.pushPending() }
            // single fails unless exactly one point was pushed. state_json is a JSON string inside
            // the record, so it is parsed again to read the fuel and price.
            val kept = backend.received("community_pois.jsonl").single()
            assertEquals("FUEL_PRICE", kept.getString("poi_type"))
            val price = JSONObject(kept.getString("state_json"))
            assertEquals("SP98", price.getString("fuel"))
            assertEquals(1.8, price.getDouble("price"), 1e-9)

            report(activity, "comm_cat_map", "comm_wrong_speed_limit")
            // The wrong limit is chosen by clicking the text 70, which the row keeps as
            // proposed_kmh in its extra JSON.
            ComposeTree.click(activity, "70")
            waitFor("the outbox row") { OsmOutboxDatabase.get(app).listAll().isNotEmpty() }
            val row = OsmOutboxDatabase.get(app).listAll().single()
            assertEquals("wrong_speed_limit", row.category)
            assertEquals(70, JSONObject(row.extraJson!!).getInt("proposed_kmh"))

            // The outbox, from the settings: the note is listed, and sending copies its text and opens OSM there.
            listOf("more_actions", "settings", "settings_cat_data", "osm_manage_title").forEach { ComposeTree.click(activity, AppSettings.label(it)) }
            assertTrue(shows(activity, AppSettings.label("comm_wrong_speed_limit")))
            ComposeTree.click(activity, AppSettings.label("osm_submit"))
            // Submitting puts the note on the clipboard, starts a view of the note URL for the
            // row's position, and marks the row submitted.
            val note = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
            assertTrue(note, note.startsWith("Speed limit not tagged on this way. Observed signpost shows 70 km/h."))
            assertEquals(OsmIntent.newNoteUrl(row.lat, row.lon), shadowOf(activity).nextStartedActivity.data.toString())
            assertEquals(OsmReportPending.STATE_SUBMITTED, OsmOutboxDatabase.get(app).listAll().single().state)
        }
    }

    @Test
    fun anElectricCarNearAChargingStationSeesItsPowerAndPriceOnTheStartThatLoadedFuelPrices() = BackendStub().use {
        // The user's saved vehicle.
        AppSettings.setElectricVehicle(true)
        started { activity ->
            fix(activity, 48.8660)
            Telemetry.rememberCountry("FR")
            // Fuel prices come first, so the charging check below runs on the same start that
            // loaded them.
            waitFor("the fuel prices") { repo.activePoisFlow.value.any { it.type == PoiStateType.FUEL_PRICE } }
            // The charging stations come a minute (of real time) after the start, around its first fix.
            waitFor("the charging stations") { Thread.sleep(1000); repo.activePoisFlow.value.any { it.type == PoiStateType.CHARGING_AVAILABILITY } }
            driveUntil(activity, 48.8661, "the charging panel") { shows(activity, "Ionity") }
            val texts = ComposeTree.texts(activity)
            // All texts make up the failure message. The check needs one text starting with the
            // operator, 350 kW and a separator, plus one text equal to the price in euros.
            assertTrue(texts.toString(), texts.any { it.startsWith("Ionity · 350 kW · ") } && "0.69 €" in texts)
        }
    }
}
