/*
 * Checks that app resources resolve through R, and that TripDatabase stores a trip with its points
 * and closes it. It also checks that TripRecorder finalizing an empty unfinished trip removes it.
 * The second test uses one database throughout, so the first trip is ended before the second
 * unfinished trip is opened.
 */
package com.eltatec.app.data

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.eltatec.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripDatabaseTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun resourcesLoadThroughR() {
        assertEquals("EltaTec", context.getString(R.string.app_name))
        assertNotNull(context.getDrawable(R.drawable.ic_tie))
    }

    @Test
    fun tripIsStoredWithItsPointsAndEnded() {
        val db = TripDatabase.get(context)
        // The first point is stored with the trip at time 1_000, so three points exist after the
        // two addPoint calls.
        val id = db.startTripWithFirstPoint(1_000L, 48.85, 2.35, null, 48.85, 2.35, 30f)
        db.addPoint(id, 48.86, 2.36, 50f, 2_000L)
        db.addPoint(id, 91.0, 2.37, 50f, 3_000L) // out of range: dropped on read
        assertEquals(id, db.findUnfinishedTrip()?.id)

        db.endTrip(id, 4_000L, 1.5f, 0f, null, 40f, 50f, 48.86, 2.36, null, false, null)

        assertNull(db.findUnfinishedTrip())
        val trip = db.allTrips().single()
        assertEquals(1.5f, trip.distanceKm)
        // Two of the three stored points come back, in timestamp order.
        assertEquals(listOf(1_000L, 2_000L), db.getPoints(id).map { it.timestamp })

        // A trip left unfinished without points is deleted when finalized, and recording resumes.
        val recorder = TripRecorder(db, null).apply { suspendIntake = true }
        db.startTripWithFirstPoint(5_000L, 48.85, 2.35, null, 48.85, 2.35, 30f)
        // The first trip was ended above, so findUnfinishedTrip can only return the trip started
        // at 5_000.
        runBlocking { recorder.finalizeUnfinished(db.findUnfinishedTrip()!!, emptyList()) }
        assertNull(db.findUnfinishedTrip())
        // suspendIntake was set to true before, so false here shows that finalizing turned intake
        // back on.
        assertFalse(recorder.suspendIntake)
    }
}
