package com.eltatec.app.ui

import android.os.Looper
import com.eltatec.app.ComposeTree
import com.eltatec.app.MainActivity
import com.eltatec.app.data.AppSettings
import org.junit.After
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

    @Test
    fun mainScreenShowsTheEnginesSpeedLimitAndRoad() {
        AppSettings.setOnboardingCompleted(true)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            ComposeTree.settle()
            activity.engine.updateRoadContext(
                limit = 90, alertKind = null, alertLabel = null, alertDistanceM = null, alertLimitKmh = null,
                alertKey = null, roadName = "A7 Autoroute du Soleil", locality = "Lyon", country = "France",
                isTollRoad = false, tollOperator = null, tollDistanceKm = 0f, isHighway = true, countryCode = "FR",
            )
            ComposeTree.settle()
            val texts = ComposeTree.texts(activity)
            // The round limit sign with its label, and the road line: the "A 7" badge, the rest of the name.
            assertTrue(texts.toString(), texts.containsAll(listOf("90", AppSettings.label("speed_limit_enabled"))))
            assertTrue(texts.toString(), texts.containsAll(listOf("A 7", "Autoroute du Soleil", "Lyon, FR")))
        }
    }
}
