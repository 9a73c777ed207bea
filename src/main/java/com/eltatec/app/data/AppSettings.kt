package com.eltatec.app.data

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject
import unnamed.CanvasUtils
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object AppSettings {

    /**
     * Radius in metres within which two recent destinations count as the same place. A latitude
     * difference of 0.0008° (about 89 m) falls inside it, and 0.001° (about 111 m) falls outside.
     */
    private const val PROXIMITY_M = 100.0

    private val _themeModeFlow = MutableStateFlow(ThemeMode.AUTO)
    val themeModeFlow: StateFlow<ThemeMode> = _themeModeFlow.asStateFlow()

    private var themeMode: ThemeMode = ThemeMode.AUTO

    // ── Alert category toggles (all default ON) ───────────────────────────────
    @Volatile private var speedLimitEnabled = true
    @Volatile private var schoolAlertsEnabled = true
    @Volatile private var levelCrossingAlertsEnabled = true
    private var curveAlertsEnabled = true
    private var stopSignAlertsEnabled = true
    private var trafficSignalAlertsEnabled = true
    private var heightLimitAlertsEnabled = true
    @Volatile private var tollAlertsEnabled = true
    private var weightLimitAlertsEnabled = true
    private var iceRiskAlertsEnabled = true
    private var officialPricesEnabled = true
    private var sosButtonEnabled = true

    private var soundOverspeedEnabled = true
    private var soundDangerEnabled    = true
    private var alertVoiceName        = ""
    private var alertVoiceRate        = 1.0f
    private var duckMusicOnAlerts     = true
    /** KM/H the speed has to be over the limit before the speed-limit overlay turns red. */
    private var overspeedRedThresholdKmh = 5
    /** Whether to check for new versions automatically. */
    private var autoUpdateCheckEnabled = true
    /** How many seconds before reaching a camera to start the warning. */
    private var alertLeadTimeSeconds  = 10

    // ── Screen & navigation ───────────────────────────────────────────────────
    private val _keepScreenOnFlow = MutableStateFlow(false)
    val keepScreenOnFlow: StateFlow<Boolean> = _keepScreenOnFlow.asStateFlow()

    private val _navVoiceEnabledFlow = MutableStateFlow(true)
    val navVoiceEnabledFlow: StateFlow<Boolean> = _navVoiceEnabledFlow.asStateFlow()

    // ── Navigation instruction bars ───────────────────────────────────────────
    private var navVoiceEnabled = true
    private val _showNavInstructionsFlow = MutableStateFlow(true)
    val showNavInstructionsFlow: StateFlow<Boolean> = _showNavInstructionsFlow.asStateFlow()
    private var showNavInstructions = true

    // ── Prediction Bar (risk forecast display) ────────────────────────────────
    private val _predictionBarEnabledFlow = MutableStateFlow(false)
    val predictionBarEnabledFlow: StateFlow<Boolean> = _predictionBarEnabledFlow.asStateFlow()
    private var barShowSpeedCamera    = true
    private var barShowControlZone    = true
    private var barShowCommunityHazard = true
    private var barShowDangerousCurve  = true
    private var barShowWeather         = true

    // ── Driving Mode ──────────────────────────────────────────────────────────

    private val _drivingModeEnabledFlow = MutableStateFlow(false)
    val drivingModeEnabledFlow: StateFlow<Boolean> = _drivingModeEnabledFlow.asStateFlow()

    private val _drivingModeAutoFlow = MutableStateFlow(true)
    val drivingModeAutoFlow: StateFlow<Boolean> = _drivingModeAutoFlow.asStateFlow()
    private var drivingModeAuto = true

    // ── Navigation engine ─────────────────────────────────────────────────────

    /** Use Hidden-Markov-Model map-matching. */
    private val _useHmmMapMatchingFlow = MutableStateFlow(false)
    val useHmmMapMatchingFlow: StateFlow<Boolean> = _useHmmMapMatchingFlow.asStateFlow()

    /** Where spoken navigation voice is played. */
    private val _navAudioOutputFlow = MutableStateFlow(NavAudioOutput.AUTO)
    val navAudioOutputFlow: StateFlow<NavAudioOutput> = _navAudioOutputFlow.asStateFlow()
    private var navAudioOutput = NavAudioOutput.AUTO

    /** Active routing priority. */
    private val _routingModeFlow = MutableStateFlow(RoutingMode.FASTEST)
    val routingModeFlow: StateFlow<RoutingMode> = _routingModeFlow.asStateFlow()
    private var routingMode: RoutingMode = RoutingMode.FASTEST

    // ── Eco driving mode ──────────────────────────────────────────────────────
    private val _ecoModeEnabledFlow = MutableStateFlow(false)
    val ecoModeEnabledFlow: StateFlow<Boolean> = _ecoModeEnabledFlow.asStateFlow()

    // ── Weather ───────────────────────────────────────────────────────────────
    private val _showWeatherFlow = MutableStateFlow(true)
    val showWeatherFlow: StateFlow<Boolean> = _showWeatherFlow.asStateFlow()
    private var showWeather = true

    // ── Camera alerts ─────────────────────────────────────────────────────────
    @Volatile private var cameraAlertsEnabled = true

    // ── Navigation panel contents ─────────────────────────────────────────────
    private val _showAverageSpeedFlow = MutableStateFlow(true)
    val showAverageSpeedFlow: StateFlow<Boolean> = _showAverageSpeedFlow.asStateFlow()
    private var showAverageSpeed = true

    private val _showSpeedGraphFlow = MutableStateFlow(true)
    val showSpeedGraphFlow: StateFlow<Boolean> = _showSpeedGraphFlow.asStateFlow()
    private var showSpeedGraph = true

    private val _gaugeModeFlow = MutableStateFlow(false)
    val gaugeModeFlow: StateFlow<Boolean> = _gaugeModeFlow.asStateFlow()

    // ── Offline map shelf ─────────────────────────────────────────────────────
    private val _offlineModeFlow = MutableStateFlow(false)
    val offlineModeFlow: StateFlow<Boolean> = _offlineModeFlow.asStateFlow()

    private var cacheSizeLimitMb = 50

    // ── Vehicle type ──────────────────────────────────────────────────────────
    private val _vehicleTypeFlow = MutableStateFlow(VehicleType.CAR)
    val vehicleTypeFlow: StateFlow<VehicleType> = _vehicleTypeFlow.asStateFlow()

    private var vehicleType: VehicleType = VehicleType.CAR

    // ── Toll ──────────────────────────────────────────────────────────────────
    private val _showTollFlow = MutableStateFlow(true)
    val showTollFlow: StateFlow<Boolean> = _showTollFlow.asStateFlow()
    private var showToll = true
    private var customTollRatesJson = ""

    // ── Trip recorder ─────────────────────────────────────────────────────────
    private val _recordTripsFlow = MutableStateFlow(true)
    val recordTripsFlow: StateFlow<Boolean> = _recordTripsFlow.asStateFlow()
    private var recordTrips = true

    private var offlineDownloadWifiOnly = true

    // ── Unified display style picker ──────────────────────────────────────────
    private var gaugeTheme    = "classic"
    private var digitalTheme  = "default"
    private var digitAnimation = "static"
    private var digitStyle    = "normal"

    // ── Bird-eye minimap ──────────────────────────────────────────────────────
    private val _birdEyeModeFlow = MutableStateFlow(false)
    val birdEyeModeFlow: StateFlow<Boolean> = _birdEyeModeFlow.asStateFlow()

    // ── Tablet split view ─────────────────────────────────────────────────────
    private val _tabletSplitViewFlow = MutableStateFlow(true)
    val tabletSplitViewFlow: StateFlow<Boolean> = _tabletSplitViewFlow.asStateFlow()
    private var tabletSplitView = true

    // ── Map zoom levels ───────────────────────────────────────────────────────
    /** Bird-eye map zoom. */
    private val _birdEyeZoom: MutableFloatState = mutableFloatStateOf(9.5f)
    /** Sport-mode main map zoom. */
    private val _sportMapZoom: MutableFloatState = mutableFloatStateOf(17f)

    // ── POI markers ───────────────────────────────────────────────────────────
    private val _showNearbyPoisFlow = MutableStateFlow(true)
    val showNearbyPoisFlow: StateFlow<Boolean> = _showNearbyPoisFlow.asStateFlow()
    private var showNearbyPois = true

    // ── Junction gantry signs ─────────────────────────────────────────────────
    private val _showJunctionGantryFlow = MutableStateFlow(true)
    val showJunctionGantryFlow: StateFlow<Boolean> = _showJunctionGantryFlow.asStateFlow()
    private var showJunctionGantry = true

    // ── Active destination (in-memory + SharedPreferences) ───────────────────

    @Volatile private var destinationLat:   Double  = Double.NaN
    @Volatile private var destinationLon:   Double  = Double.NaN
    @Volatile private var destinationLabel: String  = ""

    /**
     * Kept private. clearActiveDestination sets it to false only after every destination field and
     * stored key has been cleared.
     */
    private val hasActiveDestinationFlow = MutableStateFlow(false)

    // ── Intermediate waypoints ────────────────────────────────────────────────

    private val _waypointsFlow = MutableStateFlow<List<Waypoint>>(emptyList())
    val waypointsFlow: StateFlow<List<Waypoint>> = _waypointsFlow
    private var activeWaypoints: List<Waypoint> = emptyList()

    private val _routeCacheFlow = MutableStateFlow(0L)
    val routeCacheFlow: StateFlow<Long> = _routeCacheFlow

    // ── Rest alerts ───────────────────────────────────────────────────────────
    private var restAlertEnabled = true

    // ── Phone overlay alerts ──────────────────────────────────────────────────
    private var phoneAlertsEnabled = true

    // ── OS alert notifications ────────────────────────────────────────────────
    /** Whether alerts are also posted as OS notifications. Default on. */
    @Volatile private var osAlertNotificationsEnabled = true

    // ── Master community feature flag ─────────────────────────────────────────
    private val _communityEnabledFlow = MutableStateFlow(false)
    val communityEnabledFlow: StateFlow<Boolean> = _communityEnabledFlow.asStateFlow()

    // ── AI features ──────────────────────────────────────────────────────────
    @Volatile private var aiFeatureDriveStatus = true
    @Volatile private var aiFeatureSportCoach = true
    @Volatile private var aiFeaturePredictionBrief = true
    @Volatile private var aiFeatureTripAnalysis = true

    // ── Sport lock mode ───────────────────────────────────────────────────────
    /** Whether the sport-mode lock button is shown. */
    private var sportLockButtonEnabled = true

    // ── Fuel station info bubble ──────────────────────────────────────────────
    /** Whether fuel station info is shown. */
    private val _showStationInfoFlow = MutableStateFlow(true)
    val showStationInfoFlow: StateFlow<Boolean> = _showStationInfoFlow.asStateFlow()
    private var showStationInfo = true

    // ── Preferred fuel types ──────────────────────────────────────────────────
    /** User's preferred fuel types. */
    private var preferredFuels = listOf("E10", "DIESEL_B7")

    private var autoStartTripThresholdKmh = 5

    // ── Business mode ─────────────────────────────────────────────────────────
    private val _businessModeEnabledFlow = MutableStateFlow(false)
    val businessModeEnabledFlow: StateFlow<Boolean> = _businessModeEnabledFlow.asStateFlow()
    private val _businessTripActiveFlow = MutableStateFlow(false)
    val businessTripActiveFlow: StateFlow<Boolean> = _businessTripActiveFlow.asStateFlow()
    private var knownClients: List<String> = emptyList()

    /** Detect the phone's language from [context]'s resources and map to a [Language]. */
    private fun detectPhoneLanguage(context: Context): Language {
        // locales[0] is the user's top-priority locale. Any later fallback locales are ignored.
        val locale = context.applicationContext.resources.configuration.locales[0]
        // Languages without a mapping fall back to EN. "sv" maps to SE, and all three Norwegian
        // codes map to NO.
        return when (locale.language.lowercase()) {
            "ar" -> Language.AR
            "de" -> Language.DE
            "en" -> Language.EN
            "es" -> Language.ES
            "fi" -> Language.FI
            "fr" -> Language.FR
            "he", "iw" -> Language.HE  // "iw" is the legacy Java code for Hebrew
            "it" -> Language.IT
            "nb", "nn", "no" -> Language.NO
            "nl" -> Language.NL
            "pl" -> Language.PL
            "pt" -> Language.PT
            "ro" -> Language.RO
            "sv" -> Language.SE
            else -> Language.EN
        }
    }

    /** Detect the phone's unit system from the region of [context]'s locale:
     *  imperial for the listed countries, metric otherwise. */
    private fun detectPhoneUnits(context: Context): UnitSystem {
        val locale = context.applicationContext.resources.configuration.locales[0]
        // Locale.ROOT keeps the case mapping independent of the device language. An empty region
        // goes to the else branch and yields METRIC.
        return when (locale.country.uppercase(java.util.Locale.ROOT)) {
            "US", "LR", "MM", "GB" -> UnitSystem.IMPERIAL
            else -> UnitSystem.METRIC
        }
    }

    /** Great-circle distance in metres (haversine formula). */
    private fun metresApart(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // The latitude and longitude differences are converted to radians before the half-angle
        // sines.
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            CanvasUtils.lonFactor(lat2, cos(Math.toRadians(lat1))) * sin(dLon / 2) * sin(dLon / 2)
        // 6,371,000 m is the mean Earth radius. Example: points 0.0008° of latitude apart give
        // about 89 m.
        return 2 * 6_371_000.0 * atan2(sqrt(a), sqrt(1 - a))
    }

    private fun persistHudCoord(keyX: String, px: Int?) {
        // A null position is stored as Int.MIN_VALUE, because an int preference cannot hold null.
        // Readers must treat that value as "not set". If prefs is null, nothing is written.
        prefs?.edit()?.putInt(keyX, px ?: Int.MIN_VALUE)?.apply()
    }

    // ── Persistence helpers ───────────────────────────────────────────────────

    private fun persistRecent(list: List<RecentDestination>) {
        val arr = JSONArray()
        for (d in list) {
            arr.put(JSONObject().apply {
                put("lat",  d.lat)
                put("lon",  d.lon)
                put("label", d.label)
                put("savedAt", d.savedAt)
                put("fav",  d.isFavorite)
            })
        }
        // Replaces the whole list under one key. The write is asynchronous (apply) and is skipped
        // when prefs is null.
        prefs?.edit()?.putString("recent_destinations_json", arr.toString())?.apply()
    }

    private fun persistWaypoints() {
        val arr = JSONArray()
        for (wp in activeWaypoints)
            arr.put(JSONObject().apply {
                put("lat", wp.lat); put("lon", wp.lon); put("label", wp.label)
            })
        // The stored JSON holds only lat, lon and label for each waypoint, in list order.
        prefs?.edit()?.putString("waypoints", arr.toString())?.apply()
        // The flow is updated even when prefs is null, so observers always see the in-memory list.
        _waypointsFlow.value = activeWaypoints
    }

    // ── Recent destinations ───────────────────────────────────────────────────

    /**
     * Stores a destination at the front of the recent list (newest first).
     *
     * Entries within [PROXIMITY_M] of it are replaced; if one of them was a favorite,
     * the new entry stays a favorite. At most 20 non-favorite entries are kept, the
     * oldest ones are dropped first.
     */
    fun addRecentDestination(lat: Double, lon: Double, label: String) {
        // Works on a mutable copy, so the stored list changes only through persistRecent at the
        // end.
        val recent = getRecentDestinations().toMutableList()
        // Must run before removeAll below, which deletes the nearby favorite whose flag is carried
        // over.
        val nearFavorite = recent.firstOrNull {
            it.isFavorite && metresApart(it.lat, it.lon, lat, lon) <= PROXIMITY_M
        }
        // True exactly when some favorite lies within PROXIMITY_M. The new entry's label and
        // timestamp replace the old favorite's.
        val isFavorite = nearFavorite?.isFavorite == true
        // Removes every entry within PROXIMITY_M, favorites included. Only the favorite flag
        // survives, through isFavorite.
        recent.removeAll { metresApart(it.lat, it.lon, lat, lon) <= PROXIMITY_M }
        // Index 0 keeps the list newest first, which the trimming below depends on.
        recent.add(0, RecentDestination(lat, lon, label, System.currentTimeMillis(), isFavorite))
        val nonFav = recent.count { !it.isFavorite }
        // Favorites never count toward the limit and are never trimmed. Example: 21 non-favorites
        // plus 3 favorites gives excess 1, so only the last non-favorite is dropped.
        if (nonFav > 20) {
            val excess = nonFav - 20
            // Walks backwards from the end so the oldest non-favorites go first, and favorites are
            // stepped over.
            val it = recent.listIterator(recent.size)
            var removed = 0
            while (it.hasPrevious() && removed < excess) {
                if (!it.previous().isFavorite) { it.remove(); removed++ }
            }
        }
        persistRecent(recent)
    }

    /**
     * Appends an intermediate waypoint, unless 10 are already set.
     * @return The total waypoint count afterwards.
     */
    fun addWaypoint(lat: Double, lon: Double, label: String): Int {
        // When the list is full, nothing is stored or emitted. A return value of 10 can therefore
        // mean either "added the tenth" or "rejected".
        if (activeWaypoints.size >= 10) return activeWaypoints.size
        // Builds a new list instead of mutating the old one, so a list already emitted on the flow
        // never changes under its observers.
        activeWaypoints = activeWaypoints + Waypoint(lat, lon, label)
        persistWaypoints()
        return activeWaypoints.size
    }

    /**
     * Clears the active destination pin, its stored route data AND any intermediate
     * waypoints.
     *
     * Recent-destination history is kept. To wipe history as well, call
     * [clearAllDestinationData] instead.
     */
    fun clearActiveDestination() {
        // Waypoints are cleared first, so they are gone before observers see
        // hasActiveDestinationFlow turn false.
        clearWaypoints()
        destinationLat   = Double.NaN
        destinationLon   = Double.NaN
        destinationLabel = ""
        destinationSavedAt = 0L
        activeDestinationRouteKm   = null
        activeDestinationRouteDurationS = null
        activeDestinationRouteVehicle = null
        activeDestinationRouteDestLat = null
        activeDestinationRouteDestLon = null
        // Clears the in-memory steps. The stored copy is removed below under
        // "active_dest_route_steps".
        OsrmRouter.clearSteps()
        // All keys are removed in one edit, so a partial clear is never stored.
        prefs?.edit()
            ?.remove("active_dest_lat")
            ?.remove("active_dest_lon")
            ?.remove("active_dest_label")
            ?.remove("active_dest_saved_at")
            ?.remove("active_dest_route_km")
            ?.remove("active_dest_route_dur_s")
            ?.remove("active_dest_route_vehicle")
            ?.remove("active_dest_route_dest_lat")
            ?.remove("active_dest_route_dest_lon")
            ?.remove("active_dest_route_steps")
            ?.apply()
        // Set last, after the fields and stored keys are cleared, so anything reacting to it reads
        // the cleared state.
        hasActiveDestinationFlow.value = false
    }

    /**
     * Removes the active destination pin AND the entire recent-destination
     * history from storage.
     */
    fun clearAllDestinationData() {
        // Runs the full active-destination clear first, then removes only the history key.
        clearActiveDestination()
        prefs?.edit()?.remove("recent_destinations_json")?.apply()
    }

    /** Remove all intermediate waypoints, leaving only the final destination pin. */
    fun clearWaypoints() {
        // Skips the write and the flow emission when there is nothing to clear.
        if (activeWaypoints.isEmpty()) return
        activeWaypoints = emptyList()
        persistWaypoints()
    }

    // ── Derived / cross-cutting ───────────────────────────────────────────────

    /**
     * Returns the effective gauge-mode setting for the given vehicle type.
     *
     * Bicycles and pedestrians always use the gauge; other vehicle types
     * follow the user's gauge-mode setting.
     */
    fun effectiveGaugeMode(vt: VehicleType): Boolean = when (vt) {
        // These types ignore the stored gaugeMode, so changing that setting has no effect for
        // them.
        VehicleType.BICYCLE, VehicleType.PEDESTRIAN -> true
        else -> gaugeMode
    }

    /**
     * Returns the custom vehicle height if the user has set one, otherwise the
     * vehicle-type default.
     */
    fun effectiveVehicleHeightM(): Float = customVehicleHeightM ?: vehicleDefaultHeightM()

}
