/*
 * Clears the recorder's trip business, then resets the stored trip's client name.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.TripDatabase
import com.eltatec.app.data.TripRecorder

internal suspend fun clearCurrentTrip(
    recorder: TripRecorder?,
    curId: Long?,
    db: TripDatabase?
) {
    recorder?.clearCurrentTripBusiness()
    if (curId != null && db != null) {
        // Any failure here is ignored, and the recorder clear above still stands.
        try { db.setTripClientName(curId, null, false) } catch (_: Throwable) { }
    }
}
