/*
 * Forwards the position of each non-null fix to the weather provider when weather display is
 * enabled, and any exception it throws is caught and discarded.
 */
package com.eltatec.app.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class WeatherFixCollector(
    private val scope: CoroutineScope,
    private val weather: WeatherProvider,
) : FlowCollector<GpsSpeedProvider.Fix?> {
    override suspend fun emit(value: GpsSpeedProvider.Fix?) {
        value ?: return
        if (AppSettings.showWeather)
            runCatching { weather.onFix(value.lat, value.lon) }
    }
}
