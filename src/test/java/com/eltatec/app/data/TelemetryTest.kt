/*
 * Checks that a forced heartbeat reaches the backend stub only after usage-stat sharing is
 * switched on, and that a second Telemetry.init keeps the device id the ping carried.
 */
package com.eltatec.app.data

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelemetryTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun heartbeatReachesTheBackendOnlyAfterOptIn() = BackendStub().use { backend ->
        AppSettings.init(app)
        Telemetry.init(app)
        val heartbeat = Heartbeat(app)
        AppSettings.setShareUsageStats(false)
        runBlocking { heartbeat.forcePing() }
        // While sharing is off, the forced ping leaves nothing in the stub's heartbeats file.
        assertEquals(0, backend.received("heartbeats.jsonl").size)

        AppSettings.setShareUsageStats(true)
        runBlocking { heartbeat.forcePing() }
        Telemetry.init(app) // restart: the device id is kept
        // single() requires exactly one heartbeat: the one sent after opt-in.
        assertEquals(Telemetry.deviceId(), backend.received("heartbeats.jsonl").single().getString("DeviceId"))
        // Ends with sharing off, the state the test set before its first ping.
        AppSettings.setShareUsageStats(false)
    }
}
