package com.eltatec.app

import kotlinx.coroutines.CoroutineScope

/**
 * Fire an immediate heartbeat ping from the activity-scope coroutine.
 */
internal class HeartbeatForcePing(
    private val activity: MainActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Called directly, so any exception from forcePing propagates into the caller's coroutine.
        activity.heartbeat.forcePing()
    }
}
