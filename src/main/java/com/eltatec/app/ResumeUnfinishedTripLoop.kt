package com.eltatec.app

import com.eltatec.app.data.DriverAidSetup
import com.eltatec.app.data.Trip
import com.eltatec.app.data.TripPoint

/**
 * Resolve an unfinished trip by continuing to record into it.
 */
internal class ResumeUnfinishedTripLoop(
    private val aid: DriverAidSetup,
    private val pending: Trip,
    private val pts: List<TripPoint>
) {
    /**
     * pending and pts are fixed at construction; every invoke hands the same pair to the recorder.
     */
    suspend operator fun invoke() { aid.tripRecorder.resumeUnfinished(pending, pts) }
}
