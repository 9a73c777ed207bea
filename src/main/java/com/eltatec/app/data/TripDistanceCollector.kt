/*
 * Passes each trip distance value to the engine unchanged.
 */
package com.eltatec.app.data

import com.eltatec.app.engine.EltaTecManager
import kotlinx.coroutines.flow.FlowCollector

private class TripDistanceCollector(
    private val engine: EltaTecManager,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) = engine.updateTripDistance(value)
}
