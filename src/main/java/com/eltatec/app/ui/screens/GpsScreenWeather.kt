/*
 * Draws the main screen's weather layer from the render state, and only while the show-weather
 * setting is on and the state carries both an emoji and a temperature. When the weather code maps
 * to a precipitation type, an effect fills the whole screen. Below it, a chip sits in a 72 dp band
 * that starts 128 dp from the top. Tapping the chip raises a remembered flag, and the forecast
 * dialog stays up until its dismiss clears that flag. The dialog gets the current position,
 * heading and average speed.
 */
package com.eltatec.app.ui.screens

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.engine.GpsRenderState
import com.eltatec.app.ui.components.WeatherEffectKt
import com.eltatec.app.ui.components.WeatherForecastDialog
import unnamed.ComposerImpl
import unnamed.Modifier2

/**
 * The weather on the main screen, when its setting is on: rain or snow falling over the screen,
 * and under the trip buttons the chip with the weather's emoji and temperature, whose tap opens
 * the forecast along the heading.
 */
@Composable
fun BoxScope.WeatherOnScreen(state: GpsRenderState) {
    val showWeather by AppSettings.showWeatherFlow.collectAsState()
    val emoji = state.weatherEmoji
    val tempC = state.weatherTempC
    // When the setting is off, or either value is still null, nothing of this layer is drawn,
    // including the rain or snow effect.
    if (!showWeather || emoji == null || tempC == null) return
    var showForecast by remember { mutableStateOf(false) }
    WeatherEffectKt.precipitationTypeFor(state.weatherCode)?.let { type ->
        WeatherEffectKt.WeatherEffect(type, Modifier2.of(Modifier.fillMaxSize()), ComposerImpl.of(currentComposer), 0, 0)
    }
    val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    Box(Modifier.fillMaxWidth().padding(top = 128.dp).height(72.dp)) {
        // The chip's tap callback only sets showForecast; the dialog below then appears on the
        // next composition. The landscape flag read above lets the chip follow the screen's
        // orientation.
        WeatherChipKt.`WeatherChip__b7W0Lw`(
            unnamed.BoxScope.of(this), emoji, tempC, 0f, landscape, unnamed.Function0 { showForecast = true }, true,
            ComposerImpl.of(currentComposer), 0, 0,
        )
    }
    if (showForecast) {
        WeatherForecastDialog(state.latitude, state.longitude, state.bearingDeg, state.averageSpeedKmh) { showForecast = false }
    }
}
