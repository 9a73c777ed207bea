package com.eltatec.app.data

import android.content.Context
import android.util.Log
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import java.util.concurrent.atomic.AtomicLong

/**
 * Pushes a small DataItem with the current trip stats to a paired Wear
 * watch.
 *
 * Throttled to one push per [MIN_INTERVAL_MS].
 *
 * Failures (for example no watch paired) are only logged.
 */
object WearStatsBroadcaster {

    private const val TAG = "WearStatsBroadcaster"
    private const val PATH = "/trip_stats"
    private const val MIN_INTERVAL_MS = 1_000L

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val lastPushMs = AtomicLong(0L)

    /**
     * Push a fresh snapshot of the current trip.
     */
    fun push(
        context: Context,
        recording: Boolean,
        speedKmh: Float,
        avgSpeedKmh: Float,
        distanceKm: Float,
        elevationGainM: Int,
        elevationLossM: Int,
        slopePct: Float,
        durationS: Long,
    ) {
        val now = System.currentTimeMillis()
        // Throttle: skip pushes that come too fast. Compare-and-set so
        // two concurrent callers can't both slip through the gate.
        val last = lastPushMs.get()
        // lastPushMs starts at 0, so the first call always passes. A call 400 ms after a push is
        // dropped, not queued, so the newest snapshot is lost until the next call. If the wall
        // clock steps back, pushes stop until it passes last + 1000 ms.
        if (now - last < MIN_INTERVAL_MS) return
        if (!lastPushMs.compareAndSet(last, now)) return

        // Read on the caller thread, so the item reflects the setting at call time.
        val vehicle = AppSettings.vehicleType.name

        scope.launch {
            runCatching {
                val req = PutDataMapRequest.create(PATH).apply {
                    dataMap.putBoolean("rec", recording)
                    dataMap.putFloat("sp", speedKmh)
                    dataMap.putFloat("as", avgSpeedKmh)
                    dataMap.putFloat("ds", distanceKm)
                    dataMap.putInt("eg", elevationGainM)
                    dataMap.putInt("el", elevationLossM)
                    dataMap.putFloat("sl", slopePct)
                    dataMap.putLong("du", durationS)
                    dataMap.putString("vt", vehicle)
                    // The throttle time makes every item differ, so the watch sees a change even
                    // when the stats are unchanged.
                    dataMap.putLong("ts", now)
                }.asPutDataRequest().setUrgent()
                Wearable.getDataClient(context.applicationContext).putDataItem(req).await()
            }.onFailure { err ->
                Log.d(TAG, "push failed (no watch paired ?): ${err.message}")
            }
        }
    }
}
