package com.eltatec.app.ui.components

import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.eltatec.app.audio.AlertSoundManager
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.ai.AiAssistant
import com.eltatec.app.data.ai.AiKeyStore
import com.eltatec.app.engine.GpsRenderState
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Composable driving the AI auto-triggers.
 *
 * Three independent things happen here :
 *
 *  1. **Toll-Brief auto-fire** — when [GpsRenderState.tollAheadDistanceM]
 *     is between 1500 and 2200 m **and** [AppSettings.aiFeatureTollBrief]
 *     is on **and** the gare name differs from the last one we asked about,
 *     compose a contextual prompt and call [AiAssistant.ask] with tag
 *     `"toll_brief"`. A non-null reply is spoken through TTS.
 *
 *  2. **Pause-Suggest trigger** — every minute, recompute the elapsed
 *     driving time since the composable started. Once it reaches 110 min,
 *     then every further 120 min, and `aiFeaturePauseSuggest` is on, call
 *     [AiAssistant.ask] with tag `"pause_suggest"` asking for a
 *     suggestion of an aire de repos.
 *
 *  3. **Weather-Brief trigger** — when the WMO weather code moves to a
 *     "more severe" bucket than the last briefed one, and at least 15 min
 *     passed since the last brief, compose a prompt and call AI with tag
 *     `"weather_brief"`.
 *
 * The composable itself is invisible — it only owns three [LaunchedEffect]
 * blocks. If AI is disabled or no AI key is stored, we return silently.
 */
@Composable
fun AiAutoTriggers(state: GpsRenderState) {
    val context = LocalContext.current

    // Returning here removes the triggers from composition, which drops their remembered state and
    // cancels their effects.
    if (!AppSettings.aiAssistantEnabled) return
    if (!AiKeyStore.INSTANCE.hasAnyKey(context)) return

    TollBriefAutoTrigger(state, context)
    PauseSuggestAutoTrigger(context)
    WeatherBriefAutoTrigger(state, context)
}

// ─── 1. Toll brief auto-fire ────────────────────────────────────────────

private const val TOLL_BRIEF_RANGE_LO_M = 1500
private const val TOLL_BRIEF_RANGE_HI_M = 2200

@Composable
private fun TollBriefAutoTrigger(state: GpsRenderState, context: android.content.Context) {
    if (!AppSettings.aiFeatureTollBrief) return

    val scope = rememberCoroutineScope()
    // Per-gare debounce : last gare name we already asked about.
    val asked = remember { mutableStateOf<String?>(null) }

    val dist = state.tollAheadDistanceM
    val name = state.tollAheadName
    val inRange = dist != null && dist in TOLL_BRIEF_RANGE_LO_M..TOLL_BRIEF_RANGE_HI_M

    // Keyed on name and range membership only, so distance ticks inside the 1500..2200 m band
    // don't restart the effect. Leaving the band cancels any pending effect run.
    androidx.compose.runtime.LaunchedEffect(name, inRange) {
        if (!inRange || name.isNullOrBlank()) return@LaunchedEffect
        // The name is recorded before asking, so a null or failed reply is never retried for the
        // same gare, even on re-entering the band.
        if (name == asked.value) return@LaunchedEffect
        asked.value = name

        Log.i("AiAutoTriggers", "Toll brief auto-fire: gare=$name dist=${dist}m")
        val prompt = buildTollBriefPrompt(state)
        if (prompt.isBlank()) return@LaunchedEffect

        // The request runs in the composition scope, so it and its speech continue after inRange
        // flips and this effect is cancelled.
        scope.launch {
            val resp = AiAssistant.ask(context, "toll_brief", prompt)
            if (resp == null) {
                Log.d("AiAutoTriggers", "Toll brief AI returned null")
                return@launch
            }
            AlertSoundManager.getInstance()?.speak(resp.text)
        }
    }
}

private fun buildTollBriefPrompt(state: GpsRenderState): String {
    val sb = StringBuilder()
    sb.append("Péage à venir : ")
    val name = state.tollAheadName.orEmpty()
    // Without a distance the prompt is empty, and the caller skips the request.
    val dist = state.tollAheadDistanceM ?: return ""
    sb.append(if (name.isBlank()) "barrière sans nom connu" else name)
    sb.append(", à ").append(dist).append(" m. ")
    state.tollOperator?.takeIf { it.isNotBlank() }?.let {
        sb.append("Opérateur : ").append(it).append(". ")
    }
    state.tollEstimatedCost?.takeIf { it > 0f }?.let {
        // Locale.US keeps a dot separator, so 12.5 becomes "12.50".
        sb.append("Coût estimé du trajet péage : ").append(String.format(Locale.US, "%.2f", it)).append(" €. ")
    }
    sb.append("Vitesse actuelle : ").append(state.speedKmh.toInt()).append(" km/h.")
    return sb.toString()
}

// ─── 2. Pause-suggest trigger ──────────────────────────────────────────

