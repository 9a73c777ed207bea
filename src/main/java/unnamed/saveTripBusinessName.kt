/*
 * Saves a business name to the active recorder and, given a trip id and a database, to that stored
 * trip.
 */
package unnamed

import com.eltatec.app.data.TripDatabase
import com.eltatec.app.data.TripRecorder

internal suspend fun saveTripBusinessName(
    recorderForAutoStart: TripRecorder?,
    trimmed: String,
    tripId: Long?,
    databaseForAutoStart: TripDatabase?,
) {
    // An empty name is stored as null.
    recorderForAutoStart?.markCurrentTripBusiness(trimmed.ifEmpty { null })
    if (tripId != null && databaseForAutoStart != null) {
        runCatching { databaseForAutoStart.setTripClientName(tripId, trimmed.ifEmpty { null }) }
    }
}
