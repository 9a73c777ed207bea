package com.eltatec.app.data

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Global persistent settings.
 * Consolidates community, driving mode, eco mode, etc.
 */
object AppSettings {

    /**
     * Stays null until something assigns it. Until then every setter still updates the in-memory
     * value, but the `?.` chain skips persisting, so nothing is written to storage.
     */
    private var prefs: SharedPreferences? = null

    // ── Language ────────────────────────────────────────────────────
    enum class Language { FR, EN, DE, ES, NL, PT, IT, PL, NO, RO, SE, FI, BR, EU, CO, OC, CA, BG, CS, DA, EL, ET, GA, HR, HU, LT, LV, MT, SK, SL, UK, AR, HE }
    var language: Language = Language.FR
        private set

    fun setLanguage(lang: Language) {
        language = lang
        // The enum constant's name is what gets stored, so renaming or removing a constant changes
        // the strings written here.
        prefs?.edit()?.putString("language", lang.name)?.apply()
    }

    // ── Alertes caméras ────────────────────────────────────────────
    @Volatile var cameraAlertsEnabled: Boolean = true
        private set

    fun setCameraAlertsEnabled(enabled: Boolean) {
        // The previous value is captured before overwriting it. The callback then fires only on a
        // real change, so re-applying the same value does not notify listeners.
        val changed = cameraAlertsEnabled != enabled
        cameraAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("camera_alerts_enabled", enabled)?.apply()
        // Runs after both the field and the stored value are updated, so a listener reading
        // cameraAlertsEnabled sees the new state.
        if (changed) onAlertToggleChanged?.invoke()
    }

    // ── Profil véhicule : électrique ─────
    var isElectricVehicle: Boolean = false
        private set

    fun setElectricVehicle(enabled: Boolean) {
        isElectricVehicle = enabled
        prefs?.edit()?.putBoolean("vehicle_electric", enabled)?.apply()
    }

    // ── Hauteur véhicule : valeur personnalisée en mètres (null = efface la valeur enregistrée) ─
    var customVehicleHeightM: Float? = null
        private set

    fun setCustomVehicleHeightM(heightM: Float?) {
        customVehicleHeightM = heightM
        prefs?.edit()?.let { ed ->
            if (heightM == null) ed.remove("custom_vehicle_height_m").apply()
            else ed.putFloat("custom_vehicle_height_m", heightM).apply()
        }
    }

    // ── Alertes virages ────────────────────────────────────────────
    var curveAlertsEnabled: Boolean = false
        private set

