package com.eltatec.app.data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules that the road data rest on: Overpass' answers, limits, alert distances, toll estimates. */
@RunWith(RobolectricTestRunner::class)
class RoadDataTest {
    @Test
    fun aTileQueryGetsWhatTheExtractHoldsInItsBox() = BackendStub("overpass.py", "eltatec.overpass").use {
        val cache = OsmTileCache(RuntimeEnvironment.getApplication())
        val client = OsmOverpassClient()
        val town = runBlocking { client.fetchTile(cache, cache.tileIdFor(46.51, 4.51)) }!!
        val grandeRue = town.roads.single { it.name == "Grande Rue" }
        assertEquals(50, grandeRue.maxSpeedKmh)
        assertEquals("tertiary", grandeRue.highway)
        assertEquals(setOf(PoiKind.TRAFFIC_SIGNAL, PoiKind.STOP_SIGN, PoiKind.PARKING_FREE, PoiKind.CHARGING_STATION, PoiKind.TOILETS),
            town.pois.map { it.kind }.toSet())
        assertEquals(listOf("École Jules Ferry"), town.schools.map { it.name })
        // Another box gets the motorway's toll section and its junction; a box outside the extract, nothing.
        val south = runBlocking { client.fetchTile(cache, cache.tileIdFor(46.487, 4.47)) }!!
        assertTrue(south.roads.any { it.toll && it.operator == "APRR" && it.maxSpeedKmh == 130 })
        assertEquals(listOf("11"), south.junctions.map { it.ref })
        val paris = runBlocking { client.fetchTile(cache, cache.tileIdFor(48.85, 2.35)) }!!
        assertTrue(paris.roads.isEmpty() && paris.pois.isEmpty())
    }
}
