package com.eltatec.app.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.engine.GpsRenderState
import com.eltatec.app.ui.components.AiAutoTriggers
import com.eltatec.app.ui.components.AiQuickButton
import com.eltatec.app.ui.components.VoiceMicButtonKt
import java.util.Locale
import unnamed.ComposerImpl
import unnamed.Modifier2

/**
 * The AI assistant on the main screen: the quick button (bottom left), which speaks the drive or
 * sport brief, the mic button above it, which opens the voice commands, and the automatic briefs.
 * All show or fire only with the assistant on and a key.
 */
@Composable
fun BoxScope.AiOnScreen(state: GpsRenderState) {
    AiQuickButton(state, AppSettings.vehicleType, Modifier.align(Alignment.BottomStart).padding(16.dp))
    VoiceMicButtonKt.`VoiceMicButton_rAjV9yQ`(
        Modifier2.of(Modifier.align(Alignment.BottomStart).padding(start = 16.dp, bottom = 72.dp)), 0f,
        ComposerImpl.of(currentComposer), 0, 2,
    )
    AiAutoTriggers(state)
}

/** The facts of the drive that the quick button's brief sums up: speed, road, trip, weather, what comes next. */
fun aiDriveStatusPrompt(state: GpsRenderState): String {
    val sb = StringBuilder("Vitesse : ").append(state.speedKmh.toInt()).append(" km/h")
    state.speedLimitKmh?.let { sb.append(", limite ").append(it).append(" km/h") }
    state.roadName?.takeIf { it.isNotBlank() }?.let { sb.append(" sur ").append(it) }
    state.locality?.takeIf { it.isNotBlank() }?.let { sb.append(" à ").append(it) }
    sb.append(". Trajet : ").append(String.format(Locale.US, "%.1f", state.tripDistanceKm))
        .append(" km, moyenne ").append(state.averageSpeedKmh.toInt()).append(" km/h.")
    state.weatherTempC?.let { sb.append(" Météo : ").append(state.weatherEmoji.orEmpty()).append(" ").append(it).append(" °C.") }
    state.roadAlert?.let { sb.append(" Prochain événement : ").append(it.label).append(" à ").append(it.distanceM).append(" m.") }
    state.tollAheadDistanceM?.let { sb.append(" Péage ").append(state.tollAheadName.orEmpty()).append(" à ").append(it).append(" m.") }
    return sb.toString()
}

/** The facts of the outing that the sport coach answers: the sport, pace, distance, climb. */
fun aiSportCoachPrompt(state: GpsRenderState, sportType: AppSettings.VehicleType): String {
    val sport = if (sportType == AppSettings.VehicleType.BICYCLE) "vélo" else "marche"
    return "Sport : " + sport + ". Vitesse : " + state.speedKmh.toInt() + " km/h, moyenne " +
        state.averageSpeedKmh.toInt() + " km/h. Distance : " + String.format(Locale.US, "%.1f", state.tripDistanceKm) +
        " km. Altitude : " + state.altitudeM.toInt() + " m."
}
