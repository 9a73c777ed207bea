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
) {
    /** The colours as the bits of each Color, as ExpertPalette builds the two sets. */
    constructor(
        background: Long, asphaltNear: Long, asphaltFar: Long, asphaltWarnNear: Long,
        asphaltWarnFar: Long, asphaltDangerNear: Long, asphaltDangerFar: Long, laneStripe: Long,
        sideReflector: Long, mutedLabel: Long, textPrimary: Long, distanceScale: Long,
        bannerBg: Long, bannerText: Long, bannerSubtitle: Long, chipBg: Long, arcTrack: Long,
        marker: Any?,
    ) : this(
        Color(background.toULong()), Color(asphaltNear.toULong()), Color(asphaltFar.toULong()),
        Color(asphaltWarnNear.toULong()), Color(asphaltWarnFar.toULong()),
        Color(asphaltDangerNear.toULong()), Color(asphaltDangerFar.toULong()),
        Color(laneStripe.toULong()), Color(sideReflector.toULong()), Color(mutedLabel.toULong()),
        Color(textPrimary.toULong()), Color(distanceScale.toULong()), Color(bannerBg.toULong()),
        Color(bannerText.toULong()), Color(bannerSubtitle.toULong()), Color(chipBg.toULong()),
        Color(arcTrack.toULong()),
    )
}
