package com.eltatec.app.data

import android.app.Application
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TollRepositoriesTest {
    @Before
    fun load() {
        val app: Application = RuntimeEnvironment.getApplication()
        TollRatesRepository.init(app)
        TollPairesRepository.init(app)
    }

    @Test
    fun closedSegmentIsPricedFromTheMatchedPairAtTheVehicleClass() {
        val detector = TollDetector()
        // Entry beside Vienne, exit beside Valence Nord (both within the match radius).
        detector.observe(45.5190, 4.8600, true, "ASF", 3)
        detector.observe(44.9640, 4.8880, false, null, 3)

        assertEquals(15.30f, detector.preciseTotalEur.value)
        // Far from any station: recorded, but not priced.
        detector.observe(46.0, 3.0, true, null, 1)
        detector.observe(46.5, 3.0, false, null, 1)
        assertEquals(1, detector.matchedSegmentCount.value)
    }

    @Test
    fun nearbyStationIsApproachingOnlyWhenAhead() {
        // 1 km north of Chanas: heading south is towards it, heading north away.
        val south = TollPairesRepository.findNearbyGare(45.3260, 4.8110, 180f, 2000)!!
        assertEquals("Chanas", south.gare.name)
        assertTrue(south.approaching)
        assertFalse(TollPairesRepository.findNearbyGare(45.3260, 4.8110, 0f, 2000)!!.approaching)
        assertNull(TollPairesRepository.findNearbyGare(45.3260, 4.8110, 180f, 500))
    }

    @Test
    fun estimateTakesTheRateOfTheVehicleClassFromTheData() {
        // Truck (class 3) on ASF: 100 km × 0.219, not the built-in 0.099 × 2.3.
        assertEquals(21.9f, TollEstimator.estimate(100f, "France", "ASF", TollEstimator.VehicleType.TRUCK)!!, 0.001f)
        // No operator: the country's class-3 rate.
        assertEquals(20f, TollEstimator.estimate(100f, "France", null, TollEstimator.VehicleType.TRUCK)!!, 0.001f)
    }
}
