/*
 * Immutable record of a region's id, label key, RegionBbox and flag, with flagDrawableRes
 * defaulting to 0.
 */
package com.eltatec.app.data

data class OfflineRegion(
    val id: String,
    val labelKey: String,
    val bbox: RegionBbox,
    val flagEmoji: String,
    val flagDrawableRes: Int = 0,
)