    fun setCurveAlertsEnabled(enabled: Boolean) {
        val changed = curveAlertsEnabled != enabled
        curveAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("curve_alerts_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    // ── Alertes limites de hauteur ─────────────────────────────────
    var heightLimitAlertsEnabled: Boolean = false
        private set

    fun setHeightLimitAlertsEnabled(enabled: Boolean) {
        val changed = heightLimitAlertsEnabled != enabled
        heightLimitAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("height_limit_alerts_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    // ── Alertes passages à niveau ──────────────────────────────────
    @Volatile var levelCrossingAlertsEnabled: Boolean = false
        private set

    fun setLevelCrossingAlertsEnabled(enabled: Boolean) {
        val changed = levelCrossingAlertsEnabled != enabled
        levelCrossingAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("level_crossing_alerts_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    // ── Alertes risque de verglas ───────────────────────────────────
    var iceRiskAlertsEnabled: Boolean = false
        private set

    fun setIceRiskAlertsEnabled(enabled: Boolean) {
        val changed = iceRiskAlertsEnabled != enabled
        iceRiskAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("ice_risk_alerts_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    // ── Atténuation audio sur alerte ──────────────────────────────
    var duckMusicOnAlerts: Boolean = false
        private set

    fun setDuckMusicOnAlerts(enabled: Boolean) {
        duckMusicOnAlerts = enabled
        prefs?.edit()?.putBoolean("duck_music_on_alert", enabled)?.apply()
    }

    // Callback déclenché quand un toggle d'alerte change
    @Volatile var onAlertToggleChanged: (() -> Unit)? = null

    // ── Overlay ───────────────────────────────────────────────────
    var barShowToll: Boolean = false;      private set
    var barShowSchool: Boolean = false;    private set
    var barShowOtherPoi: Boolean = false;  private set
    var barShowSpeedCamera: Boolean = true; private set  // activé par défaut
    var barShowWeather: Boolean = false;   private set

    fun setBarShowToll(v: Boolean)        { barShowToll = v;        prefs?.edit()?.putBoolean("bar_show_toll", v)?.apply() }
    fun setBarShowSchool(v: Boolean)      { barShowSchool = v;      prefs?.edit()?.putBoolean("bar_show_school", v)?.apply() }
    fun setBarShowOtherPoi(v: Boolean)    { barShowOtherPoi = v;    prefs?.edit()?.putBoolean("bar_show_other_poi", v)?.apply() }
    fun setBarShowSpeedCamera(v: Boolean) { barShowSpeedCamera = v; prefs?.edit()?.putBoolean("bar_show_speed_camera", v)?.apply() }
    fun setBarShowWeather(v: Boolean)     { barShowWeather = v;     prefs?.edit()?.putBoolean("bar_show_weather", v)?.apply() }

    // ── Tarifs péages personnalisés (JSON array) ─────────────────
    var customTollRatesJson: String = "[]"; private set

    /**
     * The string is stored as given, with no JSON parsing or validation. The default "[]" is an
     * empty array.
     */
    fun setCustomTollRatesJson(json: String) {
        customTollRatesJson = json
        prefs?.edit()?.putString("custom_toll_rates", json)?.apply()
    }

    // ── Apparence ─────────────────────────────────────────────────
    var keepScreenOn: Boolean = false; private set
    /**
     * Starts at the same default as keepScreenOn. If one default changes, the other must change
     * with it, or the flow and field will disagree before the first set.
     */
    private val _keepScreenOnFlow = MutableStateFlow(false)
    val keepScreenOnFlow: StateFlow<Boolean> = _keepScreenOnFlow

    fun setKeepScreenOn(v: Boolean) {
        keepScreenOn = v
        prefs?.edit()?.putBoolean("keep_screen_on", v)?.apply()
        // The flow is updated after the field, so collectors and direct readers agree. apply()
        // writes to disk asynchronously, but the in-memory value is already current.
        _keepScreenOnFlow.value = v
    }

    // ── Mode Compteur ─────────────────────────────────────────────
    var gaugeMode: Boolean = false
        private set
    private val _gaugeModeFlow = MutableStateFlow(false)
    val gaugeModeFlow: StateFlow<Boolean> = _gaugeModeFlow

    fun setGaugeMode(v: Boolean) {
        gaugeMode = v
        prefs?.edit()?.putBoolean("gauge_mode", v)?.apply()
        _gaugeModeFlow.value = v
    }

    // ── Compteur digital ──────────────────────────────────────────
    var gaugeTheme: String = "classic"
        private set
    /**
     * Any string is accepted and stored unchanged. Nothing here checks it against a set of known
     * themes.
     */
    fun setGaugeTheme(theme: String) {
        gaugeTheme = theme
        prefs?.edit()?.putString("gauge_theme", theme)?.apply()
    }

    // Chiffres compteur digital : thème général
    var digitalTheme: String = "classic"
        private set
    fun setDigitalTheme(theme: String) {
        digitalTheme = theme
        prefs?.edit()?.putString("digital_theme", theme)?.apply()
    }

    // Style compteur digital
    var digitStyle: String = "electro"
        private set
    fun setDigitStyle(style: String) {
        digitStyle = style
        prefs?.edit()?.putString("digit_style", style)?.apply()
    }

    // Animation compteur digital
    var digitAnimation: String = "shuffle"
        private set
    fun setDigitAnimation(anim: String) {
        digitAnimation = anim
        prefs?.edit()?.putString("digit_animation", anim)?.apply()
    }

    // ── Cache ─────────────────────────────────────────────────────
    var cacheSizeLimitMb: Int = 50; private set

    fun setCacheSizeLimitMb(mb: Int) {
        // Clamped to 10–500 MB before storing, so the persisted value is always in range. For
        // example, 5 becomes 10 and 800 becomes 500.
        cacheSizeLimitMb = mb.coerceIn(10, 500)
        prefs?.edit()?.putInt("cache_size_limit_mb", cacheSizeLimitMb)?.apply()
    }

    // ── Mode Conduite ─────────────────────────────────────────────
    var drivingModeEnabled: Boolean = false
        private set

    /**
     * Starts at false to match drivingModeEnabled. Each flow in this object mirrors its field's
     * default in the same way.
     */
    private val _drivingModeEnabledFlow = MutableStateFlow(false)
    val drivingModeEnabledFlow: StateFlow<Boolean> = _drivingModeEnabledFlow

    // ── Mode Conduite automatique ──────────────────────────────────
    var drivingModeAuto: Boolean = false
        private set

    private val _drivingModeAutoFlow = MutableStateFlow(false)
    val drivingModeAutoFlow: StateFlow<Boolean> = _drivingModeAutoFlow

    fun setDrivingModeAuto(enabled: Boolean) {
        drivingModeAuto = enabled
        prefs?.edit()?.putBoolean("driving_mode_auto", enabled)?.apply()
        _drivingModeAutoFlow.value = enabled
    }

    fun setDrivingModeEnabled(enabled: Boolean) {
        drivingModeEnabled = enabled
        prefs?.edit()?.putBoolean("driving_mode_enabled", enabled)?.apply()
        _drivingModeEnabledFlow.value = enabled
    }

    // ── Mode Eco ──────────────────────────────────────────────────
    var ecoModeEnabled: Boolean = false
        private set

    private val _ecoModeEnabledFlow = MutableStateFlow(false)
    val ecoModeEnabledFlow: StateFlow<Boolean> = _ecoModeEnabledFlow

    // Callback appelé quand le mode Éco change
    @Volatile var onEcoModeChanged: (() -> Unit)? = null

    fun setEcoModeEnabled(enabled: Boolean) {
        val changed = ecoModeEnabled != enabled
        ecoModeEnabled = enabled
        prefs?.edit()?.putBoolean("eco_mode", enabled)?.apply()
        _ecoModeEnabledFlow.value = enabled
        // Same ordering as the alert toggles: the field, storage and flow are all updated before
        // listeners are notified, and only when the value actually changed.
        if (changed) onEcoModeChanged?.invoke()
    }

    // ── Communauté ───────────────────────────────────────────────
    var communityEnabled: Boolean = true
        private set

    /**
     * Starts at true to match communityEnabled. This is the only mode flow here that defaults to
     * on.
     */
    private val _communityEnabledFlow = MutableStateFlow(true)
    val communityEnabledFlow: StateFlow<Boolean> = _communityEnabledFlow

    fun setCommunityEnabled(enabled: Boolean) {
        communityEnabled = enabled
        prefs?.edit()?.putBoolean("community_enabled", enabled)?.apply()
        _communityEnabledFlow.value = enabled
    }

    // ── Vue aérienne ───────────────────────────────────────────────
    var birdEyeMode: Boolean = false
        private set

    // Niveau de zoom de la vue aérienne (6–14, défaut 13).
    private val _birdEyeZoom = androidx.compose.runtime.mutableFloatStateOf(13f)
    val birdEyeZoom: androidx.compose.runtime.FloatState = _birdEyeZoom

    private val _birdEyeModeFlow = MutableStateFlow(false)
    val birdEyeModeFlow: StateFlow<Boolean> = _birdEyeModeFlow

    fun setBirdEyeMode(enabled: Boolean) {
        birdEyeMode = enabled
        prefs?.edit()?.putBoolean("bird_eye_mode", enabled)?.apply()
        _birdEyeModeFlow.value = enabled
    }

    fun setBirdEyeZoom(zoom: Float) {
        // The clamped value goes to both the Compose state and storage. For example, 20 is stored
        // as 14 and 3 as 6.
        val clamped = zoom.coerceIn(6f, 14f)
        _birdEyeZoom.floatValue = clamped
        prefs?.edit()?.putFloat("bird_eye_zoom", clamped)?.apply()
    }

    // ── Mode Business ─────────────────────────────────────────────
    var businessModeEnabled: Boolean = false
        private set

    private val _businessModeEnabledFlow = MutableStateFlow(false)
    val businessModeEnabledFlow: StateFlow<Boolean> = _businessModeEnabledFlow

    /** Mission en cours */
    var businessTripActive: Boolean = false
        private set

    private val _businessTripActiveFlow = MutableStateFlow(false)
    val businessTripActiveFlow: StateFlow<Boolean> = _businessTripActiveFlow

    fun setBusinessModeEnabled(enabled: Boolean) {
        businessModeEnabled = enabled
        prefs?.edit()?.putBoolean("business_mode_enabled", enabled)?.apply()
        _businessModeEnabledFlow.value = enabled
    }

    /**
     * Only the trip flag is stored and published. It is not tied to businessModeEnabled here, so a
     * trip can stay active after business mode is turned off.
     */
    fun setBusinessTripActive(active: Boolean) {
        businessTripActive = active
        prefs?.edit()?.putBoolean("business_trip_active", active)?.apply()
        _businessTripActiveFlow.value = active
    }

    // ── HUD flottant ──────────────────────────────────────────────
    var floatingHudEnabled: Boolean = false;  private set
    /**
     * Portrait and landscape positions are kept separately and are nullable, so each orientation
     * can lack a stored position independently.
     */
    var floatingHudX: Int?          = null;  private set
    var floatingHudY: Int?          = null;  private set
    var floatingHudXLandscape: Int? = null;  private set
    var floatingHudYLandscape: Int? = null;  private set

    fun setFloatingHudEnabled(v: Boolean) { floatingHudEnabled = v; prefs?.edit()?.putBoolean("floating_hud_enabled", v)?.apply() }
    /**
     * Storage for the nullable coordinate goes through persistHudCoord rather than a direct
     * putInt.
     */
    fun setFloatingHudX(v: Int?)          { floatingHudX = v;          persistHudCoord("floating_hud_x", v) }
    fun setFloatingHudY(v: Int?)          { floatingHudY = v;          persistHudCoord("floating_hud_y", v) }
    fun setFloatingHudXLandscape(v: Int?) { floatingHudXLandscape = v; persistHudCoord("floating_hud_x_land", v) }
    fun setFloatingHudYLandscape(v: Int?) { floatingHudYLandscape = v; persistHudCoord("floating_hud_y_land", v) }
}
