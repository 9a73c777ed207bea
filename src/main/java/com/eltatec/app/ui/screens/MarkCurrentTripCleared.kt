/*
 * Marks the recorder's current trip business as null, and does nothing without a recorder.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.TripRecorder

internal suspend fun markCurrentTripCleared(recorder: TripRecorder?) {
    recorder?.markCurrentTripBusiness(null)
}
