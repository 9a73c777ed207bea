package com.eltatec.app.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Install heartbeat to the EltaTec API.
 *
 * Runs in two modes:
 *
 *   1. **Opt-in ping** via [forcePing], sent immediately.
 *   2. **Daily ping** via [pingIfDue], skipped while the 24 h local
 *      cooldown is fresh.
 *
 * Both are no-ops while telemetry is disabled.
 */
class Heartbeat(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("eltatec_heartbeat", Context.MODE_PRIVATE)

    private fun isOnCooldown(): Boolean {
        // With no stored ping, the default of 0 makes the gap far larger than the cooldown, so the
        // first daily call always runs.
        val lastMs = prefs.getLong(KEY_LAST_PING_MS, 0L)
        return System.currentTimeMillis() - lastMs < COOLDOWN_MS
    }

    private suspend fun runPing(reason: String) = withContext(Dispatchers.IO) {
        // The heartbeat endpoint is derived from the get_peage.php address: that file name is
        // stripped, along with any trailing slash, and heartbeat.php is appended in the same
        // directory.
        val url = "${"https://www.app.example/EltaTec/api/get_peage.php".removeSuffix("/get_peage.php").trimEnd('/')}/heartbeat.php"
        val payload: Map<String, String> = buildMap {
            put("DeviceId", Telemetry.deviceId())
            put("DeviceModel", Telemetry.deviceModel())
            put("Manufacturer", Telemetry.manufacturer())
            put("AndroidVersion", Telemetry.androidVersion())
            put("AppVersion", Telemetry.appVersion())
            put("Locale", Telemetry.locale())
            val iso = Telemetry.lastCountryIso()
            if (iso.isNotBlank()) put("CountryIso", iso)
        }
        val res = JylApiClient.postFormDetailed(url, payload)
        // Any response body counts as success and restarts the 24 h cooldown. Other failures keep
        // the old timestamp, so the next pingIfDue tries again.
        if (res.body != null) {
            prefs.edit().putLong(KEY_LAST_PING_MS, System.currentTimeMillis()).apply()
            Log.i(
                TAG,
                "heartbeat ($reason) ok — 2.7.0 on ${Telemetry.manufacturer()} ${Telemetry.deviceModel()}"
            )
        } else if (res.httpCode == 429) {
            // Server-side cooldown — bump the local cooldown too. Not an error.
            prefs.edit().putLong(KEY_LAST_PING_MS, System.currentTimeMillis()).apply()
            Log.i(
                TAG,
                "heartbeat ($reason) 429 — server-side cooldown, respecting 24 h client cooldown anyway"
            )
        } else {
            Log.w(
                TAG,
                "heartbeat ($reason) failed (http=${res.httpCode}) — keeping previous timestamp"
            )
        }
    }

    private fun shouldRun(): Boolean {
        if ("https://www.app.example/EltaTec/api/get_peage.php".isBlank()) return false
        // No network call before opt-in.
        return Telemetry.enabled
    }

    /** Immediate heartbeat, sent on opt-in. */
    suspend fun forcePing() {
        if (!shouldRun()) return
        // The cooldown is not checked here, but a successful ping still restarts it.
        runPing(reason = "opt-in")
    }

    /** Daily heartbeat. No-op if the cooldown is fresh OR the user hasn't
     *  opted-in. */
    suspend fun pingIfDue() {
        if (!shouldRun()) return
        if (isOnCooldown()) return
        runPing(reason = "daily")
    }

    companion object {
        // Once per day.
        private const val COOLDOWN_MS = 24L * 60 * 60 * 1000
        private const val KEY_LAST_PING_MS = "last_ping_ms"
        private const val TAG = "Heartbeat"
    }
}
