package com.eltatec.app.data

import com.eltatec.app.engine.EltaTecManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Feed live GPS speed into the engine and the achievement manager.
 */
internal class SpeedCollector(
    private val engine: EltaTecManager,
    private val achievementMgr: AchievementManager,
) : FlowCollector<Float?> {
    override suspend fun emit(value: Float?) {
        // A null speed skips both updates; the engine is updated before achievements are checked.
        value?.let {
            engine.updateGpsSpeed(it)
            achievementMgr.checkLiveSpeed(it)
        }
    }
}
