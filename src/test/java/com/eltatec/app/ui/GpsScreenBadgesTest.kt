/*
 * Checks that the road context given straight to MainActivity's engine reaches the main screen's
 * texts. mainScreen completes onboarding, starts and settles the activity, and hands its block a
 * function that calls updateRoadContext with a limit, road, country and country code (locality
 * Lyon, a highway, no alert or toll), settles composition again and returns every text shown. The
 * activity is closed when the block returns.
 */
package com.eltatec.app.ui

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GpsScreenBadgesTest {
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /** The main screen after onboarding; [block] feeds the engine a road context and reads the screen. */
    private fun mainScreen(block: ((Int, String, String, String) -> List<String>) -> Unit) {
        AppSettings.setOnboardingCompleted(true)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            ComposeTree.settle()
            block { limit, road, country, code ->
                activity.engine.updateRoadContext(
                    limit = limit, alertKind = null, alertLabel = null, alertDistanceM = null, alertLimitKmh = null,
                    alertKey = null, roadName = road, locality = "Lyon", country = country,
                    isTollRoad = false, tollOperator = null, tollDistanceKm = 0f, isHighway = true, countryCode = code,
                )
                // Settling lets the screen recompose with the new context before its texts are
                // read.
                ComposeTree.settle()
                ComposeTree.texts(activity)
            }
        }
    }

    @Test
    fun mainScreenShowsTheEnginesSpeedLimitAndRoad() = mainScreen { road ->
        val texts = road(90, "A7 Autoroute du Soleil", "France", "FR")
        // The round limit sign, and the road line: the "A 7" badge, the rest of the name.
        assertTrue(texts.toString(), "90" in texts)
        // The road "A7 Autoroute du Soleil" is expected to split into an "A 7" badge and the rest
        // of the name, with the locality and country code on one line.
        assertTrue(texts.toString(), texts.containsAll(listOf("A 7", "Autoroute du Soleil", "Lyon, FR")))
    }

    @Test
    fun crossingIntoAnotherCountryShowsItsLimits() = mainScreen { road ->
        val title = AppSettings.label("country_speed_limits")
        // Staying in France does not show the country limits title; only the second call, with
        // another country code, should.
        assertFalse(title in road(130, "A7", "France", "FR"))
        val texts = road(130, "A5", "Deutschland", "DE")
        assertTrue(texts.toString(), texts.containsAll(listOf("Deutschland", title)))
    }
}
