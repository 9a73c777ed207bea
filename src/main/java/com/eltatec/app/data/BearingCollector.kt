package com.eltatec.app.data

import com.eltatec.app.engine.EltaTecManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Feed GPS bearing into the engine. A missing fix or bearing is passed
 * through as null.
 */
internal class BearingCollector(
    private val engine: EltaTecManager,
) : FlowCollector<GpsSpeedProvider.Fix?> {
    override suspend fun emit(value: GpsSpeedProvider.Fix?) {
        // Null is forwarded rather than skipped, so a lost fix reaches the engine as null.
        engine.updateBearing(value?.bearingDeg)
    }
}
