package com.eltatec.app.ui.screens

import androidx.compose.ui.graphics.Color

// ─── Confetti ─────────────────────────────────────────────────────────────────

internal data class ConfettiParticle(
    val xFraction: Float,
    val yStartFraction: Float,
    val drift: Float,
    val fallSpeed: Float,
    val color: Color,
    val rotStart: Float,
    val rotSpeed: Float,
    val sizePx: Float,
)
