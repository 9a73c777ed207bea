/*
 * Pushes each non-null weather state to the engine and shares the derived rain flag with the road
 * context provider.
 */
package com.eltatec.app.data

import com.eltatec.app.engine.EltaTecManager
import kotlinx.coroutines.flow.FlowCollector

internal class WeatherStateCollector(
    private val engine: EltaTecManager,
    private val road: RoadContextProvider,
) : FlowCollector<WeatherState?> {
    override suspend fun emit(value: WeatherState?) {
        value ?: return
        // The range is inclusive, so 51 and 99 count as raining while 50 does not.
        val isRaining = value.weatherCode in 51..99  // drizzle/rain/snow/thunderstorm
        engine.updateWeather(value.emoji, value.tempC,
            value.windKmh, isRaining, value.weatherCode)
        road.isRaining = isRaining
    }
}
