/*
 * Tests the navigation pieces against fixed inputs: geocoder results parsed from JSON, the choice
 * of lane and maneuver arrows, the drawn shape of sign arrows, a route asked of a local routing
 * server through BackendStub, and the turn-by-turn engine's wrong-way flag under a clock that
 * Robolectric advances by hand. Each test starts with no stored destination data, so a
 * destination, waypoint or step list from one test does not reach the next.
 */
package com.eltatec.app.data

import android.app.Application
import com.eltatec.app.R
import com.eltatec.app.audio.AlertSoundManager
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.eltatec.app.ui.components.DirectionArrow.AHEAD
import com.eltatec.app.ui.components.DirectionArrow.EXIT_LEFT
import com.eltatec.app.ui.components.DirectionArrow.EXIT_RIGHT
import com.eltatec.app.ui.components.DirectionArrow.RIGHT
import com.eltatec.app.ui.components.LaneGantryPanelKt
import com.eltatec.app.ui.components.MotorwayDirectionSignKt
import com.eltatec.app.ui.screens.maneuverDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import unnamed.ul0

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.eltatec.app"])
class NavigationTest {
    @Before
    fun settings() {
        // AppSettings keeps its state across tests, so each test clears the destination data
        // first.
        AppSettings.init(RuntimeEnvironment.getApplication())
        AppSettings.clearAllDestinationData()
    }

    @Test
    fun searchResultsComeBestFirstAndThoseWithoutCoordinatesAreDropped() {
        // Of the three matches, the one with an empty latitude is dropped, even though its
        // importance of 0.9 is the highest, and the other two are ordered 0.7 before 0.4.
        val matches = NominatimGeocoder.parseMatches(
            """[{"display_name":"Village","lat":"46.5","lon":"4.4","importance":0.4},
                {"display_name":"No place","lat":"","lon":"4.4","importance":0.9},
                {"display_name":"Town","lat":"46.51","lon":"4.51","importance":0.7}]""",
        )
        assertEquals(listOf("Town", "Village"), matches.map { it.displayName })
        // An answer that is not JSON gives an empty list rather than an exception.
        assertTrue(NominatimGeocoder.parseMatches("<html>busy</html>").isEmpty())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun turnLanesAreSplitIntoLanesByBarsAndIntoArrowsBySemicolons() {
        // Bars split the tag into two lanes and the semicolon splits the second lane into two
        // arrows; slight_right gives the same RIGHT arrow as a plain right turn.
        assertEquals(listOf(setOf(AHEAD), setOf(AHEAD, RIGHT)), LaneGantryPanelKt.parseTurnLanes("through|through;slight_right").map { it.arrows })
        // A maneuver's arrow; a loop's U-turn (type turn, modifier uturn) has the modifier's own.
        assertEquals(listOf(R.drawable.direction_turn_left, R.drawable.direction_uturn), listOf("left", "uturn").map { maneuverDrawable("turn", it) })
        // A sign's ahead and exit arrows point up: their head makes the top half of the box the fuller.
        for (arrow in listOf(AHEAD, EXIT_LEFT, EXIT_RIGHT)) {
            // Each arrow is drawn in white onto a transparent 48 by 48 bitmap at density 1, so one
            // unit is one pixel.
            val box = ImageBitmap(48, 48)
            CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(box), Size(48f, 48f)) {
                MotorwayDirectionSignKt.`drawArrow$DirectionArrowsKt`(arrow, Color.White.value.toLong(), ul0(this))
            }
            // The top byte of each ARGB pixel is its alpha; the first 24 rows form the top half,
            // whose sum is compared with the sum of the other 24 rows.
            val alpha = IntArray(48 * 48).also { box.asAndroidBitmap().getPixels(it, 0, 48, 0, 0, 48, 48) }.map { it ushr 24 }
            assertTrue(arrow.name, alpha.take(24 * 48).sum() > alpha.drop(24 * 48).sum())
        }
    }

