/*
 * Fetches the stored points for the given trip's id.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.Trip
import com.eltatec.app.data.TripDatabase

suspend fun loadTripPoints(tripDb: TripDatabase, pending: Trip) = tripDb.getPoints(pending.id)
