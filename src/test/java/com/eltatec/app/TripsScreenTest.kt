package com.eltatec.app

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.TripDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration

/** Two trips driven, then the history, its map, analysis, exports and the statistics. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.eltatec.app"])
class TripsScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val lm = shadowOf(app.getSystemService(LocationManager::class.java))
    private var elapsedS = 100L

    private fun fix(lat: Double, kmh: Float) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        elapsedS += 5
        lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = 2.35; speed = kmh / 3.6f; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = elapsedS * 1_000_000_000L
        })
        // A fix a second, as a GPS gives them: the fix flow keeps only the latest one.
        Thread.sleep(1000)
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        val until = System.nanoTime() + 60_000_000_000L
        while (!check()) {
            assertTrue("timed out waiting for $what", System.nanoTime() < until)
            ComposeTree.settle(100)
        }
    }

    /** One drive north of about 1.3 km at 90 km/h, ended by a stop. */
    private fun drive(db: TripDatabase, fromLat: Double) {
        for (i in 0..10) fix(fromLat + i * 0.0011, 90f)
        waitFor("the trip") { db.findUnfinishedTrip()?.let { db.getPoints(it.id).size >= 10 } == true }
        fix(fromLat + 0.0111, 0f)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
        fix(fromLat + 0.01111, 0f)
        waitFor("the trip's end") { db.findUnfinishedTrip() == null }
    }

    /** The first trip row's metrics, as the history shows them. */
    private fun tripRow(activity: Activity) = ComposeTree.texts(activity).first { it.contains(" km · ${AppSettings.label("avg_label")} ") }

    private fun mapOf(view: android.view.View): MapView? = view as? MapView
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { mapOf(g.getChildAt(it)) } }

    @After
    fun businessModeOff() = AppSettings.setBusinessModeEnabled(false)

    @Test
    fun drivenTripsGoThroughHistoryMapAnalysisExportsAndStatistics() {
        AppSettings.setOnboardingCompleted(true)
        AppSettings.setAutoStartTripEnabled(true)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            ComposeTree.settle()
            ComposeTree.allowAsked(activity)
            val db = activity.driverAid!!.tripDb.apply { deleteAll() }
            drive(db, 48.85)
            drive(db, 48.90)
            val (second, first) = db.allTrips()
            db.setTripClientName(second.id, "ACME")
            AppSettings.setBusinessModeEnabled(true)

            // The history lists both under their day.
            ComposeTree.click(activity, AppSettings.label("more_actions"))
            ComposeTree.click(activity, AppSettings.label("history_title"))
            waitFor("the day") { "2 ${AppSettings.label("history_trips")}" in ComposeTree.texts(activity) }
            ComposeTree.click(activity, "2 ${AppSettings.label("history_trips")}")
            val texts = ComposeTree.texts(activity)
            assertEquals(texts.toString(), 2, texts.count { it.contains("\u2013") })

            // A trip's row opens its route on the map.
            ComposeTree.click(activity, tripRow(activity))
            val map = mapOf(activity.window.decorView)!!
            assertTrue(map.overlays.filterIsInstance<Polyline>().size >= 9)
            activity.onBackPressedDispatcher.onBackPressed()
            ComposeTree.settle()
            // The list came back with its day folded.
            ComposeTree.click(activity, "2 ${AppSettings.label("history_trips")}")

            // The analysis shows an eco score (no AI key here: the score alone).
            val rowButtons = { ComposeTree.clickablesIn(ComposeTree.clickable(activity, tripRow(activity))) }
            ComposeTree.click(rowButtons()[0])
            assertTrue(ComposeTree.texts(activity).any { it.endsWith("/25") })
            ComposeTree.click(activity, "Fermer")

            // The business export of the whole range writes the business trip alone.
            val csv = ByteArrayOutputStream()
            val csvUri = Uri.parse("content://test/business.csv")
            shadowOf(app.contentResolver).registerOutputStream(csvUri, csv)
            val filter = ComposeTree.clickable(activity, AppSettings.label("history_filter_business"))
            val header = ComposeTree.clickablesIn(filter.parent!!)
            ComposeTree.click(header[header.indexOfFirst { it.id == filter.id } + 1])
            ComposeTree.click(activity, AppSettings.label("history_export_all"))
            ComposeTree.click(activity, AppSettings.label("export"))
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(csvUri))
            waitFor("the CSV") { csv.toString().contains("ACME") }
            assertEquals(csv.toString(), 2, csv.toString().trim().lines().size)

            // The JSON export of both, then deleting one leaves the other.
            shadowOf(activity).clearNextStartedActivities()
            val exported = exportJson(activity)
            ComposeTree.click(rowButtons()[1])
            ComposeTree.click(activity, AppSettings.label("delete"))
            waitFor("the delete") { db.allTrips().size == 1 }

            // Both come back from the export into an emptied database, once.
            db.deleteAll()
            assertTrue(importJson(activity, exported).startsWith("2 "))
            assertTrue(importJson(activity, exported).startsWith("0 "))
            assertEquals(listOf(first.startTime, second.startTime), db.allTrips().map { it.startTime }.sorted())

            // The statistics show the totals of the two drives.
            activity.onBackPressedDispatcher.onBackPressed()
            ComposeTree.settle()
            ComposeTree.click(activity, AppSettings.label("more_actions"))
            ComposeTree.click(activity, AppSettings.label("stats_title"))
            waitFor("the totals") { "2" in ComposeTree.texts(activity) }
            val km = db.allTrips().sumOf { it.distanceKm.toDouble() }.let { Math.round(it).toString() }
            assertTrue(ComposeTree.texts(activity).toString(), km in ComposeTree.texts(activity))
        }
        // The closed screens' last dispatches run now: a frame that Robolectric's reset dropped would
        // leave Compose waiting for it in the next test of this sandbox.
        ComposeTree.settle()
    }

    private fun exportJson(activity: Activity): ByteArray {
        ComposeTree.click(activity, AppSettings.label("history_share_json"))
        val chooser = shadowOf(activity).nextStartedActivity
        val uri = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Left open: closing a FileProvider stream reaches into java.io, which Java 17 keeps closed to Robolectric.
        return app.contentResolver.openInputStream(uri)!!.readBytes()
    }

    private fun importJson(activity: Activity, json: ByteArray): String {
        val uri = Uri.parse("content://test/trips-${System.nanoTime()}.json")
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(json))
        ShadowToast.reset()
        ComposeTree.click(activity, AppSettings.label("history_import"))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor("the import") { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }
}
