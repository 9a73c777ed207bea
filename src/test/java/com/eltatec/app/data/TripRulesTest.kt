package com.eltatec.app.data

import android.net.Uri
import android.os.Looper
import com.eltatec.app.ComposeTree
import com.eltatec.app.MainActivity
import com.eltatec.app.ui.screens.exportBusinessTrips
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.LocalDateTime
import java.time.ZoneId

/** The rules the trip jobs rest on: days, the business range, the import's checks and the totals. */
@RunWith(RobolectricTestRunner::class)
class TripRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = TripDatabase.get(context).apply { deleteAll() }

    private fun at(day: Int, hour: Int) = LocalDateTime.of(2024, 3, day, hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun trip(start: Long, km: Float, kmh: Float, end: Long? = start + 3_600_000, business: Boolean = false): Long {
        val id = db.startTripWithFirstPoint(start, 48.85, 2.35, null, 48.85, 2.35, kmh)
        db.addPoint(id, 48.86, 2.36, kmh, start + 60_000)
        if (end != null) db.endTrip(id, end, km, 0f, null, kmh, kmh + 10f, 48.86, 2.36, null, business, if (business) "ACME" else null)
        return id
    }

    @Before
    fun onboarded() = AppSettings.setOnboardingCompleted(true)

    /** The database outlives the test: no trip is left for the next one. */
    @After
    fun noTripsLeft() = db.deleteAll()

    /** The history and the totals are read on the IO dispatcher: time passes until [done]. */
    private fun waitUntil(done: () -> Boolean) {
        val until = System.nanoTime() + 30_000_000_000L
        while (!done() && System.nanoTime() < until) {
            Thread.sleep(100)
            ComposeTree.settle(100)
        }
    }

    @Test
    fun historyGroupsTripsByDayAndStatisticsCountFinishedTripsOnly() {
        trip(at(1, 9), 10f, 50f)
        trip(at(1, 18), 20f, 40f)
        trip(at(2, 8), 30f, 60f)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            ComposeTree.settle()
            // Left open once the app runs (an open trip at start would be recovered).
            trip(at(2, 12), 100f, 50f, end = null)
            ComposeTree.click(activity, AppSettings.label("more_actions"))
            ComposeTree.click(activity, AppSettings.label("history_title"))
            val trips = AppSettings.label("history_trips")
            waitUntil { ComposeTree.texts(activity).any { it.endsWith(" $trips") } }
            assertEquals(listOf("2 $trips", "2 $trips"), ComposeTree.texts(activity).filter { it.endsWith(" $trips") })
            activity.onBackPressedDispatcher.onBackPressed()
            ComposeTree.settle()
            ComposeTree.click(activity, AppSettings.label("more_actions"))
            ComposeTree.click(activity, AppSettings.label("stats_title"))
            waitUntil { AppSettings.label("stats_loading") !in ComposeTree.texts(activity) }
            val texts = ComposeTree.texts(activity)
            // Three finished trips, 60 km, 70 km/h at most: the open trip's 100 km are left out.
            assertTrue(texts.toString(), "3" in texts && "60" in texts && "70" in texts)
            assertFalse(texts.toString(), "160" in texts)
        }
        // The closed screens' last dispatches run now: a frame that Robolectric's reset dropped would
        // leave Compose waiting for it in the next test of this sandbox.
        ComposeTree.settle()
    }

    @Test
    fun businessExportKeepsTheBusinessTripsStartedInsideTheRange() {
        trip(at(1, 9), 10f, 50f, business = true)
        trip(at(1, 12), 20f, 50f)
        trip(at(2, 0), 30f, 50f, business = true)
        val out = ByteArrayOutputStream()
        val uri = Uri.parse("content://test/range.csv")
        shadowOf(context.contentResolver).registerOutputStream(uri, out)
        // The export ends with a toast on the main thread, which the test's thread is.
        val export = CoroutineScope(Dispatchers.IO).launch { exportBusinessTrips(db, at(1, 0) to at(2, 0), context, uri) }
        while (!export.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        val lines = out.toString(Charsets.UTF_8).trim().lines()
        assertEquals(2, lines.size)
        assertTrue(lines[1], lines[1].startsWith("2024-03-01,09:00,10:00,60,10.00,") && lines[1].contains(",ACME,"))
    }

    @Test
    fun importSkipsKnownTripsCountsBrokenOnesAndRefusesANewerSchema() {
        val known = trip(at(1, 9), 10f, 50f)
        val exported = TripExporter.INSTANCE.`tripToJson$app`(db.allTrips().single { it.id == known }, db.getPoints(known))
        val fresh = JSONObject(exported.toString()).put("startTime", at(3, 9)).put("endTime", at(3, 10))
        fresh.getJSONArray("points").put(JSONObject().put("lat", 95.0).put("lon", 2.0).put("timestamp", at(3, 9)))
        val trips = JSONArray().put(exported).put(fresh).put(JSONObject(fresh.toString()).put("startTime", at(4, 9)).put("endTime", JSONObject.NULL))
            .put(JSONObject().put("startTime", 0))
        val result = TripImporter.importFromJson(context, JSONObject().put("schemaVersion", 1).put("trips", trips).toString())
        assertEquals(TripImporter.Result(imported = 1, skipped = 1, failed = 2), result)
        val imported = db.allTrips().single { it.startTime == at(3, 9) }
        assertEquals(10f, imported.distanceKm)
        // The point outside the map is dropped, the others come back.
        assertEquals(db.getPoints(known).size, db.getPoints(imported.id).size)
        val newer = runCatching { TripImporter.importFromJson(context, JSONObject().put("schemaVersion", 2).toString()) }
        assertTrue(newer.exceptionOrNull() is TripImporter.UnsupportedSchemaException)
    }
}
