/*
 * Loads the trip's points on the IO dispatcher, exports the trip with them to Health Connect, then
 * shows a success or failure toast on the main thread.
 */
package com.eltatec.app.ui.screens

import android.content.Context
import com.eltatec.app.data.HealthConnectExporter
import com.eltatec.app.data.Trip
import com.eltatec.app.data.TripDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun exportHealthConnectTrip(ctx: Context, pending: Trip, tripDb: TripDatabase) {
    val points = withContext(Dispatchers.IO) { loadTripPoints(tripDb, pending) }

    val ok = HealthConnectExporter.exportTrip(ctx, pending, points)
    withContext(Dispatchers.Main) {
        showHcResultToast(ctx, ok)
    }
}
