/*
 * Holds the app's user settings in one process-wide object backed by SharedPreferences, together
 * with the active destination and its cached route, intermediate waypoints, recent-destination
 * history and known business clients. Until init runs, prefs is null, so setters change memory
 * only and nothing is stored. init assigns prefs and then loads each stored value by calling the
 * matching setter, so loading also writes every value back. Many settings pair a plain property
 * with a private MutableStateFlow that the setter updates last, so callers can either read the
 * current value or collect changes. The alert setters that compare old and new values, and the
 * eco-mode setter, call one registered callback only when the value actually flips.
 */
package com.eltatec.app.data

import android.content.Context
import android.content.SharedPreferences
import com.eltatec.app.data.i18n.LABELS_BY_LANGUAGE
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject
import unnamed.CanvasUtils
import unnamed.EnumAnnotation
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Application-wide settings for units, theme, and gauge customisation.
 * Backed by SharedPreferences — survives app restarts.
 * Consolidates community, driving mode, eco mode, etc.
 */
object AppSettings {

    /**
     * Radius in metres within which addRecentDestination treats two points as the same place; the
     * remove, rename and favourite methods compare against the literal 100.0, which matches it, so
     * change them together.
     */
    private const val PROXIMITY_M = 100.0

    /**
     * Assigned once in init; every write below goes through prefs?.edit(), which silently does
     * nothing while this is still null.
     */
    private var prefs: SharedPreferences? = null

    /**
     * Seeded with AUTO and changed only by setThemeMode, which also drives the isDarkMode alias.
     */
    private val _themeModeFlow = MutableStateFlow(ThemeMode.AUTO)
    val themeModeFlow: StateFlow<ThemeMode> = _themeModeFlow.asStateFlow()

    /**
     * Plain mirror of the flow above, written by setThemeMode in the same call.
     */
    var themeMode: ThemeMode = ThemeMode.AUTO
        private set

    // ── Alert category toggles (all default ON) ───────────────────────────────
    @Volatile var speedLimitEnabled = true; private set
    /**
     * These category toggles start at true and are overwritten in init from the stored keys; their
     * setters call onAlertToggleChanged only when the new value differs from the current one.
     */
    @Volatile var schoolAlertsEnabled = true; private set
    @Volatile var levelCrossingAlertsEnabled = true; private set
    var curveAlertsEnabled = true; private set
    var stopSignAlertsEnabled = true; private set
    var trafficSignalAlertsEnabled = true; private set
    var heightLimitAlertsEnabled = true; private set
    @Volatile var tollAlertsEnabled = true; private set
    var weightLimitAlertsEnabled = true; private set
    var iceRiskAlertsEnabled = true; private set
    /**
     * Unlike the alert toggles around it, its setter persists the value but fires no callback.
     */
    var officialPricesEnabled = true; private set
    var sosButtonEnabled = true; private set

    var soundOverspeedEnabled = true; private set
    var soundDangerEnabled    = true; private set
    /**
     * Empty until a voice name is stored; setAlertVoiceName keeps the string exactly as given.
     */
    var alertVoiceName        = ""; private set
    /**
     * Kept within 0.5 to 2.0 by setAlertVoiceRate, and init loads through that setter, so a stored
     * 3.0 becomes 2.0.
     */
    var alertVoiceRate        = 1.0f; private set
    var duckMusicOnAlerts     = true; private set
    /** KM/H the speed has to be over the limit before the speed-limit overlay turns red. */
    var overspeedRedThresholdKmh = 5; private set
    /** Whether to check for new versions automatically. */
    var autoUpdateCheckEnabled = true; private set
    /** How many seconds before reaching a camera to start the warning. */
    var alertLeadTimeSeconds  = 10; private set

    // ── Screen & navigation ───────────────────────────────────────────────────
    private val _keepScreenOnFlow = MutableStateFlow(false)
    /**
     * Read side of the keep-screen-on setting; setKeepScreenOn writes the plain field, the stored
     * key and then this flow, in that order.
     */
    val keepScreenOnFlow: StateFlow<Boolean> = _keepScreenOnFlow.asStateFlow()

    private val _navVoiceEnabledFlow = MutableStateFlow(true)
    /**
     * Emits in step with navVoiceEnabled; both are written by setNavVoiceEnabled.
     */
    val navVoiceEnabledFlow: StateFlow<Boolean> = _navVoiceEnabledFlow.asStateFlow()

    // ── Navigation instruction bars ───────────────────────────────────────────
    var navVoiceEnabled = true; private set
    private val _showNavInstructionsFlow = MutableStateFlow(true)
    /**
     * Paired with showNavInstructions below, both set by setShowNavInstructions.
     */
    val showNavInstructionsFlow: StateFlow<Boolean> = _showNavInstructionsFlow.asStateFlow()
    var showNavInstructions = true; private set

    // ── Prediction Bar (risk forecast display) ────────────────────────────────
    private val _predictionBarEnabledFlow = MutableStateFlow(false)
    /**
     * The predictionBarEnabled field further down mirrors this flow; the bar-content switches that
     * follow are plain fields with no flow.
     */
    val predictionBarEnabledFlow: StateFlow<Boolean> = _predictionBarEnabledFlow.asStateFlow()
    /**
     * The bar-content toggles are persisted under keys that start with bar_show_, read back in
     * init with these same defaults.
     */
    var barShowSpeedCamera    = true; private set
    var barShowControlZone    = true; private set
    var barShowCommunityHazard = true; private set
    var barShowDangerousCurve  = true; private set
    var barShowWeather         = true; private set

    // ── Driving Mode ──────────────────────────────────────────────────────────

    private val _drivingModeEnabledFlow = MutableStateFlow(false)
    /**
     * The matching plain field drivingModeEnabled is declared further down beside its setter.
     */
    val drivingModeEnabledFlow: StateFlow<Boolean> = _drivingModeEnabledFlow.asStateFlow()

    private val _drivingModeAutoFlow = MutableStateFlow(true)
    val drivingModeAutoFlow: StateFlow<Boolean> = _drivingModeAutoFlow.asStateFlow()
    /**
     * Defaults to true so driving mode follows automatic switching until the user turns it off.
     */
    var drivingModeAuto = true; private set

    // ── Navigation engine ─────────────────────────────────────────────────────

    /** Use Hidden-Markov-Model map-matching. */
    private val _useHmmMapMatchingFlow = MutableStateFlow(false)
    /**
     * Written by setUseHmmMapMatching together with the useHmmMapMatching field declared further
     * down.
     */
    val useHmmMapMatchingFlow: StateFlow<Boolean> = _useHmmMapMatchingFlow.asStateFlow()

    /** Where spoken navigation voice is played. */
    private val _navAudioOutputFlow = MutableStateFlow(NavAudioOutput.AUTO)
    val navAudioOutputFlow: StateFlow<NavAudioOutput> = _navAudioOutputFlow.asStateFlow()
    /**
     * Stored by enum name; init maps an unknown stored name back to AUTO.
     */
    var navAudioOutput = NavAudioOutput.AUTO; private set

    /** Active routing priority. */
    private val _routingModeFlow = MutableStateFlow(RoutingMode.FASTEST)
    val routingModeFlow: StateFlow<RoutingMode> = _routingModeFlow.asStateFlow()
    /**
     * Stored by enum name; when no routing mode is stored, init derives one from the older
     * routing_preference key.
     */
    var routingMode: RoutingMode = RoutingMode.FASTEST; private set

    // ── Eco driving mode ──────────────────────────────────────────────────────
    private val _ecoModeEnabledFlow = MutableStateFlow(false)
    /**
     * The ecoModeEnabled field and the onEcoModeChanged callback are declared further down next to
     * setEcoModeEnabled.
     */
    val ecoModeEnabledFlow: StateFlow<Boolean> = _ecoModeEnabledFlow.asStateFlow()

    // ── Weather ───────────────────────────────────────────────────────────────
    private val _showWeatherFlow = MutableStateFlow(true)
    val showWeatherFlow: StateFlow<Boolean> = _showWeatherFlow.asStateFlow()
    /**
     * Mirrors showWeatherFlow; both are set by setShowWeather.
     */
    var showWeather = true; private set

    // ── Camera alerts ─────────────────────────────────────────────────────────
    @Volatile var cameraAlertsEnabled = true; private set

    // ── Navigation panel contents ─────────────────────────────────────────────
    private val _showAverageSpeedFlow = MutableStateFlow(true)
    val showAverageSpeedFlow: StateFlow<Boolean> = _showAverageSpeedFlow.asStateFlow()
    /**
     * Mirrors showAverageSpeedFlow through setShowAverageSpeed.
     */
    var showAverageSpeed = true; private set

    private val _showSpeedGraphFlow = MutableStateFlow(true)
    val showSpeedGraphFlow: StateFlow<Boolean> = _showSpeedGraphFlow.asStateFlow()
    /**
     * Mirrors showSpeedGraphFlow through setShowSpeedGraph.
     */
    var showSpeedGraph = true; private set

    private val _gaugeModeFlow = MutableStateFlow(false)
    /**
     * Its plain twin gaugeMode is declared later; effectiveGaugeMode overrides it for bicycles and
     * pedestrians.
     */
    val gaugeModeFlow: StateFlow<Boolean> = _gaugeModeFlow.asStateFlow()

    // ── Offline map shelf ─────────────────────────────────────────────────────
    private val _offlineModeFlow = MutableStateFlow(false)
    /**
     * Mirrored by offlineMode and isOfflineMode(), all set by setOfflineMode.
     */
    val offlineModeFlow: StateFlow<Boolean> = _offlineModeFlow.asStateFlow()

    /**
     * Kept within 10 to 500 MB by setCacheSizeLimitMb.
     */
    var cacheSizeLimitMb = 50; private set

    // ── Vehicle type ──────────────────────────────────────────────────────────
    private val _vehicleTypeFlow = MutableStateFlow(VehicleType.CAR)
    /**
     * Flow twin of vehicleType, updated by setVehicleType after the stored key is written.
     */
    val vehicleTypeFlow: StateFlow<VehicleType> = _vehicleTypeFlow.asStateFlow()

    /**
     * Drives the no-argument default height and weight lookups and effectiveVehicleHeightM.
     */
    var vehicleType: VehicleType = VehicleType.CAR; private set

    // ── Toll ──────────────────────────────────────────────────────────────────
    private val _showTollFlow = MutableStateFlow(true)
    val showTollFlow: StateFlow<Boolean> = _showTollFlow.asStateFlow()
    var showToll = true; private set
    /**
     * Empty by default; holds whatever string setCustomTollRatesJson received, unparsed.
     */
    var customTollRatesJson = ""; private set

    // ── Trip recorder ─────────────────────────────────────────────────────────
    private val _recordTripsFlow = MutableStateFlow(true)
    val recordTripsFlow: StateFlow<Boolean> = _recordTripsFlow.asStateFlow()
    /**
     * Read by isFeatureActive for the HISTORY feature.
     */
    var recordTrips = true; private set

    /**
     * Plain persisted flag with no flow or callback.
     */
    var offlineDownloadWifiOnly = true; private set

    // ── Unified display style picker ──────────────────────────────────────────
    var gaugeTheme    = "classic"
        /**
         * The getter gets the JVM name gaugeThemeId because the function getGaugeTheme() declared
         * below already uses the JVM signature the default getter would have.
         */
        @JvmName("gaugeThemeId") get
        private set
    /**
     * These three style ids are free strings; their setters store whatever they are given without
     * checking against a known list.
     */
    var digitalTheme  = "default"; private set
    var digitAnimation = "static"; private set
    var digitStyle    = "normal"; private set

