/*
 * Passes the altitude of each collected GPS fix to the engine.
 */
package com.eltatec.app.data

import com.eltatec.app.engine.EltaTecManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Feed GPS altitude into the engine.
 */
internal class AltitudeCollector(
    private val engine: EltaTecManager,
) : FlowCollector<GpsSpeedProvider.Fix?> {
    override suspend fun emit(value: GpsSpeedProvider.Fix?) {
        // A null fix is skipped, so no altitude update call is made for it.
        if (value != null) engine.updateAltitude(value.altitudeM)
    }
}
