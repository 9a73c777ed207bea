/*
 * Deletes trips from the database, then on the main thread clears the selection and bumps the
 * refresh key.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState
import com.eltatec.app.data.TripDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteSelectedTrips(
    tripDb: TripDatabase,
    selectedIds: MutableState<Set<Long>>,
    deleteAll: MutableState<Boolean>,
    refreshKey: MutableState<Int>
) {
    // The delete-all flag takes priority, and when it is set the selected ids are ignored.
    if (deleteAll.value) {
        tripDb.deleteAll()
    } else {
        tripDb.deleteTrips(selectedIds.value.toList())
    }

    withContext(Dispatchers.Main) {
        // Clear the selection and bump the key so the list reloads
        selectedIds.value = emptySet()
        refreshKey.value++
    }
}