    // ── Bird-eye minimap ──────────────────────────────────────────────────────
    private val _birdEyeModeFlow = MutableStateFlow(false)
    /**
     * birdEyeMode, declared further down, mirrors this flow through setBirdEyeMode.
     */
    val birdEyeModeFlow: StateFlow<Boolean> = _birdEyeModeFlow.asStateFlow()

    // ── Tablet split view ─────────────────────────────────────────────────────
    private val _tabletSplitViewFlow = MutableStateFlow(true)
    val tabletSplitViewFlow: StateFlow<Boolean> = _tabletSplitViewFlow.asStateFlow()
    /**
     * Mirrors tabletSplitViewFlow; both default to true.
     */
    var tabletSplitView = true; private set

    // ── Map zoom levels ───────────────────────────────────────────────────────
    /** Bird-eye map zoom. */
    private val _birdEyeZoom: MutableFloatState = mutableFloatStateOf(9.5f)
    /** Sport-mode main map zoom. */
    private val _sportMapZoom: MutableFloatState = mutableFloatStateOf(17f)

    // ── POI markers ───────────────────────────────────────────────────────────
    private val _showNearbyPoisFlow = MutableStateFlow(true)
    /**
     * Mirrors showNearbyPoisFlow through setShowNearbyPois.
     */
    val showNearbyPoisFlow: StateFlow<Boolean> = _showNearbyPoisFlow.asStateFlow()
    var showNearbyPois = true; private set

    // ── Junction gantry signs ─────────────────────────────────────────────────
    private val _showJunctionGantryFlow = MutableStateFlow(true)
    val showJunctionGantryFlow: StateFlow<Boolean> = _showJunctionGantryFlow.asStateFlow()
    /**
     * Mirrors showJunctionGantryFlow through setShowJunctionGantry.
     */
    var showJunctionGantry = true; private set

    // ── Active destination (in-memory + SharedPreferences) ───────────────────

    @Volatile var destinationLat:   Double  = Double.NaN; private set
    /**
     * NaN in either coordinate means no destination; hasActiveDestination requires both to be real
     * numbers.
     */
    @Volatile var destinationLon:   Double  = Double.NaN; private set
    /**
     * Empty when no destination is set; clearActiveDestination resets it to empty.
     */
    @Volatile var destinationLabel: String  = ""; private set

    /**
     * clearActiveDestination sets it to false only after every destination field and
     * stored key has been cleared.
     */
    val hasActiveDestinationFlow = MutableStateFlow(false)

    // ── Intermediate waypoints ────────────────────────────────────────────────

    private val _waypointsFlow = MutableStateFlow<List<Waypoint>>(emptyList())
    /**
     * Emits each new waypoint list from persistWaypoints and from init.
     */
    val waypointsFlow: StateFlow<List<Waypoint>> = _waypointsFlow
    /**
     * Replaced by a new list on every change rather than mutated, so a list already handed to a
     * caller does not change under it.
     */
    var activeWaypoints: List<Waypoint> = emptyList(); private set

    /**
     * Holds the wall-clock millis of the last route-cache update; stays 0 until a route is stored
     * or restored in init.
     */
    private val _routeCacheFlow = MutableStateFlow(0L)
    /**
     * Collect this to learn that the activeDestinationRoute fields have new values.
     */
    val routeCacheFlow: StateFlow<Long> = _routeCacheFlow

    // ── Rest alerts ───────────────────────────────────────────────────────────
    var restAlertEnabled = true; private set

    // ── Phone overlay alerts ──────────────────────────────────────────────────
    var phoneAlertsEnabled = true; private set

    // ── OS alert notifications ────────────────────────────────────────────────
    /** Whether alerts are also posted as OS notifications. Default on. */
    @Volatile var osAlertNotificationsEnabled = true; private set

    // ── Master community feature flag ─────────────────────────────────────────
    private val _communityEnabledFlow = MutableStateFlow(false)
    /**
     * Mirrors communityEnabled through setCommunityEnabled.
     */
    val communityEnabledFlow: StateFlow<Boolean> = _communityEnabledFlow.asStateFlow()

    // ── AI features ──────────────────────────────────────────────────────────
    @Volatile var aiFeatureDriveStatus = true; private set
    /**
     * These AI features default on, while those declared with aiAssistantEnabled further down
     * default off; init uses the same defaults when reading.
     */
    @Volatile var aiFeatureSportCoach = true; private set
    @Volatile var aiFeaturePredictionBrief = true; private set
    @Volatile var aiFeatureTripAnalysis = true; private set

    // ── Sport lock mode ───────────────────────────────────────────────────────
    /** Whether the sport-mode lock button is shown. */
    var sportLockButtonEnabled = true; private set

    // ── Fuel station info bubble ──────────────────────────────────────────────
    /** Whether fuel station info is shown. */
    private val _showStationInfoFlow = MutableStateFlow(true)
    val showStationInfoFlow: StateFlow<Boolean> = _showStationInfoFlow.asStateFlow()
    /**
     * Mirrors showStationInfoFlow through setShowStationInfo.
     */
    var showStationInfo = true; private set

    // ── Preferred fuel types ──────────────────────────────────────────────────
    /** User's preferred fuel types. */
    var preferredFuels: Set<String> = setOf("E10", "DIESEL_B7"); private set

    /**
     * Kept within 5 to 20 km/h by setAutoStartTripThresholdKmh.
     */
    var autoStartTripThresholdKmh = 5; private set

    // ── Business mode ─────────────────────────────────────────────────────────
    private val _businessModeEnabledFlow = MutableStateFlow(false)
    /**
     * Paired with businessModeEnabled, declared with its setter further down.
     */
    val businessModeEnabledFlow: StateFlow<Boolean> = _businessModeEnabledFlow.asStateFlow()
    private val _businessTripActiveFlow = MutableStateFlow(false)
    /**
     * Paired with businessTripActive, set by setBusinessTripActive.
     */
    val businessTripActiveFlow: StateFlow<Boolean> = _businessTripActiveFlow.asStateFlow()

    /**
     * Wall-clock millis stamped by setActiveDestination; 0 when no destination has been set or
     * after clearing.
     */
    @Volatile
    var destinationSavedAt: Long = 0L
        private set

    /** Distance (km) de la route calculée vers la destination, null si pas calculée */
    var activeDestinationRouteKm: Float? = null
        /**
         * Stays null until setActiveDestinationRoute runs; setActiveDestination and
         * clearActiveDestination both reset it.
         */
        private set
    /** Durée estimée de la route (secondes), null si pas calculée */
    var activeDestinationRouteDurationS: Int? = null
        /**
         * Set and reset together with the route distance above.
         */
        private set
    /** Véhicule utilisé pour le dernier calcul de route */
    var activeDestinationRouteVehicle: String? = null
        /**
         * Empty or blank stored vehicle names come back as null in init.
         */
        private set
    /** Coordonnées de la destination pour laquelle la route a été calculée */
    var activeDestinationRouteDestLat: Double? = null
        /**
         * Records which destination the cached route was built for, so callers can compare it with
         * destinationLat and destinationLon.
         */
        private set
    var activeDestinationRouteDestLon: Double? = null
        /**
         * Cleared together with the latitude above.
         */
        private set

    // Variantes régionales qui retombent sur le français avant l'anglais.
    private val REGIONAL_FRENCH_LANGUAGES =
        setOf(Language.BR, Language.EU, Language.CO, Language.OC, Language.CA)

    /**
     * Example: with language CO and a key present only in the English table, the CO lookup misses,
     * French misses, and the English text is returned; an unknown key comes back unchanged.
     */
    fun label(key: String): String {
        // LABELS_BY_LANGUAGE is indexed by Language and then by key, so a language with no table
        // at all behaves like a missing key.
        val labels = LABELS_BY_LANGUAGE
        // Lookup order: the current language, then French for the regional French variants
        // (BR/EU/CO/OC/CA), then English, then the raw key itself.
        return labels[language]?.get(key) ?: if (language in REGIONAL_FRENCH_LANGUAGES) {
            // Only the five regional languages pass through French; every other language goes
            // straight to English.
            labels[Language.FR]?.get(key) ?: labels[Language.EN]?.get(key) ?: key
        } else {
            labels[Language.EN]?.get(key) ?: key
        }
    }

    /**
     * Example: label returns the key itself for an unknown key, so this yields ""; a translation
     * whose text happens to equal its key also yields "".
     */
    fun labelOrBlank(key: String): String = label(key).takeIf { it != key }.orEmpty()

    // Clients connus, le plus récent en tête, limités à 50 entrées.
    var knownClients: List<String> = emptyList()
        /**
         * Persisted joined by the same separator that init splits on; most recent first.
         */
        private set
    /**
     * Null until a client is recorded or restored; blank stored names load as null.
     */
    var lastClientName: String? = null
        private set

    /** Ajoute un client en tête des clients connus (50 au plus, sans doublon à la casse près) et le retient comme dernier client. */
    fun recordClient(name: String) {
        // Surrounding spaces are dropped so " Acme " and "Acme" count as one client.
        val trimmed = name.trim()
        // Blank names change nothing in memory or storage.
        if (trimmed.isEmpty()) return
        // Example: known ["Acme","Beta"] and input "acme" gives ["acme","Beta"]; the old spelling
        // is replaced by the new one at the front, and a 51st name pushes the last one out.
        knownClients = (listOf(trimmed) + knownClients.filterNot { it.equals(trimmed, ignoreCase = true) }).take(50)
        lastClientName = trimmed
        // Both keys go in one edit, so the list and the last name are stored together.
        prefs?.edit()
            ?.putString("business_known_clients", knownClients.joinToString("\u0001"))
            ?.putString("business_last_client_name", trimmed)
            ?.apply()
    }

    /**
     * Removes every stored entry within 100 m of the point, favourites included, and writes only
     * when something was removed.
     */
    fun removeRecentDestination(lat: Double, lon: Double) {
        val curr = getRecentDestinations().toMutableList()
        // removeAll returns whether any entry matched, which decides the write below.
        val removed = curr.removeAll { metresApart(it.lat, it.lon, lat, lon) <= 100.0 }
        if (removed) persistRecent(curr)
    }

    /**
     * Out-of-range indexes are ignored without a write.
     */
    fun removeWaypoint(index: Int) {
        if (index < 0 || index >= activeWaypoints.size) return
        // Works on a copy, so the list previously exposed through activeWaypoints stays unchanged.
        val curr = activeWaypoints.toMutableList()
        curr.removeAt(index)
        activeWaypoints = curr
        // Stores the JSON and pushes the new list to waypointsFlow.
        persistWaypoints()
    }

    /**
     * Blank labels are ignored; only the first entry within 100 m is renamed.
     */
    fun renameRecentDestination(lat: Double, lon: Double, label: String) {
        if (label.isBlank()) return
        val curr = getRecentDestinations().toMutableList()
        val idx = curr.indexOfFirst { metresApart(it.lat, it.lon, lat, lon) <= 100.0 }
        if (idx < 0) return
        // Example: a 75-character label with a leading space is trimmed and then cut to its first
        // 60 characters.
        curr[idx] = curr[idx].copy(label = label.trim().take(60))
        persistRecent(curr)
    }

    /**
     * Defaults off, unlike most bar toggles above, and init reads it with false.
     */
    var barShowMotorwayJunction = false; private set
    fun setBarShowMotorwayJunction(v: Boolean) { barShowMotorwayJunction = v; prefs?.edit()?.putBoolean("bar_show_junction", v)?.apply() }

