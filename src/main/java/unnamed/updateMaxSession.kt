/*
 * Raises the session maximum speed to the given speed when it is higher.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal fun updateMaxSession(speed: Float, maxSession: MutableState<Float>) {
    if (speed > maxSession.value) {
        maxSession.value = speed
    }
}
