package com.eltatec.app.ui.screens

import com.eltatec.app.data.vehicle.VehiclePickerRepository

// Click handler of a brand card: hands the brand to onBrand.
internal class BrandSelectAction(
    private val onBrand: (VehiclePickerRepository.Brand) -> Unit,
    private val brand: VehiclePickerRepository.Brand,
) : () -> Unit {
    /**
     * Passes the brand captured at construction, so each card reports its own brand.
     */
    fun select() = onBrand(brand)
    override fun invoke() = select()
}
