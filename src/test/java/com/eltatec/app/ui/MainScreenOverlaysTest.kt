/*
 * Runs MainActivity under Robolectric to check the main screen's overlays: a pending milestone,
 * the rest alert after two hours of driving, the badge toast, the SOS sheet with its phone
 * numbers, the sport-mode touch lock and driving mode's Do Not Disturb. started completes
 * onboarding, starts and settles the activity and closes it when its block returns; shows matches
 * texts by prefix. The light sensor test uses LightSensorManager alone, against a shadow light
 * sensor.
 */
package com.eltatec.app.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import com.eltatec.app.ComposeTree
import com.eltatec.app.MainActivity
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.GpsSpeedProvider
import com.eltatec.app.data.LightSensorManager
import com.eltatec.app.ui.screens.MilestoneOverlay
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Locale

/** The overlays of the main screen rise on their triggers and close again, and the settings that drive them. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.eltatec.app"])
class MainScreenOverlaysTest {
    /**
     * The Robolectric application, whose shadow records the activities started and whose system
     * services are shadowed.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Frames come as the clock moves, so that the gauges' endless animations let the looper go idle. */
    @Before
    fun paceFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun started(block: (MainActivity) -> Unit) {
        AppSettings.setOnboardingCompleted(true)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            ComposeTree.settle()
            block(controller.get())
        }
    }

    /**
     * Prefix match, so a text that begins with the label and carries more after it still counts.
     */
    private fun shows(activity: MainActivity, word: String) = ComposeTree.texts(activity).any { it.startsWith(word) }

    @Test
    fun restBadgeAndMilestoneOverlaysRiseOnTheirTriggersAndClose() {
        // Written with commit() before the activity starts, so the milestone is already pending
        // when the screen comes up.
        app.getSharedPreferences("eltatec_achievements", Context.MODE_PRIVATE).edit()
            .putInt("pending_milestone_pct", 25).putLong("pending_milestone_since", 1L).commit()
        started { activity ->
            val close = AppSettings.label("info_close")
            // A milestone left pending rises at start.
            assertTrue(ComposeTree.texts(activity).toString(), shows(activity, AppSettings.label("milestone_title")))
            // Clicks the first text that starts with the close label.
            ComposeTree.click(activity) { it.startsWith(close) }
            assertFalse(shows(activity, AppSettings.label("milestone_title")))

            // Two hours of driving with no stop raise the rest alert.
            val ok = AppSettings.label("rest_alert_ok")
            // Two positions 0.1 degrees of latitude and 121 minutes apart, both at 90 km/h: 121
            // minutes is past the two hours with no stop.
            activity.engine.onContextUpdate(GpsSpeedProvider.Fix(48.85, 2.35, 90f))
            ShadowSystemClock.advanceBy(Duration.ofMinutes(121))
            activity.engine.onContextUpdate(GpsSpeedProvider.Fix(48.95, 2.35, 90f))
            ComposeTree.settle()
            assertTrue(ComposeTree.texts(activity).toString(), shows(activity, ok))
            ComposeTree.click(activity, ok)
            assertFalse(shows(activity, ok))
            // Dismissed, it stays so after a visit to the settings.
            ComposeTree.click(activity, AppSettings.label("more_actions"))
            ComposeTree.click(activity, AppSettings.label("settings"))
            // Back from settings returns to the main screen, where the dismissed alert must not
            // come back.
            activity.onBackPressedDispatcher.onBackPressed()
            ComposeTree.settle()
            assertFalse(shows(activity, ok))

            // 120 km/h unlocks the sprinter badge.
            activity.driverAid!!.achievementManager.checkLiveSpeed(125f)
            // A live speed of 125 km/h, above the 120 km/h threshold, was passed just before this;
            // settling lets the toast compose.
            ComposeTree.settle()
            assertTrue(shows(activity, AppSettings.label("badge_unlocked_toast")))
            ComposeTree.click(activity) { it.startsWith(close) }
            assertFalse(shows(activity, AppSettings.label("badge_unlocked_toast")))
        }
        // Closed before its countdown ends, a milestone is dismissed once, though its caller then removes it.
        var dismissals = 0
        // Compose state, so setting it to false in the callback removes the overlay from
        // composition.
        val shown = mutableStateOf(true)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().use { controller ->
            controller.get().setContent { if (shown.value) MilestoneOverlay(50) { dismissals++; shown.value = false } }
            ComposeTree.settle()
            ComposeTree.click(controller.get()) { it.startsWith(AppSettings.label("info_close")) }
            // One click gives exactly one dismissal, even though the same callback removes the
            // overlay.
            assertEquals(1, dismissals)
        }
    }

    /**
     * The road context is passed by position: a motorway with a toll operator in France, then a
     * position for the SOS sheet.
     */
    @Test
    fun sosButtonListsTheNumbersOfTheOperatorAndCountryAndDialsTheOneTapped() = started { activity ->
        activity.engine.updateRoadContext(null, null, null, null, null, null, "A 99", "Montclar", "France", true, "APRR", 0f, true,
            countryCode = "FR")
        activity.engine.updateGpsPosition(46.51, 4.51)
        ComposeTree.settle()
        // The position reads with a decimal point on a phone whose decimal mark is a comma.
        val locale = Locale.getDefault()
        // A French locale uses a comma as its decimal mark; the position must still read
        // "46.510000, 4.510000", six decimals with points.
        Locale.setDefault(Locale.FRANCE)
        try {
            ComposeTree.click(activity, AppSettings.label("sos_button_label"))
            assertTrue(ComposeTree.texts(activity).toString(), "46.510000, 4.510000" in ComposeTree.texts(activity))
        } finally {
            // Restored in finally so a failed check does not leave the French locale for later
            // tests.
            Locale.setDefault(locale)
        }
        // The motorway operator's number first, then the country's.
        val numbers = listOf("APRR / AREA", "0825800080", "ASFA Info Autoroute")
        // Filtering keeps the screen's order, so the equality checks operator label, its number,
        // then the country's entry, in that order.
        assertEquals(numbers, ComposeTree.texts(activity).filter { it in numbers })
        ComposeTree.click(activity, "0825800080")
        // The tapped number must start a dial intent for that number, not a call.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:0825800080"), dial.data)
        // Once a number is tapped, the sheet is closed.
        assertFalse(numbers.first() in ComposeTree.texts(activity))
    }

    @Test
    fun inSportModeTheLockTakesEveryTouchUntilItsLockIsLongPressed() {
        // A bicycle puts the main screen in sport mode; community on adds the report button.
        AppSettings.setVehicleType(AppSettings.VehicleType.BICYCLE)
        AppSettings.setCommunityEnabled(true)
        started { activity ->
            // A fix, for the loop wizard.
            ComposeTree.allowAsked(activity)
            // One location, so the loop wizard has a position to start from.
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 46.51; longitude = 4.51; accuracy = 5f; time = System.currentTimeMillis()
            })
            ComposeTree.settle()
            // A finger on the menu button, top left.
            fun tapMenu() = ComposeTree.tap(activity, AppSettings.label("more_actions"))
            val lock = AppSettings.label("sport_lock")
            val drawerEntry = AppSettings.label("settings")
            val loop = AppSettings.label("loop_wizard_title")
            val report = AppSettings.label("comm_pick_family")
            // A finger on the lock (the loop and report buttons, bottom right too, stand clear of it).
            ComposeTree.tap(activity, lock)
            // Locked: the loop, report and menu buttons lie under the veil and take no tap.
            listOf(loop, report).forEach { ComposeTree.tap(activity, it) }
            tapMenu()
            // While locked, none of the drawer entry, the wizard's "Suivant" step or the report
            // categories may have opened.
            assertFalse(ComposeTree.texts(activity).toString(), listOf(drawerEntry, "Suivant", AppSettings.label("comm_cat_road")).any { it in ComposeTree.texts(activity) })
            // A long press on the lock unlocks; after it, the same taps open the wizard and the
            // drawer.
            ComposeTree.longClick(activity, lock)
            ComposeTree.tap(activity, loop)
            assertTrue("Suivant" in ComposeTree.texts(activity))
            // The wizard is cancelled so that the menu tap below reaches the drawer.
            ComposeTree.click(activity, "Annuler")
            tapMenu()
            assertTrue(drawerEntry in ComposeTree.texts(activity))
        }
    }

    @Test
    fun drivingModeAsksForDoNotDisturbThenHoldsItWhileTheScreenIsShown() {
        val nm = app.getSystemService(NotificationManager::class.java)!!
        AppSettings.setDrivingModeEnabled(true)
        // Driving mode on but not automatic, so it applies as the screen opens.
        AppSettings.setDrivingModeAuto(false)
        started { }
        // Without policy access, the first start sends the user to the notification policy access
        // settings.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        shadowOf(nm).setNotificationPolicyAccessGranted(true)
        // Access granted and the filter set to ALL, so the next start can be seen to change it.
        nm.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
        // While the screen is shown, the filter is PRIORITY; closing the activity sets it back to
        // ALL.
        started { assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, nm.currentInterruptionFilter) }
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, nm.currentInterruptionFilter)
    }

    @Test
    fun theLightSensorTurnsDarkBelow25LuxAndLightAgainOnlyAbove60() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT)
        sensors.addSensor(light)
        // The manager is started on its own, with no activity, and registers with the shadow
        // sensor manager.
        val manager = LightSensorManager(app).apply { start() }
        fun lux(value: Float): Boolean {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, floatArrayOf(value)).build())
            // Sends one reading and returns the manager's dark state after it.
            return manager.isDark().value as Boolean
        }
        // Trace: 30 is above 25, light; 20 is below 25, dark; 60 is not above 60, still dark; 40
        // stays dark; 61 is above 60, light again.
        assertEquals(listOf(false, true, true, true, false), listOf(30f, 20f, 60f, 40f, 61f).map(::lux))
        // The manager is still registered after the readings.
        assertTrue(sensors.hasListener(manager))
    }
}
