/*
 * Writes business trips that start within the range to a CSV at the uri, then reports the outcome
 * in a toast on the main thread.
 */
package com.eltatec.app.ui.screens

import android.content.Context
import android.net.Uri
import com.eltatec.app.data.TripDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun exportBusinessTrips(
    tripDb: TripDatabase,
    range: Pair<Long, Long>,
    ctx: Context,
    uri: Uri
) {
    // Range start is inclusive, end is exclusive
    val filtered = tripDb.allTrips().filter { trip -> trip.isBusiness && trip.startTime in (range.first until range.second) }
    // Any throwable from the write becomes a failure flag.
    val ok = try {
        writeBusinessCsv(ctx, uri, filtered)
        true
    } catch (_: Throwable) {
        false
    }
    withContext(Dispatchers.Main) { showExportResultToast(ok, filtered, ctx) }
}
