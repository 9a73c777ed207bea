package com.eltatec.app

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.eltatec.app.data.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The app started, a drive's fixes reach its screen and its trip log. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.eltatec.app"])
class DrivingScreenTest {
    @Test
    fun aDriveShowsItsSpeedOnTheGaugeAndIsLoggedAsATripThatEndsWhenDrivingStops() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.setOnboardingCompleted(true)
        AppSettings.setUnitSystem(AppSettings.UnitSystem.METRIC)
        AppSettings.setGaugeMode(true)
        AppSettings.setAutoStartTripEnabled(true)
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        var elapsedS = 100L
        fun drive(lat: Double, kmh: Float) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
            elapsedS += 5
            lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = 2.35; speed = kmh / 3.6f; accuracy = 5f
                time = System.currentTimeMillis(); elapsedRealtimeNanos = elapsedS * 1_000_000_000L
            })
            // A fix a second, as a GPS gives them: the fix flow keeps only the latest one, so a
            // busy machine would lose fixes sent faster.
            Thread.sleep(1000)
        }
        fun waitFor(what: String, check: () -> Boolean) {
            val until = System.nanoTime() + 60_000_000_000L
            while (!check()) {
                assertTrue("timed out waiting for $what", System.nanoTime() < until)
                ComposeTree.settle(100)
            }
        }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            ComposeTree.settle()
            // The app asks for location; once the user grants it, the GPS starts.
            assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(activity).lastRequestedPermission.requestedPermissions)
            ComposeTree.allowAsked(activity)
            // The database helper lives as long as the test process: another test's trips go first.
            val db = activity.driverAid!!.tripDb.apply { deleteAll() }
            for (i in 0..5) drive(48.85 + i * 0.0006, 50f)
            val unit = AppSettings.speedUnit()
            waitFor("the gauge") { ComposeTree.texts(activity).any { it.startsWith("50 $unit") } }
            waitFor("the trip") { db.findUnfinishedTrip()?.let { db.getPoints(it.id).size >= 5 } == true }
            drive(48.8536, 0f)
            ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
            drive(48.85361, 0f)
            waitFor("the trip's end") { db.findUnfinishedTrip() == null }
            val trip = db.allTrips().single()
            assertEquals(0.33f, trip.distanceKm, 0.02f)
            assertTrue(db.getPoints(trip.id).size >= 5)
        }
    }
}
