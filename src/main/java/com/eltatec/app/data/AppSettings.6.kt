package com.eltatec.app.data

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Preferencias simples sobre SharedPreferences.
 *
 * Los valores relevantes son Flow<…> para que la UI pueda reaccionar a cambios.
 */
object AppSettings {

    /**
     * Stays null until init() runs. Every setter writes through prefs?., so values set before
     * init() change only memory and are not persisted.
     */
    private var prefs: SharedPreferences? = null
    /**
     * Flow defaults match the property defaults, so collectors that start before init() see the
     * same values as direct reads.
     */
    private val _navVoiceEnabledFlow = MutableStateFlow(true)
    private val _showNearbyPoisFlow = MutableStateFlow(true)
    private val _showJunctionGantryFlow = MutableStateFlow(true)
    private val _recordTripsFlow = MutableStateFlow(true)
    private val _showSpeedGraphFlow = MutableStateFlow(false)
    private val _showStationInfoFlow = MutableStateFlow(false)
    private val _showNavInstructionsFlow = MutableStateFlow(true)
    private val _navAudioOutputFlow = MutableStateFlow(NavAudioOutput.AUTO)
    private val _showAverageSpeedFlow = MutableStateFlow(false)
    private val _offlineModeFlow = MutableStateFlow(false)
    private val _predictionBarEnabledFlow = MutableStateFlow(true)
    private val _showWeatherFlow = MutableStateFlow(true)
    private val _showTollFlow = MutableStateFlow(true)
    private val _routingModeFlow = MutableStateFlow(RoutingMode.FASTEST)

    fun init(context: Context) {
        // The application context is used so this process-wide object never keeps an Activity
        // alive.
        val sharedPrefs = context.applicationContext.getSharedPreferences("eltatec_prefs", Context.MODE_PRIVATE)
        // prefs is assigned before the loads below, so each setter call here also writes the
        // loaded value straight back and pushes it into its flow.
        prefs = sharedPrefs
        // Cargar valores iniciales desde prefs; los setters también actualizan los flows
        recordTrips = sharedPrefs.getBoolean("record_trips", true)
        showNavInstructions = sharedPrefs.getBoolean("nav_instructions", true)
        navVoiceEnabled = sharedPrefs.getBoolean("nav_voice", true)
        // Enum values are stored by name. A missing key or a name no longer among the entries
        // falls back to AUTO, so renaming a constant resets users to AUTO.
        navAudioOutput = NavAudioOutput.entries.find {
            it.name == sharedPrefs.getString("nav_audio_output", null)
        } ?: NavAudioOutput.AUTO
        showAverageSpeed = sharedPrefs.getBoolean("show_average_speed", false)
        offlineMode = sharedPrefs.getBoolean("offline_mode", false)
        predictionBarEnabled = sharedPrefs.getBoolean("prediction_bar_enabled", true)
        showWeather = sharedPrefs.getBoolean("show_weather", true)
        showToll = sharedPrefs.getBoolean("show_toll", true)
        routingMode = RoutingMode.entries.find { it.name == sharedPrefs.getString("routing_mode", null) } ?: RoutingMode.FASTEST
        // An empty stored string splits into a single "" entry, which the filter drops, so an
        // empty set round-trips as "". A fuel name containing a comma would come back as two
        // entries.
        preferredFuels = sharedPrefs.getString("preferred_fuels", null)
            ?.split(",")
            ?.filter { it.isNotEmpty() }
            ?.toSet()
            ?: emptySet()
        mediaPlayerEnabled = sharedPrefs.getBoolean("media_player_enabled", false)
        // Alert setters fire onAlertToggleChanged when the loaded value differs from the in-memory
        // one. A stored true therefore notifies any callback registered before init().
        overspeedAlertsEnabled = sharedPrefs.getBoolean("overspeed_alerts_enabled", false)
        schoolAlertsEnabled = sharedPrefs.getBoolean("school_alerts_enabled", false)
        restAlertEnabled = sharedPrefs.getBoolean("rest_alert_enabled", false)
        phoneAlertsEnabled = sharedPrefs.getBoolean("phone_alerts_enabled", false)
        osAlertNotificationsEnabled = sharedPrefs.getBoolean("os_alert_notifications_enabled", false)
        // The stored value goes through the setter's coerceIn(0, 20), so a stored 35 loads as 20
        // and is rewritten as 20.
        overspeedRedThresholdKmh = sharedPrefs.getInt("overspeed_red_kmh", 0)
        offlineDownloadWifiOnly = sharedPrefs.getBoolean("offline_download_wifi_only", false)
        showNearbyPois = sharedPrefs.getBoolean("show_nearby_pois", true)
        showJunctionGantry = sharedPrefs.getBoolean("show_junction_gantry", true)
        officialPricesEnabled = sharedPrefs.getBoolean("official_prices_enabled", false)
        osmContributionEnabled = sharedPrefs.getBoolean("osm_contribution_enabled", false)
        showStationInfo = sharedPrefs.getBoolean("show_station_info", false)
        showSpeedGraph = sharedPrefs.getBoolean("show_speed_graph", false)
        onboardingCompleted = sharedPrefs.getBoolean("onboarding_completed", false)
        rainSpeedLimitEnabled = sharedPrefs.getBoolean("rain_speed_limit", false)
        // If the stored value is true and the field is still false, this fires
        // onTelemetryOptInChanged during init() when a callback is already set.
        shareUsageStats = sharedPrefs.getBoolean("share_usage_stats", false)
        routeExcludeMotorway = sharedPrefs.getBoolean("route_exclude_motorway", false)
        routeExcludeToll = sharedPrefs.getBoolean("route_exclude_toll", false)
        routeExcludeFerry = sharedPrefs.getBoolean("route_exclude_ferry", false)
    }

