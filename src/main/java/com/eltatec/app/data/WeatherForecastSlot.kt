package com.eltatec.app.data

/**
 * One forecast slot: weather at offsetMin minutes from now (for current
 * position) or at the time the user would reach this km-ahead point (for
 * along-route sampling).
 */
data class WeatherForecastSlot(
    val offsetMin: Int,
    val distanceKm: Int,   // 0 = current position
    val bearingDeg: Float,
    val temperatureC: Int,
    val weatherCode: Int,
    val isDay: Boolean,
    val precipitationMm: Float,
)
