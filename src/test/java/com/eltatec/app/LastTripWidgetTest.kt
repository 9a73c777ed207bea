/*
 * Records a trip through the recorder and the main screen's start and stop buttons, then reads the
 * home-screen widget through Robolectric's AppWidgetManager shadow. The widget is created before
 * the activity, so the test sees both its empty state and the update that the ended trip brings.
 * At the end it clicks the widget and checks the intent that is started.
 */
package com.eltatec.app

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.widget.TextView
import com.eltatec.app.data.AppSettings
import com.eltatec.app.widget.LastTripWidgetProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home-screen widget shows the trip that just ended and opens the history. */
@RunWith(RobolectricTestRunner::class)
class LastTripWidgetTest {
    /**
     * Runs whatever the test left queued on the main looper, so it does not spill into the next
     * test.
     */
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun afterATripEndsTheWidgetShowsItsDistanceAndItsClickOpensTheHistory() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.setOnboardingCompleted(true)
        AppSettings.setUnitSystem(AppSettings.UnitSystem.METRIC)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(LastTripWidgetProvider::class.java, R.layout.widget_last_trip)
        fun shown(viewId: Int) = widgets.getViewFor(id).findViewById<TextView>(viewId)!!.text.toString()
        assertEquals(AppSettings.label("widget_no_trip"), shown(R.id.widget_date))
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            ComposeTree.settle()
            val activity = controller.get()
            val aid = activity.driverAid!!
            // The trip database outlives the activity, so trips from other tests are removed
            // first.
            aid.tripDb.deleteAll()
            // Fixes go straight into the recorder, not through the GPS: one at speed 0 before
            // Start, then five at 50 after it.
            runBlocking { aid.tripRecorder.onFix(48.85, 2.35, 0f, false) }
            ComposeTree.click(activity, AppSettings.label("trip_action_start"))
            runBlocking { for (i in 1..5) aid.tripRecorder.onFix(48.85 + i * 0.0009, 2.35, 50f, false) }
            ComposeTree.click(activity, AppSettings.label("trip_action_stop"))
            val until = System.nanoTime() + 30_000_000_000L
            // The widget changes only some time after Stop, and "—" is the distance it shows until
            // then. The loop settles the looper 100 ms at a time and fails after 30 s.
            while (shown(R.id.widget_distance) == "—") {
                assertTrue(System.nanoTime() < until)
                ComposeTree.settle(100)
            }
            // Five steps of 0.0009° of latitude add up to 0.0045°, which is about 0.5 km at 111 km
            // a degree. Both sides are formatted in the default locale.
            assertEquals(String.format("%.1f km", 0.5f), shown(R.id.widget_distance))
            // A click on the widget's view must start MainActivity with the OPEN_HISTORY extra
            // set; the intent is read back from the application's shadow.
            widgets.getViewFor(id).performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, opened.component!!.className)
            assertTrue(opened.getBooleanExtra(MainActivity.OPEN_HISTORY, false))
            // Removes the recorded trip again, for the tests that share this database.
            aid.tripDb.deleteAll()
        }
    }
}
