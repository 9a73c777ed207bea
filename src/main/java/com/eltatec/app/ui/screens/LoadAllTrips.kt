package com.eltatec.app.ui.screens

import com.eltatec.app.data.Trip
import com.eltatec.app.data.TripDatabase

/** Load all trips from database. */
internal fun loadAllTrips(tripDb: TripDatabase): List<Trip> = tripDb.allTrips()
