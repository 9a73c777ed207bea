package com.eltatec.app.data

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.EnumAnnotation

/**
 * Application-wide settings for units, theme, and gauge customisation.
 * Backed by SharedPreferences — survives app restarts.
 */
object AppSettings {

    /**
     * themeMode and this flow are updated together, both in init and in setThemeMode.
     */
    private val _themeModeFlow = MutableStateFlow(ThemeMode.AUTO)
    val themeModeFlow: StateFlow<ThemeMode> = _themeModeFlow.asStateFlow()

    var themeMode: ThemeMode = ThemeMode.AUTO
        private set

    @Volatile var voiceTriggerEnabled: Boolean = false
        private set

    // Callback invoked when an alert toggle (speed limit, stop sign, traffic signal, toll, weight limit) changes.
    @Volatile var onAlertToggleChanged: (() -> Unit)? = null

    @Volatile var tollAlertsEnabled: Boolean = false
        private set

    /**
     * Stays null until init runs, so any setter called before init changes only the in-memory
     * value and the change is not persisted.
     */
    private var prefs: SharedPreferences? = null

    /** Must be called once before any property is read. */
    fun init(context: Context) {
        // The file name and keys must stay unchanged, or previously saved settings will no longer
        // be found.
        val p = context.getSharedPreferences("eltatec_settings", Context.MODE_PRIVATE)
        prefs = p
        // A stored name that no longer matches a VehicleType constant falls back to CAR rather
        // than throwing.
        vehicleType     = p.getString("vehicle_type", null)
            ?.let { runCatching { VehicleType.valueOf(it) }.getOrNull() }
            ?: VehicleType.CAR
        _vehicleTypeFlow.value = vehicleType
        gaugeTheme        = p.getString(PREF_GAUGE_THEME, PREF_GAUGE_THEME_DEFAULT) ?: PREF_GAUGE_THEME_DEFAULT
        // A missing or unrecognised stored unit falls back to METRIC.
        unitSystem        = runCatching { UnitSystem.valueOf(p.getString("unit_system", UnitSystem.METRIC.name) ?: UnitSystem.METRIC.name) }.getOrElse { UnitSystem.METRIC }
        voiceTriggerEnabled = p.getBoolean("voice_trigger_enabled", false)
        useHmmMapMatching = p.getBoolean("nav_hmm_matching", false)
        _useHmmMapMatchingFlow.value = useHmmMapMatching
        soundOverspeedEnabled        = p.getBoolean("sound_overspeed", false)
        soundDangerEnabled           = p.getBoolean("sound_danger", false)
        speedLimitEnabled          = p.getBoolean("speed_limit_enabled", false)
        stopSignAlertsEnabled      = p.getBoolean("stop_sign_alerts_enabled", false)
        trafficSignalAlertsEnabled = p.getBoolean("traffic_signal_alerts_enabled", false)
        tollAlertsEnabled          = p.getBoolean("toll_alerts_enabled", false)
        weightLimitAlertsEnabled   = p.getBoolean("weight_limit_alerts_enabled", false)
        sosButtonEnabled = p.getBoolean("sos_button_enabled", false)
        // The legacy "dark_mode" flag is read only when "theme_mode" holds a string that is not a
        // ThemeMode name. When the key is absent, the "AUTO" default is used instead.
        @Suppress("DEPRECATION")
        themeMode = runCatching { ThemeMode.valueOf(p.getString("theme_mode", "AUTO") ?: "AUTO") }
            .getOrElse { if (p.getBoolean("dark_mode", false)) ThemeMode.DARK else ThemeMode.AUTO }
        _themeModeFlow.value = themeMode
        // The stored zoom is clamped to the same 14–19 range as setSportMapZoom, so a value
        // written outside that range loads as the nearest bound.
        _sportMapZoom.floatValue = p.getFloat("sport_map_zoom", 16f).coerceIn(14f, 19f)
        sportLockButtonEnabled = p.getBoolean("sport_lock_button_enabled", false)
    }

    private val _vehicleTypeFlow = MutableStateFlow(VehicleType.CAR)
    /** Observable current vehicle type. */
    val vehicleTypeFlow: StateFlow<VehicleType> = _vehicleTypeFlow.asStateFlow()

    fun setVoiceTriggerEnabled(value: Boolean) {
        voiceTriggerEnabled = value
        prefs?.edit()?.putBoolean("voice_trigger_enabled", value)?.apply()
    }

    var useHmmMapMatching: Boolean = false
        private set

    fun setUseHmmMapMatching(value: Boolean) {
        useHmmMapMatching = value
        prefs?.edit()?.putBoolean("nav_hmm_matching", value)?.apply()
        _useHmmMapMatchingFlow.value = value
    }

    private val _useHmmMapMatchingFlow = MutableStateFlow(false)
    /** Observable HMM map-matching setting. */
    val useHmmMapMatchingFlow: StateFlow<Boolean> = _useHmmMapMatchingFlow.asStateFlow()

