package com.eltatec.app.ui

import android.os.Looper
import android.view.WindowManager
import com.eltatec.app.ComposeTree
import com.eltatec.app.MainActivity
import com.eltatec.app.data.AppSettings
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 13 as a user meets it: the settings opened from the drawer, kept over a restart. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> started(block: (MainActivity) -> T): T =
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            ComposeTree.settle()
            block(controller.get())
        }

    private fun openCategory(activity: MainActivity, category: String) {
        ComposeTree.click(activity, AppSettings.label("more_actions"))
        ComposeTree.click(activity, AppSettings.label("settings"))
        ComposeTree.click(activity, AppSettings.label(category))
    }

    @Test
    fun switchesFlippedInTheSettingsAreReadBackAfterARestart() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.setOnboardingCompleted(true)
        AppSettings.setKeepScreenOn(false)
        AppSettings.setShowWeather(true)
        started { activity ->
            openCategory(activity, "settings_cat_display")
            ComposeTree.click(activity, AppSettings.label("settings_keep_screen_on"))
            ComposeTree.click(activity, AppSettings.label("settings_show_weather"))
            ComposeTree.click(activity, AppSettings.label("settings_show_weather"))
            ComposeTree.click(activity, AppSettings.label("settings_show_weather"))
        }
        // The next start reads them back from what was stored.
        AppSettings.init(app)
        assertTrue(AppSettings.keepScreenOn)
        assertFalse(AppSettings.showWeather)
        started { activity ->
            assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
            openCategory(activity, "settings_cat_display")
            ComposeTree.click(activity, AppSettings.label("settings_keep_screen_on"))
        }
        AppSettings.init(app)
        assertFalse(AppSettings.keepScreenOn)
    }
}
