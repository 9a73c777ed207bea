package com.eltatec.app.ui.screens

import com.eltatec.app.data.Trip
import com.eltatec.app.data.TripDatabase
import com.eltatec.app.data.TripPoint

/** Load all trip points for a day. */
internal fun loadDayTripPoints(
    dayTrips: List<Trip>,
    tripDb: TripDatabase,
): List<List<TripPoint>> = dayTrips.map { trip -> tripDb.getPoints(trip.id) }
