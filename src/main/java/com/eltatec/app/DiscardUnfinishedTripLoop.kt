/*
 * Hands an unfinished trip's id to the trip recorder to be discarded when invoked.
 */
package com.eltatec.app

import com.eltatec.app.data.DriverAidSetup
import com.eltatec.app.data.Trip

internal class DiscardUnfinishedTripLoop(
    private val aid: DriverAidSetup,
    private val pending: Trip
) {
    suspend operator fun invoke() { aid.tripRecorder.discardUnfinished(pending.id) }
}
