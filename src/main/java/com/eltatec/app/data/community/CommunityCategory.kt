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
)
