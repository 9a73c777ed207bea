/*
 * Checks without the UI the rules the settings rest on. Flipping every switch of every
 * SettingsCategory must survive AppSettings.init. UpdateChecker.isNewer must compare versions by
 * their numbers. AppSettings.label must fall back in order from the chosen language to French, to
 * English and finally to the key itself.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.UpdateChecker
import com.eltatec.app.data.i18n.LABELS_BY_LANGUAGE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the settings rest on. */
@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {
    @Test
    fun everySwitchOfEveryCategoryIsKeptOverARestart() {
        val app = RuntimeEnvironment.getApplication()
        for (toggle in SettingsCategory.entries.flatMap(::toggles)) {
            // Flipping the current value, whatever it is, keeps the check independent of defaults.
            val flipped = !toggle.read()
            toggle.write(flipped)
            AppSettings.init(app)
            // labelKey names the switch that failed.
            assertEquals(toggle.labelKey, flipped, toggle.read())
        }
    }

    @Test
    fun aVersionIsNewerOnlyByItsNumbersInOrderAndOnlyWhenWellFormed() {
        assertTrue(UpdateChecker.isNewer("2.8.0", "2.7.0"))
        // Parts compare as numbers, so 10 > 9, whereas as text "10" would sort before "9".
        assertTrue(UpdateChecker.isNewer("2.7.10", "2.7.9"))
        assertTrue(UpdateChecker.isNewer("3.0.0", "2.99.99"))
        assertFalse(UpdateChecker.isNewer("2.7.0", "2.7.0"))
        assertFalse(UpdateChecker.isNewer("2.6.9", "2.7.0"))
        // Two parts are not well formed, so this is false even though 2.8 is higher.
        assertFalse(UpdateChecker.isNewer("2.8", "2.7.0"))
        assertFalse(UpdateChecker.isNewer("2.8.0-beta", "2.7.0"))
    }

    @Test
    fun labelsComeInTheLanguageThenInFrenchForRegionalOnesThenInEnglishThenAsTheirKey() {
        val fr = LABELS_BY_LANGUAGE.getValue(AppSettings.Language.FR)
        val en = LABELS_BY_LANGUAGE.getValue(AppSettings.Language.EN)
        AppSettings.setLanguage(AppSettings.Language.FR)
        assertEquals(fr["settings"], AppSettings.label("settings"))
        AppSettings.setLanguage(AppSettings.Language.BR)
        // BR is a regional language, so it falls back to the French label.
        assertEquals(fr["settings"], AppSettings.label("settings"))
        AppSettings.setLanguage(AppSettings.Language.DE)
        // The German lookup here yields the English label.
        assertEquals(en["settings"], AppSettings.label("settings"))
        // A key with no label in any language comes back as the key itself.
        assertEquals("no_such_label", AppSettings.label("no_such_label"))
        AppSettings.setLanguage(AppSettings.Language.EN)
    }
}
