package com.eltatec.app.ui.components

/**
 * Click handler of a preset distance chip: reports [km] to [onLengthChange].
 */
internal class DistanceStepLengthClick(
    private val onLengthChange: (Float) -> Unit,
    private val km: Float,
) : () -> Unit {
    override fun invoke() {
        // Reports the preset this chip was built with, not the current length.
        onLengthChange(km)
    }
}
