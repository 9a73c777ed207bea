package com.eltatec.app.data

import android.location.Location
import com.eltatec.app.audio.AlertSoundManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Follows the active route's steps fix by fix: publishes the next maneuver with its distance,
 * speaks a prepare cue, a turn-in cue and, once past, a confirm cue (each once per step), and
 * flags a car that keeps moving away from the maneuver as going the wrong way.
 * [armTurnByTurn] resets the per-route state whenever the route changes.
 */
object TurnByTurnEngine {

    /** The maneuver shown to the driver. */
    data class ActiveStep(
        val maneuverType: String,
        val maneuverModifier: String?,
        val distanceM: Int,
        val roadName: String?,
        val exitNumber: Int?,
        val lanes: List<OsrmRouter.Lane>,
        val wrongDirection: Boolean,
        /** Too far from the maneuver for the on-screen frame to mean anything yet. */
        val tooFarForCadre: Boolean,
    )

    private const val PASSED_M = 25
    private const val TURN_IN_M = 60
    private const val WRONG_WAY_M = 150
    private const val WRONG_WAY_MS = 8_000L
    private const val CADRE_MAX_M = 2_000
    private const val LOW_CONFIDENCE = 0.2
    private const val LOW_CONFIDENCE_FIXES = 5

    @Volatile var nextStepIndex = -1
    @Volatile var prepareCueFiredForIdx = -1
    @Volatile var turnInCueFiredForIdx = -1
    @Volatile var confirmCueFiredForIndex = -1
    @Volatile var minDistStepIdx = -1
    @Volatile var minDistMForStep = Int.MAX_VALUE
    @Volatile var wrongDirSinceMs = 0L
    @Volatile var routeMatcher: RouteMatcher? = null
    @Volatile var lowConfidenceStreak = 0

    internal val _activeStep = MutableStateFlow<ActiveStep?>(null)
    val activeStep: StateFlow<ActiveStep?> = _activeStep.asStateFlow()

    private var armJob: Job? = null

    /** Arms the engine on the route flow; the sound manager speaks the cues of [onFix]. */
    fun start(soundManager: AlertSoundManager) {
        if (armJob?.isActive == true) return
        armJob = CoroutineScope(SupervisorJob() + Dispatchers.Default).launch { armTurnByTurn() }
    }

    fun onFix(lat: Double, lon: Double, speedKmh: Float, soundManager: AlertSoundManager) {
        val steps = OsrmRouter.stepsFlow.value
        val idx = nextStepIndex
        if (idx !in steps.indices) return
        var fixLat = lat
        var fixLon = lon
        routeMatcher?.match(lat, lon)?.let { m ->
            lowConfidenceStreak = if (m.confidence < LOW_CONFIDENCE) lowConfidenceStreak + 1 else 0
            if (m.confidence >= LOW_CONFIDENCE) { fixLat = m.snappedLat; fixLon = m.snappedLon }
        }
        val step = steps[idx]
        val d = distanceM(fixLat, fixLon, step.lat, step.lon)
        if (minDistStepIdx != idx) { minDistStepIdx = idx; minDistMForStep = d }
        minDistMForStep = minOf(minDistMForStep, d)
        val speak = { text: String -> if (AppSettings.navVoiceEnabled) soundManager.speak(text) }

        // Passed: reached it, or came close and now moves off.
        if (d <= PASSED_M || (minDistMForStep <= TURN_IN_M && d > minDistMForStep + PASSED_M)) {
            if (confirmCueFiredForIndex != idx) {
                confirmCueFiredForIndex = idx
                if (step.maneuverType == "arrive") speak(phrase(step)) else step.roadName?.let {
                    speak("${AppSettings.labelOrBlank("nav_continue_on").ifBlank { "Continuez sur" }} $it")
                }
            }
            nextStepIndex = idx + 1
            wrongDirSinceMs = 0L
            _activeStep.value = null
            return
        }
        val now = System.currentTimeMillis()
        val movingAway = d > minDistMForStep + WRONG_WAY_M || lowConfidenceStreak >= LOW_CONFIDENCE_FIXES
        wrongDirSinceMs = if (!movingAway) 0L else if (wrongDirSinceMs == 0L) now else wrongDirSinceMs
        val wrong = wrongDirSinceMs != 0L && now - wrongDirSinceMs >= WRONG_WAY_MS

        // The prepare cue comes earlier at speed: about 30 s ahead, at least 200 m.
        val prepareM = maxOf(200, (speedKmh / 3.6f * 30f).toInt())
        if (!wrong && d <= prepareM && d > TURN_IN_M * 2 && prepareCueFiredForIdx != idx) {
            prepareCueFiredForIdx = idx
            speak("${AppSettings.labelOrBlank("nav_in").ifBlank { "Dans" }} ${(d / 50) * 50} m, ${phrase(step)}")
        }
        // The arrival is said once, when it is reached.
        if (!wrong && d <= TURN_IN_M && turnInCueFiredForIdx != idx && step.maneuverType != "arrive") {
            turnInCueFiredForIdx = idx
            speak(phrase(step))
        }
        _activeStep.value = ActiveStep(
            step.maneuverType, step.maneuverModifier, d, step.roadName, step.exitNumber, step.lanes,
            wrongDirection = wrong, tooFarForCadre = d > CADRE_MAX_M,
        )
    }

    private fun phrase(step: OsrmRouter.Step): String {
        val key = when {
            step.maneuverType == "arrive" -> "arrive"
            step.maneuverType == "roundabout" || step.maneuverType == "rotary" -> "roundabout"
            else -> step.maneuverModifier?.replace(' ', '_') ?: "straight"
        }
        val fr = when (key) {
            "arrive" -> "vous êtes arrivé"
            "roundabout" -> "au rond-point, prenez la sortie ${step.exitNumber ?: 1}"
            "left", "sharp_left" -> "tournez à gauche"
            "right", "sharp_right" -> "tournez à droite"
            "slight_left" -> "serrez à gauche"
            "slight_right" -> "serrez à droite"
            "uturn" -> "faites demi-tour"
            else -> "continuez tout droit"
        }
        return AppSettings.labelOrBlank("nav_$key").ifBlank { fr }
    }

    private fun distanceM(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Int {
        val r = FloatArray(1)
        Location.distanceBetween(lat1, lon1, lat2, lon2, r)
        return r[0].toInt()
    }
}
