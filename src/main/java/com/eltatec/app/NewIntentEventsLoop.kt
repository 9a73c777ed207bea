/*
 * Routes intents sent to the running activity into a collector that can open history.
 */
package com.eltatec.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class NewIntentEventsLoop(
    private val activity: MainActivity,
    private val showHistory: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collect suspends the caller until the flow completes or the coroutine is cancelled.
        activity.newIntentEvents.collect(ShowHistoryIntentCollector(showHistory))
    }
}
