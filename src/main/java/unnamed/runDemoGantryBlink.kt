/*
 * Toggles a demo gantry visibility flag on a fixed schedule; the loop never ends, so only
 * cancelling the calling coroutine stops it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Modo demo: muestra el pórtico ~7 s y lo oculta ~11 s, en bucle. */
private suspend fun runDemoGantryBlink(
    mockOverlaysEnabled: Boolean,
    demoGantryVisible: MutableState<Boolean>,
) {
    if (!mockOverlaysEnabled) {
        demoGantryVisible.value = false
        return
    }
    val cycleMs = 18_000L
    val visibleMs = 7_000L
    delay(2_500L)
    demoGantryVisible.value = true
    delay(visibleMs)
    while (true) {
        demoGantryVisible.value = false
        // Hidden for 18 000 − 7 000 = 11 000 ms, which keeps each cycle at 18 s.
        delay(cycleMs - visibleMs)
        demoGantryVisible.value = true
        delay(visibleMs)
    }
}