    // ----- Gasolina preferida (usuario) -----
    // Se guarda como lista separada por comas
    var preferredFuels: Set<String> = emptySet()
        set(value) {
            field = value
            // This setting has no flow, so observers only see changes by reading the property
            // again.
            prefs?.edit()?.putString("preferred_fuels", value.joinToString(","))?.apply()
        }

    // ----- Navegación -----
    var navVoiceEnabled: Boolean = true
        set(value) {
            field = value
            // apply() commits to memory at once and writes to disk asynchronously. A process
            // killed right after can lose the write.
            prefs?.edit()?.putBoolean("nav_voice", value)?.apply()
            _navVoiceEnabledFlow.value = value
        }

    /**
     * Read-only view. The value changes only through the setter above. StateFlow skips equal
     * values, so setting the same value does not re-emit.
     */
    val navVoiceEnabledFlow: StateFlow<Boolean> = _navVoiceEnabledFlow

    var showNavInstructions: Boolean = true
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("nav_instructions", value)?.apply()
            _showNavInstructionsFlow.value = value
        }

    val showNavInstructionsFlow: StateFlow<Boolean> = _showNavInstructionsFlow

    // ----- Navegación por voz: salida de audio -----
    enum class NavAudioOutput { AUTO, MEDIA, PHONE_ONLY }

    /**
     * Persisted by name through the nav_audio_output key. See init() for the fallback.
     */
    var navAudioOutput: NavAudioOutput = NavAudioOutput.AUTO
        set(value) {
            field = value
            prefs?.edit()?.putString("nav_audio_output", value.name)?.apply()
            _navAudioOutputFlow.value = value
        }

    val navAudioOutputFlow: StateFlow<NavAudioOutput> = _navAudioOutputFlow

    // ----- Reproductor multimedia -----
    @Volatile
    var mediaPlayerEnabled: Boolean = false
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("media_player_enabled", value)?.apply()
        }

    var showAverageSpeed: Boolean = false
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("show_average_speed", value)?.apply()
            _showAverageSpeedFlow.value = value
        }

    val showAverageSpeedFlow: StateFlow<Boolean> = _showAverageSpeedFlow

    // ----- Modo offline -----
    var offlineMode: Boolean = false
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("offline_mode", value)?.apply()
            _offlineModeFlow.value = value
        }

    /**
     * Same value as reading offlineMode, for callers that prefer a function.
     */
    fun isOfflineMode(): Boolean = offlineMode

    val offlineModeFlow: StateFlow<Boolean> = _offlineModeFlow

    // ----- Barra de predicción (adelanto de ruta) -----
    var predictionBarEnabled: Boolean = true
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("prediction_bar_enabled", value)?.apply()
            _predictionBarEnabledFlow.value = value
        }

    val predictionBarEnabledFlow: StateFlow<Boolean> = _predictionBarEnabledFlow

    // ----- Clima -----
    var showWeather: Boolean = true
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("show_weather", value)?.apply()
            _showWeatherFlow.value = value
        }

    val showWeatherFlow: StateFlow<Boolean> = _showWeatherFlow

    // ----- Indicador de peaje -----
    var showToll: Boolean = true
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("show_toll", value)?.apply()
            _showTollFlow.value = value
        }

    val showTollFlow: StateFlow<Boolean> = _showTollFlow

    // ----- Alertas y asistencia -----
    // Por defecto apagadas (opt-in).
    @Volatile
    var overspeedAlertsEnabled: Boolean = false
        set(value) {
            // Compared before assigning, so the callback runs only on a real change, while
            // persistence happens on every set.
            val changed = field != value
            field = value
            prefs?.edit()?.putBoolean("overspeed_alerts_enabled", value)?.apply()
            // Runs synchronously on the caller's thread, after the new value is already stored.
            if (changed) onAlertToggleChanged?.invoke()
        }

    @Volatile
    var schoolAlertsEnabled: Boolean = false
        set(value) {
            val changed = field != value
            field = value
            prefs?.edit()?.putBoolean("school_alerts_enabled", value)?.apply()
            if (changed) onAlertToggleChanged?.invoke()
        }

    // Callback invocado cuando cambia algún interruptor de alertas.
    @Volatile
    var onAlertToggleChanged: (() -> Unit)? = null

    // Callback para cambios del modo eco.
    @Volatile
    var onEcoModeChanged: (() -> Unit)? = null

    // ----- Historial de trayectos -----
    val recordTripsFlow: StateFlow<Boolean> = _recordTripsFlow

    var recordTrips: Boolean = true
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("record_trips", value)?.apply()
            _recordTripsFlow.value = value
        }

    // ----- Descargas offline -----
    var offlineDownloadWifiOnly: Boolean = false
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("offline_download_wifi_only", value)?.apply()
        }

    // ----- Puntos de interés -----
    val showNearbyPoisFlow: StateFlow<Boolean> = _showNearbyPoisFlow

    var showNearbyPois: Boolean = true
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("show_nearby_pois", value)?.apply()
            _showNearbyPoisFlow.value = value
        }

    val showJunctionGantryFlow: StateFlow<Boolean> = _showJunctionGantryFlow

    var showJunctionGantry: Boolean = true
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("show_junction_gantry", value)?.apply()
            _showJunctionGantryFlow.value = value
        }

    // ----- Alertas de descanso -----
    var restAlertEnabled: Boolean = false
        set(value) {
            val changed = field != value
            field = value
            prefs?.edit()?.putBoolean("rest_alert_enabled", value)?.apply()
            if (changed) onAlertToggleChanged?.invoke()
        }

    // ----- Alertas por teléfono -----
    var phoneAlertsEnabled: Boolean = false
        set(value) {
            val changed = field != value
            field = value
            prefs?.edit()?.putBoolean("phone_alerts_enabled", value)?.apply()
            if (changed) onAlertToggleChanged?.invoke()
        }

    // ----- Notificaciones del sistema para alertas -----
    @Volatile
    var osAlertNotificationsEnabled: Boolean = false
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("os_alert_notifications_enabled", value)?.apply()
        }

    // Umbral en km/h por encima del límite para el aviso en rojo (limitado a 0–20).
    var overspeedRedThresholdKmh: Int = 0
        set(value) { field = value.coerceIn(0, 20); prefs?.edit()?.putInt("overspeed_red_kmh", field)?.apply() }

    // ----- Precios oficiales -----
    var officialPricesEnabled: Boolean = false
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("official_prices_enabled", value)?.apply()
        }

    // ----- OSM contribution -----
    var osmContributionEnabled: Boolean = false
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("osm_contribution_enabled", value)?.apply()
        }

    // ----- Información de estaciones -----
    val showStationInfoFlow: StateFlow<Boolean> = _showStationInfoFlow

    var showStationInfo: Boolean = false
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("show_station_info", value)?.apply()
            _showStationInfoFlow.value = value
        }

    val showSpeedGraphFlow: StateFlow<Boolean> = _showSpeedGraphFlow

    var showSpeedGraph: Boolean = false
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("show_speed_graph", value)?.apply()
            _showSpeedGraphFlow.value = value
        }

    // ----- Onboarding -----
    var onboardingCompleted: Boolean = false
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("onboarding_completed", value)?.apply()
        }

    // ----- Límite de velocidad con lluvia -----
    var rainSpeedLimitEnabled: Boolean = false
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("rain_speed_limit", value)?.apply()
        }

    // ----- Estadísticas de uso -----
    var shareUsageStats: Boolean = false
        set(value) {
            // Solo se notifica al pasar de desactivado a activado
            val optedIn = !field && value
            // optedIn must be computed before this assignment because it compares against the old
            // value. Only false→true notifies. Turning it off, or setting true again, never does.
            field = value
            prefs?.edit()?.putBoolean("share_usage_stats", value)?.apply()
            if (optedIn) onTelemetryOptInChanged?.invoke()
        }

    @Volatile
    var onTelemetryOptInChanged: (() -> Unit)? = null

    // ----- Preferencias de enrutamiento -----
    enum class RoutingMode { FASTEST, SHORTEST, OPTIMAL }

    /**
     * Persisted by name. An unknown stored name loads as FASTEST.
     */
    var routingMode: RoutingMode = RoutingMode.FASTEST
        set(value) {
            field = value
            prefs?.edit()?.putString("routing_mode", value.name)?.apply()
            _routingModeFlow.value = value
        }

    val routingModeFlow: StateFlow<RoutingMode> = _routingModeFlow

    // ----- Exclusiones de ruta -----
    @Volatile
    var routeExcludeMotorway: Boolean = false
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("route_exclude_motorway", value)?.apply()
        }

    @Volatile
    var routeExcludeToll: Boolean = false
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("route_exclude_toll", value)?.apply()
        }

    @Volatile
    var routeExcludeFerry: Boolean = false
        set(value) {
            field = value
            prefs?.edit()?.putBoolean("route_exclude_ferry", value)?.apply()
        }
}
