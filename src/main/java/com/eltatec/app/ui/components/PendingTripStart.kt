package com.eltatec.app.ui.components

/**
 * Ergebnis eines Startvorgangs, das der Benutzer noch bestätigen muss.
 */
data class PendingTripStart(
    /** Lesbarer Routenname. */
    val label: String,
    val distanceKm: Double,
    val etaMin: Int,
    /** Mautschätzung in EUR; null wenn nicht vorhanden. */
    val tollEstimateEur: Float? = null,
    /** Liste der Fahrzeug-bezogenen Warnungen. */
    val vehicleWarnings: List<String> = emptyList(),
    val shownAtMs: Long = System.currentTimeMillis(),
)
