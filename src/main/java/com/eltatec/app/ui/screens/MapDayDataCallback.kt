/*
 * Wraps a day-map state holder as a callback storing a day key, its trips and their points.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState
import com.eltatec.app.data.Trip
import com.eltatec.app.data.TripPoint

/** Callback that stores the day's map data. */
internal class MapDayDataCallback(
    private val mapDayData: MutableState<Triple<String, List<Trip>, List<List<TripPoint>>>?>,
) : (String, List<Trip>, List<List<TripPoint>>) -> Unit {
    override fun invoke(key: String, trips: List<Trip>, tripPoints: List<List<TripPoint>>) {
        // One Triple write keeps all three values updated together.
        mapDayData.value = Triple(key, trips, tripPoints)
    }
}
