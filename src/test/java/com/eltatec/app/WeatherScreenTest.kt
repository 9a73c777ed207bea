package com.eltatec.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.BackendStub
import com.eltatec.app.data.WeatherProviderKt
import org.json.JSONObject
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The weather of the place driven through, on the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.eltatec.app"], qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WeatherScreenTest {
    @Test
    fun theChipShowsThePlacesWeatherRainFallsAndLowersTheLimitAndTheForecastListsThePointsAhead() =
        BackendStub("overpass.py", "eltatec.overpass").use {
            val meteo = BackendStub("openmeteo.py", "eltatec.openmeteo")
            val app = RuntimeEnvironment.getApplication()
            AppSettings.setOnboardingCompleted(true)
            AppSettings.setRainSpeedLimitEnabled(true)
            // The stand-in answers for its own time of day, and the rain falls without end: the app's
            // clock is the real one, and frames come only as the test lets time pass.
            SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
            ShadowChoreographer.setPaused(true)
            val lm = shadowOf(app.getSystemService(LocationManager::class.java))
            // Starts at 100 s and rises by one per fix, so each fix's elapsedRealtimeNanos is
            // later than the last.
            var elapsedS = 100L
            // Speed goes in m/s: 60 km/h is 16.67 m/s, 120 km/h is 33.33 m/s.
            fun drive(lat: Double, lon: Double, kmh: Float, bearingDeg: Float) {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
                elapsedS += 1
                lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = lat; longitude = lon; speed = kmh / 3.6f; bearing = bearingDeg; accuracy = 5f
                    time = System.currentTimeMillis(); elapsedRealtimeNanos = elapsedS * 1_000_000_000L
                })
                // A real second lets the app's threads, which run on the real clock, handle the
                // fix.
                Thread.sleep(1000)
            }
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                // Same as polling elsewhere, but with 60 s and the screen's texts in the failure
                // message.
                fun waitFor(what: String, check: () -> Boolean) {
                    val until = System.nanoTime() + 60_000_000_000L
                    while (!check()) {
                        assertTrue("timed out waiting for $what: ${ComposeTree.texts(activity)}", System.nanoTime() < until)
                        ComposeTree.settle(100)
                    }
                }
                ComposeTree.settle()
                ComposeTree.allowAsked(activity)

                // A dry place: the chip shows the emoji and temperature that the stand-in answered.
                for (i in 0..3) drive(46.70 + i * 0.00015, 4.51, 60f, 0f)
                // single() below also checks that the four dry fixes, 0.00015° (about 17 m) apart
                // northward, led to just one request.
                waitFor("the dry weather") { meteo.received("requests.jsonl").isNotEmpty() }
                // The chip expected: wmoToEmoji(code, is_day == 1) and the temperature rounded, so
                // 12.6 gives "13°".
                val dry = meteo.received("requests.jsonl").single().getJSONObject("answer").getJSONObject("current")
                val dryChip = listOf(WeatherProviderKt.wmoToEmoji(dry.getInt("weather_code"), dry.getInt("is_day") == 1),
                    "${Math.round(dry.getDouble("temperature_2m"))}°")
                waitFor("the chip") { ComposeTree.texts(activity).containsAll(dryChip) }
                // Rain drawn in the dry place; compared with the rainy count below.
                val dryDrops = rainPixels(activity)

                // A rainy place on the motorway (130): rain falls and the limit is the rain limit, its sign with the rain badge.
                ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
                // Eastward, 0.00043° of longitude is about 33 m at this latitude, close to the
                // 33.3 m driven in each one-second fix at 120 km/h.
                for (i in 0..5) drive(46.48662, 4.49 + i * 0.00043, 120f, 90f)
                waitFor("the rain limit") { "110" in ComposeTree.texts(activity) }
                // The newest request is the rainy place's.
                val rain = meteo.received("requests.jsonl").last().getJSONObject("answer").getJSONObject("current")
                val rainEmoji = WeatherProviderKt.wmoToEmoji(rain.getInt("weather_code"), rain.getInt("is_day") == 1)
                val rainTexts = ComposeTree.texts(activity)
                assertTrue(rainTexts.toString(), rainEmoji in rainTexts && "130" !in rainTexts && AppSettings.label("rain_speed_limit") in rainTexts)
                ComposeTree.settle(500)
                // Rain shows as over 1000 matching pixels, against under 100 in the dry place.
                assertTrue("drops: $dryDrops dry, ${rainPixels(activity)} in the rain", dryDrops < 100 && rainPixels(activity) > 1000)

                // The chip opens the forecast here and 25 to 100 km ahead, as the stand-in computed it.
                ComposeTree.click(activity, rainEmoji)
                // The dialog has its own window, which ComposeTree.texts does not read.
                waitFor("the forecast") { "100 km" in windowTexts() }
                // Five points: here at index 0, then 25, 50, 75 and 100 km ahead at 1 to 4.
                val points = meteo.received("requests.jsonl").last().getJSONArray("answer")
                assertEquals(5, points.length())
                val shown = windowTexts()
                for ((i, km) in listOf(25, 50, 75, 100).withIndex()) {
                    val hourly = points.getJSONObject(i + 1).getJSONObject("hourly")
                    // toInt truncates, so 7.9 shows as "7°"; any one of the first three hours
                    // shown is enough.
                    val temps = (0 until 3).map { "${hourly.getJSONArray("temperature_2m").getDouble(it).toInt()}°" }
                    assertTrue("$km km: $temps in $shown", "$km km" in shown && temps.any { it in shown })
                }

                // The stand-in stopped, the chip keeps its last weather and shows no error.
                meteo.close()
                // Twenty minutes on and three more fixes along the same road, with no weather
                // backend left to answer.
                ShadowSystemClock.advanceBy(Duration.ofMinutes(20))
                for (i in 6..8) drive(46.48662, 4.49 + i * 0.00043, 120f, 90f)
                ComposeTree.settle(2000)
                val texts = ComposeTree.texts(activity)
                assertTrue(texts.toString(), rainEmoji in texts && "${Math.round(rain.getDouble("temperature_2m"))}°" in texts)
                assertFalse(AppSettings.label("weather_forecast_failed") in windowTexts())
            }
        }

    /** The light blue pixels of falling rain in the screen's lowest quarter, where only the background is. */
    private fun rainPixels(activity: MainActivity): Int {
        // The whole decor view is drawn into an ARGB bitmap, so the drops are counted as they are
        // painted.
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Integer division: only rows from three quarters of the height down are counted.
        val top = bitmap.height * 3 / 4
        // Stride is the bitmap width, starting at x 0 and row top, for height − top rows.
        val pixels = IntArray(bitmap.width * (bitmap.height - top)).also { bitmap.getPixels(it, 0, bitmap.width, 0, top, bitmap.width, bitmap.height - top) }
        // A pixel counts when blue is over 120 and leads red by over 30 and green leads red by
        // over 15: (100, 150, 200) counts, grey (150, 150, 150) does not.
        return pixels.count { Color.blue(it) > 120 && Color.blue(it) > Color.red(it) + 30 && Color.green(it) > Color.red(it) + 15 }
    }

    /** Every text of every window, the dialogs' own windows included. */
    private fun windowTexts(): List<String> {
        // The search stops at a Compose root: its children are not searched.
        fun roots(v: View): List<RootForTest> = when (v) {
            is RootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        // Every window's root view is searched, the dialogs' included.
        val windows = WindowManagerGlobal.getInstance()
        windows.viewRootNames.flatMap { roots(windows.getRootView(it)) }
            .forEach { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        // A node without Text adds nothing; one with several adds each.
        return all.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }
}
