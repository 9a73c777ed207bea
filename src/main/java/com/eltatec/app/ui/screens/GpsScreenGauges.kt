/*
 * Chooses and draws the speed display of the main screen. MainGauge checks the bird's-eye setting
 * first, then gauge mode, then matches the theme id to a styled gauge, falling back to the analog
 * dial for any other id. DigitalSpeed is the non-gauge display. It also appears under the
 * tachometer and the plain map. The vintage dials add a lamp strip. SpeedExtras adds the average
 * speed and sparkline that the settings enable. SportInstruments turns the sport slope and lateral
 * g into an altimeter and a horizon. Settings come from AppSettings, and only its flows are
 * collected as state.
 */
package com.eltatec.app.ui.screens

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.GeoidCorrection
import com.eltatec.app.data.RoadContextProvider
import com.eltatec.app.data.SportStatsHolder
import com.eltatec.app.engine.GpsRenderState
import com.eltatec.app.ui.components.AltimeterGaugeKt
import com.eltatec.app.ui.components.AnalogGauge
import com.eltatec.app.ui.components.AnimatedSpeedDigits
import com.eltatec.app.ui.components.ArtificialHorizonKt
import com.eltatec.app.ui.components.AverageSpeedDisplayKt
import com.eltatec.app.ui.components.BirdEyeMapView
import com.eltatec.app.ui.components.CitroenCxGauge
import com.eltatec.app.ui.components.DigitAnimation
import com.eltatec.app.ui.components.DigitStyle
import com.eltatec.app.ui.components.DigitalThemeKt
import com.eltatec.app.ui.components.DsMonoSpokeGauge
import com.eltatec.app.ui.components.F1LedGauge
import com.eltatec.app.ui.components.GForceDisplay
import com.eltatec.app.ui.components.LedRingGauge
import com.eltatec.app.ui.components.LocomotiveGauge
import com.eltatec.app.ui.components.MapDialGauge
import com.eltatec.app.ui.components.ModeExpertGauge
import com.eltatec.app.ui.components.Peugeot304Gauge
import com.eltatec.app.ui.components.Porsche911Gauge
import com.eltatec.app.ui.components.SevenSegmentGaugeKt
import com.eltatec.app.ui.components.SpeedGraphGauge
import com.eltatec.app.ui.components.SpeedSparklineKt
import com.eltatec.app.ui.components.SportMapGauge
import com.eltatec.app.ui.components.SportZoomColumn
import com.eltatec.app.ui.components.TachometerGaugeKt
import com.eltatec.app.ui.components.TripleDialGauge
import com.eltatec.app.ui.components.VintageWarningStrip
import com.eltatec.app.ui.components.VintageWarningStripStyle
import unnamed.ComposerImpl
import unnamed.Modifier2
import kotlin.math.atan

/**
 * The styles of gauge that a gauge theme id names besides the analog dial, whose colour themes are
 * GAUGE_THEMES (the bicycle and pedestrian ones included).
 */
val GAUGE_STYLES = listOf(
    "porsche911", "f1", "triple_dial", "citroen_cx", "peugeot304", "ds_mono_spoke", "led_ring", "locomotive",
    "speed_graph", "tachometer", "seven_segment", "expert",
)

/**
 * The gauge of the main screen: the style of [themeId] in gauge mode, else the digital display; the
 * expert gauge's rail shows what [road] sees ahead.
 */
