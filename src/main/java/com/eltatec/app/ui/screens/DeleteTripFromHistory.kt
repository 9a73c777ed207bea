/*
 * Removes one trip from history, then on the main dispatcher unselects its id and changes the
 * refresh key.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState
import com.eltatec.app.data.Trip
import com.eltatec.app.data.TripDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Delete a single trip from history. */
internal suspend fun deleteTripFromHistory(
    tripDb: TripDatabase,
    pendingDelete: Trip,
    selectedIds: MutableState<Set<Long>>,
    refreshKey: MutableState<Int>,
) {
    // Delete failures, including any Throwable, are swallowed so the selection and refresh updates
    // still happen.
    try {
        tripDb.deleteTrips(listOf(pendingDelete.id))
    } catch (_: Throwable) {
        // Ignore delete errors
    }
    withContext(Dispatchers.Main) {
        selectedIds.value = selectedIds.value.minus(pendingDelete.id)
        refreshKey.value = refreshKey.value + 1
    }
}
