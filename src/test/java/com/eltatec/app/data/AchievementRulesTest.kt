package com.eltatec.app.data

import com.eltatec.app.ui.screens.tierProgress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The achievements' rules that the drawer's screen shows: tiers, their progress and the next goal. */
@RunWith(RobolectricTestRunner::class)
class AchievementRulesTest {
    @Test
    fun tiersOnlyRiseCountOutOfTheirHighestAndNameTheNextGoalUntilReset() {
        val manager = AchievementManager(RuntimeEnvironment.getApplication())
        fun sprinter() = manager.achievements.value.single { it.id == "sprinter" }
        assertEquals(0 to 3, tierProgress(sprinter()))
        assertEquals(0 to 5, tierProgress(manager.achievements.value.single { it.id == "first_trip" }))
        assertEquals("ach_sprinter_desc_bronze", sprinter().descKey)
        manager.checkLiveSpeed(131f)
        assertEquals(AchievementTier.SILVER to (2 to 3), sprinter().tier to tierProgress(sprinter()))
        assertEquals("ach_sprinter_desc_gold", sprinter().descKey)
        // A slower burst keeps the tier reached; a faster one reaches the highest of the three.
        manager.checkLiveSpeed(121f)
        assertEquals(AchievementTier.SILVER, sprinter().tier)
        manager.checkLiveSpeed(150f)
        assertEquals(3 to 3, tierProgress(sprinter()))
        manager.resetAll()
        assertEquals(null to (0 to 3), sprinter().tier to tierProgress(sprinter()))
    }
}
