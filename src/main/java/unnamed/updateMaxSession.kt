package unnamed

import androidx.compose.runtime.MutableState

private fun updateMaxSession(speed: Float, maxSession: MutableState<Float>) {
    // Only a strictly higher speed replaces the maximum, so NaN never does.
    if (speed > maxSession.value) {
        maxSession.value = speed
    }
}
