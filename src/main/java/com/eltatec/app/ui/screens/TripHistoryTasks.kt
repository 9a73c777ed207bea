// The facade that TripHistoryTask calls: the screen's file is TripHistory.kt, as the compiled screen's
// ComposableSingletons$TripHistoryScreenKt is a Java file of its own.
@file:JvmName("TripHistoryScreenKt")

package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState
import com.eltatec.app.data.Trip
import com.eltatec.app.data.TripDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The single-trip delete confirmation (TripHistoryTask kind 0): closes the dialog, then deletes the
 * trip off the main thread.
 */
@Suppress("UNCHECKED_CAST")
fun deleteTripAsync(
    scope: CoroutineScope,
    tripToDelete: MutableState<*>,
    tripDb: TripDatabase,
    trip: Trip,
    selectedIds: MutableState<*>,
    refreshKey: MutableState<*>
): Job {
    (tripToDelete as MutableState<Trip?>).value = null
    return scope.launch(Dispatchers.IO) {
        deleteTripFromHistory(tripDb, trip, selectedIds as MutableState<Set<Long>>, refreshKey as MutableState<Int>)
    }
}

/** The corrupted trip's delete confirmation (TripHistoryTask's other kind). */
@Suppress("UNCHECKED_CAST")
fun runTripEdit(
    scope: CoroutineScope,
    corruptTrip: MutableState<*>,
    tripDb: TripDatabase,
    trip: Trip,
    selectedIds: MutableState<*>,
    refreshKey: MutableState<*>
): Job {
    (corruptTrip as MutableState<Trip?>).value = null
    return scope.launch(Dispatchers.IO) {
        deleteCorruptedTrip(tripDb, trip, selectedIds as MutableState<Set<Long>>, refreshKey as MutableState<Int>)
    }
}
