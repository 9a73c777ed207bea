/*
 * Passes the latitude and longitude of each collected GPS fix to the engine.
 */
package com.eltatec.app.data

import com.eltatec.app.engine.EltaTecManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Feed GPS position into the engine.
 */
internal class PositionCollector(
    private val engine: EltaTecManager,
) : FlowCollector<GpsSpeedProvider.Fix?> {
    override suspend fun emit(value: GpsSpeedProvider.Fix?) {
        // A null fix produces no position update.
        if (value != null) engine.updateGpsPosition(value.lat, value.lon)
    }
}
