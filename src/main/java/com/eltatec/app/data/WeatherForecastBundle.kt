package com.eltatec.app.data

/**
 * Output of a forecast fetch: current-position forecast + up to 4 points along
 * the heading (25/50/75/100 km). `offsetMin` for ahead slots represents
 * time-to-arrival, NOT current time.
 */
data class WeatherForecastBundle(
    val current: List<WeatherForecastSlot>,
    val ahead: List<WeatherForecastSlot>,
    val speedKmh: Float,
)
