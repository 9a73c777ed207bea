/*
 * Drives MainActivity under Robolectric with native graphics on a fixed 411×891 dp screen, feeding
 * locations through the shadow LocationManager and waiting until the engine's state reports each
 * one's speed. For every gauge theme and style it sets the theme, draws the decor view into a
 * bitmap and hashes the pixels, then checks that the hashes differ from theme to theme and between
 * 20 and 110 km/h. With the gauge off, it reads the digital speed as text. A second test checks
 * how themes are found by id and which theme each vehicle gets.
 */
package com.eltatec.app.ui

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.eltatec.app.ComposeTree
import com.eltatec.app.MainActivity
import com.eltatec.app.data.AppSettings
import com.eltatec.app.ui.components.GAUGE_THEMES
import com.eltatec.app.ui.components.gaugeThemeById
import com.eltatec.app.ui.screens.GAUGE_STYLES
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Each gauge theme of the settings draws the speed of the drive on the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = ["com.eltatec.app"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GaugeThemesTest {
    /** Frames come as the clock moves, so that the gauges' endless animations let the looper go idle. */
    @Before
    fun paceFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun eachGaugeThemeDrawsTheSpeedOfTheFixesAndTheDigitalDisplayShowsIt() {
        val app = RuntimeEnvironment.getApplication()
        // Onboarding done, metric units and the gauge shown, set before the activity starts so the
        // main screen opens with them.
        AppSettings.setOnboardingCompleted(true)
        AppSettings.setUnitSystem(AppSettings.UnitSystem.METRIC)
        AppSettings.setGaugeMode(true)
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            ComposeTree.settle()
            ComposeTree.allowAsked(activity)
            // Location clock in seconds; each drive moves it and the shadow system clock on by 5 s
            // together.
            var elapsedS = 100L
            fun drive(kmh: Float) {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
                elapsedS += 5
                lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    // Latitude moves 1e-5 degrees per elapsed second, so each location is a new
                    // position; speed is in m/s, e.g. 110 / 3.6 ≈ 30.56.
                    latitude = 48.85 + elapsedS * 1e-5; longitude = 2.35; speed = kmh / 3.6f; accuracy = 5f
                    time = System.currentTimeMillis(); elapsedRealtimeNanos = elapsedS * 1_000_000_000L
                })
                // A 60 s wall-clock deadline for the engine to report the speed.
                val until = System.nanoTime() + 60_000_000_000L
                // Exact float comparison: the loop waits until the engine's state holds the very
                // speed sent.
                while (activity.engine.state.value.speedKmh != kmh) {
                    assertTrue("the fix's speed", System.nanoTime() < until)
                    ComposeTree.settle(50)
                }
            }
            fun screen(): Int {
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // Hash of every pixel; equal frames hash alike, so a change in the drawing shows
                // as a change in the number.
                return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }.contentHashCode()
            }
            // The ids of GAUGE_THEMES followed by GAUGE_STYLES, each shot in turn.
            val themes = GAUGE_THEMES.map { it.id } + GAUGE_STYLES
            // The theme is read as the screen composes: the vehicle, which it watches, is set again each time.
            fun shots(kmh: Float): Map<String, Int> {
                drive(kmh)
                return themes.associateWith {
                    AppSettings.setGaugeTheme(it)
                    // Flips the vehicle between car and motorcycle so the screen composes again
                    // and picks up the new theme.
                    AppSettings.setVehicleType(if (AppSettings.vehicleType == AppSettings.VehicleType.CAR) AppSettings.VehicleType.MOTORCYCLE else AppSettings.VehicleType.CAR)
                    ComposeTree.settle(800)
                    screen()
                }
            }
            val slow = shots(20f)
            val fast = shots(110f)
            // Each theme draws a gauge of its own, and what it draws follows the speed.
            assertEquals(themes.size, slow.values.toSet().size)
            // For each theme, the frames at 20 and 110 km/h must differ.
            themes.forEach { assertNotEquals(it, slow[it], fast[it]) }

            AppSettings.setGaugeMode(false)
            drive(87f)
            ComposeTree.settle()
            val texts = ComposeTree.texts(activity)
            // The digital display is expected to show 87 as a separate "8" and "7", plus the unit.
            assertTrue(texts.toString(), texts.containsAll(listOf("8", "7", AppSettings.speedUnit())))
        }
    }

    @Test
    fun aThemeIsFoundByItsIdAndSportVehiclesHaveTheirOwn() {
        assertEquals("neon", gaugeThemeById("neon").id)
        // An id with no matching theme falls back to "classic", and so does null below.
        assertEquals("classic", gaugeThemeById("porsche911").id)
        assertEquals("classic", gaugeThemeById(null).id)
        assertEquals("bicycle", AppSettings.themeIdForVehicle(AppSettings.VehicleType.BICYCLE))
        assertEquals("pedestrian", gaugeThemeById(AppSettings.themeIdForVehicle(AppSettings.VehicleType.PEDESTRIAN)).id)
        AppSettings.setGaugeTheme("f1")
        assertEquals("f1", AppSettings.themeIdForVehicle(AppSettings.VehicleType.CAR))
        // After the theme is set to "f1", a car uses it, and a bicycle gets gauge mode as its
        // effective mode.
        assertTrue(AppSettings.effectiveGaugeMode(AppSettings.VehicleType.BICYCLE))
    }
}
