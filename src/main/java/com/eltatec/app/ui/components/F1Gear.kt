package com.eltatec.app.ui.components

/**
 * Tranche de vitesse (km/h) pour un rapport F1.
 */
internal data class F1Gear(val number: Int, val minKmh: Float, val maxKmh: Float)
