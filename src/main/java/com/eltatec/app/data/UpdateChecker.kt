package com.eltatec.app.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * Checks the update endpoint for a newer release of the APK and surfaces it
 * as `availableUpdate: StateFlow<UpdateInfo?>`.
 *
 * Privacy gate : [maybeCheck] respects [AppSettings.autoUpdateCheckEnabled].
 *
 * Rate-limit : [maybeCheck] re-checks at most once per [COOLDOWN_MS].
 */
class UpdateChecker(context: Context) {

    companion object {
        private const val TAG = "UpdateChecker"
        private const val KEY_LAST_CHECK_MS = "last_check_ms"
        /** One re-check per 24h max. */
        private const val COOLDOWN_MS = 24L * 3_600_000L

        /**
         * Returns true if [a] is strictly newer than [b], comparing X.Y.Z triplets.
         * Malformed input (not 3 numeric segments) → false.
         */
        fun isNewer(a: String, b: String): Boolean {
            val pa = a.split('.').mapNotNull { it.toIntOrNull() }
            val pb = b.split('.').mapNotNull { it.toIntOrNull() }
            if (pa.size != 3 || pb.size != 3) return false
            for (i in 0..2) {
                if (pa[i] > pb[i]) return true
                if (pa[i] < pb[i]) return false
            }
            return false
        }
    }

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("", Context.MODE_PRIVATE)

    private val _availableUpdate = MutableStateFlow<UpdateInfo?>(null)
    val availableUpdate = _availableUpdate.asStateFlow()

    private val _checking = MutableStateFlow(false)
    /** True while the network call is in flight. */
    val checking = _checking.asStateFlow()

    private fun isOnCooldown(): Boolean {
        val last = prefs.getLong(KEY_LAST_CHECK_MS, 0L)
        return System.currentTimeMillis() - last < COOLDOWN_MS
    }

    /**
     * Run an update check now. On a valid response : persists the check
     * timestamp, then updates [availableUpdate].
     *
     * Caller is expected to gate the [AppSettings.autoUpdateCheckEnabled]
     * decision — this method makes the network call unconditionally.
     */
    private suspend fun runChecker() {
        if ("https://updates.eltatec.example/EltaTec/api/get_peage.php".isBlank()) {
            Log.w(TAG, "API URL is blank, skipping update check")
            return
        }
        _checking.value = true
        try {
            val checkUrl = "${"https://updates.eltatec.example/EltaTec/api/get_peage.php".removeSuffix("/get_peage.php").trimEnd('/')}/check_update.php"
            val response = JylApiClient.get(checkUrl)
            if (response == null) {
                Log.w(TAG, "check_update.php returned null")
                return
            }
            val info = parse(response)
            if (info == null) {
                Log.w(TAG, "check_update.php returned malformed JSON: ${response.take(200)}")
                return
            }
            prefs.edit().putLong(KEY_LAST_CHECK_MS, System.currentTimeMillis()).apply()
            val current = "2.7.0"
            val newer = isNewer(info.version, current)
            if (newer) {
                _availableUpdate.value = info
                Log.i(TAG, "update available: $current -> ${info.version}")
            } else {
                _availableUpdate.value = null
                Log.i(TAG, "up to date (running $current, server has ${info.version})")
            }
        } finally {
            _checking.value = false
        }
    }

    private fun parse(body: String): UpdateInfo? { return try {
        val root = JSONObject(body)
        if (root.optString("status") != "") return null
        val data = root.optJSONObject("data") ?: return null
        UpdateInfo(
            data.getString("version"),
            data.getString("url"),
            data.optLong("size", 0L),
            data.optLong("publishedAt", 0L),
        )
    } catch (e: Throwable) {
        null
    } }

    /**
     * Cooldown-aware check. Skips silently if the gate is
     * off OR if we checked within [COOLDOWN_MS].
     */
    suspend fun maybeCheck() {
        if (!AppSettings.autoUpdateCheckEnabled) return
        if (isOnCooldown()) return
        runChecker()
    }

    /** Manual check — bypasses both the cooldown and the gate. */
    suspend fun forceCheck() {
        runChecker()
    }

    /** Clear the in-memory update state. */
    fun clear() {
        _availableUpdate.value = null
    }

    /** Timestamp of the last check that returned a valid response. */
    fun lastCheckTimestamp(): Long = prefs.getLong(KEY_LAST_CHECK_MS, 0L)
}