    /**
     * Coordinates are stored as Float, so after a restart init reads back a value that can differ
     * from the Double given here by about two millionths of a degree for values between 32 and 64.
     */
    fun setActiveDestination(lat: Double, lon: Double, label: String) {
        destinationLat = lat
        destinationLon = lon
        destinationLabel = label
        destinationSavedAt = System.currentTimeMillis()
        // Any route cached for the previous destination, including its steps, is removed in the
        // same edit as the new destination is written.
        prefs?.edit()
            ?.putFloat("active_dest_lat", lat.toFloat())
            ?.putFloat("active_dest_lon", lon.toFloat())
            ?.putString("active_dest_label", label)
            ?.putLong("active_dest_saved_at", destinationSavedAt)
            ?.remove("active_dest_route_km")
            ?.remove("active_dest_route_dur_s")
            ?.remove("active_dest_route_vehicle")
            ?.remove("active_dest_route_dest_lat")
            ?.remove("active_dest_route_dest_lon")
            ?.remove("active_dest_route_steps")
            ?.apply()
        // The in-memory route fields are reset to match the keys removed above.
        activeDestinationRouteKm = null
        activeDestinationRouteDurationS = null
        activeDestinationRouteVehicle = null
        activeDestinationRouteDestLat = null
        activeDestinationRouteDestLon = null
        // Set last, so observers that react to it find the new coordinates and cleared route
        // already in place.
        hasActiveDestinationFlow.value = true
    }

    /**
     * Leaves the destination fields untouched; the route's own destination coordinates are kept so
     * a later reader can tell whether the route still matches.
     */
    fun setActiveDestinationRoute(distKm: Float, durationS: Int, vehicle: String, destLat: Double, destLon: Double) {
        activeDestinationRouteKm = distKm
        activeDestinationRouteDurationS = durationS
        activeDestinationRouteVehicle = vehicle
        activeDestinationRouteDestLat = destLat
        activeDestinationRouteDestLon = destLon
        prefs?.edit()
            ?.putFloat("active_dest_route_km", distKm)
            ?.putInt("active_dest_route_dur_s", durationS)
            ?.putString("active_dest_route_vehicle", vehicle)
            ?.putFloat("active_dest_route_dest_lat", destLat.toFloat())
            ?.putFloat("active_dest_route_dest_lon", destLon.toFloat())
            ?.apply()
        // Notifie les observateurs du cache de route avec l'horodatage de la mise à jour.
        _routeCacheFlow.value = System.currentTimeMillis()
    }

    /** Persiste les étapes de la route active (JSON). */
    fun setActiveDestinationStepsJson(json: String) {
        // Stored as given; getActiveDestinationStepsJson returns null for a missing or blank
        // value, and both setActiveDestination and clearActiveDestination remove this key.
        prefs?.edit()?.putString("active_dest_route_steps", json)?.apply()
    }

    /**
     * Defaults off; init reads ai_assistant_enabled with false.
     */
    @Volatile
    var aiAssistantEnabled: Boolean = false
        private set

    /**
     * These AI features default off, and init uses false for their keys too.
     */
    @Volatile var aiFeatureWeatherBrief = false; private set
    @Volatile var aiFeatureOsmNotePolish = false; private set
    @Volatile var aiFeaturePauseSuggest = false; private set
    @Volatile var aiFeatureFuelAdvice = false; private set
    @Volatile var aiFeatureTollBrief = false; private set
    @Volatile var aiFeatureVoiceFallback = false; private set

    /**
     * Defaults off, unlike the overspeed and danger sounds.
     */
    var alertVoiceEnabled = false; private set
    var autoStartTripEnabled = false; private set

    /**
     * This and the AI feature setters below write the field and its stored key only; none updates
     * a flow or calls a listener.
     */
    fun setAiAssistantEnabled(enabled: Boolean) {
        aiAssistantEnabled = enabled
        prefs?.edit()?.putBoolean("ai_assistant_enabled", enabled)?.apply()
    }

    fun setAiFeatureDriveStatus(enabled: Boolean) {
        aiFeatureDriveStatus = enabled
        prefs?.edit()?.putBoolean("ai_feat_drive_status", enabled)?.apply()
    }

    fun setAiFeatureFuelAdvice(enabled: Boolean) {
        aiFeatureFuelAdvice = enabled
        prefs?.edit()?.putBoolean("ai_feat_fuel_advice", enabled)?.apply()
    }

    fun setAiFeatureOsmNotePolish(enabled: Boolean) {
        aiFeatureOsmNotePolish = enabled
        prefs?.edit()?.putBoolean("ai_feat_osm_note_polish", enabled)?.apply()
    }

    fun setAiFeaturePauseSuggest(enabled: Boolean) {
        aiFeaturePauseSuggest = enabled
        prefs?.edit()?.putBoolean("ai_feat_pause_suggest", enabled)?.apply()
    }

    fun setAiFeaturePredictionBrief(enabled: Boolean) {
        aiFeaturePredictionBrief = enabled
        prefs?.edit()?.putBoolean("ai_feat_prediction_brief", enabled)?.apply()
    }

    fun setAiFeatureSportCoach(enabled: Boolean) {
        aiFeatureSportCoach = enabled
        prefs?.edit()?.putBoolean("ai_feat_sport_coach", enabled)?.apply()
    }

    fun setAiFeatureTollBrief(enabled: Boolean) {
        aiFeatureTollBrief = enabled
        prefs?.edit()?.putBoolean("ai_feat_toll_brief", enabled)?.apply()
    }

    fun setAiFeatureTripAnalysis(enabled: Boolean) {
        aiFeatureTripAnalysis = enabled
        prefs?.edit()?.putBoolean("ai_feat_trip_analysis", enabled)?.apply()
    }

    fun setAiFeatureVoiceFallback(enabled: Boolean) {
        aiFeatureVoiceFallback = enabled
        prefs?.edit()?.putBoolean("ai_feat_voice_fallback", enabled)?.apply()
    }

    fun setAiFeatureWeatherBrief(enabled: Boolean) {
        aiFeatureWeatherBrief = enabled
        prefs?.edit()?.putBoolean("ai_feat_weather_brief", enabled)?.apply()
    }

    /** Délai d'anticipation des alertes, borné entre 5 et 20 secondes. */
    fun setAlertLeadTimeSeconds(seconds: Int) {
        // Example: 3 is raised to 5 and 30 is lowered to 20; the clamped value is what gets
        // stored.
        alertLeadTimeSeconds = seconds.coerceIn(5, 20)
        prefs?.edit()?.putInt("alert_lead_time_sec", alertLeadTimeSeconds)?.apply()
    }

    fun setAlertVoiceEnabled(enabled: Boolean) {
        alertVoiceEnabled = enabled
        prefs?.edit()?.putBoolean("alert_voice", enabled)?.apply()
    }

    fun setAlertVoiceName(name: String) {
        alertVoiceName = name
        prefs?.edit()?.putString("alert_voice_name", name)?.apply()
    }

    /** Débit de la voix d'alerte, borné entre 0.5 et 2.0. */
    fun setAlertVoiceRate(rate: Float) {
        // Example: 0.25 becomes 0.5; the clamped rate is stored, not the input.
        alertVoiceRate = rate.coerceIn(0.5f, 2.0f)
        prefs?.edit()?.putFloat("alert_voice_rate", alertVoiceRate)?.apply()
    }

    fun setAutoStartTripEnabled(enabled: Boolean) {
        autoStartTripEnabled = enabled
        prefs?.edit()?.putBoolean("auto_start_trip_enabled", enabled)?.apply()
    }

    /** Vitesse de démarrage automatique du trajet, bornée entre 5 et 20 km/h. */
    fun setAutoStartTripThresholdKmh(kmh: Int) {
        // Example: 0 becomes 5 and 25 becomes 20.
        autoStartTripThresholdKmh = kmh.coerceIn(5, 20)
        prefs?.edit()?.putInt("auto_start_trip_threshold_kmh", autoStartTripThresholdKmh)?.apply()
    }

    fun setAutoUpdateCheckEnabled(enabled: Boolean) {
        autoUpdateCheckEnabled = enabled
        prefs?.edit()?.putBoolean("auto_update_check", enabled)?.apply()
    }

    /**
     * The bar toggles here persist only; they have no flow or callback.
     */
    fun setBarShowCommunityHazard(enabled: Boolean) {
        barShowCommunityHazard = enabled
        prefs?.edit()?.putBoolean("bar_show_community", enabled)?.apply()
    }

    fun setBarShowControlZone(enabled: Boolean) {
        barShowControlZone = enabled
        prefs?.edit()?.putBoolean("bar_show_control_zone", enabled)?.apply()
    }

    fun setBarShowDangerousCurve(enabled: Boolean) {
        barShowDangerousCurve = enabled
        prefs?.edit()?.putBoolean("bar_show_dangerous_curve", enabled)?.apply()
    }

    // ── Language ────────────────────────────────────────────────────
    var language: Language = Language.FR
        private set

    /**
     * label reads language on every call, so new lookups switch language at once.
     */
    fun setLanguage(lang: Language) {
        language = lang
        prefs?.edit()?.putString("language", lang.name)?.apply()
    }

    // ── Alertes caméras ────────────────────────────────────────────
    fun setCameraAlertsEnabled(enabled: Boolean) {
        // The old value is compared before assignment so the callback fires only on a real flip.
        val changed = cameraAlertsEnabled != enabled
        cameraAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("camera_alerts_enabled", enabled)?.apply()
        // Runs synchronously on the calling thread after the write has been queued.
        if (changed) onAlertToggleChanged?.invoke()
    }

    // ── Profil véhicule : électrique ─────
    var isElectricVehicle: Boolean = false
        private set

    /**
     * Plain persisted flag with no flow or callback.
     */
    fun setElectricVehicle(enabled: Boolean) {
        isElectricVehicle = enabled
        prefs?.edit()?.putBoolean("vehicle_electric", enabled)?.apply()
    }

    // ── Hauteur véhicule : valeur personnalisée en mètres (null = efface la valeur enregistrée) ─
    var customVehicleHeightM: Float? = null
        private set

    /**
     * Passing null removes the stored key; init treats a missing key, or a stored value of zero or
     * below, as null.
     */
    fun setCustomVehicleHeightM(heightM: Float?) {
        customVehicleHeightM = heightM
        // Only one of the two branches runs, so a null never writes a placeholder height.
        prefs?.edit()?.let { ed ->
            if (heightM == null) ed.remove("custom_vehicle_height_m").apply()
            else ed.putFloat("custom_vehicle_height_m", heightM).apply()
        }
    }

