/*
 * Hands two Play services listener services the watch's input directly, as their host would, and
 * checks what changes in the app. The first test opens the main screen only to reach its trip
 * recorder, gives the recorder one fix, then sends command messages to the listener and polls the
 * recorder's state between them. The second stores a data item carrying a trip's JSON as an asset,
 * delivers it twice to the ingest service and reads the trip database. Each test deletes all trips
 * before it ends.
 */
package com.eltatec.app

import android.os.Looper
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.TripDatabase
import com.eltatec.app.data.TripState
import com.eltatec.app.data.WearCommandListenerService
import com.eltatec.app.data.WearTripIngestService
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The watch: Play services hands the listeners the watch's message and data item, as its host does. */
@RunWith(RobolectricTestRunner::class)
class WearCommandTest {
    /**
     * Runs what is still queued on the main looper once each test ends.
     */
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Only the path and the text's bytes vary; the request id and source node are fixed.
     */
    private fun message(path: String, text: String) = object : MessageEvent {
        override fun getRequestId() = 1
        override fun getPath() = path
        override fun getSourceNodeId() = "watch"
        override fun getData() = text.toByteArray()
    }

    /**
     * Polls check, calling ComposeTree.settle(100) between tries, and fails once 30 s
     * (30_000_000_000 ns) have passed.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val until = System.nanoTime() + 30_000_000_000L
        while (!check()) {
            assertTrue("timed out waiting for $what", System.nanoTime() < until)
            ComposeTree.settle(100)
        }
    }

    @Test
    fun startAndStopCommandsDriveTheRecorderAndOthersAreIgnored() {
        AppSettings.setOnboardingCompleted(true)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            ComposeTree.settle()
            val recorder = controller.get().driverAid!!.tripRecorder
            // The recorder gets a position (48.85, 2.35, speed 0) before any command arrives.
            runBlocking { recorder.onFix(48.85, 2.35, 0f, false) }
            // Built apart from the activity, yet its commands reach the recorder the activity
            // holds, as the waits below show.
            val service = Robolectric.buildService(WearCommandListenerService::class.java).create().get()
            service.onMessageReceived(message("/trip_command", "start_trip"))
            waitFor("the trip to start") { recorder.tripState.value == TripState.RECORDING }
            // Neither of these may change the state: pause_trip on the command path, and stop_trip
            // on another path.
            service.onMessageReceived(message("/trip_command", "pause_trip"))
            service.onMessageReceived(message("/other", "stop_trip"))
            ComposeTree.settle(500)
            assertEquals(TripState.RECORDING, recorder.tripState.value)
            service.onMessageReceived(message("/trip_command", "stop_trip"))
            waitFor("the trip to end") { recorder.tripState.value == TripState.IDLE }
            controller.get().driverAid!!.tripDb.deleteAll()
        }
    }

    @Test
    fun aTripUploadedByTheWatchIsAddedToTheDatabaseOnce() {
        val context = RuntimeEnvironment.getApplication()
        // The start time in ms names the item's path and is the key the stored trip is found by;
        // the end is 600_000 ms (ten minutes) later.
        val st = 1_765_000_000_000L
        // The third point has no "la", so it is not stored; its 90 km/h is then not the maximum.
        val json = """{"st":$st,"et":${st + 600_000},"dk":5.2,"av":31.2,"vt":"CAR","pts":[
            {"la":48.85,"lo":2.35,"ts":$st,"sp":20},{"la":48.86,"lo":2.36,"ts":${st + 300_000},"sp":45.5},
            {"lo":2.37,"ts":${st + 400_000},"sp":90}]}"""
        // The watch's item, as Play services syncs it to the phone: the trip's JSON as an asset.
        val request = PutDataMapRequest.create("/wear_trip_upload/$st")
            .apply { dataMap.putAsset("trip", Asset.createFromBytes(json.toByteArray())) }.asPutDataRequest()
        val item = Wearable.getDataClient(context).putDataItem(request).result
        val service = Robolectric.buildService(WearTripIngestService::class.java).create().get()
        // The same item twice: single() below fails if the trip was added twice.
        service.onDataChanged(WatchEvents.changed(item))
        service.onDataChanged(WatchEvents.changed(item))

        val db = TripDatabase.get(context)
        val trip = db.allTrips().single { it.startTime == st }
        // The maximum is 45.5, the higher of the two kept points' speeds (20 and 45.5); "av" is
        // 31.2.
        assertEquals(listOf(st + 600_000, 5.2f, 45.5f, "CAR"), listOf(trip.endTime, trip.distanceKm, trip.maxSpeedKmh, trip.vehicleType))
        assertEquals(2, db.getPoints(trip.id).size)
        db.deleteAll()
    }
}
