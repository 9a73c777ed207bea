/*
 * Checks community reports, votes, tile fetching, proximity alerts and price parsing against the
 * repository and the OSM outbox database. A stub backend is started wherever a sync is needed.
 * Before each test, community features and OSM contribution are switched on and both stores are
 * wiped, because the databases persist across tests. The proximity tests feed fixes straight into
 * their engines and read each engine's pending alert.
 */
package com.eltatec.app.data

import android.app.Application
import com.eltatec.app.data.community.ChargingPaygTariffs
import com.eltatec.app.data.community.ChargingStationRefresher
import com.eltatec.app.data.community.CommunityDao
import com.eltatec.app.data.community.CommunityDatabase
import com.eltatec.app.data.community.CommunityPoiState
import com.eltatec.app.data.community.CommunityProximityEngine
import com.eltatec.app.data.community.CommunityRepository
import com.eltatec.app.data.community.CommunitySync
import com.eltatec.app.data.community.FuelPriceRefresher
import com.eltatec.app.data.community.FuelStationProximityEngine
import com.eltatec.app.data.community.JylFuelProxyFetcher
import com.eltatec.app.data.community.PoiStateType
import com.eltatec.app.data.community.ReportType
import com.eltatec.app.data.community.TankerKoenigFetcher
import com.eltatec.app.data.community.communityTileFor
import com.eltatec.app.data.osm.OsmIntent
import com.eltatec.app.data.osm.OsmOutboxDatabase
import com.eltatec.app.engine.EltaTecManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rules under the community: outbox and sync, proximity, vote counting, price parsing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunityRulesTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val repo = CommunityRepository.get(context)
    private val outbox = OsmOutboxDatabase.get(context)

    @Before
    fun optIn() {
        AppSettings.init(context)
        AppSettings.setCommunityEnabled(true)
        AppSettings.setOsmContributionEnabled(true)
        // Reports, votes and tile times from earlier tests would otherwise change the pending
        // counts below.
        runBlocking { repo.wipeAll() }
        outbox.wipeAll()
    }

    @Test
    fun mapErrorsQueueAnOsmNoteAndTheSyncPushesWhatTheBackendAcknowledges() = runBlocking {
        val pothole = repo.createReport(ReportType.POTHOLE, 48.85, 2.35)!!
        // A traffic jam queues no OSM note, as the category set below shows.
        repo.createReport(ReportType.TRAFFIC_JAM, 48.85, 2.35)
        repo.createReport(ReportType.WRONG_SPEED_LIMIT, 48.86, 2.36, extraJson = """{"current_kmh":50,"proposed_kmh":30}""")
        val notes = outbox.listAll()
        assertEquals(setOf("pothole", "wrong_speed_limit"), notes.map { it.category }.toSet())
        val limit = notes.single { it.category == "wrong_speed_limit" }
        // The current and proposed limits in the extra JSON fill in the note: maxspeed=50 and a
        // signpost of 30.
        assertTrue(OsmIntent.buildNoteText(limit.category, limit.description, "2.7.0", limit.extraJson)
            .startsWith("Speed limit mismatch. OSM tags maxspeed=50, observed signpost shows 30 km/h."))
        outbox.markSubmitted(limit.id)
        // The submitted note reads state 1 and the other stays at 0, in the order listAll returns
        // them.
        assertEquals(listOf(0, 1), outbox.listAll().map { it.state })

        // A backend that does not answer leaves everything pending.
        repo.voteOnReport(pothole, false)
        // Points the sync at a backend that does not answer; BackendStub below sets its own value
        // and clears it on close.
        System.setProperty("eltatec.backend", "http://127.0.0.1:9")
        CommunitySync(repo).pushPending()
        // All three reports and the single vote stay pending.
        assertEquals(3, repo.pendingPushReports().size)
        assertEquals(1, repo.pendingPushVotes().size)
        BackendStub().use { backend ->
            CommunitySync(repo).pushPending()
            assertTrue(repo.pendingPushReports().isEmpty())
            // The vote went after its report, with the server id the backend gave it.
            assertEquals(repo.findReport(pothole)!!.serverId, backend.received("community_votes.jsonl").single().getString("target_server_id"))
            assertTrue(repo.pendingPushVotes().isEmpty())
            // A pulled tile is not asked again before its five minutes are up.
            assertTrue(repo.shouldFetchTile(48.85, 2.35, 300_000))
            CommunitySync(repo).pullAround(48.85, 2.35)
            assertFalse(repo.shouldFetchTile(48.85, 2.35, 300_000))
        }
    }

    @Test
    fun fuelPricesAndChargingStationsKeepTheirOwnDailyCooldown() = runBlocking {
        // An electric vehicle and a remembered country are set before the charging refresh is
        // asked.
        AppSettings.setElectricVehicle(true)
        Telemetry.rememberCountry("FR")
        val charging = ChargingStationRefresher.get(context)
        BackendStub().use {
            assertEquals(ChargingStationRefresher.Result.OK, charging.refreshAround(48.87, 2.35))
            // A second refresh at the same spot straight after is refused with COOLDOWN.
            assertEquals(ChargingStationRefresher.Result.COOLDOWN, charging.refreshAround(48.87, 2.35))
        }
        // The fuel refresh is past its own cooldown: it goes on to ask for the position, which no drive gives here.
        assertEquals(FuelPriceRefresher.Result.NO_FIX, FuelPriceRefresher.get(context).refreshNow())
        // At the next start, a tile fetched more than a day ago is purged; one of an hour ago and the cooldowns stay.
        val hour = 3_600_000L
        val dao = CommunityDao(CommunityDatabase.get(context))
        // 25 h ago, which is older than a day.
        dao.markTileFetched(communityTileFor(47.0, 1.0), System.currentTimeMillis() - 25 * hour)
        dao.markTileFetched(communityTileFor(47.5, 1.5), System.currentTimeMillis() - hour)
        // setupDriverAid starts its start-up work on this scope, so the purge is awaited by
        // polling below.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val aid = setupDriverAid(context, scope, EltaTecManager())
        try {
            val until = System.nanoTime() + 10_000_000_000L
            // Asked with a 48 h allowance, the tile is due only once its record is gone, so this
            // waits up to 10 s for the purge.
            while (!repo.shouldFetchTile(47.0, 1.0, 48 * hour)) assertTrue("the day-old tile purged", System.nanoTime() < until).also { Thread.sleep(20) }
            // The hour-old tile is within 48 h and is kept.
            assertFalse(repo.shouldFetchTile(47.5, 1.5, 48 * hour))
            // The charging cooldown also survives the start.
            assertEquals(ChargingStationRefresher.Result.COOLDOWN, charging.refreshAround(48.87, 2.35))
        } finally {
            aid.shutdown()
            scope.cancel()
        }
    }

    @Test
    fun aDeviceVotesOnceAnUpvoteExtendsTheReportAndADownvoteCutsItToFiveMinutes() = runBlocking {
        val id = repo.createReport(ReportType.ACCIDENT, 48.85, 2.35)!!
        val created = repo.findReport(id)!!
        // A downvote and then an upvote from the same device.
        repo.voteOnReport(id, false)
        repo.voteOnReport(id, true)
        val voted = repo.findReport(id)!!
        // Both votes are counted, one up and one down.
        assertEquals(1 to 1, voted.confidenceUp to voted.confidenceDown)
        // The expiry stays cut to at most five minutes from now, despite the later upvote.
        assertTrue(voted.expiresAt <= System.currentTimeMillis() + 5 * 60_000L)
        assertTrue(voted.expiresAt < created.expiresAt)
        // Only one vote waits to be pushed.
        assertEquals(1, repo.pendingPushVotes().size)
    }

    @Test
    fun anApproachedReportAlertsOnceWhenAheadAndInReach() {
        val engine = CommunityProximityEngine()
        // About 111 m north of the fix, since 0.001° of latitude is about 111 m.
        val ahead = runBlocking { repo.createReport(ReportType.POTHOLE, 48.8510, 2.35)!! }
        // About 111 m south of the fix.
        runBlocking { repo.createReport(ReportType.DEBRIS, 48.8490, 2.35) }
        // The engine only knows the reports handed to it here.
        engine.onActiveReports(repo.activeReportsFlow.value)
        // 110 m ahead is out of reach at 20 km/h (80 m), in reach at 50 km/h (139 m); the one behind never counts.
        engine.onFix(48.85, 2.35, 20f, 0f)
        assertNull(engine.pending.value)
        engine.onFix(48.85, 2.35, 50f, 0f)
        assertEquals(ahead, engine.pending.value!!.reportLocalId)
        // Once acknowledged, the same report at the same fix raises nothing again.
        engine.acknowledge()
        engine.onFix(48.85, 2.35, 50f, 0f)
        assertNull(engine.pending.value)
    }

    @Test
    fun aStationAheadPoolsItsPreferredFuelsCheapestFirstAndClosesOnceLeftBehind() {
        // Only these two fuels may appear in the alert.
        AppSettings.setPreferredFuels(setOf("E10", "DIESEL_B7"))
        val rows = JylFuelProxyFetcher(repo).parseAndConvert(
            """{"data":{"stations":[{"id":"7","lat":48.86,"lon":2.35,"brand":"Esso","prices":
              {"E10":1.799,"DIESEL_B7":1.659,"SP98":1.899,"GPL":0.99,"E85":9.5}},{"id":"8","lat":"x","prices":{"E10":1.7}}]}}""",
            "fr",
        )
        // Unknown fuels, impossible prices and stations without a position give no row.
        assertEquals(listOf("datagov:7:E10", "datagov:7:DIESEL_B7", "datagov:7:SP98"), rows.map { it.serverId })
        val engine = FuelStationProximityEngine()
        // Each row is given its own id, 1 to 3, before it reaches the engine.
        engine.onActivePois(rows.mapIndexed { i, row -> row.copy(id = i + 1L) })
        // About 556 m south of the station at 48.86.
        engine.onFix(48.855, 2.35, 50f, 0f, false)
        val alert = engine.pending.value!!
        // SP98 is not a preferred fuel and is left out; diesel at 1.659 comes before E10 at 1.799.
        assertEquals(listOf("DIESEL_B7" to 1.659, "E10" to 1.799), alert.fuelPrices.map { it.fuel.wireId to it.priceEur })
        // Past the station: once 80 m further than the closest point, the panel closes.
        engine.onFix(48.8599, 2.35, 50f, 0f, false)
        // 48.8599 is about 11 m short of the station, and 48.8609 is 0.001°, about 111 m, past
        // that closest point, beyond the 80 m.
        engine.onFix(48.8609, 2.35, 50f, 0f, false)
        assertNull(engine.pending.value)
    }

    @Test
    fun priceFeedsKeepValidPricesAndChargingNetworksFindTheirPaygTariff() {
        val rows: List<CommunityPoiState> = TankerKoenigFetcher.parseTankerkoenigJson(
            """{"data":{"stations":[{"id":"a1","lat":52.52,"lon":13.40,"e5":1.829,"e10":null,"diesel":0}]}}""",
        )
        // e5 gives one E95 row; the null e10 and the zero diesel give none.
        assertEquals(listOf("tankerkoenig:a1:E95"), rows.map { it.serverId })
        assertEquals(PoiStateType.FUEL_PRICE, rows.single().type)
        // Network names with a legal suffix still find their tariff, and an unknown name gives
        // null.
        assertEquals(0.75, ChargingPaygTariffs.INSTANCE.paygPriceKwh("Allego GmbH."))
        assertEquals(0.69, ChargingPaygTariffs.INSTANCE.paygPriceKwh("TotalEnergies Marketing"))
        assertNull(ChargingPaygTariffs.INSTANCE.paygPriceKwh("Unknown Ltd"))
    }
}
