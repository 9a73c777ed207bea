/*
 * Sends each precise toll total, which may be null, to the engine together with the detector's
 * current matched segment count.
 */
package com.eltatec.app.data

import com.eltatec.app.engine.EltaTecManager
import kotlinx.coroutines.flow.FlowCollector

private class PreciseTollCostCollector(
    private val engine: EltaTecManager,
    private val tollDetector: TollDetector,
) : FlowCollector<Float?> {
    override suspend fun emit(value: Float?) = engine.updatePreciseTollCost(value, tollDetector.matchedSegmentCount.value)
}
