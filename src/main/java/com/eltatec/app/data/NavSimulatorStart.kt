package com.eltatec.app.data

import com.eltatec.app.audio.AlertSoundManager
import com.eltatec.app.engine.EltaTecManager

/**
 * Jízdní smyčka simulátoru. `NavSimulator.cleanup(onFinished)` proběhne
 * i při chybě nebo zrušení korutiny.
 */
suspend fun runSimulation(
    steps: List<OsrmRouter.Step>,
    fixture: NavSimulator.Fixture,
    engine: EltaTecManager,
    soundManager: AlertSoundManager,
    onFinished: () -> Unit
) {
    try {
        NavSimulator.drive(steps, fixture, engine, soundManager)
    } finally {
        // Errors and cancellation from drive are not swallowed; they reach the caller once cleanup
        // returns.
        NavSimulator.cleanup(onFinished)
    }
}
