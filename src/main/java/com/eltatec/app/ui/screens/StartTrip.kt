/*
 * Starts a trip by calling forceStartTrip on a non-null recorder, suspending until it returns.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.TripRecorder

internal suspend fun startTrip(recorder: TripRecorder) {
    recorder.forceStartTrip()
}