    @Test
    fun theRouteGoesThroughTheWaypointsWithoutTheExcludedRoadsAndIsKept() = BackendStub("osrm.py", "eltatec.osrm").use { router ->
        AppSettings.setActiveDestination(46.51, 4.51, "Mairie")
        // The waypoint lies between the start and the destination, so the request must carry three
        // points in this order: start, waypoint, destination.
        AppSettings.addWaypoint(46.5055034, 4.51, "Rue de la République")
        AppSettings.setRouteExcludeToll(true)
        // Toll exclusion is a stored setting, so it is switched back off in finally, even when the
        // call fails.
        try {
            assertTrue(OsrmRouter.call(46.5077517, 4.5034664))
        } finally {
            AppSettings.setRouteExcludeToll(false)
        }
        val asked = router.received("routes.jsonl").single()
        // Points reach the server as [lat, lon] rounded to six decimals: 46.5077517 becomes
        // 46.507752 and 4.5034664 becomes 4.503466.
        assertEquals("[[46.507752,4.503466],[46.505503,4.51],[46.51,4.51]]", asked.getJSONArray("points").toString())
        assertEquals("[\"toll\"]", asked.getJSONArray("exclude").toString())
        // One leg a waypoint: each ends with an arrival.
        val steps = OsrmRouter.stepsFlow.value
        // A single waypoint makes two legs, and each leg ends with an arrive step; the last of
        // these is the route's final step.
        assertEquals(listOf("depart", "arrive"), listOf(steps.first().maneuverType, steps.last().maneuverType))
        assertEquals(2, steps.count { it.maneuverType == "arrive" })
        // The server's distance is in metres and the stored route length is in kilometres, so 1000
        // m is stored as 1.0.
        assertEquals(asked.getDouble("distance") / 1000, AppSettings.activeDestinationRouteKm!!.toDouble(), 0.01)
        // Clearing the steps in memory and then reading them back from disk gives the same list,
        // which shows that the route was saved.
        OsrmRouter.clearSteps()
        OsrmRouter.restoreFromDisk()
        assertEquals(steps, OsrmRouter.stepsFlow.value)
        // No destination, no request.
        AppSettings.clearActiveDestination()
        assertFalse(OsrmRouter.call(46.5077517, 4.5034664))
        // The log still holds only the first request, so the call made without a destination never
        // reached the server.
        assertEquals(1, router.received("routes.jsonl").size)
    }

    @Test
    fun movingAwayFromTheManeuverIsTheWrongWayOnlyAfterEightSeconds() {
        AppSettings.setActiveDestination(46.51, 4.51, "Mairie")
        AppSettings.setActiveDestinationStepsJson(
            """[{"maneuver":{"type":"depart","location":[4.5034664,46.5077517]},"name":"A","geometry":""},
                {"maneuver":{"type":"turn","modifier":"right","location":[4.5034664,46.51]},"name":"B","geometry":""},
                {"maneuver":{"type":"arrive","location":[4.51,46.51]},"name":"B","geometry":""}]""",
        )
        // Armed as the app arms it: the loaded route resets the step state.
        val sound = AlertSoundManager()
        // The steps are cleared and the index set to -1 before the restore, so the engine sees a
        // newly loaded route and picks its next step by itself.
        TurnByTurnEngine.start(sound)
        OsrmRouter.clearSteps()
        TurnByTurnEngine.nextStepIndex = -1
        OsrmRouter.restoreFromDisk()
        // The engine picks the step asynchronously, so the test polls every 20 ms for up to 10 s
        // until step 1, the turn, is the next step.
        val until = System.nanoTime() + 10_000_000_000L
        while (TurnByTurnEngine.nextStepIndex != 1) assertTrue(System.nanoTime() < until).also { Thread.sleep(20) }
        fun drive(lat: Double) {
            // Each fix comes 4 s of shadowed clock after the previous one, so the third fix moving
            // away is 8 s after the first.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(4))
            TurnByTurnEngine.onFix(lat, 4.5034664, 50f, sound)
        }
        drive(46.5077517) // 250 m before the turn
        drive(46.5050) // 300 m further off: moving away since now
        drive(46.5049)
        // Two fixes moving away, only 4 s apart, do not yet raise the flag.
        assertFalse(TurnByTurnEngine.activeStep.value!!.wrongDirection)
        drive(46.5048)
        // After 8 s of growing distance the flag is set.
        assertTrue(TurnByTurnEngine.activeStep.value!!.wrongDirection)
        drive(46.5077517) // back on the way: the flag drops
        assertFalse(TurnByTurnEngine.activeStep.value!!.wrongDirection)
        // Going the wrong way raises the flag but neither advances nor drops the next step.
        assertEquals(1, TurnByTurnEngine.nextStepIndex)
        OsrmRouter.clearSteps()
    }
}
