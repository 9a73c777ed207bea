package com.eltatec.app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Pack de couleurs dédié au mode Expert.
 *
 * Les `warnNear/Far` et `dangerNear/Far` sont les variantes de l'asphalte
 * pour les états d'alerte et de danger.
 */
data class ExpertColors(
    val background: Color,
    val asphaltNear: Color,
    val asphaltFar: Color,
    val asphaltWarnNear: Color,
    val asphaltWarnFar: Color,
    val asphaltDangerNear: Color,
    val asphaltDangerFar: Color,
    val laneStripe: Color,
    val sideReflector: Color,
    val mutedLabel: Color,
    val textPrimary: Color,
    val distanceScale: Color,
    val bannerBg: Color,
    val bannerText: Color,
    val bannerSubtitle: Color,
    val chipBg: Color,
    /** Piste de l'arc circulaire. */
    val arcTrack: Color
)
