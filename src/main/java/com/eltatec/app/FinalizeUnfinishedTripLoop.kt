/*
 * Passes an unfinished trip and its recorded points to the trip recorder to be finalized when
 * invoked.
 */
package com.eltatec.app

import com.eltatec.app.data.DriverAidSetup
import com.eltatec.app.data.Trip
import com.eltatec.app.data.TripPoint

internal class FinalizeUnfinishedTripLoop(
    private val aid: DriverAidSetup,
    private val pending: Trip,
    private val pts: List<TripPoint>
) {
    suspend operator fun invoke() { aid.tripRecorder.finalizeUnfinished(pending, pts) }
}
