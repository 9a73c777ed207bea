package com.eltatec.app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * A color theme for the digital dashboard. [nameKey] is the lookup key of the
 * theme's display name.
 */
data class DigitalTheme private constructor(
    val id: String,
    val nameKey: String,
    val bgColor: Color,
    val speedColor: Color,
    val approachLimitColor: Color,
    val overLimitColor: Color,
    val mutedColor: Color,
    val primaryColor: Color,
) {
    /** The colours as the bits of each Color, as DigitalThemeKt builds the themes. */
    constructor(
        id: String, nameKey: String, bgColor: Long, speedColor: Long, approachLimitColor: Long,
        overLimitColor: Long, mutedColor: Long, primaryColor: Long, marker: Any?,
    ) : this(
        id, nameKey, Color(bgColor.toULong()), Color(speedColor.toULong()), Color(approachLimitColor.toULong()),
        Color(overLimitColor.toULong()), Color(mutedColor.toULong()), Color(primaryColor.toULong()),
    )
}
