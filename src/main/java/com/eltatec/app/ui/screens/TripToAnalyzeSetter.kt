/*
 * Adapts a trip-to-analyze state holder into a (Trip) -> Unit callback; invoking it replaces the
 * held trip.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState
import com.eltatec.app.data.Trip

/** Callback for setting trip to analyze. */
internal class TripToAnalyzeSetter(
    private val tripToAnalyzeState: MutableState<Trip?>,
) : (Trip) -> Unit {
    override fun invoke(trip: Trip) {
        tripToAnalyzeState.value = trip
    }
}
