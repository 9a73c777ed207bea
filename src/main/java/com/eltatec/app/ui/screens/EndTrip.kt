/*
 * Ends the recorder's trip by calling forceEndTrip, suspending until it returns; the recorder must
 * be non-null.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.TripRecorder

internal suspend fun endTrip(recorder: TripRecorder) {
    recorder.forceEndTrip()
}
