/*
 * Declares five achievement tiers, in ordinal order BRONZE through DIAMOND.
 */
package com.eltatec.app.data;

public enum AchievementTier {
    BRONZE,
    SILVER,
    GOLD,
    PLATINUM,
    DIAMOND
}
