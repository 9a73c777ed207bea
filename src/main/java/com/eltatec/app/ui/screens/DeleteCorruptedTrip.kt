/*
 * Deletes one trip, then on the main dispatcher unselects its id and changes the refresh key.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState
import com.eltatec.app.data.Trip
import com.eltatec.app.data.TripDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Delete a corrupted trip. */
internal suspend fun deleteCorruptedTrip(
    tripDb: TripDatabase,
    corrupted: Trip,
    selectedIds: MutableState<Set<Long>>,
    refreshKey: MutableState<Int>,
) {
    // Any Throwable is swallowed, so the state updates below still run after a failed delete.
    try {
        tripDb.deleteTrips(listOf(corrupted.id))
    } catch (_: Throwable) {
        // Ignore delete errors
    }
    withContext(Dispatchers.Main) {
        selectedIds.value = selectedIds.value.minus(corrupted.id)
        refreshKey.value = refreshKey.value + 1
    }
}