    /** True when any alert toggle is enabled. */
    val anyAlertEnabled: Boolean
        get() = speedLimitEnabled || stopSignAlertsEnabled || trafficSignalAlertsEnabled ||
                tollAlertsEnabled || weightLimitAlertsEnabled

    // Legacy display alias — delegates to _themeModeFlow so existing call sites still work.
    var isDarkMode: Boolean
        get() = _themeModeFlow.value == ThemeMode.DARK
        set(value) { setThemeMode(if (value) ThemeMode.DARK else ThemeMode.LIGHT) }

    var vehicleType: VehicleType = VehicleType.CAR
        private set

    /** True for walking — show pace instead of speed in data fields. */
    fun usesPace(type: VehicleType): Boolean =
        type == VehicleType.PEDESTRIAN

    // ── Vehicle physical profile ─────────────────────────────────────────────
    // Values in metres / tonnes.

    /** Default vehicle height in metres for the given [type]. */
    fun vehicleDefaultHeightM(type: VehicleType): Float = when (type) {
        // Heights are in metres.
        VehicleType.CAR          -> 1.6f
        VehicleType.MOTORCYCLE   -> 1.5f
        VehicleType.TRUCK        -> 3.5f
        VehicleType.SEMI_TRAILER -> 4.0f
        VehicleType.CAMPER_VAN   -> 3.0f
        VehicleType.PEDESTRIAN   -> 1.8f
        VehicleType.BICYCLE      -> 1.2f
    }

    /** Default vehicle weight in tonnes for the given [type]. */
    fun vehicleDefaultWeightT(type: VehicleType): Float = when (type) {
        // Weights are in tonnes, so 0.075f is 75 kg and 0.02f is 20 kg.
        VehicleType.CAR          -> 2.0f
        VehicleType.MOTORCYCLE   -> 0.3f
        VehicleType.TRUCK        -> 7.5f
        VehicleType.SEMI_TRAILER -> 40.0f
        VehicleType.CAMPER_VAN   -> 3.5f
        VehicleType.PEDESTRIAN   -> 0.075f
        VehicleType.BICYCLE      -> 0.02f
    }

    /** Default vehicle height for the currently selected [vehicleType]. */
    fun vehicleDefaultHeightM(): Float = vehicleDefaultHeightM(vehicleType)

    /** Default vehicle weight for the currently selected [vehicleType]. */
    fun vehicleDefaultWeightT(): Float = vehicleDefaultWeightT(vehicleType)

    /**
     * Assigning this directly does not persist it. init reloads it from PREF_GAUGE_THEME and falls
     * back to PREF_GAUGE_THEME_DEFAULT.
     */
    var gaugeTheme: String? = null

    var unitSystem: UnitSystem = UnitSystem.METRIC
        private set

    @Volatile var sportLockButtonEnabled: Boolean = false
        private set

    /**
     * Compose snapshot state, so composables reading sportMapZoom recompose when it changes.
     */
    private val _sportMapZoom = mutableFloatStateOf(16f)

    /** Zoom level of the sport mode map. */
    val sportMapZoom: Float get() = _sportMapZoom.value

    /**
     * User-configurable zoom for Sport mode, clamped to the range [14f, 19f].
     * Persisted immediately so it survives process death and app restarts.
     */
    fun setSportMapZoom(zoom: Float) {
        // For example, 20f is stored as 19f and 12.5f as 14f.
        val clamped = zoom.coerceIn(14f, 19f)
        _sportMapZoom.floatValue = clamped
        prefs?.edit()?.putFloat("sport_map_zoom", clamped)?.apply()
    }

    fun setSportLockButtonEnabled(enabled: Boolean) {
        sportLockButtonEnabled = enabled
        prefs?.edit()?.putBoolean("sport_lock_button_enabled", enabled)?.apply()
    }

    /**
     * Only the speed label follows unitSystem here. Values are not converted.
     */
    fun speedUnit(): String = when (unitSystem) {
        UnitSystem.METRIC   -> "km/h"
        UnitSystem.IMPERIAL -> "mph"
    }

    fun setUnitSystem(v: UnitSystem) {
        unitSystem = v
        prefs?.edit()?.putString("unit_system", v.name)?.apply()
    }

    /**
     * The plain field and the prefs are updated before the flow emits, so collectors reading
     * vehicleType see the new value.
     */
    fun setVehicleType(v: VehicleType) {
        vehicleType = v
        prefs?.edit()?.putString("vehicle_type", v.name)?.apply()
        _vehicleTypeFlow.value = v
    }

    fun setThemeMode(mode: ThemeMode) {
        themeMode = mode
        prefs?.edit()?.putString("theme_mode", mode.name)?.apply()
        _themeModeFlow.value = mode
    }

    /**
     * Bicycle and pedestrian always get fixed theme ids. Other types return gaugeTheme, which is
     * null until init runs.
     */
    fun themeIdForVehicle(type: VehicleType): String? = when (type) {
        VehicleType.BICYCLE    -> "bicycle"
        VehicleType.PEDESTRIAN -> "pedestrian"
        else                   -> gaugeTheme   // other vehicles — the user's pick
    }

