package com.eltatec.app.ui.screens

import com.eltatec.app.data.AppSettings
import org.junit.Assert.assertEquals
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
            val flipped = !toggle.read()
            toggle.write(flipped)
            AppSettings.init(app)
            assertEquals(toggle.labelKey, flipped, toggle.read())
        }
    }
}
