package com.eltatec.app.ui.screens

import com.eltatec.app.data.vehicle.VehiclePickerRepository

// Click handler of a trim row: applies the trim, then notifies onTrimApplied.
internal class TrimApplyAction(
    private val trim: VehiclePickerRepository.Trim,
    private val onTrimApplied: () -> Unit,
) : () -> Unit {
    /**
     * applyTrim runs first, so if it throws, onTrimApplied is never called.
     */
    fun apply() {
        applyTrim(trim)
        onTrimApplied()
    }
    override fun invoke() = apply()
}
