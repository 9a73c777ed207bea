/*
 * Tests RoundTripRouter's loops: generateMany against a local server that logs each request's
 * seed, a stopped server, the mapping of HTTP codes and exceptions to failure reasons, and the
 * ranking of loops by effort. Seeds continue for each start and length, so a second request close
 * to the same point gets fresh seeds and new loops, while a start far away begins again at seed 0.
 * The server's address passes through the eltatec.ors system property, which the tests read, set
 * back and clear.
 */
package com.eltatec.app.data

import android.app.Application
import com.eltatec.app.data.RoundTripRouter.FailureReason
import com.eltatec.app.data.RoundTripRouter.Profile
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.eltatec.app"])
class RoundTripRouterTest {
    /**
     * A getter, so each use reads the current application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun theStandInGivesThreeLoopsNearTheAskedLengthEasiestFirstAndOthersWhenAskedAgain() = BackendStub("ors.py", "eltatec.ors").use { server ->
        // Seeds go by start and length: LoopWizardTest asks for 10 km at this start.
        val many = runBlocking { RoundTripRouter.generateMany(context, 46.51, 4.51, Profile.FOOT_WALKING, 9f, 3) }
        // No failure, and every one of the three requested loops came back.
        assertEquals(null, many.failure)
        assertEquals(3, many.successes.size)
        many.successes.forEach {
            // Each loop is within 1.5 km of the 9 km asked for.
            assertEquals(9f, it.distanceKm, 1.5f)
            assertEquals(Profile.FOOT_WALKING, it.profile)
            // A loop ends where it starts.
            val points = RoundTripRouter.decodePolyline(it.polyline)
            // Points are compared as lists, so the check is by value.
            assertEquals(points.first().toList(), points.last().toList())
        }
        // Sorting by distance changes nothing, so the shortest loop comes first.
        assertEquals(many.successes.sortedBy { it.distanceKm }, many.successes)
        assertEquals(listOf(0, 1, 2), server.received("loops.jsonl").map { it.getInt("seed") }.sorted())
        // Asked again at that start and length, from a fix 2 m away: the next seeds, other loops.
        val again = runBlocking { RoundTripRouter.generateMany(context, 46.51002, 4.51, Profile.FOOT_WALKING, 9f, 3) }
        assertEquals(listOf(3, 4, 5), server.received("loops.jsonl").drop(3).map { it.getInt("seed") }.sorted())
        // None of the new loops repeats an earlier polyline.
        assertTrue(again.successes.none { loop -> many.successes.any { it.polyline == loop.polyline } })
        // A kilometre away, another start: its seeds begin again.
        runBlocking { RoundTripRouter.generateMany(context, 46.52, 4.51, Profile.FOOT_WALKING, 9f, 3) }
        assertEquals(listOf(0, 1, 2), server.received("loops.jsonl").drop(6).map { it.getInt("seed") }.sorted())
    }

    @Test
    fun withTheServerStoppedEveryLoopFailsAsUnreachable() {
        val gone = BackendStub("ors.py", "eltatec.ors")
        // The address is read before close and set back after it, so the router still aims at the
        // port where nothing listens any more.
        val base = System.getProperty("eltatec.ors")
        gone.close()
        System.setProperty("eltatec.ors", base)
        try {
            val many = runBlocking { RoundTripRouter.generate(context, 46.52, 4.52, 10f, Profile.CYCLING_ROAD) }
            assertTrue(many.candidates.isEmpty())
            assertEquals(FailureReason.SERVER_UNREACHABLE, many.failure)
            // The copied diagnostics begin with the reason's name and a colon.
            assertTrue(many.diagnosticsForCopy()!!.startsWith("SERVER_UNREACHABLE: "))
        } finally {
            // Cleared in finally, so later tests do not aim at the closed port.
            System.clearProperty("eltatec.ors")
        }
    }

    @Test
    fun failuresMapToTheReasonsTheWizardShows() {
        // Codes 429 and 403 both count as a used-up quota, and other error codes as a server
        // error; without a code the exception type decides, and an IOException of none of the
        // named kinds is a generic network error.
        assertEquals(FailureReason.QUOTA_EXHAUSTED, RoundTripRouter.failureFor(429, null))
        assertEquals(FailureReason.QUOTA_EXHAUSTED, RoundTripRouter.failureFor(403, null))
        assertEquals(FailureReason.SERVER_ERROR, RoundTripRouter.failureFor(404, null))
        assertEquals(FailureReason.SERVER_ERROR, RoundTripRouter.failureFor(502, null))
        assertEquals(FailureReason.NETWORK_UNAVAILABLE, RoundTripRouter.failureFor(null, UnknownHostException("api")))
        assertEquals(FailureReason.SERVER_UNREACHABLE, RoundTripRouter.failureFor(null, ConnectException()))
        assertEquals(FailureReason.SERVER_UNREACHABLE, RoundTripRouter.failureFor(null, SocketTimeoutException()))
        assertEquals(FailureReason.NETWORK_ERROR, RoundTripRouter.failureFor(null, IOException("reset")))
        // An unreadable answer that came with 200.
        assertEquals(FailureReason.SERVER_ERROR, RoundTripRouter.failureFor(200, org.json.JSONException("x")))
    }

    @Test
    fun loopsAreRankedByLengthAndClimb() {
        // A Success with no points and an empty polyline; only its length and climb matter for the
        // ranking.
        fun loop(km: Float, climbM: Int) = RoundTripRouter.Result.Success(emptyList(), "", km, 0, climbM, Profile.FOOT_HIKING)
        val flatLong = loop(11f, 0)
        val hillyShort = loop(9f, 300)
        val flatShort = loop(9.5f, 50)
        // The 9.5 km loop with 50 m of climb comes first and the 9 km loop with 300 m comes last,
        // even though it is the shortest, so in this case climb outweighs the 2 km it saves
        // against the flat 11 km loop.
        assertEquals(listOf(flatShort, flatLong, hillyShort), RoundTripRouter.byEffort(listOf(hillyShort, flatLong, flatShort)))
    }
}
