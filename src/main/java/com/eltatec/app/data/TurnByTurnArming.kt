package com.eltatec.app.data

import android.util.Log
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/** Combines OsrmRouter.stepsFlow with the active-destination flag and resets
 *  TurnByTurnEngine's per-route state every time the step list changes. */
internal suspend fun armTurnByTurn() {
    combine(
        OsrmRouter.stepsFlow,
        AppSettings.hasActiveDestinationFlow
    ) { steps, hasActive -> if (hasActive) steps else emptyList() }
        .collect { steps ->
            if (steps.isEmpty()) {
                TurnByTurnEngine.nextStepIndex = -1
                TurnByTurnEngine.prepareCueFiredForIdx = -1
                TurnByTurnEngine.turnInCueFiredForIdx = -1
                TurnByTurnEngine.confirmCueFiredForIndex = -1
                TurnByTurnEngine.minDistStepIdx = -1
                TurnByTurnEngine.minDistMForStep = Int.MAX_VALUE
                TurnByTurnEngine.wrongDirSinceMs = 0L
                TurnByTurnEngine.routeMatcher = null
                TurnByTurnEngine.lowConfidenceStreak = 0
                TurnByTurnEngine._activeStep.value = null
            } else {
                // Reset all per-route state on a fresh route load.
                // Step 0 is the departure maneuver, so tracking starts at
                // index 1 when the route has more than one step.
                TurnByTurnEngine.nextStepIndex = if (steps.size > 1) 1 else 0
                TurnByTurnEngine.prepareCueFiredForIdx = -1
                TurnByTurnEngine.turnInCueFiredForIdx = -1
                TurnByTurnEngine.confirmCueFiredForIndex = -1
                TurnByTurnEngine.minDistStepIdx = -1
                TurnByTurnEngine.minDistMForStep = Int.MAX_VALUE
                TurnByTurnEngine.wrongDirSinceMs = 0L
                // HMM map matching: build a matcher for this route when the
                // pref is on, drop it otherwise.
                TurnByTurnEngine.routeMatcher = if (AppSettings.useHmmMapMatching) RouteMatcher(steps) else null
                TurnByTurnEngine.lowConfidenceStreak = 0
                Log.i("TurnByTurn", "turn-by-turn armed : ${steps.size} steps, hmm=${TurnByTurnEngine.routeMatcher != null}")
            }
        }
}
