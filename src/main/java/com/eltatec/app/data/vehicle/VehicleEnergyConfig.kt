package com.eltatec.app.data.vehicle

/**
 * Capacités énergétiques déclarées par l'utilisateur.
 * Null = non renseigné.
 */
data class VehicleEnergyConfig(
    val kind: FuelKind = FuelKind.GASOLINE,
    val tankCapacityL: Float? = null,
    val consLitersPer100: Float? = null,
    val batteryCapacityKwh: Float? = null,
    val consKwhPer100: Float? = null,
    /**
     * Fraction de la batterie réellement utilisable. Défaut 0.95.
     */
    val usableBatteryRatio: Float = 0.95f,
) {
    /**
     * Renvoie true si la config a au minimum :
     * - réservoir : tankCapacityL + consLitersPer100
     * - batterie rechargeable : batteryCapacityKwh + consKwhPer100
     */
    fun isUsable(): Boolean {
        // A kind without a fuel tank passes this check even with null tank fields; the battery
        // check below works the same way.
        val fuelOk = !kind.hasFuelTank() ||
            (tankCapacityL != null && consLitersPer100 != null)
        val battOk = !kind.hasPluggableBattery() ||
            (batteryCapacityKwh != null && consKwhPer100 != null)
        // A kind with both a tank and a pluggable battery needs all four fields set.
        return fuelOk && battOk
    }
}
