package com.eltatec.app.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Feeds each GPS fix, together with the current road context and
 * snow / rain flags derived from the weather code, to the trip recorder.
 */
internal class TripRecordingCollector(
    private val road: RoadContextProvider,
    private val weather: WeatherProvider,
    private val tripRecorder: TripRecorder,
) : FlowCollector<GpsSpeedProvider.Fix?> {
    override suspend fun emit(value: GpsSpeedProvider.Fix?) {
        val f = value ?: return
        // The setting is read on every fix, so switching it takes effect from the next fix.
        if (!AppSettings.recordTrips) return // honours user opt-out
        val rc = road.context.value
        val ws = weather.weather.value
        val code = ws?.weatherCode
        // A missing weather state or code leaves both flags false.
        val snowing = code?.let { it in 71..86 && it !in 80..82 } ?: false
        // Codes 80..82 set only raining; code 85 sets only
        // snowing.
        val raining = code?.let { it in 51..67 || it in 80..82 || it in 95..99 } ?: false
        tripRecorder.onFix(
            lat = f.lat,
            lon = f.lon,
            speedKmh = f.speedKmh,
            isToll = rc.isTollRoad,
            country = rc.country,
            countryCode = rc.countryCode,
            tollOperator = rc.tollOperator,
            snow = snowing,
            rain = raining,
        )
    }
}
