/*
 * Mirrors each emitted boolean onto the activity window's keep-screen-on flag.
 */
package com.eltatec.app

import android.view.WindowManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sync WindowManager.FLAG_KEEP_SCREEN_ON with the persisted preference.
 */
internal class KeepScreenOnCollector(
    private val activity: MainActivity
) : FlowCollector<Boolean> {
    /**
     * Each emission sets or clears the flag, so the window follows the latest value, and a
     * repeated equal value reapplies the same state.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
