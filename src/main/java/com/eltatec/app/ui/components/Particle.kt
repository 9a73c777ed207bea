package com.eltatec.app.ui.components

/**
 * Ein Regentropfen / Schneeflocke: seitliche Ausgangsposition relativ zur
 * Breite, Geschwindigkeit, Wobble-Parameter sowie Rotation.
 */
private data class Particle(
    val xRel: Float,         // relative seitliche Position
    val speed: Float,        // Faktor fuer die Fallgeschwindigkeit
    val phase: Float,        // Phasenversatz
    val sizeRel: Float,      // relative Groesse
    val driftAmp: Float,     // seitliche Wobbel-Amplitude
    val driftPhase: Float,   // Eigene Phase des Wobbels
    val spin: Float,         // Drehgeschwindigkeit (Faktor)
    val rotOffset: Float,    // Start-Rotation
)
