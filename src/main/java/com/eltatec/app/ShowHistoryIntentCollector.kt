package com.eltatec.app

import android.content.Intent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Opens the history sheet when an intent delivered to the running
 * activity asks for it.
 */
internal class ShowHistoryIntentCollector(
    private val showHistory: MutableState<Boolean>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // A missing extra reads as false, so other intents leave the sheet alone; this never
        // closes it.
        if (value.getBooleanExtra("com.eltatec.app.OPEN_HISTORY", false)) {
            showHistory.value = true
        }
    }
}
