/*
 * Renders one day's group of trips as a list item by passing its header, trips and callbacks to
 * DayCard. The callbacks only write the chosen trip, day or id into the caller's state holders,
 * and whoever observes those holders handles the reaction.
 */
package com.eltatec.app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.eltatec.app.data.Trip
import com.eltatec.app.data.TripDatabase
import com.eltatec.app.data.TripPoint

@Composable
fun LazyItemScope.TripDayItem(
    index: Int,
    items: List<Map.Entry<String, List<Trip>>>,
    tripDb: TripDatabase,
    selectedIds: MutableState<Set<Long>>,
    onShareToFit: (Trip) -> Unit,
    mapDayData: MutableState<Pair<String, List<Trip>>?>,
    tripToDelete: MutableState<Trip?>,
    corruptedTrip: MutableState<Trip?>,
    tripToAnalyze: MutableState<Trip?>,
) {
    val (dateHeader, dayTrips) = items[index]
    // Reading the value here makes this item recompose when the selection changes.
    val selectedIdsSet = selectedIds.value
    // Keyless remember keeps these lambdas stable, but they go on writing to the state objects
    // from the first composition.
    val selectDayAction = remember {
        { id: Long ->
            selectedIds.value = if (id in selectedIds.value) selectedIds.value - id else selectedIds.value + id
        }
    }
    val mapDayDataAction = remember {
        { date: String, trips: List<Trip>, _: List<List<TripPoint>> -> mapDayData.value = date to trips }
    }
    val deleteTripAction = remember { { trip: Trip -> tripToDelete.value = trip } }
    val corruptedTripAction = remember { { trip: Trip -> corruptedTrip.value = trip } }
    val shareToFit = onShareToFit
    val analyzeTripAction = remember { { trip: Trip -> tripToAnalyze.value = trip } }

    DayCard(
        dateHeader,
        dayTrips,
        tripDb,
        selectedIdsSet,
        deleteTripAction,
        mapDayDataAction,
        corruptedTripAction,
        selectDayAction,
        shareToFit,
        analyzeTripAction
    )
}
