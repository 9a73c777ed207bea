/*
 * Checks the bug-report queue. A network issue is kept in a file across reinstalls and failed
 * sends until a stub backend receives it. Repeated failures of one site are sent only once until
 * that site succeeds again.
 */
package com.eltatec.app.data

import android.app.Application
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BugReporterTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun queuedIssueSurvivesRestartsAndFailedFlushesUntilTheBackendTakesIt() {
        BugReporter.install(app)
        BugReporter.submitNetworkIssue("nominatim", 503, IOException("down"), mapOf("phase" to "io"))
        BugReporter.install(app) // restart: the queue is read back from its file
        runBlocking { BugReporter.flushQueueAsync().join() } // backend unreachable: kept

        BackendStub().use { backend ->
            BugReporter.install(app)
            // Two flushes still store only one report, because a sent issue leaves the queue.
            runBlocking { BugReporter.flushQueueAsync().join() }
            runBlocking { BugReporter.flushQueueAsync().join() }

            val report = backend.received("bug_reports.jsonl").single()
            assertEquals("nominatim", report.getString("Site"))
            assertEquals("503", report.getString("x_http_code"))
            // Keys of the extras map arrive with an x_ prefix, and the HTTP code arrives as a
            // string.
            assertEquals("io", report.getString("x_phase"))
        }
    }

    @Test
    fun failingSiteIsReportedAgainOnlyAfterASuccess() = BackendStub().use { backend ->
        BugReporter.install(app)
        BugReporter.submitNetworkIssue("overpass", 429)
        // This second 429, with no success in between, is not queued again.
        BugReporter.submitNetworkIssue("overpass", 429)
        BugReporter.recordNetSuccess("overpass")
        BugReporter.submitNetworkIssue("overpass", 504)
        runBlocking { BugReporter.flushQueueAsync().join() }

        assertEquals(listOf("429", "504"), backend.received("bug_reports.jsonl").map { it.getString("x_http_code") })
    }
}