@Composable
fun MainGauge(state: GpsRenderState, color: Color, gaugeMode: Boolean, themeId: String?, road: RoadContextProvider? = null) {
    // Bird's-eye mode takes priority over gauge mode and over the theme id.
    val birdEye by AppSettings.birdEyeModeFlow.collectAsState()
    if (birdEye) {
        MapGauge(state, color, gaugeMode, themeId)
        return
    }
    // Outside gauge mode the theme id is ignored and the digital display is used.
    if (!gaugeMode) {
        DigitalSpeed(state)
        return
    }
    // These values are read once and shared by every style branch below.
    val speed = state.speedKmh
    val limit = state.speedLimitKmh
    val avg = state.averageSpeedKmh
    val country = state.countryCode
    val km = state.tripDistanceKm
    // The round gauges use a square 300 dp dial. The horizontal ones use the full width at 220 dp.
    val dial = Modifier.size(300.dp)
    val wide = Modifier.fillMaxWidth().height(220.dp)
    when (themeId) {
        "porsche911" -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A missing bearing is passed as NaN, not null.
            Porsche911Gauge(speed, limit, color, avg, state.bearingDeg?.toDouble() ?: Double.NaN, 0f, km,
                state.altitudeM.toLong(), country, modifier = wide)
            // Only the Porsche and F1 styles draw the g-force display under the gauge.
            GForceDisplay(state.gForce, state.gLateral, Modifier.size(120.dp))
        }
        "f1" -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The limit argument is null here, as it is for the locomotive, so this gauge gets no
            // limit.
            F1LedGauge(speed, null, color, avg, 0f, country, wide)
            GForceDisplay(state.gForce, state.gLateral, Modifier.size(120.dp))
        }
        // Its round pods take the height that the width gives them.
        "triple_dial" -> TripleDialGauge(speed, limit, color, avg, km, country,
            LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE, Modifier.fillMaxWidth())
        "citroen_cx" -> Column {
            // The vintage dials stack their lamp strip directly under the gauge.
            CitroenCxGauge(speed, limit, color, avg, km, modifier = wide)
            VintageWarning(VintageWarningStripStyle.Cx, state)
        }
        "peugeot304" -> Column {
            Peugeot304Gauge(speed, limit, color, avg, km, wide)
            VintageWarning(VintageWarningStripStyle.P304, state)
        }
        "ds_mono_spoke" -> DsMonoSpokeGauge(speed, limit, color, avg, country, km, modifier = dial)
        "led_ring" -> LedRingGauge(speed, limit, color, avg, country, km, modifier = dial)
        "locomotive" -> LocomotiveGauge(speed, null, color, countryCode = country, tripKm = km, modifier = dial)
        "speed_graph" -> SpeedGraphGauge(speed, limit, color, avg, km, modifier = wide)
        "tachometer" -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The tachometer is given only speed and country, so the digital display under it
            // shows the speed as digits.
            TachometerGaugeKt.TachometerGauge(speed, country, Modifier2.of(dial), ComposerImpl.of(currentComposer), 0, 0)
            DigitalSpeed(state)
        }
        "seven_segment" -> SevenSegmentGaugeKt.`SevenSegmentGauge_TgFrcIs`(
            speed, limit, color.value.toLong(), avg, km, null, Modifier2.of(wide), ComposerImpl.of(currentComposer), 0, 32,
        )
        "expert" -> ModeExpertGauge(speed, limit, color, avg, km, road?.context, road?.nearby, road?.horizonEvents, compact = false)
        else -> AnalogGauge(speed, limit, color, avg, country, km, themeId, dial)
    }
}

/**
 * With the bird's-eye map on: the sport map gauge (and its zoom) for a bicycle or a pedestrian, the
 * map dial in gauge mode, else the map (with the destination's pin) above the digital display.
 */
@Composable
private fun MapGauge(state: GpsRenderState, color: Color, gaugeMode: Boolean, themeId: String?) {
    // Sport stats supply the climb and slope that GPS state lacks.
    val sport by SportStatsHolder.stats.collectAsState()
    // The pedestrian flag is computed once and passed to both the map gauge and the zoom column.
    val pedestrian = themeId == "pedestrian"
    when {
        // The sport map wins over gauge mode whenever the theme is bicycle or pedestrian.
        pedestrian || themeId == "bicycle" -> Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the map the width left beside the zoom column.
            SportMapGauge(state.speedKmh, state.averageSpeedKmh, state.tripDistanceKm, sport.gainM, sport.slopePct,
                state.latitude, state.longitude, pedestrian, Modifier.weight(1f))
            SportZoomColumn(pedestrian)
        }
        // In gauge mode, the map dial takes the theme's colour and the landscape flag.
        gaugeMode -> MapDialGauge(state.speedKmh, state.speedLimitKmh, color, state.averageSpeedKmh, state.tripDistanceKm,
            state.latitude, state.longitude, state.countryCode,
            LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE, Modifier.fillMaxWidth().height(220.dp))
        else -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A NaN destination coordinate becomes null, so no pin is drawn when no destination is
            // set.
            BirdEyeMapView(state.latitude, state.longitude, AppSettings.birdEyeZoom.toDouble(),
                AppSettings.destinationLat.takeUnless { it.isNaN() }, AppSettings.destinationLon.takeUnless { it.isNaN() },
                Modifier.fillMaxWidth().height(220.dp))
            // Without gauge mode, the digital display sits under the map.
            DigitalSpeed(state)
        }
    }
}

