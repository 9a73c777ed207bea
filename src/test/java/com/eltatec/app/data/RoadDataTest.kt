/*
 * Tests how road data is read and used: OsmOverpassClient's tile fetch against a local Overpass
 * server, speed-limit parsing and its fallbacks, official radar lists fetched from a local backend
 * together with France's camera zones, and how EltaTecManager's toll cost switches from a
 * per-kilometre estimate to a precise price. Community data is switched on only for the radar
 * test, and every test switches it back off afterwards. The network tests run inside a BackendStub
 * use block, which closes the server when the block ends.
 */
package com.eltatec.app.data

import com.eltatec.app.engine.EltaTecManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules that the road data rest on: Overpass' answers, limits, alert distances, toll estimates. */
@RunWith(RobolectricTestRunner::class)
class RoadDataTest {
    /** AppSettings lives as long as the test process. */
    @After
    fun communityBack() = AppSettings.setCommunityEnabled(false)

    @Test
    fun aTileQueryGetsWhatTheExtractHoldsInItsBox() = BackendStub("overpass.py", "eltatec.overpass").use {
        val cache = OsmTileCache(RuntimeEnvironment.getApplication())
        val client = OsmOverpassClient()
        // tileIdFor maps a point to its tile id, and the fetch returns that whole tile, not just
        // the point.
        val town = runBlocking { client.fetchTile(cache, cache.tileIdFor(46.51, 4.51)) }!!
        val grandeRue = town.roads.single { it.name == "Grande Rue" }
        assertEquals(50, grandeRue.maxSpeedKmh)
        assertEquals("tertiary", grandeRue.highway)
        assertEquals(setOf(PoiKind.TRAFFIC_SIGNAL, PoiKind.STOP_SIGN, PoiKind.PARKING_FREE, PoiKind.CHARGING_STATION, PoiKind.TOILETS),
            town.pois.map { it.kind }.toSet())
        assertEquals(listOf("École Jules Ferry"), town.schools.map { it.name })
        // Another box gets the motorway's toll section and its junction; a box outside the extract, nothing.
        val south = runBlocking { client.fetchTile(cache, cache.tileIdFor(46.487, 4.47)) }!!
        // A road in the southern tile is tolled, names an operator and has a 130 km/h limit.
        assertTrue(south.roads.any { it.toll && it.operator == "APRR" && it.maxSpeedKmh == 130 })
        assertEquals(listOf("11"), south.junctions.map { it.ref })
        val paris = runBlocking { client.fetchTile(cache, cache.tileIdFor(48.85, 2.35)) }!!
        // A tile outside the served data still gives a result, with no roads and no POIs, rather
        // than null.
        assertTrue(paris.roads.isEmpty() && paris.pois.isEmpty())
    }

    @Test
    fun aLimitComesFromTheTagThenTheCountryThenTheRoadClass() {
        val client = OsmOverpassClient()
        assertEquals(50, client.parseMaxSpeed("50"))
        // 30 mph is about 48.3 km/h, which becomes 48.
        assertEquals(48, client.parseMaxSpeed("30 mph"))
        assertEquals(30, client.parseMaxSpeed("FR:zone30"))
        // The value none gives no number at all.
        assertNull(client.parseMaxSpeed("none"))
        // Without a tag, a secondary road takes its country's rural limit, else the road class's.
        assertEquals(80, CountrySpeedLimitsKt.findSpeedProfile("France", "FR")!!.forHighway("secondary"))
        assertEquals(100, CountrySpeedLimitsKt.findSpeedProfile("Deutschland", "DE")!!.forHighway("secondary"))
        assertEquals(50, RoadContextProvider.defaultSpeedForHighway("residential"))
        // In rain 130 drops to 110, while 50 stays at 50.
        assertEquals(110, RoadContextProvider.rainAdjustedLimit(130))
        assertEquals(50, RoadContextProvider.rainAdjustedLimit(50))
    }

    @Test
    fun officialRadarsComeFromTheBackendAndFranceAnnouncesAZoneAroundThem() = BackendStub().use {
        val context = RuntimeEnvironment.getApplication()
        AppSettings.setCommunityEnabled(true)
        runBlocking {
            assertTrue(OfficialRadarFetcherFR.refreshIfStale(context, force = true))
            assertTrue(OfficialRadarFetcherES.refreshIfStale(context, force = true))
        }
        assertEquals(listOf(OfficialRadarEsKind.FIXED, OfficialRadarEsKind.AVERAGE_SPEED), OfficialRadarFetcherES.all.map { it.kind })
        // The Route des Essarts' camera is 700 m ahead going east, behind going west.
        val (radar, distance) = OfficialRadarFetcherFR.nearestAhead(46.51, 4.515, 90f, 6000.0)!!
        assertEquals("ETF", radar.type)
        assertEquals(720.0, distance, 10.0)
        assertNull(OfficialRadarFetcherFR.nearestAhead(46.51, 4.515, 270f, 6000.0))
        // France announces a zone, wider on a motorway than in town, the same for each camera.
        val camera = OsmPoi(1L, radar.lat, radar.lon, PoiKind.SPEED_CAMERA)
        // Lower-case fr counts as a zone country and ES does not.
        assertTrue(RoadContextProvider.isCameraZoneCountry("fr") && !RoadContextProvider.isCameraZoneCountry("ES"))
        assertTrue(RoadContextProvider.franceZoneRadiusFor(camera, "motorway") in 4000.0..5000.0)
        assertTrue(RoadContextProvider.franceZoneRadiusFor(camera, "residential") in 300.0..375.0)
        // Two calls for the same camera and road give exactly the same radius, so the zone does
        // not vary from one call to the next.
        assertEquals(RoadContextProvider.franceZoneRadiusFor(camera, "primary"), RoadContextProvider.franceZoneRadiusFor(camera, "primary"), 0.0)
    }

    @Test
    fun onATollRoadTheEstimateGivesWayToTheGatesPrice() {
        // The rates are loaded before the manager prices any toll road.
        TollRatesRepository.init(RuntimeEnvironment.getApplication())
        val engine = EltaTecManager()
        // Only the distance changes between calls; the other arguments keep the car on a tolled
        // motorway in France with an operator set.
        fun onToll(km: Float) = engine.updateRoadContext(130, null, null, null, null, null, "Autoroute des Vignes",
            "Montclar", "France", true, "APRR", km, true)
        onToll(10f)
        // 10 km at APRR's rate for a car.
        assertEquals(0.92f, engine.state.value.tollEstimatedCost!!, 0.001f)
        // Once a precise price is given, the next update keeps 1.2 and marks it precise instead of
        // estimating a cost for 12 km.
        engine.updatePreciseTollCost(1.2f, 1)
        onToll(12f)
        assertEquals(1.2f, engine.state.value.tollEstimatedCost!!, 0.001f)
        assertTrue(engine.state.value.tollIsPrecise)
    }
}
