/*
 * Robolectric test of the car screen. It opens MainActivity, connects a HeadUnit, and runs the
 * foreground service that the session started. It then feeds one GPS fix and checks the head
 * unit's title and two pixels of its display. Native graphics mode makes those pixels real drawing
 * output. Finally it checks that the service stays started while the head unit is open and is
 * stopped once it is closed.
 */
package com.eltatec.app

import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import com.eltatec.app.data.AppSettings
import com.eltatec.app.service.EltaTecForegroundService
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The car: the head unit shows the speed and heading of the phone's fix. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.eltatec.app"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CarAppTest {
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aCarSessionShowsTheFixOnItsScreenAndKeepsTheForegroundServiceWhileStarted() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.setOnboardingCompleted(true)
        AppSettings.setUnitSystem(AppSettings.UnitSystem.METRIC)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            ComposeTree.settle()
            // Answers the permission request that the start made.
            ComposeTree.allowAsked(activity)
            val fgs = EltaTecForegroundService::class.java.name
            HeadUnit(app).use { car ->
                // The session started the foreground service; run it as the system does.
                val started = shadowOf(app).nextStartedService
                assertEquals(fgs, started.component!!.className)
                // Builds the service from the recorded intent and delivers one start command with
                // flags 0 and start id 1.
                val service = Robolectric.buildService(EltaTecForegroundService::class.java, started).create().startCommand(0, 1).get()
                assertEquals("alert_channel", shadowOf(service).lastForegroundNotification.channelId)

                shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 48.85; longitude = 2.35; speed = 20f; bearing = 90f; accuracy = 5f
                    time = System.currentTimeMillis(); elapsedRealtimeNanos = 100_000_000_000L
                })
                // Gives the fix 300 ms of real time to reach the car screen before the tree is
                // settled and read.
                Thread.sleep(300)
                ComposeTree.settle()
                // Location speed is in m/s: 20 × 3.6 = 72, shown in the metric unit set above.
                assertEquals("72 ${AppSettings.speedUnit()}", car.shown.title.toString())
                // The heading arrow points east of the user's marker in the middle of the display.
                assertEquals(Color.parseColor("#48CAE4"), car.display.getPixel(485, 240))
                assertEquals(Color.parseColor("#0F1420"), car.display.getPixel(315, 240))
                // Nothing is stopped while the head unit is still open.
                assertNull(shadowOf(app).nextStoppedService)
            }
            // Closing the head unit by leaving use stops the service.
            assertEquals(fgs, shadowOf(app).nextStoppedService.component!!.className)
        }
    }
}
