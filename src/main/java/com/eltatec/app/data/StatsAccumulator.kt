package com.eltatec.app.data

import com.eltatec.app.engine.GpsRenderState

/** Session driving stats from the speed samples: top speed and the share of time over the limit. */
object StatsAccumulator {
    @Volatile var maxSpeedKmh = 0f
        private set
    @Volatile var samples = 0
        private set
    @Volatile var overLimitSamples = 0
        private set

    @Synchronized
    fun accumulate(speedKmh: Float?, state: GpsRenderState) {
        speedKmh ?: return
        samples++
        if (speedKmh > maxSpeedKmh) maxSpeedKmh = speedKmh
        val limit = state.speedLimitKmh
        if (limit != null && speedKmh > limit) overLimitSamples++
    }
}
