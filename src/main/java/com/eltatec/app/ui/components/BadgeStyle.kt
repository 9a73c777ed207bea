package com.eltatec.app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * File-private style; by default the border is transparent and no country is shown above.
 */
private data class BadgeStyle(
    @get:JvmName("getBg_0d7_KjU") val bg: Color,
    @get:JvmName("getFg_0d7_KjU") val fg: Color,
    @get:JvmName("getBorder_0d7_KjU") val border: Color = Color.Transparent,
    val shape: BadgeShapeKind = BadgeShapeKind.ROUNDED_RECT,
    val showCountryAbove: Boolean = false,
    val countryLabel: String = "",
) {
    /** The form RoadBadgeKt calls: colours as bits, and a mask of the parameters left at their defaults (4 border ... 32 countryLabel). */
    constructor(bg: Long, fg: Long, border: Long, shape: BadgeShapeKind?, showCountryAbove: Boolean, countryLabel: String?, defaults: Int, marker: Any?) : this(
        Color(bg.toULong()), Color(fg.toULong()), if (defaults and 4 != 0) Color.Transparent else Color(border.toULong()),
        if (defaults and 8 != 0) BadgeShapeKind.ROUNDED_RECT else shape!!, defaults and 16 == 0 && showCountryAbove,
        if (defaults and 32 != 0) "" else countryLabel!!,
    )
}
