package com.eltatec.app.ui.components

/**
 * Palier de vitesse d'un rapport.
 * [number] : numéro du rapport.
 * [minKmh] : seuil bas du palier (km/h).
 * [maxKmh] : seuil haut du palier (km/h).
 */
internal data class TripleGear(val number: Int, val minKmh: Float, val maxKmh: Float)
