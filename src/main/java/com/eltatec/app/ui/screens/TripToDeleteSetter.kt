/*
 * Adapts a trip-to-delete state holder into a (Trip) -> Unit callback; invoking it replaces the
 * held trip.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState
import com.eltatec.app.data.Trip

/** Callback for setting trip to delete. */
internal class TripToDeleteSetter(
    private val tripToDeleteState: MutableState<Trip?>,
) : (Trip) -> Unit {
    override fun invoke(trip: Trip) {
        tripToDeleteState.value = trip
    }
}
