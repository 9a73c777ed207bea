package com.eltatec.app.data.vehicle

/**
 * État dynamique du véhicule.
 */
data class VehicleEnergyState(
    val currentLitersEst: Float? = null,   // niveau actuel estimé
    val currentSocPercent: Float? = null,  // niveau actuel estimé
    val lastFillOdometerKm: Float = 0f,   // odo au dernier plein/charge
    val lastFillTime: Long = 0L,
    /** Historique des recharges récentes. */
    val recentFills: List<EnergyFill> = emptyList(),
)
