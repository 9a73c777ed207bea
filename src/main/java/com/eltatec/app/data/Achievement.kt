/*
 * Holds an achievement's text keys, reached tier and progress count; a non-null tier means the
 * achievement is unlocked.
 */
package com.eltatec.app.data

data class Achievement(
    val id: String,
    val emoji: String,
    val nameKey: String,
    val descKey: String,
    val bronzeDescKey: String,
    val silverDescKey: String,
    val goldDescKey: String,
    val platinumDescKey: String?,
    val diamondDescKey: String?,
    val tier: AchievementTier?,
    val unlockedAt: Long = 0L,
    val currentCount: Int = 0
) {
    /**
     * A diamond key gives DIAMOND even if the platinum key is null; with neither key, the ceiling
     * is GOLD.
     */
    val maxTier: AchievementTier
        get() = when {
            diamondDescKey != null -> AchievementTier.DIAMOND
            platinumDescKey != null -> AchievementTier.PLATINUM
            else -> AchievementTier.GOLD
        }
    val isUnlocked: Boolean get() = tier != null
}
