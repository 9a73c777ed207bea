package com.eltatec.app.data

import android.net.Uri
import android.os.Looper
import com.eltatec.app.ui.screens.exportBusinessTrips
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.LocalDateTime
import java.time.ZoneId

/** The rules the trip jobs rest on: the business range and the import's checks. */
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

    /** The database outlives the test: no trip is left for the next one. */
    @After
    fun noTripsLeft() = db.deleteAll()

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
