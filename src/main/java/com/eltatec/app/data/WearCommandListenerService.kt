package com.eltatec.app.data

import android.util.Log

import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import com.eltatec.app.EltaTecApp

import kotlinx.coroutines.launch

/**
 * Phone-side receiver for /trip_command messages sent by the Wear companion
 * app. Bridges the command to the TripRecorder via the static
 * [TripRecorderHolder] singleton.
 *
 * Commands handled :
 *   - "start_trip" → forceStartTrip
 *   - "stop_trip"  → forceEndTrip
 */
class WearCommandListenerService : WearableListenerService() {

    override fun onMessageReceived(event: MessageEvent) {
        if (event.path != PATH) return
        val command = String(event.data, Charsets.UTF_8)
        Log.i(TAG, "received command: $command")

        val ref = TripRecorderHolder.INSTANCE.instance
        if (ref == null) {
            Log.w(TAG, "no TripRecorder bound yet — phone app not started ?")
            return
        }

        EltaTecApp.appScope.launch {
            when (command) {
                "start_trip" -> runCatching { ref.forceStartTrip() }
                    .onFailure { Log.w(TAG, "start_trip failed", it) }
                "stop_trip" -> runCatching { ref.forceEndTrip() }
                    .onFailure { Log.w(TAG, "stop_trip failed", it) }
                else -> Log.w(TAG, "unknown command: $command")
            }
        }
    }

    companion object {
        private const val TAG = "WearCommandListener"
        private const val PATH = "/trip_command"
    }
}
