package com.eltatec.app.data

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * What the app says about this install: a random device id kept across starts, the device
 * and app facts sent to the backend, the user agent for outside servers, and the last
 * country the road context reported.
 *
 * Callers send identifying data only while [enabled], the user's usage-stats opt-in.
 */
object Telemetry {

    private const val PREFS = "eltatec_telemetry"
    private const val KEY_DEVICE_ID = "device_id"
    private const val KEY_COUNTRY = "last_country_iso"

    @Volatile private var prefs: SharedPreferences? = null
    @Volatile private var deviceId: String? = null

    private val _countryFlow = MutableStateFlow<String?>(null)
    /** Upper-case ISO code of the last country seen, null until one is known. */
    val countryFlow: StateFlow<String?> = _countryFlow.asStateFlow()

    /** The usage-stats opt-in (off until the user turns it on). */
    val enabled: Boolean get() = AppSettings.shareUsageStats

    fun init(context: Context) {
        val p = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs = p
        deviceId = null
        _countryFlow.value = p.getString(KEY_COUNTRY, null)
    }

    /** Created on first use and kept in the preferences, so it survives restarts. */
    @Synchronized
    fun deviceId(): String {
        deviceId?.let { return it }
        val p = prefs
        val id = p?.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            p?.edit()?.putString(KEY_DEVICE_ID, it)?.apply()
        }
        deviceId = id
        return id
    }

    fun deviceModel(): String = Build.MODEL.orEmpty()

    fun manufacturer(): String = Build.MANUFACTURER.orEmpty()

    fun androidVersion(): String = Build.VERSION.RELEASE.orEmpty()

    fun appVersion(): String = "2.7.0"

    fun locale(): String = Locale.getDefault().toLanguageTag()

    fun userAgent(): String = "EltaTec/${appVersion()} (Android ${androidVersion()}; ${deviceModel()})"

    /** Empty while no country is known. */
    fun lastCountryIso(): String = _countryFlow.value.orEmpty()

    /** Blank codes are ignored, so a failed lookup keeps the last known country. */
    fun rememberCountry(iso: String?) {
        if (iso.isNullOrBlank()) return
        val code = iso.uppercase(Locale.ROOT)
        if (code == _countryFlow.value) return
        _countryFlow.value = code
        prefs?.edit()?.putString(KEY_COUNTRY, code)?.apply()
    }
}
