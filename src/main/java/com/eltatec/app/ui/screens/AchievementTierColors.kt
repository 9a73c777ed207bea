package com.eltatec.app.ui.screens

import androidx.compose.ui.graphics.Color
import com.eltatec.app.data.AchievementTier

/** The colour of an achievement tier; [fallback] for a badge that has none yet. */
fun tierColorOf(tier: AchievementTier?, fallback: Color = Color(0xFF9E9E9E)): Color = when (tier) {
    AchievementTier.BRONZE -> Color(0xFFCD7F32)
    AchievementTier.SILVER -> Color(0xFFC0C0C0)
    AchievementTier.GOLD -> Color(0xFFFFD700)
    AchievementTier.PLATINUM -> Color(0xFFE5E4E2)
    AchievementTier.DIAMOND -> Color(0xFFB9F2FF)
    null -> fallback
}