@Composable
private fun PauseSuggestAutoTrigger(context: android.content.Context) {
    if (!AppSettings.aiFeaturePauseSuggest) return
    val scope = rememberCoroutineScope()
    // The clock starts at first composition and restarts whenever this composable re-enters
    // composition, for example when the setting is toggled.
    val startedAt = remember { System.currentTimeMillis() }
    val nextThresholdIdx = remember { mutableStateOf(0) }

    androidx.compose.runtime.LaunchedEffect(Unit) {
        while (true) {
            val elapsedMin = (System.currentTimeMillis() - startedAt) / 60_000L
            // Next threshold : 110 min, plus 120 min per suggestion already fired.
            val activeThreshold = nextThresholdIdx.value * 120L + 110L
            if (elapsedMin >= activeThreshold) {
                // The index advances before the request, so a null reply is not retried at this
                // threshold.
                nextThresholdIdx.value += 1
                Log.i(
                    "AiAutoTriggers",
                    "Pause-suggest auto-fire: elapsed=${elapsedMin}min threshold=${activeThreshold}min count=${nextThresholdIdx.value}"
                )
                val prompt = ("Le conducteur roule depuis %d minutes sans pause. " +
                        "Suggère une aire dans les 30 prochains kilomètres.").format(Locale.US, elapsedMin)
                // The loop suspends until the reply arrives, so the next minute check is delayed
                // by the request time.
                val resp = AiAssistant.ask(context, "pause_suggest", prompt)
                if (resp == null || resp.text.isBlank()) {
                    Log.d("AiAutoTriggers", "Pause-suggest AI returned null")
                } else {
                    AlertSoundManager.getInstance()?.speak(resp.text)
                }
            }
            kotlinx.coroutines.delay(60_000L)
        }
    }
}

// ─── 3. Weather-brief trigger ─────────────────────────────────────────

/**
 * Buckets WMO weather codes into a coarse "severity" band. When the
 * current bucket is strictly higher than the last briefed one, we fire.
 * Bucket map :
 *   0  = clear
 *   1  = mainly clear / partly cloudy / overcast
 *   2  = fog
 *   3  = drizzle / freezing drizzle
 *   4  = rain / freezing rain
 *   5  = snow / rain showers
 *   6  = snow showers
 *   7  = thunderstorm
 */
private fun weatherBucket(code: Int): Int = when (code) {
    // Unknown codes map to 1, which is at or below the firing floor and never triggers a brief.
    0 -> 0
    in 1..3 -> 1
    in 45..48 -> 2
    in 51..57 -> 3
    in 61..67 -> 4
    in 71..77, in 80..82 -> 5
    in 85..86 -> 6
    in 95..99 -> 7
    else -> 1 // unknown code — treat as "slightly unusual"
}

private const val WEATHER_BRIEF_COOLDOWN_MS = 15L * 60L * 1000L

@Composable
private fun WeatherBriefAutoTrigger(state: GpsRenderState, context: android.content.Context) {
    if (!AppSettings.aiFeatureWeatherBrief) return
    val scope = rememberCoroutineScope()
    // These values stay remembered while weatherCode is null, because the early return comes after
    // them.
    val lastBucket = remember { mutableStateOf(0) }
    val lastFiredAt = remember { mutableStateOf(0L) }

    val code = state.weatherCode ?: return
    val bucket = weatherBucket(code)

    androidx.compose.runtime.LaunchedEffect(bucket, code) {
        // lastBucket never decreases, so after a brief at 7 no later change fires while this stays
        // composed.
        if (bucket <= lastBucket.value) return@LaunchedEffect
        val now = System.currentTimeMillis()
        // A rise blocked by the cooldown is not retried when the cooldown ends. Only a new code or
        // bucket reruns the effect.
        if (now - lastFiredAt.value < WEATHER_BRIEF_COOLDOWN_MS) return@LaunchedEffect
        // Bucket 1 is recorded but starts no cooldown. Example: 0→1 sets lastBucket to 1 without
        // firing, and a later 1→4 still fires.
        lastBucket.value = bucket
        if (bucket <= 1) return@LaunchedEffect // sub-threshold, no big deal
        lastFiredAt.value = now

        Log.i("AiAutoTriggers", "Weather brief auto-fire : code=$code bucket=$bucket")
        val prompt = buildWeatherBriefPrompt(state)
        if (prompt.isBlank()) return@LaunchedEffect

        scope.launch {
            val resp = AiAssistant.ask(context, "weather_brief", prompt)
            if (resp == null) {
                Log.d("AiAutoTriggers", "Weather brief AI returned null")
                return@launch
            }
            if (resp.text.isNotBlank()) {
                AlertSoundManager.getInstance()?.speak(resp.text)
            }
        }
    }
}

private fun buildWeatherBriefPrompt(state: GpsRenderState): String {
    val sb = StringBuilder()
    sb.append("Météo actuelle : code WMO ").append(state.weatherCode ?: return "")
    state.weatherEmoji?.let { sb.append(" (").append(it).append(")") }
    state.weatherTempC?.let { sb.append(", ").append(it).append(" °C") }
    state.weatherWindKmh?.takeIf { it > 0 }?.let { sb.append(", vent ").append(it).append(" km/h") }
    sb.append(". Le conducteur ")
    if (state.tripDistanceKm > 0.1f) sb.append("est en cours de trajet ")
    else sb.append("vient de démarrer ")
    sb.append("à ").append(state.speedKmh.toInt()).append(" km/h")
    state.roadName?.takeIf { it.isNotBlank() }?.let { sb.append(" sur ").append(it) }
    sb.append(". Avertis-le si le changement de météo demande une adaptation de conduite.")
    return sb.toString()
}
