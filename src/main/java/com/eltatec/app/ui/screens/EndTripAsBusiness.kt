package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState
import com.eltatec.app.data.TripDatabase
import com.eltatec.app.data.TripRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun endTripAsBusiness(
    recorder: TripRecorder?,
    database: TripDatabase?,
    pendingBusinessTripId: MutableState<Long?>,
    showClientDialog: MutableState<Boolean>
) {
    // The trip is ended before marking; marking yields its id or null.
    recorder?.forceEndTrip()
    val markedTripId = recorder?.markCurrentTripBusiness(null)
    // Fall back to the most recently stored trip when no current trip could be marked
    val tripId = markedTripId ?: database?.latestTripId()
    // Both state writes run on Main; with no recorder and no database the dialog opens with a null
    // id.
    withContext(Dispatchers.Main) {
        pendingBusinessTripId.value = tripId
        showClientDialog.value = true
    }
}
