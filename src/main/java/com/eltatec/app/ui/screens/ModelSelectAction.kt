package com.eltatec.app.ui.screens

import com.eltatec.app.data.vehicle.VehiclePickerRepository

// Click handler of a model row: hands the model entry to onModel.
internal class ModelSelectAction(
    private val onModel: (VehiclePickerRepository.ModelEntry) -> Unit,
    private val entry: VehiclePickerRepository.ModelEntry,
) : () -> Unit {
    /**
     * Passes the entry captured at construction, so each row reports its own model.
     */
    fun select() = onModel(entry)
    override fun invoke() = select()
}
