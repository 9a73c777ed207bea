/*
 * Checks the application's startup and memory-trim handling on the app object that the Robolectric
 * runner creates. The first test reads what startup left behind, then commits preferences and
 * calls onCreate a second time to see them read back. The second registers cache trimmers and
 * calls onTrimMemory at two levels.
 */
package com.eltatec.app

import android.app.NotificationManager
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.TollRatesRepository
import com.eltatec.app.data.tizen.TizenBridge
import com.eltatec.app.data.vehicle.FuelKind
import com.eltatec.app.data.vehicle.VehicleEnergyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class EltaTecAppTest {
    private val app = RuntimeEnvironment.getApplication() as EltaTecApp

    @Test
    fun everyStartupStepRuns() {
        // The runner has already called onCreate, so the channel must exist here; if it is
        // missing, the test fails at channel.name.
        val channel = app.getSystemService(NotificationManager::class.java)!!
            .getNotificationChannel(EltaTecApp.ALERT_CHANNEL_ID)
        assertEquals(app.getString(R.string.alert_notification_channel), channel.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        assertNotNull(TollRatesRepository.countryRate("FR", 1))
        assertFalse(TizenBridge.running.value)

        // A second start over saved preferences: settings and the energy store read them back.
        app.getSharedPreferences("eltatec_settings", 0).edit().putBoolean("media_player_enabled", true).commit()
        app.getSharedPreferences("vehicle_energy", 0).edit().putString("kind", "bev").commit()
        // Runs startup again over the two preferences committed just above; commit writes them
        // before this call.
        app.onCreate()
        assertTrue(AppSettings.mediaPlayerEnabled)
        assertEquals(FuelKind.BEV, VehicleEnergyStore.config.kind)

        // No message at all may be logged under the app's tag, across both starts.
        assertEquals(emptyList<ShadowLog.LogItem>(), ShadowLog.getLogsForTag("EltaTecApp"))
    }

    @Test
    fun trimMemoryRunsEveryTrimmerFromRunningLowUp() {
        var runs = 0
        EltaTecApp.registerCacheTrimmer { throw IllegalStateException("trimmer failed") }
        EltaTecApp.registerCacheTrimmer { runs++ }

        // Level 5 is below ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW (10), so no trimmer runs.
        // At 10 the counting trimmer runs once, and the throwing one neither escapes onTrimMemory
        // nor keeps it from running.
        app.onTrimMemory(5)
        assertEquals(0, runs)
        app.onTrimMemory(10)
        assertEquals(1, runs)
    }
}
