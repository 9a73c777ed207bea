/*
 * Adapts a corrupted-trip state holder into a (Trip) -> Unit callback; invoking it replaces the
 * held trip.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState
import com.eltatec.app.data.Trip

/** Callback for setting corrupted trip. */
internal class CorruptedTripSetter(
    private val corruptedTripState: MutableState<Trip?>,
) : (Trip) -> Unit {
    override fun invoke(trip: Trip) {
        corruptedTripState.value = trip
    }
}
