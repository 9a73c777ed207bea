/*
 * Models the picker's drill-down: brand list, then models of a chosen brand, then trims of a
 * chosen model.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.vehicle.VehiclePickerRepository

/** Paso del picker según drill-down del usuario. */
sealed class PickerStep {
    data object BrandList : PickerStep()
    data class ModelList(val brand: VehiclePickerRepository.Brand) : PickerStep()
    /**
     * Keeps the brand alongside the selected model.
     */
    data class TrimList(
        val brand: VehiclePickerRepository.Brand,
        val model: VehiclePickerRepository.ModelEntry
    ) : PickerStep()
}
