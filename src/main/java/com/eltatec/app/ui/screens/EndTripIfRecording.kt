/*
 * Calls forceEndTrip only when a recorder is given; a null recorder does nothing.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.TripRecorder

private suspend fun endTripIfRecording(recorder: TripRecorder?) {
    recorder?.forceEndTrip()
}
