package com.eltatec.app.data.vehicle

/**
 * Événement de recharge / plein enregistré pour le suivi énergétique du véhicule.
 *
 * Chaque recharge ou plein enregistre l'[amount] ajouté (litres ou kWh selon [kind]),
 * ainsi que la distance parcourue depuis le dernier plein ([distanceSinceLastFillKm]).
 */
data class EnergyFill(
    val timestamp: Long,
    val odometerKm: Float,
    val kind: FillKind,
    /**
     * Volume ajouté au réservoir/batterie.
     * - FUEL_PLEIN → litres
     * - CHARGE_KWH → kWh
     * - CHARGE_SOC → % de charge atteint (ex: 80.0 pour « j'ai chargé à 80 % »)
     */
    val amount: Float,
    /** Distance parcourue depuis le dernier fill (km). */
    val distanceSinceLastFillKm: Float = 0f,
    /**
     * Prix unitaire optionnel :
     * - FUEL_PLEIN → €/litre
     * - CHARGE_KWH → €/kWh
     * - CHARGE_SOC → null
     */
    val pricePerUnit: Float? = null,
) {
    /**
     * The kind sets the unit of amount and pricePerUnit. CHARGE_SOC stores percentage points, not
     * energy, so it has no cost.
     */
    enum class FillKind { FUEL_PLEIN, CHARGE_KWH, CHARGE_SOC }

    /**
     * Coût total du fill :
     * - FUEL_PLEIN → amount (L) × pricePerUnit (€/L)
     * - CHARGE_KWH → amount (kWh) × pricePerUnit (€/kWh)
     * - CHARGE_SOC → null
     *
     * Retourne null si aucun prix n'est renseigné.
     */
    fun totalCost(): Float? = when (kind) {
        // Example: 40 L at 1.80 €/L gives 72.0. A missing price yields null, not zero.
        FillKind.FUEL_PLEIN  -> pricePerUnit?.let { amount * it }
        FillKind.CHARGE_KWH  -> pricePerUnit?.let { amount * it }
        FillKind.CHARGE_SOC  -> null  // coût non calculable pour une saisie en %
    }
}
