package com.eltatec.app

import com.eltatec.app.data.AppSettings
import kotlinx.coroutines.CoroutineScope

/**
 * Sync WindowManager.FLAG_KEEP_SCREEN_ON with the persisted preference
 * through a single top-level collector.
 */
internal class KeepScreenOnFlowLoop(
    private val activity: MainActivity
) {
    /**
     * Suspends while the flow keeps emitting; cancel the calling coroutine to stop syncing the
     * flag.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        AppSettings.keepScreenOnFlow.collect(KeepScreenOnCollector(activity))
    }
}
