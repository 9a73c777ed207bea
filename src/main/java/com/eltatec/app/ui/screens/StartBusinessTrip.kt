/*
 * Starts a trip, then marks it business; a null recorder skips both calls.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.TripRecorder

internal suspend fun startBusinessTrip(recorder: TripRecorder?) {
    recorder?.forceStartTrip()
    recorder?.markCurrentTripBusiness(null)
}
