/*
 * Sends each new count to the engine in the segment-count position, paired with the detector's
 * current precise total.
 */
package com.eltatec.app.data

import com.eltatec.app.engine.EltaTecManager
import kotlinx.coroutines.flow.FlowCollector

private class PreciseTollCostIntCollector(
    private val engine: EltaTecManager,
    private val tollDetector: TollDetector,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = engine.updatePreciseTollCost(tollDetector.preciseTotalEur.value, value)
}