    @Volatile var speedLimitEnabled: Boolean = false
        private set

    var stopSignAlertsEnabled: Boolean = false
        private set

    var trafficSignalAlertsEnabled: Boolean = false
        private set

    fun setSpeedLimitEnabled(enabled: Boolean) {
        // This is captured before assignment, so the callback fires only on a real change. The
        // value is persisted either way.
        val changed = speedLimitEnabled != enabled
        speedLimitEnabled = enabled
        prefs?.edit()?.putBoolean("speed_limit_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    fun setStopSignAlertsEnabled(enabled: Boolean) {
        val changed = stopSignAlertsEnabled != enabled
        stopSignAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("stop_sign_alerts_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    fun setTrafficSignalAlertsEnabled(enabled: Boolean) {
        val changed = trafficSignalAlertsEnabled != enabled
        trafficSignalAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("traffic_signal_alerts_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    fun setTollAlertsEnabled(enabled: Boolean) {
        val changed = tollAlertsEnabled != enabled
        tollAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("toll_alerts_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    // ── Tablet split-view ────────────────────────────────────────────────────

    private val _tabletSplitViewFlow = MutableStateFlow(false)

    /**
     * Every assignment is persisted and published to the flow, even when the value is unchanged.
     */
    var tabletSplitView: Boolean = false
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("tablet_split_view", value)?.apply()
            _tabletSplitViewFlow.value = value
        }

    var soundOverspeedEnabled: Boolean = false
        private set
    fun setSoundOverspeedEnabled(enabled: Boolean) {
        soundOverspeedEnabled = enabled
        prefs?.edit()?.putBoolean("sound_overspeed", enabled)?.apply()
    }

    var soundDangerEnabled: Boolean = false
        private set
    fun setSoundDangerEnabled(enabled: Boolean) {
        soundDangerEnabled = enabled
        prefs?.edit()?.putBoolean("sound_danger", enabled)?.apply()
    }

    var sosButtonEnabled: Boolean = false
        private set
    fun setSosButtonEnabled(enabled: Boolean) {
        sosButtonEnabled = enabled
        prefs?.edit()?.putBoolean("sos_button_enabled", enabled)?.apply()
    }

    var tollProximitySoundEnabled: Boolean = false
        private set
    fun setTollProximitySoundEnabled(enabled: Boolean) {
        tollProximitySoundEnabled = enabled
        prefs?.edit()?.putBoolean("toll_proximity_sound", enabled)?.apply()
    }

    var weightLimitAlertsEnabled: Boolean = false
        private set
    fun setWeightLimitAlertsEnabled(enabled: Boolean) {
        val changed = weightLimitAlertsEnabled != enabled
        weightLimitAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("weight_limit_alerts_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    // ── Recent destinations ──────────────────────────────────────────────────

    /** Flips the favourite flag of the first recent destination within 100 m of the given point. */
    fun toggleFavoriteDestination(lat: Double, lon: Double) {
        val list = getRecentDestinations().toMutableList()
        // Only the first entry in list order within 100 m is flipped, even if several entries are
        // that close.
        val index = list.indexOfFirst { metresApart(it.lat, it.lon, lat, lon) <= 100.0 }
        // With no match, nothing is written.
        if (index < 0) return
        val destination = list[index]
        list[index] = destination.copy(isFavorite = !destination.isFavorite)
        persistRecent(list)
    }

    enum class Language {
        FR, EN, DE, ES, NL, PT, IT, PL, NO, RO, SE, FI, BR, EU, CO, OC, CA,
        BG, CS, DA, EL, ET, GA, HR, HU, LT, LV, MT, SK, SL, UK, AR, HE
    }

    enum class NavAudioOutput {
        AUTO,
        MEDIA,
        PHONE_ONLY
    }

    data class RecentDestination(
        val lat: Double,
        val lon: Double,
        val label: String,
        val savedAt: Long,
        val isFavorite: Boolean
    )

    enum class RoutingMode {
        FASTEST,
        SHORTEST,
        OPTIMAL
    }

    @EnumAnnotation
    enum class RoutingPreference {
        FASTEST,
        AVOID_MOTORWAY,
        AVOID_TOLL,
        AVOID_BOTH
    }

    /**
     * Constants are stored by name. Renaming one makes the saved value fail to parse and take the
     * fallback in init.
     */
    enum class ThemeMode {
        LIGHT,
        DARK,
        AUTO,
        SYSTEM
    }

    /**
     * Stored by name, so renaming a constant resets the saved choice to METRIC.
     */
    enum class UnitSystem {
        METRIC,
        IMPERIAL
    }

    /**
     * Stored by name, so renaming a constant resets the saved choice to CAR.
     */
    enum class VehicleType {
        PEDESTRIAN,
        BICYCLE,
        MOTORCYCLE,
        CAR,
        CAMPER_VAN,
        TRUCK,
        SEMI_TRAILER
    }

    data class Waypoint(
        val lat: Double,
        val lon: Double,
        val label: String
    )
}