    // ── Alertes virages ────────────────────────────────────────────
    fun setCurveAlertsEnabled(enabled: Boolean) {
        // Same flip-only notification as the other alert setters.
        val changed = curveAlertsEnabled != enabled
        curveAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("curve_alerts_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    // ── Alertes limites de hauteur ─────────────────────────────────
    fun setHeightLimitAlertsEnabled(enabled: Boolean) {
        val changed = heightLimitAlertsEnabled != enabled
        heightLimitAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("height_limit_alerts_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    // ── Alertes passages à niveau ──────────────────────────────────
    fun setLevelCrossingAlertsEnabled(enabled: Boolean) {
        val changed = levelCrossingAlertsEnabled != enabled
        levelCrossingAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("level_crossing_alerts_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    // ── Alertes risque de verglas ───────────────────────────────────
    fun setIceRiskAlertsEnabled(enabled: Boolean) {
        val changed = iceRiskAlertsEnabled != enabled
        iceRiskAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("ice_risk_alerts_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    // ── Atténuation audio sur alerte ──────────────────────────────
    fun setDuckMusicOnAlerts(enabled: Boolean) {
        // Persists only; no flow or callback.
        duckMusicOnAlerts = enabled
        prefs?.edit()?.putBoolean("duck_music_on_alert", enabled)?.apply()
    }

    // Callback déclenché quand un toggle d'alerte change
    @Volatile var onAlertToggleChanged: (() -> Unit)? = null
        /**
         * Holds one listener; each call to setOnAlertToggleChanged replaces the previous one.
         */
        private set

    /**
     * Register before init if reactions to the stored values during loading are wanted, since init
     * goes through the same setters.
     */
    fun setOnAlertToggleChanged(listener: () -> Unit) { onAlertToggleChanged = listener }

    // ── Overlay ───────────────────────────────────────────────────
    var barShowToll: Boolean = false;      private set
    /**
     * These overlay bar toggles default off and init reads them with false.
     */
    var barShowSchool: Boolean = false;    private set
    var barShowOtherPoi: Boolean = false;  private set

    /**
     * Each of these one-line setters assigns the field and persists it, with no flow or callback.
     */
    fun setBarShowToll(v: Boolean)        { barShowToll = v;        prefs?.edit()?.putBoolean("bar_show_toll", v)?.apply() }
    fun setBarShowSchool(v: Boolean)      { barShowSchool = v;      prefs?.edit()?.putBoolean("bar_show_school", v)?.apply() }
    fun setBarShowOtherPoi(v: Boolean)    { barShowOtherPoi = v;    prefs?.edit()?.putBoolean("bar_show_other_poi", v)?.apply() }
    fun setBarShowSpeedCamera(v: Boolean) { barShowSpeedCamera = v; prefs?.edit()?.putBoolean("bar_show_speed_camera", v)?.apply() }
    fun setBarShowWeather(v: Boolean)     { barShowWeather = v;     prefs?.edit()?.putBoolean("bar_show_weather", v)?.apply() }

    // ── Tarifs péages personnalisés (JSON array) ─────────────────
    /**
     * The string is stored as given, with no JSON parsing or validation.
     */
    fun setCustomTollRatesJson(json: String) {
        // Returned unchanged by customTollRatesJson and reloaded as stored by init.
        customTollRatesJson = json
        prefs?.edit()?.putString("custom_toll_rates", json)?.apply()
    }

    // ── Apparence ─────────────────────────────────────────────────
    var keepScreenOn: Boolean = false; private set

    /**
     * Field, stored key, then flow, so a collector that reads keepScreenOn sees the new value.
     */
    fun setKeepScreenOn(v: Boolean) {
        keepScreenOn = v
        prefs?.edit()?.putBoolean("keep_screen_on", v)?.apply()
        _keepScreenOnFlow.value = v
    }

    // ── Mode Compteur ─────────────────────────────────────────────
    var gaugeMode: Boolean = false
        private set

    /**
     * effectiveGaugeMode returns this value for every vehicle type other than bicycle and
     * pedestrian.
     */
    fun setGaugeMode(v: Boolean) {
        gaugeMode = v
        prefs?.edit()?.putBoolean("gauge_mode", v)?.apply()
        _gaugeModeFlow.value = v
    }

    // ── Compteur digital ──────────────────────────────────────────
    fun setGaugeTheme(theme: String) {
        // Vehicle types other than bicycle and pedestrian get this id from themeIdForVehicle.
        gaugeTheme = theme
        prefs?.edit()?.putString("gauge_theme", theme)?.apply()
    }

    // Chiffres compteur digital : thème général
    fun setDigitalTheme(theme: String) {
        digitalTheme = theme
        prefs?.edit()?.putString("digital_theme", theme)?.apply()
    }

    // Style compteur digital
    fun setDigitStyle(style: String) {
        digitStyle = style
        prefs?.edit()?.putString("digit_style", style)?.apply()
    }

    // Animation compteur digital
    fun setDigitAnimation(anim: String) {
        digitAnimation = anim
        prefs?.edit()?.putString("digit_animation", anim)?.apply()
    }

    // ── Cache ─────────────────────────────────────────────────────
    fun setCacheSizeLimitMb(mb: Int) {
        // Example: 5 becomes 10 and 800 becomes 500.
        cacheSizeLimitMb = mb.coerceIn(10, 500)
        prefs?.edit()?.putInt("cache_size_limit_mb", cacheSizeLimitMb)?.apply()
    }

    // ── Mode Conduite ─────────────────────────────────────────────
    var drivingModeEnabled: Boolean = false
        private set

    /**
     * Updates the field, the stored key and the flow, in that order.
     */
    fun setDrivingModeAuto(enabled: Boolean) {
        drivingModeAuto = enabled
        prefs?.edit()?.putBoolean("driving_mode_auto", enabled)?.apply()
        _drivingModeAutoFlow.value = enabled
    }

    /**
     * Same order as the other flow-backed setters: field, stored key, flow.
     */
    fun setDrivingModeEnabled(enabled: Boolean) {
        drivingModeEnabled = enabled
        prefs?.edit()?.putBoolean("driving_mode_enabled", enabled)?.apply()
        _drivingModeEnabledFlow.value = enabled
    }

    // ── Mode Eco ──────────────────────────────────────────────────
    var ecoModeEnabled: Boolean = false
        private set

    // Callback appelé quand le mode Éco change
    @Volatile var onEcoModeChanged: (() -> Unit)? = null
        /**
         * Only setOnEcoModeChanged can assign it; one listener at a time.
         */
        private set

    /**
     * A later call replaces the earlier listener.
     */
    fun setOnEcoModeChanged(listener: () -> Unit) { onEcoModeChanged = listener }

    /**
     * The flow is updated before the callback, so the listener can read either source and see the
     * new value.
     */
    fun setEcoModeEnabled(enabled: Boolean) {
        val changed = ecoModeEnabled != enabled
        ecoModeEnabled = enabled
        prefs?.edit()?.putBoolean("eco_mode", enabled)?.apply()
        _ecoModeEnabledFlow.value = enabled
        // Skipped when the value did not change, so repeated calls with the same value notify
        // nothing.
        if (changed) onEcoModeChanged?.invoke()
    }

    // ── Communauté ───────────────────────────────────────────────
    var communityEnabled: Boolean = false
        private set

    /**
     * Field, stored key, then flow.
     */
    fun setCommunityEnabled(enabled: Boolean) {
        communityEnabled = enabled
        prefs?.edit()?.putBoolean("community_enabled", enabled)?.apply()
        _communityEnabledFlow.value = enabled
    }

    // ── Vue aérienne ───────────────────────────────────────────────
    var birdEyeMode: Boolean = false
        private set

    /**
     * Field, stored key, then flow.
     */
    fun setBirdEyeMode(enabled: Boolean) {
        birdEyeMode = enabled
        prefs?.edit()?.putBoolean("bird_eye_mode", enabled)?.apply()
        _birdEyeModeFlow.value = enabled
    }

    /**
     * Example: 20 becomes 14 and 3 becomes 6; the clamped zoom is stored.
     */
    fun setBirdEyeZoom(zoom: Float) {
        val clamped = zoom.coerceIn(6f, 14f)
        _birdEyeZoom.floatValue = clamped
        prefs?.edit()?.putFloat("bird_eye_zoom", clamped)?.apply()
    }

    // ── Mode Business ─────────────────────────────────────────────
    var businessModeEnabled: Boolean = false
        private set

    /** Mission en cours */
    var businessTripActive: Boolean = false
        private set

    /**
     * Field, stored key, then flow.
     */
    fun setBusinessModeEnabled(enabled: Boolean) {
        businessModeEnabled = enabled
        prefs?.edit()?.putBoolean("business_mode_enabled", enabled)?.apply()
        _businessModeEnabledFlow.value = enabled
    }

    /**
     * Field, stored key, then flow.
     */
    fun setBusinessTripActive(active: Boolean) {
        businessTripActive = active
        prefs?.edit()?.putBoolean("business_trip_active", active)?.apply()
        _businessTripActiveFlow.value = active
    }

    // ── HUD flottant ──────────────────────────────────────────────
    var floatingHudEnabled: Boolean = false;  private set
    /**
     * Null means no position has been saved; stored as Int.MIN_VALUE by persistHudCoord.
     */
    var floatingHudX: Int?          = null;  private set
    var floatingHudY: Int?          = null;  private set
    var floatingHudXLandscape: Int? = null;  private set
    var floatingHudYLandscape: Int? = null;  private set

    /**
     * The coordinate setters store null as the Int.MIN_VALUE sentinel, which init turns back into
     * null.
     */
    fun setFloatingHudEnabled(v: Boolean) { floatingHudEnabled = v; prefs?.edit()?.putBoolean("floating_hud_enabled", v)?.apply() }
    fun setFloatingHudX(v: Int?)          { floatingHudX = v;          persistHudCoord("floating_hud_x", v) }
    fun setFloatingHudY(v: Int?)          { floatingHudY = v;          persistHudCoord("floating_hud_y", v) }
    fun setFloatingHudXLandscape(v: Int?) { floatingHudXLandscape = v; persistHudCoord("floating_hud_x_land", v) }
    fun setFloatingHudYLandscape(v: Int?) { floatingHudYLandscape = v; persistHudCoord("floating_hud_y_land", v) }

    // ----- Gasolina preferida (usuario) -----
    // Se guarda como lista separada por comas
    fun setPreferredFuels(value: Set<String>) {
        // Example: {"E10","DIESEL_B7"} is stored as "E10,DIESEL_B7"; an empty set is stored as ""
        // and reloads as an empty set, because init's default applies only when the key is
        // missing.
        preferredFuels = value
        prefs?.edit()?.putString("preferred_fuels", value.joinToString(","))?.apply()
    }

    // ----- Navegación -----
    fun setNavVoiceEnabled(value: Boolean) {
        // Field, stored key, then flow.
        navVoiceEnabled = value
        prefs?.edit()?.putBoolean("nav_voice", value)?.apply()
        _navVoiceEnabledFlow.value = value
    }

    /**
     * Field, stored key, then flow.
     */
    fun setShowNavInstructions(value: Boolean) {
        showNavInstructions = value
        prefs?.edit()?.putBoolean("nav_instructions", value)?.apply()
        _showNavInstructionsFlow.value = value
    }

    // ----- Navegación por voz: salida de audio -----

    fun setNavAudioOutput(value: NavAudioOutput) {
        // Stored by enum name, which init parses back with valueOf.
        navAudioOutput = value
        prefs?.edit()?.putString("nav_audio_output", value.name)?.apply()
        _navAudioOutputFlow.value = value
    }

    // ----- Reproductor multimedia -----
    @Volatile
    var mediaPlayerEnabled: Boolean = false
        private set

    fun setMediaPlayerEnabled(value: Boolean) {
        // Persists only; no flow.
        mediaPlayerEnabled = value
        prefs?.edit()?.putBoolean("media_player_enabled", value)?.apply()
    }

    /**
     * Field, stored key, then flow.
     */
    fun setShowAverageSpeed(value: Boolean) {
        showAverageSpeed = value
        prefs?.edit()?.putBoolean("show_average_speed", value)?.apply()
        _showAverageSpeedFlow.value = value
    }

    // ----- Modo offline -----
    var offlineMode: Boolean = false
        private set

    /**
     * Field, stored key, then flow.
     */
    fun setOfflineMode(value: Boolean) {
        offlineMode = value
        prefs?.edit()?.putBoolean("offline_mode", value)?.apply()
        _offlineModeFlow.value = value
    }

    /**
     * Same value as the offlineMode property, exposed as a function.
     */
    fun isOfflineMode(): Boolean = offlineMode

    // ----- Barra de predicción (adelanto de ruta) -----
    var predictionBarEnabled: Boolean = false
        private set

    /**
     * Field, stored key, then flow.
     */
    fun setPredictionBarEnabled(value: Boolean) {
        predictionBarEnabled = value
        prefs?.edit()?.putBoolean("prediction_bar_enabled", value)?.apply()
        _predictionBarEnabledFlow.value = value
    }

    // ----- Clima -----
    fun setShowWeather(value: Boolean) {
        // Field, stored key, then flow.
        showWeather = value
        prefs?.edit()?.putBoolean("show_weather", value)?.apply()
        _showWeatherFlow.value = value
    }

    // ----- Indicador de peaje -----
    fun setShowToll(value: Boolean) {
        // Field, stored key, then flow.
        showToll = value
        prefs?.edit()?.putBoolean("show_toll", value)?.apply()
        _showTollFlow.value = value
    }

    // ----- Alertas y asistencia -----
    // Por defecto apagadas (opt-in).
    @Volatile
    var overspeedAlertsEnabled: Boolean = false
        /**
         * Defaults off, and init reads overspeed_alerts_enabled with false.
         */
        private set

    fun setOverspeedAlertsEnabled(value: Boolean) {
        val changed = overspeedAlertsEnabled != value
        overspeedAlertsEnabled = value
        prefs?.edit()?.putBoolean("overspeed_alerts_enabled", value)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    /**
     * Same flip-only notification as the other alert setters.
     */
    fun setSchoolAlertsEnabled(value: Boolean) {
        val changed = schoolAlertsEnabled != value
        schoolAlertsEnabled = value
        prefs?.edit()?.putBoolean("school_alerts_enabled", value)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    // ----- Historial de trayectos -----

    fun setRecordTrips(value: Boolean) {
        // Field, stored key, then flow.
        recordTrips = value
        prefs?.edit()?.putBoolean("record_trips", value)?.apply()
        _recordTripsFlow.value = value
    }

    // ----- Descargas offline -----
    fun setOfflineDownloadWifiOnly(value: Boolean) {
        // Persists only; no flow.
        offlineDownloadWifiOnly = value
        prefs?.edit()?.putBoolean("offline_download_wifi_only", value)?.apply()
    }

    // ----- Puntos de interés -----

    fun setShowNearbyPois(value: Boolean) {
        // Field, stored key, then flow.
        showNearbyPois = value
        prefs?.edit()?.putBoolean("show_nearby_pois", value)?.apply()
        _showNearbyPoisFlow.value = value
    }

    /**
     * Field, stored key, then flow.
     */
    fun setShowJunctionGantry(value: Boolean) {
        showJunctionGantry = value
        prefs?.edit()?.putBoolean("show_junction_gantry", value)?.apply()
        _showJunctionGantryFlow.value = value
    }

    // ----- Alertas de descanso -----
    fun setRestAlertEnabled(value: Boolean) {
        // Same flip-only notification as the other alert setters.
        val changed = restAlertEnabled != value
        restAlertEnabled = value
        prefs?.edit()?.putBoolean("rest_alert_enabled", value)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    // ----- Alertas por teléfono -----
    fun setPhoneAlertsEnabled(value: Boolean) {
        // Same flip-only notification as the other alert setters.
        val changed = phoneAlertsEnabled != value
        phoneAlertsEnabled = value
        prefs?.edit()?.putBoolean("phone_alerts_enabled", value)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    // ----- Notificaciones del sistema para alertas -----
    fun setOsAlertNotificationsEnabled(value: Boolean) {
        // Persists only; changes here do not call onAlertToggleChanged.
        osAlertNotificationsEnabled = value
        prefs?.edit()?.putBoolean("os_alert_notifications_enabled", value)?.apply()
    }

    // Umbral en km/h por encima del límite para el aviso en rojo (limitado a 0–20).
    fun setOverspeedRedThresholdKmh(value: Int) { overspeedRedThresholdKmh = value.coerceIn(0, 20); prefs?.edit()?.putInt("overspeed_red_kmh", overspeedRedThresholdKmh)?.apply() }

    // ----- Precios oficiales -----
    fun setOfficialPricesEnabled(value: Boolean) {
        // Persists only; no callback.
        officialPricesEnabled = value
        prefs?.edit()?.putBoolean("official_prices_enabled", value)?.apply()
    }

    // ----- OSM contribution -----
    var osmContributionEnabled: Boolean = false
        private set

    /**
     * Persists only; defaults off.
     */
    fun setOsmContributionEnabled(value: Boolean) {
        osmContributionEnabled = value
        prefs?.edit()?.putBoolean("osm_contribution_enabled", value)?.apply()
    }

    // ----- Información de estaciones -----

    fun setShowStationInfo(value: Boolean) {
        // Field, stored key, then flow.
        showStationInfo = value
        prefs?.edit()?.putBoolean("show_station_info", value)?.apply()
        _showStationInfoFlow.value = value
    }

    /**
     * Field, stored key, then flow.
     */
    fun setShowSpeedGraph(value: Boolean) {
        showSpeedGraph = value
        prefs?.edit()?.putBoolean("show_speed_graph", value)?.apply()
        _showSpeedGraphFlow.value = value
    }

    // ----- Onboarding -----
    var onboardingCompleted: Boolean = false
        private set

    /**
     * Persists only; defaults off until set.
     */
    fun setOnboardingCompleted(value: Boolean) {
        onboardingCompleted = value
        prefs?.edit()?.putBoolean("onboarding_completed", value)?.apply()
    }

    // ----- Límite de velocidad con lluvia -----
    var rainSpeedLimitEnabled: Boolean = false
        private set

    /**
     * Persists only; defaults off.
     */
    fun setRainSpeedLimitEnabled(value: Boolean) {
        rainSpeedLimitEnabled = value
        prefs?.edit()?.putBoolean("rain_speed_limit", value)?.apply()
    }

    // ----- Estadísticas de uso -----
    var shareUsageStats: Boolean = false
        private set

    fun setShareUsageStats(value: Boolean) {
        // Solo se notifica al pasar de desactivado a activado
        val optedIn = !shareUsageStats && value
        shareUsageStats = value
        prefs?.edit()?.putBoolean("share_usage_stats", value)?.apply()
        // Runs after the new value has been stored.
        if (optedIn) onTelemetryOptInChanged?.invoke()
    }

    @Volatile
    var onTelemetryOptInChanged: (() -> Unit)? = null

    // ----- Preferencias de enrutamiento -----

    fun setRoutingMode(value: RoutingMode) {
        // Stored by enum name, so the routing_preference branch in init is skipped on later
        // starts.
        routingMode = value
        prefs?.edit()?.putString("routing_mode", value.name)?.apply()
        _routingModeFlow.value = value
    }

    // ----- Exclusiones de ruta -----
    @Volatile
    var routeExcludeMotorway: Boolean = false
        /**
         * Persists only; set from its own key or from the routing preference in init.
         */
        private set

    /**
     * Persists only; no flow.
     */
    fun setRouteExcludeMotorway(value: Boolean) {
        routeExcludeMotorway = value
        prefs?.edit()?.putBoolean("route_exclude_motorway", value)?.apply()
    }

    @Volatile
    var routeExcludeToll: Boolean = false
        private set

    /**
     * Persists only; no flow.
     */
    fun setRouteExcludeToll(value: Boolean) {
        routeExcludeToll = value
        prefs?.edit()?.putBoolean("route_exclude_toll", value)?.apply()
    }

    @Volatile
    var routeExcludeFerry: Boolean = false
        private set

    /**
     * Persists only; no flow.
     */
    fun setRouteExcludeFerry(value: Boolean) {
        routeExcludeFerry = value
        prefs?.edit()?.putBoolean("route_exclude_ferry", value)?.apply()
    }

    /**
     * Defaults off; persisted under voice_trigger_enabled.
     */
    @Volatile var voiceTriggerEnabled: Boolean = false
        private set

    /**
     * Persists only; no flow.
     */
    fun setVoiceTriggerEnabled(value: Boolean) {
        voiceTriggerEnabled = value
        prefs?.edit()?.putBoolean("voice_trigger_enabled", value)?.apply()
    }

    /**
     * Mirrors useHmmMapMatchingFlow.
     */
    var useHmmMapMatching: Boolean = false
        private set

    /**
     * Field, stored key, then flow.
     */
    fun setUseHmmMapMatching(value: Boolean) {
        useHmmMapMatching = value
        prefs?.edit()?.putBoolean("nav_hmm_matching", value)?.apply()
        _useHmmMapMatchingFlow.value = value
    }

    /** True when any alert toggle is enabled. */
    val anyAlertEnabled: Boolean
        get() = speedLimitEnabled || stopSignAlertsEnabled || trafficSignalAlertsEnabled ||
                tollAlertsEnabled || weightLimitAlertsEnabled

    // Legacy display alias — delegates to _themeModeFlow so existing call sites still work.
    var isDarkMode: Boolean
        get() = _themeModeFlow.value == ThemeMode.DARK
        set(value) { setThemeMode(if (value) ThemeMode.DARK else ThemeMode.LIGHT) }

    /** True for walking — show pace instead of speed in data fields. */
    fun usesPace(type: VehicleType): Boolean =
        type == VehicleType.PEDESTRIAN

    // ── Vehicle physical profile ─────────────────────────────────────────────
    // Values in metres / tonnes.

    /** Default vehicle height in metres for the given [type]. */
    fun vehicleDefaultHeightM(type: VehicleType): Float = when (type) {
        // The when has no else branch, so every VehicleType needs an entry here and in the weight
        // table below.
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
        // Weights are in tonnes, so a pedestrian's 75 kg is 0.075.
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
     * Stored by enum name; set from the stored key or, on first start, from the phone's region.
     */
    var unitSystem: UnitSystem = UnitSystem.METRIC
        private set

    /** Zoom level of the sport mode map. */
    var sportMapZoom: Float get() = _sportMapZoom.value
        /**
         * The setter gets the JVM name assignSportMapZoom so it does not clash with the
         * setSportMapZoom function below, and it routes through that function so assignments are
         * clamped too.
         */
        @JvmName("assignSportMapZoom") set(value) = setSportMapZoom(value)

    /**
     * User-configurable zoom for Sport mode, clamped to the range [14f, 19f].
     * Persisted immediately so it survives process death and app restarts.
     */
    fun setSportMapZoom(zoom: Float) {
        // Example: 12 becomes 14 and 21 becomes 19.
        val clamped = zoom.coerceIn(14f, 19f)
        _sportMapZoom.floatValue = clamped
        prefs?.edit()?.putFloat("sport_map_zoom", clamped)?.apply()
    }

    /**
     * Persists only; no flow.
     */
    fun setSportLockButtonEnabled(enabled: Boolean) {
        sportLockButtonEnabled = enabled
        prefs?.edit()?.putBoolean("sport_lock_button_enabled", enabled)?.apply()
    }

    /**
     * Returns only the unit label; formatSpeed does the conversion.
     */
    fun speedUnit(): String = when (unitSystem) {
        UnitSystem.METRIC   -> "km/h"
        UnitSystem.IMPERIAL -> "mph"
    }

    /**
     * Persists the enum name; init relies on this write when it checks for a saved unit.
     */
    fun setUnitSystem(v: UnitSystem) {
        unitSystem = v
        prefs?.edit()?.putString("unit_system", v.name)?.apply()
    }

    /**
     * Field, stored key, then flow.
     */
    fun setVehicleType(v: VehicleType) {
        vehicleType = v
        prefs?.edit()?.putString("vehicle_type", v.name)?.apply()
        _vehicleTypeFlow.value = v
    }

    /**
     * Field, stored key, then flow; isDarkMode's setter calls this.
     */
    fun setThemeMode(mode: ThemeMode) {
        themeMode = mode
        prefs?.edit()?.putString("theme_mode", mode.name)?.apply()
        _themeModeFlow.value = mode
    }

    /**
     * Bicycle and pedestrian always get fixed theme ids. Other types return gaugeTheme.
     */
    fun themeIdForVehicle(type: VehicleType): String? = when (type) {
        // Example: BICYCLE gives "bicycle" whatever gaugeTheme holds, while TRUCK with gaugeTheme
        // "classic" gives "classic".
        VehicleType.BICYCLE    -> "bicycle"
        VehicleType.PEDESTRIAN -> "pedestrian"
        else                   -> gaugeTheme   // other vehicles — the user's pick
    }

    /**
     * Same flip-only notification as the other alert setters.
     */
    fun setSpeedLimitEnabled(enabled: Boolean) {
        val changed = speedLimitEnabled != enabled
        speedLimitEnabled = enabled
        prefs?.edit()?.putBoolean("speed_limit_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    /**
     * Same flip-only notification as the other alert setters.
     */
    fun setStopSignAlertsEnabled(enabled: Boolean) {
        val changed = stopSignAlertsEnabled != enabled
        stopSignAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("stop_sign_alerts_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    /**
     * Same flip-only notification as the other alert setters.
     */
    fun setTrafficSignalAlertsEnabled(enabled: Boolean) {
        val changed = trafficSignalAlertsEnabled != enabled
        trafficSignalAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("traffic_signal_alerts_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    /**
     * Same flip-only notification as the other alert setters.
     */
    fun setTollAlertsEnabled(enabled: Boolean) {
        val changed = tollAlertsEnabled != enabled
        tollAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("toll_alerts_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    // ── Tablet split-view ────────────────────────────────────────────────────

    fun setTabletSplitView(value: Boolean) {
        // Field, stored key, then flow.
        tabletSplitView = value
        prefs?.edit()?.putBoolean("tablet_split_view", value)?.apply()
        _tabletSplitViewFlow.value = value
    }

    /**
     * Persists only; no flow or callback.
     */
    fun setSoundOverspeedEnabled(enabled: Boolean) {
        soundOverspeedEnabled = enabled
        prefs?.edit()?.putBoolean("sound_overspeed", enabled)?.apply()
    }

    /**
     * Persists only; no flow or callback.
     */
    fun setSoundDangerEnabled(enabled: Boolean) {
        soundDangerEnabled = enabled
        prefs?.edit()?.putBoolean("sound_danger", enabled)?.apply()
    }

    /**
     * Persists only; no flow or callback.
     */
    fun setSosButtonEnabled(enabled: Boolean) {
        sosButtonEnabled = enabled
        prefs?.edit()?.putBoolean("sos_button_enabled", enabled)?.apply()
    }

    /**
     * Defaults off; persisted under toll_proximity_sound.
     */
    var tollProximitySoundEnabled: Boolean = false
        private set
    /**
     * Persists only; no flow or callback.
     */
    fun setTollProximitySoundEnabled(enabled: Boolean) {
        tollProximitySoundEnabled = enabled
        prefs?.edit()?.putBoolean("toll_proximity_sound", enabled)?.apply()
    }

    /**
     * Same flip-only notification as the other alert setters.
     */
    fun setWeightLimitAlertsEnabled(enabled: Boolean) {
        val changed = weightLimitAlertsEnabled != enabled
        weightLimitAlertsEnabled = enabled
        prefs?.edit()?.putBoolean("weight_limit_alerts_enabled", enabled)?.apply()
        if (changed) onAlertToggleChanged?.invoke()
    }

    // ── Recent destinations ──────────────────────────────────────────────────

    /** Flips the favourite flag of the first recent destination within 100 m of the given point. */
    fun toggleFavoriteDestination(lat: Double, lon: Double) {
        // Reads the stored list fresh on each call; nothing recent is cached in memory.
        val list = getRecentDestinations().toMutableList()
        val index = list.indexOfFirst { metresApart(it.lat, it.lon, lat, lon) <= 100.0 }
        if (index < 0) return
        val destination = list[index]
        // Only the first entry within 100 m flips; nothing is written when none is found.
        list[index] = destination.copy(isFavorite = !destination.isFavorite)
        persistRecent(list)
    }

    /**
     * Stored by constant name, so renaming a constant makes old stored values unreadable and init
     * falls back to EN.
     */
    enum class Language {
        FR, EN, DE, ES, NL, PT, IT, PL, NO, RO, SE, FI, BR, EU, CO, OC, CA,
        BG, CS, DA, EL, ET, GA, HR, HU, LT, LV, MT, SK, SL, UK, AR, HE
    }

    /**
     * Stored by constant name under nav_audio_output.
     */
    enum class NavAudioOutput {
        AUTO,
        MEDIA,
        PHONE_ONLY
    }

    /**
     * Persisted by persistRecent as JSON objects with keys lat, lon, label, savedAt and fav.
     */
    data class RecentDestination(
        val lat: Double,
        val lon: Double,
        val label: String,
        val savedAt: Long,
        val isFavorite: Boolean
    )

    /**
     * Stored by constant name under routing_mode.
     */
    enum class RoutingMode {
        FASTEST,
        SHORTEST,
        OPTIMAL
    }

    /**
     * Read only in init as a fallback when no routing_mode is stored; each value maps to FASTEST
     * plus exclusions.
     */
    @EnumAnnotation
    enum class RoutingPreference {
        FASTEST,
        AVOID_MOTORWAY,
        AVOID_TOLL,
        AVOID_BOTH
    }

    /**
     * Stored by constant name under theme_mode.
     */
    enum class ThemeMode {
        LIGHT,
        DARK,
        AUTO,
        SYSTEM
    }

    /**
     * Stored by constant name under unit_system.
     */
    enum class UnitSystem {
        METRIC,
        IMPERIAL
    }

    /**
     * Stored by constant name under vehicle_type.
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

    /**
     * Persisted as JSON objects with keys lat, lon and label.
     */
    data class Waypoint(
        val lat: Double,
        val lon: Double,
        val label: String
    )

    /**
     * Loads every saved setting from the preferences. Unreadable enum values fall back
     * to their defaults.
     */
    fun init(context: Context) {
        /**
         * The application context is used, so the object never holds on to an Activity.
         */
        val sharedPreferences = context.applicationContext
            .getSharedPreferences("eltatec_settings", Context.MODE_PRIVATE)
        /**
         * Assigned before any setter runs, so each setter below writes its value back to storage.
         */
        prefs = sharedPreferences

        /**
         * Captured before setUnitSystem runs, because that setter writes unit_system and contains
         * would be true afterwards.
         */
        val hasSavedUnit = sharedPreferences.contains("unit_system")
        /**
         * A missing or unknown stored name falls back to METRIC; the phone's region may override
         * it below.
         */
        setUnitSystem(
            runCatching { UnitSystem.valueOf(sharedPreferences.getString("unit_system", "METRIC") ?: "") }
                .getOrDefault(UnitSystem.METRIC)
        )
        /**
         * A stored language name that no constant matches falls back to EN.
         */
        val language = if (sharedPreferences.contains("language")) {
            runCatching { Language.valueOf(sharedPreferences.getString("language", "EN") ?: "") }
                .getOrDefault(Language.EN)
        } else {
            // First start: take the phone's language and remember it
            detectPhoneLanguage(context).also {
                // Written immediately so later starts take the stored branch; setLanguage below
                // writes the same value again.
                sharedPreferences.edit().putString("language", it.name).apply()
            }
        }
        /**
         * Goes through the setter so language and its stored key end up in step.
         */
        setLanguage(language)
        /**
         * Only on a first start with no saved unit does the phone's region decide.
         */
        if (!hasSavedUnit) {
            setUnitSystem(detectPhoneUnits(context))
        }

        /**
         * The alert setters compare against the in-memory defaults, so a stored value that differs
         * calls onAlertToggleChanged if a listener is already registered.
         */
        setSpeedLimitEnabled(sharedPreferences.getBoolean("speed_limit_enabled", true))
        setSchoolAlertsEnabled(sharedPreferences.getBoolean("school_alerts_enabled", true))
        setLevelCrossingAlertsEnabled(sharedPreferences.getBoolean("level_crossing_alerts_enabled", true))
        setCurveAlertsEnabled(sharedPreferences.getBoolean("curve_alerts_enabled", true))
        setStopSignAlertsEnabled(sharedPreferences.getBoolean("stop_sign_alerts_enabled", true))
        setTrafficSignalAlertsEnabled(sharedPreferences.getBoolean("traffic_signal_alerts_enabled", true))
        setHeightLimitAlertsEnabled(sharedPreferences.getBoolean("height_limit_alerts_enabled", true))
        setTollAlertsEnabled(sharedPreferences.getBoolean("toll_alerts_enabled", true))
        setWeightLimitAlertsEnabled(sharedPreferences.getBoolean("weight_limit_alerts_enabled", true))
        setIceRiskAlertsEnabled(sharedPreferences.getBoolean("ice_risk_alerts_enabled", true))
        setOfficialPricesEnabled(sharedPreferences.getBoolean("official_prices_enabled", true))
        setSosButtonEnabled(sharedPreferences.getBoolean("sos_button_enabled", true))
        /**
         * Defaults off when the key is missing.
         */
        setOverspeedAlertsEnabled(sharedPreferences.getBoolean("overspeed_alerts_enabled", false))
        /**
         * Parses the stored theme name; a missing key yields the "AUTO" default.
         */
        @Suppress("DEPRECATION")
        setThemeMode(
            runCatching { ThemeMode.valueOf(sharedPreferences.getString("theme_mode", "AUTO") ?: "") }
                .getOrElse { if (sharedPreferences.getBoolean("dark_mode", false)) ThemeMode.DARK else ThemeMode.AUTO }
        )
        setSoundOverspeedEnabled(sharedPreferences.getBoolean("sound_overspeed", true))
        setSoundDangerEnabled(sharedPreferences.getBoolean("sound_danger", true))
        setAlertVoiceEnabled(sharedPreferences.getBoolean("alert_voice", false))
        setAlertVoiceName(sharedPreferences.getString("alert_voice_name", "") ?: "")
        /**
         * Goes through setAlertVoiceRate, which clamps to 0.5 to 2.0.
         */
        setAlertVoiceRate(sharedPreferences.getFloat("alert_voice_rate", 1.0f))
        setDuckMusicOnAlerts(sharedPreferences.getBoolean("duck_music_on_alert", true))
        // A stored 40 becomes 30 here, then 20 in the setter.
        setOverspeedRedThresholdKmh(sharedPreferences.getInt("overspeed_red_kmh", 5).coerceIn(0, 30))
        /**
         * If true is stored while the in-memory value is still false, this counts as an opt-in and
         * calls onTelemetryOptInChanged when one is assigned.
         */
        setShareUsageStats(sharedPreferences.getBoolean("share_usage_stats", false))
        setAutoUpdateCheckEnabled(sharedPreferences.getBoolean("auto_update_check", true))
        setTabletSplitView(sharedPreferences.getBoolean("tablet_split_view", true))
        setTollProximitySoundEnabled(sharedPreferences.getBoolean("toll_proximity_sound", false))
        setKeepScreenOn(sharedPreferences.getBoolean("keep_screen_on", false))
        /**
         * A stored true differs from the in-memory false, so onEcoModeChanged runs here if already
         * registered.
         */
        setEcoModeEnabled(sharedPreferences.getBoolean("eco_mode", false))
        setShowNavInstructions(sharedPreferences.getBoolean("nav_instructions", true))
        setNavVoiceEnabled(sharedPreferences.getBoolean("nav_voice", true))
        setUseHmmMapMatching(sharedPreferences.getBoolean("nav_hmm_matching", false))
        setPredictionBarEnabled(sharedPreferences.getBoolean("prediction_bar_enabled", false))
        setBarShowSpeedCamera(sharedPreferences.getBoolean("bar_show_speed_camera", true))
        setBarShowControlZone(sharedPreferences.getBoolean("bar_show_control_zone", true))
        setBarShowCommunityHazard(sharedPreferences.getBoolean("bar_show_community", true))
        setBarShowDangerousCurve(sharedPreferences.getBoolean("bar_show_dangerous_curve", true))
        setBarShowWeather(sharedPreferences.getBoolean("bar_show_weather", true))
        setBarShowSchool(sharedPreferences.getBoolean("bar_show_school", false))
        setBarShowMotorwayJunction(sharedPreferences.getBoolean("bar_show_junction", false))
        setBarShowToll(sharedPreferences.getBoolean("bar_show_toll", false))
        setBarShowOtherPoi(sharedPreferences.getBoolean("bar_show_other_poi", false))
        setDrivingModeEnabled(sharedPreferences.getBoolean("driving_mode_enabled", false))
        setDrivingModeAuto(sharedPreferences.getBoolean("driving_mode_auto", true))
        /**
         * An unknown stored name falls back to AUTO.
         */
        setNavAudioOutput(
            runCatching { NavAudioOutput.valueOf(sharedPreferences.getString("nav_audio_output", "AUTO") ?: "AUTO") }
                .getOrDefault(NavAudioOutput.AUTO)
        )

        /**
         * null means no routing mode has ever been stored.
         */
        val routingModeName = sharedPreferences.getString("routing_mode", null)
        if (routingModeName != null) {
            setRoutingMode(
                runCatching { RoutingMode.valueOf(routingModeName) }.getOrDefault(RoutingMode.FASTEST)
            )
            // The exclusion keys are read only in this branch; the other branch sets them from the
            // preference.
            setRouteExcludeMotorway(sharedPreferences.getBoolean("route_exclude_motorway", false))
            setRouteExcludeToll(sharedPreferences.getBoolean("route_exclude_toll", false))
            setRouteExcludeFerry(sharedPreferences.getBoolean("route_exclude_ferry", false))
        } else {
            // Without a saved routing mode, derive mode and exclusions from the routing preference
            val preference = runCatching {
                // A missing or unknown preference falls back to FASTEST.
                RoutingPreference.valueOf(sharedPreferences.getString("routing_preference", "FASTEST") ?: "FASTEST")
            }.getOrDefault(RoutingPreference.FASTEST)
            // Example: AVOID_BOTH sets FASTEST and excludes motorways and tolls; since
            // setRoutingMode stores routing_mode, the next start takes the first branch and reads
            // the exclusion keys these setters just wrote.
            when (preference) {
                RoutingPreference.FASTEST -> setRoutingMode(RoutingMode.FASTEST)
                RoutingPreference.AVOID_MOTORWAY -> {
                    setRoutingMode(RoutingMode.FASTEST)
                    setRouteExcludeMotorway(true)
                }
                RoutingPreference.AVOID_TOLL -> {
                    setRoutingMode(RoutingMode.FASTEST)
                    setRouteExcludeToll(true)
                }
                RoutingPreference.AVOID_BOTH -> {
                    setRoutingMode(RoutingMode.FASTEST)
                    setRouteExcludeMotorway(true)
                    setRouteExcludeToll(true)
                }
            }
        }

        /**
         * Any parse failure leaves activeWaypoints at its current value.
         */
        try {
            // A missing key becomes "", which the blank check below skips.
            val waypointsJson = sharedPreferences.getString("waypoints", null) ?: ""
            // Nothing is parsed or emitted for a missing or blank value.
            if (!waypointsJson.isBlank()) {
                val array = JSONArray(waypointsJson)
                val parsed = ArrayList<Waypoint>(array.length())
                for (i in 0 until array.length()) {
                    // Array items that are not JSON objects are skipped.
                    val obj = array.optJSONObject(i)
                    if (obj != null) {
                        parsed.add(
                            Waypoint(
                                obj.optDouble("lat", Double.NaN),
                                obj.optDouble("lon", Double.NaN),
                                obj.optString("label", "")
                            )
                        )
                    }
                }
                // Drop waypoints without usable coordinates
                val valid = parsed.filter { it.lat.isFinite() && it.lon.isFinite() }
                // Assigned directly rather than through persistWaypoints, so the stored JSON is
                // not rewritten here.
                activeWaypoints = valid
                _waypointsFlow.value = valid
            }
        } catch (e: Throwable) {
            // Unreadable saved waypoints are ignored
        }

        /**
         * Example: a stored 3 passes the 0 to 60 range and the setter then raises it to 5; the
         * setter's 5 to 20 range decides the final value.
         */
        setAlertLeadTimeSeconds(sharedPreferences.getInt("alert_lead_time_sec", 10).coerceIn(0, 60))
        setShowWeather(sharedPreferences.getBoolean("show_weather", true))
        setRainSpeedLimitEnabled(sharedPreferences.getBoolean("rain_speed_limit", false))
        setCameraAlertsEnabled(sharedPreferences.getBoolean("camera_alerts_enabled", true))
        setShowAverageSpeed(sharedPreferences.getBoolean("show_average_speed", true))
        setShowSpeedGraph(sharedPreferences.getBoolean("show_speed_graph", true))
        setGaugeMode(sharedPreferences.getBoolean("gauge_mode", false))
        setOfflineMode(sharedPreferences.getBoolean("offline_mode", false))
        /**
         * The clamped value is written back through the setter.
         */
        setCacheSizeLimitMb(sharedPreferences.getInt("cache_size_limit_mb", 50).coerceIn(10, 500))
        /**
         * An unknown stored name falls back to CAR.
         */
        setVehicleType(
            runCatching { VehicleType.valueOf(sharedPreferences.getString("vehicle_type", "CAR") ?: "") }
                .getOrDefault(VehicleType.CAR)
        )
        setShowToll(sharedPreferences.getBoolean("show_toll", true))
        /**
         * Restored as the raw stored string.
         */
        setCustomTollRatesJson(sharedPreferences.getString("custom_toll_rates", "") ?: "")
        setRecordTrips(sharedPreferences.getBoolean("record_trips", true))
        setOnboardingCompleted(sharedPreferences.getBoolean("onboarding_completed", false))
        setOfflineDownloadWifiOnly(sharedPreferences.getBoolean("offline_download_wifi_only", true))
        /**
         * A null from storage falls back to the same default as a missing key.
         */
        setGaugeTheme(sharedPreferences.getString("gauge_theme", "classic") ?: "classic")
        setDigitalTheme(sharedPreferences.getString("digital_theme", "default") ?: "default")
        setDigitAnimation(sharedPreferences.getString("digit_animation", "static") ?: "static")
        setDigitStyle(sharedPreferences.getString("digit_style", "normal") ?: "normal")
        setBirdEyeMode(sharedPreferences.getBoolean("bird_eye_mode", false))
        /**
         * Example: a stored 16 passes this 6 to 18 range and the setter then lowers it to 14.
         */
        setBirdEyeZoom(sharedPreferences.getFloat("bird_eye_zoom", 9.5f).coerceIn(6.0f, 18.0f))
        /**
         * The setter applies the same 14 to 19 range.
         */
        setSportMapZoom(sharedPreferences.getFloat("sport_map_zoom", 17.0f).coerceIn(14.0f, 19.0f))
        /**
         * A missing key gives null, so the vehicle-type default applies in
         * effectiveVehicleHeightM.
         */
        val customHeight = if (sharedPreferences.contains("custom_vehicle_height_m")) {
            // Stored heights of zero or below are treated as unset.
            sharedPreferences.getFloat("custom_vehicle_height_m", 0.0f).takeIf { it > 0.0f }
        } else {
            null
        }
        /**
         * With null, the setter removes the key from storage.
         */
        setCustomVehicleHeightM(customHeight)
        setShowNearbyPois(sharedPreferences.getBoolean("show_nearby_pois", true))
        setShowJunctionGantry(sharedPreferences.getBoolean("show_junction_gantry", true))

        /**
         * Assigned directly, not through setActiveDestination, which would stamp a new saved time
         * and drop the cached route. A missing key reads as NaN, meaning no destination.
         */
        destinationLat = sharedPreferences.getFloat("active_dest_lat", Float.NaN).toDouble()
        destinationLon = sharedPreferences.getFloat("active_dest_lon", Float.NaN).toDouble()
        destinationLabel = sharedPreferences.getString("active_dest_label", "") ?: ""
        /**
         * 0 when no destination was stored.
         */
        destinationSavedAt = sharedPreferences.getLong("active_dest_saved_at", 0L)
        /**
         * Checked with contains so a missing route reads as null rather than 0.
         */
        activeDestinationRouteKm = if (sharedPreferences.contains("active_dest_route_km"))
            sharedPreferences.getFloat("active_dest_route_km", 0.0f) else null
        activeDestinationRouteDurationS = if (sharedPreferences.contains("active_dest_route_dur_s"))
            sharedPreferences.getInt("active_dest_route_dur_s", 0) else null
        /**
         * Blank vehicle names become null.
         */
        activeDestinationRouteVehicle = sharedPreferences.getString("active_dest_route_vehicle", null)
            ?.takeUnless { it.isBlank() }
        activeDestinationRouteDestLat = if (sharedPreferences.contains("active_dest_route_dest_lat"))
            sharedPreferences.getFloat("active_dest_route_dest_lat", 0.0f).toDouble() else null
        activeDestinationRouteDestLon = if (sharedPreferences.contains("active_dest_route_dest_lon"))
            sharedPreferences.getFloat("active_dest_route_dest_lon", 0.0f).toDouble() else null
        /**
         * Signals restored route data to routeCacheFlow collectors with the current time.
         */
        if (activeDestinationRouteKm != null) {
            _routeCacheFlow.value = System.currentTimeMillis()
        }
        /**
         * Derived from the coordinates just loaded.
         */
        hasActiveDestinationFlow.value = hasActiveDestination()

        // Int.MIN_VALUE marks an unsaved HUD position
        setFloatingHudEnabled(sharedPreferences.getBoolean("floating_hud_enabled", false))
        /**
         * Missing keys read as the sentinel and become null; the setter then stores the sentinel
         * back.
         */
        setFloatingHudX(sharedPreferences.getInt("floating_hud_x", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE })
        setFloatingHudY(sharedPreferences.getInt("floating_hud_y", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE })
        setFloatingHudXLandscape(
            sharedPreferences.getInt("floating_hud_x_land", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE }
        )
        setFloatingHudYLandscape(
            sharedPreferences.getInt("floating_hud_y_land", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE }
        )

        /**
         * Same flip-only notification as the other alert setters.
         */
        setRestAlertEnabled(sharedPreferences.getBoolean("rest_alert_enabled", true))
        setPhoneAlertsEnabled(sharedPreferences.getBoolean("phone_alerts_enabled", true))
        setOsAlertNotificationsEnabled(sharedPreferences.getBoolean("os_alert_notifications_enabled", true))
        setCommunityEnabled(sharedPreferences.getBoolean("community_enabled", false))
        setOsmContributionEnabled(sharedPreferences.getBoolean("osm_contribution_enabled", false))
        /**
         * AI defaults here match the field initialisers: the assistant off, the first four
         * features on, the rest off.
         */
        setAiAssistantEnabled(sharedPreferences.getBoolean("ai_assistant_enabled", false))
        setAiFeatureDriveStatus(sharedPreferences.getBoolean("ai_feat_drive_status", true))
        setAiFeatureSportCoach(sharedPreferences.getBoolean("ai_feat_sport_coach", true))
        setAiFeaturePredictionBrief(sharedPreferences.getBoolean("ai_feat_prediction_brief", true))
        setAiFeatureTripAnalysis(sharedPreferences.getBoolean("ai_feat_trip_analysis", true))
        setAiFeatureTollBrief(sharedPreferences.getBoolean("ai_feat_toll_brief", false))
        setAiFeatureFuelAdvice(sharedPreferences.getBoolean("ai_feat_fuel_advice", false))
        setAiFeaturePauseSuggest(sharedPreferences.getBoolean("ai_feat_pause_suggest", false))
        setAiFeatureOsmNotePolish(sharedPreferences.getBoolean("ai_feat_osm_note_polish", false))
        setAiFeatureVoiceFallback(sharedPreferences.getBoolean("ai_feat_voice_fallback", false))
        setAiFeatureWeatherBrief(sharedPreferences.getBoolean("ai_feat_weather_brief", false))
        setVoiceTriggerEnabled(sharedPreferences.getBoolean("voice_trigger_enabled", false))
        setMediaPlayerEnabled(sharedPreferences.getBoolean("media_player_enabled", false))
        setSportLockButtonEnabled(sharedPreferences.getBoolean("sport_lock_button_enabled", true))
        setElectricVehicle(sharedPreferences.getBoolean("vehicle_electric", false))
        setShowStationInfo(sharedPreferences.getBoolean("show_station_info", true))

        // Fuel codes are stored comma separated
        val preferredFuels = (sharedPreferences.getString("preferred_fuels", "E10,DIESEL_B7") ?: "E10,DIESEL_B7")
            .split(',')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        /**
         * Example: a stored "E10, ,DIESEL_B7" becomes {"E10","DIESEL_B7"}; the setter then stores
         * it as "E10,DIESEL_B7".
         */
        setPreferredFuels(preferredFuels.toSet())

        setAutoStartTripEnabled(sharedPreferences.getBoolean("auto_start_trip_enabled", false))
        /**
         * The final range is 5 to 20 km/h, as applied by the setter.
         */
        setAutoStartTripThresholdKmh(sharedPreferences.getInt("auto_start_trip_threshold_kmh", 5).coerceIn(5, 20))
        setBusinessModeEnabled(sharedPreferences.getBoolean("business_mode_enabled", false))
        /**
         * Both business setters write their flows, so observers see the restored state.
         */
        setBusinessTripActive(sharedPreferences.getBoolean("business_trip_active", false))
        // Client names are stored separated by the \u0001 control character
        knownClients = sharedPreferences.getString("business_known_clients", "")
            ?.split("\u0001")
            ?.filter { !it.isBlank() }
            ?: emptyList()
        /**
         * Restored as stored; recordClient is what trims and deduplicates names.
         */
        lastClientName = sharedPreferences.getString("business_last_client_name", null)
            ?.takeUnless { it.isBlank() }
    }

    /**
     * True for the same two types that themeIdForVehicle and effectiveGaugeMode single out.
     */
    fun isSport(type: VehicleType): Boolean =
        type == VehicleType.PEDESTRIAN || type == VehicleType.BICYCLE

    /** The user's gauge pick, for callers that ask for it by function. */
    fun getGaugeTheme(): String = gaugeTheme

    /** Whether [feature] runs: trip history follows the user's record-trips opt-out. */
    fun isFeatureActive(context: Context, feature: EngineFeature): Boolean = when (feature) {
        // The result is the recordTrips setting alone.
        EngineFeature.HISTORY -> recordTrips
    }

    // A destination is set only while both coordinates are real numbers.
    fun hasActiveDestination(): Boolean = !destinationLat.isNaN() && !destinationLon.isNaN()

    /**
     * Blank stored JSON is reported as null, the same as a missing key.
     */
    fun getActiveDestinationStepsJson(): String? = prefs?.getString("active_dest_route_steps", null)?.takeIf { it.isNotBlank() }

    /**
     * Reads the Compose float state, so composables reading it recompose when setBirdEyeZoom
     * changes it.
     */
    val birdEyeZoom: Float get() = _birdEyeZoom.floatValue

    /**
     * Input is in km/h; both branches truncate toward zero, so 57.9 km/h shows "57".
     */
    fun formatSpeed(speed: Float): String = when (unitSystem) {
        UnitSystem.METRIC -> speed.toInt().toString()
        // km/h to mph
        UnitSystem.IMPERIAL -> (speed * 0.621371f).toInt().toString()
    }

    /**
     * Example: 100 in imperial gives 62.1371, shown as "62".
     */
    fun formatSpeed(speed: Int): String = formatSpeed(speed.toFloat())

    /**
     * Parses the stored JSON on every call; nothing is cached.
     */
    fun getRecentDestinations(): List<RecentDestination> {
        // No prefs or no stored list gives an empty list.
        val raw = prefs?.getString("recent_destinations_json", null) ?: return emptyList()
        return runCatching {
            val arr = JSONArray(raw)
            buildList {
                for (i in 0 until arr.length()) {
                    // Items that are not objects, or lack a numeric lat or lon, are skipped
                    // without dropping the rest.
                    val o = arr.optJSONObject(i) ?: continue
                    val lat = o.optDouble("lat", Double.NaN).takeIf { !it.isNaN() } ?: continue
                    val lon = o.optDouble("lon", Double.NaN).takeIf { !it.isNaN() } ?: continue
                    // A missing label reads as "", a missing savedAt as 0, a missing fav as false.
                    add(RecentDestination(lat, lon, o.optString("label"), o.optLong("savedAt"), o.optBoolean("fav", false)))
                }
            }
        }.getOrDefault(emptyList())
    }

    /** Detect the phone's language from [context]'s resources and map to a [Language]. */
    private fun detectPhoneLanguage(context: Context): Language {
        // Uses the first locale in the configuration's list.
        val locale = context.applicationContext.resources.configuration.locales[0]
        // Languages not listed, including several that Language supports, start in EN.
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
        // Uses the first locale's region; an empty region gives METRIC.
        val locale = context.applicationContext.resources.configuration.locales[0]
        // Locale.ROOT keeps the upper-casing independent of the device's own locale.
        return when (locale.country.uppercase(java.util.Locale.ROOT)) {
            "US", "LR", "MM", "GB" -> UnitSystem.IMPERIAL
            else -> UnitSystem.METRIC
        }
    }

    /** Great-circle distance in metres (haversine formula). */
    private fun metresApart(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Differences are converted to radians before taking half-angle sines.
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        // The longitude term's weight comes from CanvasUtils.lonFactor, given lat2 and the cosine
        // of lat1.
        val a = sin(dLat / 2) * sin(dLat / 2) +
            CanvasUtils.lonFactor(lat2, cos(Math.toRadians(lat1))) * sin(dLon / 2) * sin(dLon / 2)
        // Example: two points at the same longitude 0.001° of latitude apart give a ≈ 7.6e-11 and
        // about 111 m, outside the 100 m radius, while 0.0008° gives about 89 m, inside it.
        return 2 * 6_371_000.0 * atan2(sqrt(a), sqrt(1 - a))
    }

    /**
     * Shared by the four HUD coordinate setters.
     */
    private fun persistHudCoord(keyX: String, px: Int?) {
        // Null is stored as Int.MIN_VALUE, which init maps back to null.
        prefs?.edit()?.putInt(keyX, px ?: Int.MIN_VALUE)?.apply()
    }

    // ── Persistence helpers ───────────────────────────────────────────────────

    private fun persistRecent(list: List<RecentDestination>) {
        // Rewrites the whole list under one key; list order is kept.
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
        // Does nothing before init, so the change is lost.
        prefs?.edit()?.putString("recent_destinations_json", arr.toString())?.apply()
    }

    /**
     * Called after every waypoint change so storage and the flow follow activeWaypoints.
     */
    private fun persistWaypoints() {
        val arr = JSONArray()
        for (wp in activeWaypoints)
            arr.put(JSONObject().apply {
                put("lat", wp.lat); put("lon", wp.lon); put("label", wp.label)
            })
        // Queued asynchronously by apply; the in-memory list is already updated.
        prefs?.edit()?.putString("waypoints", arr.toString())?.apply()
        // Emitted after the write is queued, whether or not prefs exists.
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
        // Works on a fresh copy read from storage.
        val recent = getRecentDestinations().toMutableList()
        // Looked up before removal so the favourite flag survives the replacement.
        val nearFavorite = recent.firstOrNull {
            it.isFavorite && metresApart(it.lat, it.lon, lat, lon) <= PROXIMITY_M
        }
        // True exactly when a favourite lies within range.
        val isFavorite = nearFavorite?.isFavorite == true
        // Every entry within range is dropped, so the same place never appears twice.
        recent.removeAll { metresApart(it.lat, it.lon, lat, lon) <= PROXIMITY_M }
        // The new entry goes first with the current time.
        recent.add(0, RecentDestination(lat, lon, label, System.currentTimeMillis(), isFavorite))
        val nonFav = recent.count { !it.isFavorite }
        // Favourites never count toward the limit and are never trimmed.
        if (nonFav > 20) {
            val excess = nonFav - 20
            // Walking from the end removes the last non-favourites first. Example: 21
            // non-favourites and 2 favourites give an excess of 1, so the last non-favourite in
            // the list goes.
            val it = recent.listIterator(recent.size)
            var removed = 0
            while (it.hasPrevious() && removed < excess) {
                if (!it.previous().isFavorite) { it.remove(); removed++ }
            }
        }
        // Written even when nothing was trimmed.
        persistRecent(recent)
    }

    /**
     * Appends an intermediate waypoint, unless 10 are already set.
     * @return The total waypoint count afterwards.
     */
    fun addWaypoint(lat: Double, lon: Double, label: String): Int {
        // At 10 waypoints the call changes nothing and returns 10.
        if (activeWaypoints.size >= 10) return activeWaypoints.size
        // Builds a new list, so earlier references stay unchanged.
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
        // Waypoints are cleared first; this stores an empty list and emits it if any existed.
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
        OsrmRouter.clearSteps()
        // Removes every key that setActiveDestination and setActiveDestinationRoute write, plus
        // the stored steps.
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
        // Set only after fields and keys are cleared, so observers see a consistent empty state.
        hasActiveDestinationFlow.value = false
    }

    /**
     * Removes the active destination pin AND the entire recent-destination
     * history from storage.
     */
    fun clearAllDestinationData() {
        // Runs the full destination clear first, then drops the history key.
        clearActiveDestination()
        prefs?.edit()?.remove("recent_destinations_json")?.apply()
    }

    /** Remove all intermediate waypoints, leaving only the final destination pin. */
    fun clearWaypoints() {
        // Returns early when already empty, so no write or flow emission happens.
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
        // Bicycles and pedestrians get true whatever gaugeMode holds.
        VehicleType.BICYCLE, VehicleType.PEDESTRIAN -> true
        else -> gaugeMode
    }

    /**
     * Returns the custom vehicle height if the user has set one, otherwise the
     * vehicle-type default.
     */
    fun effectiveVehicleHeightM(): Float = customVehicleHeightM ?: vehicleDefaultHeightM()

}

/** Engine features that settings can switch off. */
enum class EngineFeature { HISTORY }

/** Kind of area the road context places the vehicle in. */
enum class RoadZone { URBAN, HIGHWAY }
