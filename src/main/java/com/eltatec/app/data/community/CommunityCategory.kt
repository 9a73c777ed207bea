package com.eltatec.app.data.community

import androidx.compose.ui.graphics.Color

import unnamed.da1

/**
 * Groups category items under one id, label key, icon and colour.
 */
data class CommunityCategory(
    val id: String,
    val labelKey: String,
    val icon: da1,
    val color: Color,
    val items: List<CommunityCategoryItem>
) {
    /** The form the Java catalogue calls: the icon under its unnamed name, the colour's bits. */
    constructor(id: String, labelKey: String, icon: unnamed.ImageVector, color: Long, items: List<CommunityCategoryItem>, marker: Any?) :
        this(id, labelKey, unnamed.ImageVector.unwrap<da1>(icon), Color(color.toULong()), items)
}
