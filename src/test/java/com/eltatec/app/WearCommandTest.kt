package com.eltatec.app

import android.os.Looper
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.TripState
import com.eltatec.app.data.WearCommandListenerService
import com.google.android.gms.wearable.MessageEvent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 22's watch commands: Play services hands the listener the watch's message, as its host does. */
@RunWith(RobolectricTestRunner::class)
class WearCommandTest {
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun message(path: String, text: String) = object : MessageEvent {
        override fun getRequestId() = 1
        override fun getPath() = path
        override fun getSourceNodeId() = "watch"
        override fun getData() = text.toByteArray()
    }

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
            runBlocking { recorder.onFix(48.85, 2.35, 0f, false) }
            val service = Robolectric.buildService(WearCommandListenerService::class.java).create().get()
            service.onMessageReceived(message("/trip_command", "start_trip"))
            waitFor("the trip to start") { recorder.tripState.value == TripState.RECORDING }
            service.onMessageReceived(message("/trip_command", "pause_trip"))
            service.onMessageReceived(message("/other", "stop_trip"))
            ComposeTree.settle(500)
            assertEquals(TripState.RECORDING, recorder.tripState.value)
            service.onMessageReceived(message("/trip_command", "stop_trip"))
            waitFor("the trip to end") { recorder.tripState.value == TripState.IDLE }
            controller.get().driverAid!!.tripDb.deleteAll()
        }
    }
}
