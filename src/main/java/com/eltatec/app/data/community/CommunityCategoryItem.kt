package com.eltatec.app.data.community

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Catégories communautaires proposées à l'utilisateur. Deux axes :
 * état de POI ([Poi]) et signalement ([Report]).
 */
sealed class CommunityCategoryItem {
    /**
     * Shared by both variants, so a list can show a label, icon and colour for any item without
     * checking whether it is a Poi or a Report.
     */
    abstract val labelKey: String
    abstract val icon: ImageVector
    abstract val color: Color

    data class Poi(
        val type: PoiStateType,
        override val labelKey: String,
        override val icon: ImageVector,
        override val color: Color,
    ) : CommunityCategoryItem() {
        /** The form the Java catalogue calls: the icon under its unnamed name, the colour's bits. */
        constructor(type: PoiStateType, labelKey: String, icon: unnamed.ImageVector, color: Long, marker: Any?) :
            this(type, labelKey, unnamed.ImageVector.unwrap<ImageVector>(icon), Color(color.toULong()))
    }

    data class Report(
        val type: ReportType,
        override val labelKey: String,
        override val icon: ImageVector,
        override val color: Color,
    ) : CommunityCategoryItem() {
        constructor(type: ReportType, labelKey: String, icon: unnamed.ImageVector, color: Long, marker: Any?) :
            this(type, labelKey, unnamed.ImageVector.unwrap<ImageVector>(icon), Color(color.toULong()))
    }
}
