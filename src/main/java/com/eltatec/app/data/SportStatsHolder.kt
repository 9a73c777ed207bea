/*
 * Holds the session's latest climb snapshot in a state flow, which widget collectors observe.
 */
package com.eltatec.app.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Latest climb stats of the session, for the sport widgets. */
object SportStatsHolder {
    private val _stats = MutableStateFlow(SportSnapshot())
    val stats: StateFlow<SportSnapshot> = _stats.asStateFlow()

    fun reset() { _stats.value = SportSnapshot() }

    fun publish(gainM: Int, lossM: Int, slopePct: Float) {
        // Each call replaces the whole snapshot, so all three values change together.
        _stats.value = SportSnapshot(gainM, lossM, slopePct)
    }
}
