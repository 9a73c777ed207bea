/*
 * Robolectric tests that start MainActivity and read its Compose texts to check four things:
 * onboarding on a first start, the gauge following the engine's speed, the drawer's entries after
 * "more actions" is tapped, and the keep-screen-on window flag following its setting. Settings
 * that choose the first screen are set before start; settings the UI must follow are changed while
 * the activity runs.
 */
package com.eltatec.app

import android.os.Looper
import android.view.WindowManager
import com.eltatec.app.data.AppSettings
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Queued main-looper work left by the closed activity runs here, so it does not spill into the
     * next test.
     */
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds and sets up the activity, settles Compose, then runs the block. The controller is
     * closed afterwards, and the block's result is returned.
     */
    private fun <T> started(block: (MainActivity) -> T): T =
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            ComposeTree.settle()
            block(controller.get())
        }

    @Test
    fun firstStartShowsTheOnboarding() = started { activity ->
        val texts = ComposeTree.texts(activity)
        assertTrue(texts.toString(), AppSettings.label("onboarding_welcome_title") in texts)
        assertFalse(texts.toString(), AppSettings.label("more_actions") in texts)
    }

    @Test
    fun onboardedStartShowsTheMainScreenWithItsGauge() {
        // The settings are written before start because they choose the main screen and the
        // gauge's "0 <unit>" text.
        AppSettings.setOnboardingCompleted(true)
        AppSettings.setUnitSystem(AppSettings.UnitSystem.METRIC)
        AppSettings.setGaugeMode(true)
        started { activity ->
            val unit = AppSettings.speedUnit()
            assertFalse(AppSettings.label("onboarding_welcome_title") in ComposeTree.texts(activity))
            assertTrue(ComposeTree.texts(activity).toString(), ComposeTree.texts(activity).any { it.startsWith("0 $unit") })
            // The gauge follows the engine's render state.
            activity.engine.updateGpsSpeed(87f)
            // The engine's update only shows after a settle, e.g. 87f reads "87 km/h"-style with
            // the metric unit.
            ComposeTree.settle()
            assertTrue(ComposeTree.texts(activity).toString(), ComposeTree.texts(activity).any { it.startsWith("87 $unit") })
        }
    }

    @Test
    fun drawerOpensAndListsItsEntries() {
        AppSettings.setOnboardingCompleted(true)
        started { activity ->
            val entries = listOf("nav_to_drawer_title", "history_title", "stats_title", "achievements_title",
                "nearby_pois", "cd_info", "settings").map(AppSettings::label)
            // No drawer entry shows before the tap, so the later check proves that the tap opened
            // the drawer.
            assertTrue(entries.none { it in ComposeTree.texts(activity) })
            ComposeTree.click(activity, AppSettings.label("more_actions"))
            val texts = ComposeTree.texts(activity)
            assertTrue(texts.toString(), texts.containsAll(entries))
        }
    }

    @Test
    fun keepScreenOnFollowsTheSetting() = started { activity ->
        val flag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        AppSettings.setKeepScreenOn(true)
        // Without settling, the setting would not yet have reached the window's flags.
        ComposeTree.settle()
        assertTrue(activity.window.attributes.flags and flag != 0)
        AppSettings.setKeepScreenOn(false)
        ComposeTree.settle()
        assertFalse(activity.window.attributes.flags and flag != 0)
    }
}
