/*
 * Hands the position and speed of each non-null GPS fix, along with the sound manager, to the
 * turn-by-turn engine.
 */
package com.eltatec.app.data

import com.eltatec.app.audio.AlertSoundManager
import kotlinx.coroutines.flow.FlowCollector

internal class TurnByTurnFixCollector(
    private val soundManager: AlertSoundManager,
) : FlowCollector<GpsSpeedProvider.Fix?> {
    override suspend fun emit(value: GpsSpeedProvider.Fix?) {
        value ?: return
        TurnByTurnEngine.onFix(value.lat, value.lon, value.speedKmh, soundManager)
    }
}