/**
 * The digital display: the speed in the digits of the digital theme, style and animation of the
 * settings; yellow above the limit, red past the red threshold.
 */
@Composable
private fun DigitalSpeed(state: GpsRenderState) {
    // The theme is looked up from the settings on every recomposition.
    val theme = DigitalThemeKt.digitalThemeById(AppSettings.digitalTheme)
    val limit = state.speedLimitKmh
    // With a limit of 50 and a red threshold of 10: 50 keeps the normal colour, 55 gets the
    // approach colour, 60 still gets the approach colour because the test is strictly greater, and
    // 61 turns to the over-limit colour. With no limit, the normal colour is always used.
    val color = when {
        limit == null || state.speedKmh <= limit -> theme.speedColor
        state.speedKmh > limit + AppSettings.overspeedRedThresholdKmh -> theme.overLimitColor
        else -> theme.approachLimitColor
    }
    Column(
        Modifier.background(theme.bgColor, RoundedCornerShape(16.dp)).padding(horizontal = 24.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The speed, formatted in the user's unit, is converted to Int for the animated digits.
        AnimatedSpeedDigits(
            AppSettings.formatSpeed(state.speedKmh).toInt(), 120.sp, color,
            DigitAnimation.fromId(AppSettings.digitAnimation), DigitStyle.fromId(AppSettings.digitStyle),
        )
        // The unit label comes from the same settings, so it matches the formatted number.
        Text(AppSettings.speedUnit(), color = theme.mutedColor, fontSize = 20.sp)
    }
}

/** The lamps under a vintage dial: headlights in the dark theme, cold below 3 °C, rec while a trip runs. */
@Composable
private fun VintageWarning(style: VintageWarningStripStyle, state: GpsRenderState) {
    VintageWarningStrip(
        Modifier.fillMaxWidth().height(28.dp), style,
        headlightsOn = AppSettings.isDarkMode, coldOn = (state.weatherTempC ?: 99) < 3, recOn = state.tripDistanceKm > 0f,
    )
}

/** The speed extras that the settings switch on: the average speed and the speed graph of the last minutes. */
@Composable
fun SpeedExtras(state: GpsRenderState) {
    // Both switches are collected as state, so toggling either one recomposes this block.
    val showAverage by AppSettings.showAverageSpeedFlow.collectAsState()
    val showGraph by AppSettings.showSpeedGraphFlow.collectAsState()
    // Each extra is shown independently, so none, one or both may appear.
    if (showAverage) {
        AverageSpeedDisplayKt.AverageSpeedDisplay(state.averageSpeedKmh, Modifier2.of(Modifier.padding(top = 4.dp)), ComposerImpl.of(currentComposer), 0, 0)
    }
    if (showGraph) {
        // The sparkline spans the full width at a fixed 48 dp height.
        SpeedSparklineKt.SpeedSparkline(state.speedHistory, Modifier2.of(Modifier.fillMaxWidth().height(48.dp)), ComposerImpl.of(currentComposer), 0, 0)
    }
}

/**
 * The sport instruments under the gauge of a bicycle or a pedestrian: the altimeter (above mean sea
 * level) and the artificial horizon (the slope as pitch, the lateral g as roll).
 */
@Composable
fun SportInstruments(state: GpsRenderState) {
    // Slope comes from sport stats, and lateral g comes from GPS state.
    val sport by SportStatsHolder.stats.collectAsState()
    // The slope percentage becomes an angle. For example, 10 % gives atan(0.1), about 5.71°.
    val pitch = Math.toDegrees(atan(sport.slopePct / 100.0)).toFloat()
    // Lateral g is treated as a tangent, so 0.5 g gives a roll of atan(0.5), about 26.57°.
    val roll = Math.toDegrees(atan(state.gLateral.toDouble())).toFloat()
    Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Both instruments share the same 140 dp square cell.
        val cell = Modifier.size(140.dp)
        // The altimeter shows the GPS altitude after GeoidCorrection converts it to mean sea level
        // for the state's country.
        AltimeterGaugeKt.AltimeterGauge(GeoidCorrection.INSTANCE.toMsl(state.altitudeM, state.country), Modifier2.of(cell), ComposerImpl.of(currentComposer), 0, 0)
        ArtificialHorizonKt.ArtificialHorizon(pitch, roll, Modifier2.of(cell), ComposerImpl.of(currentComposer), 0, 0)
    }
}
