/*
 * Turns trips uploaded from the watch into stored trips. onDataChanged filters data events by
 * path, waits on the Data Layer for the attached asset's stream and hands it to ingestStream.
 * ingestStream parses the JSON and calls TripDatabase in a fixed order: the start-time duplicate
 * check, startTrip to get an id, addPoint for each valid point, then endTrip. A failure on one
 * event is logged, and the loop moves on to the next event.
 */
package com.eltatec.app.data

import android.util.Log
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.WearableListenerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStream

/**
 * Receives trips recorded on the watch as a JSON `Asset` on a data item
 * under `/wear_trip_upload` and stores them in the local [TripDatabase].
 * A trip whose start time is already stored is skipped.
 */
class WearTripIngestService : WearableListenerService() {

    override fun onDataChanged(dataEvents: DataEventBuffer) {
        dataEvents.forEach { event ->
            val path = event.dataItem.uri.path ?: return@forEach
            // The prefix match also accepts longer paths that begin with the prefix.
            if (!path.startsWith(PATH_PREFIX)) return@forEach
            try {
                val item = DataMapItem.fromDataItem(event.dataItem)
                val asset = item.dataMap.getAsset("trip")
                    ?: return@forEach
                // Fetching the asset's file descriptor is blocking; wait for it here.
                val fdResult = runBlocking(Dispatchers.IO) {
                    Wearable.getDataClient(applicationContext)
                        .getFdForAsset(asset)
                        .await()
                }
                val stream = fdResult.inputStream ?: return@forEach
                stream.use { ingestStream(it) }
            } catch (e: Throwable) {
                // Catching Throwable also covers malformed JSON, so one bad upload does not stop
                // the rest of the buffer.
                Log.e(TAG, "ingest failed for ${event.dataItem.uri.path}: ${e.message}")
            }
        }
    }

    private fun ingestStream(stream: InputStream) {
        val root = JSONObject(stream.readBytes().toString(Charsets.UTF_8))
        val startTime = root.optLong("st", 0L)
        // optLong gives 0 when "st" is absent, so such a trip is rejected before anything is
        // written.
        if (startTime <= 0L) {
            Log.w(TAG, "rejected trip with no start time")
            return
        }

        // The start time identifies a trip; don't store the same one twice.
        val database = TripDatabase.get(applicationContext)
        if (database.tripExistsAtStartTime(startTime)) {
            Log.i(TAG, "skipping wear trip $startTime \u2014 already ingested")
            return
        }

        val endTime = root.optLong("et", 0L)
        val distanceKm = root.optDouble("dk", 0.0).toFloat()
        val avgSpeed = root.optDouble("av", 0.0).toFloat()
        // The trip row is created first so addPoint has an id; the vehicle type defaults to
        // "BICYCLE".
        val tripId = database.startTrip(startTime, null, null, null, root.optString("vt", "BICYCLE"))

        val points = root.optJSONArray("pts") ?: JSONArray()
        var maxSpeed = 0f
        for (i in 0 until points.length()) {
            val point = points.optJSONObject(i) ?: continue
            val lat = point.optDouble("la", Double.NaN)
            val lon = point.optDouble("lo", Double.NaN)
            val timestamp = point.optLong("ts", 0L)
            val speed = point.optDouble("sp", 0.0).toFloat()
            // Points lacking lat, lon or a timestamp are skipped and ignored for maxSpeed: speeds
            // 3.2, 9.0 (no "ts") and 5.1 give 5.1.
            if (!lat.isNaN() && !lon.isNaN() && timestamp > 0L) {
                database.addPoint(tripId, lat, lon, speed, timestamp)
                if (speed > maxSpeed) {
                    maxSpeed = speed
                }
            }
        }

        // When "et" is missing or not after the start, endTrip is never called, so the summary
        // figures go unsaved.
        if (endTime > startTime) {
            database.endTrip(tripId, endTime, distanceKm, 0f, null, avgSpeed, maxSpeed, null, null, null, false, null)
        }
        // The logged count is the raw array length, skipped points included.
        Log.i(TAG, "ingested wear trip $startTime : $distanceKm km, ${points.length()} pts")
    }

    companion object {
        private const val TAG = "WearTripIngest"
        private const val PATH_PREFIX = "/wear_trip_upload"
    }
}
