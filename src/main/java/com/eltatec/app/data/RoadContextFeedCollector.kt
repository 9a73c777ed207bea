/*
 * Forwards the position, speed and bearing of each collected GPS fix to the road-context provider.
 */
package com.eltatec.app.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forward GPS fixes to the road-context provider.
 */
internal class RoadContextFeedCollector(
    private val road: RoadContextProvider,
) : FlowCollector<GpsSpeedProvider.Fix?> {
    override suspend fun emit(value: GpsSpeedProvider.Fix?) {
        // Null fixes are dropped.
        value?.let { road.onFix(it.lat, it.lon, it.speedKmh, it.bearingDeg) }
    }
}
