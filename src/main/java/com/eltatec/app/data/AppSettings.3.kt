package com.eltatec.app.data

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import unnamed.EnumAnnotation

/**
 * This is one instance per process. init must run before anything reads prefs, or the lateinit
 * access throws.
 */
object AppSettings {

    // ────────────────────────────────────────────────────────────────────────
    // Preferences backend
    // ────────────────────────────────────────────────────────────────────────
    private lateinit var prefs: SharedPreferences

    // ────────────────────────────────────────────────────────────────────────
    // Active destination
    // ────────────────────────────────────────────────────────────────────────
    @Volatile
    private var destinationLat: Double = Double.NaN
    @Volatile
    private var destinationLon: Double = Double.NaN
    @Volatile
    private var destinationLabel: String = ""
    /**
     * 0 means no save time was stored.
     */
    @Volatile
    private var destinationSavedAt: Long = 0L

    /**
     * null means the value was never saved. It is kept apart from a stored zero.
     */
    private var activeDestinationRouteKm: Float? = null
    private var activeDestinationRouteDurationS: Int? = null
    private var activeDestinationRouteVehicle: String? = null
    private var activeDestinationRouteDestLat: Double? = null
    private var activeDestinationRouteDestLon: Double? = null

    /**
     * This holds the result of hasActiveDestination() once init has loaded the destination.
     */
    private val hasActiveDestinationFlow = MutableStateFlow(false)

    // Timestamp of the last restored / computed route, for observers of the route cache
    private val _routeCacheFlow = MutableStateFlow(0L)

    // ────────────────────────────────────────────────────────────────────────
    // Waypoints
    // ────────────────────────────────────────────────────────────────────────
    private var activeWaypoints: List<Waypoint> = emptyList()
    /**
     * This carries the same list as activeWaypoints.
     */
    private val _waypointsFlow = MutableStateFlow<List<Waypoint>>(emptyList())

    // ────────────────────────────────────────────────────────────────────────
    // Vehicle / business
    // ────────────────────────────────────────────────────────────────────────
    private var isElectricVehicle: Boolean = false
    private var knownClients: List<String> = emptyList()
    private var lastClientName: String? = null

    // ────────────────────────────────────────────────────────────────────────
    // Language
    // ────────────────────────────────────────────────────────────────────────
    enum class Language {
        /**
         * Names are stored with .name and read back with valueOf. Renaming or removing a constant
         * makes saved values fall back to EN.
         */
        FR, EN, DE, ES, NL, PT, IT, PL, NO, RO, SE, FI, BR, EU, CO, OC,
        CA, BG, CS, DA, EL, ET, GA, HR, HU, LT, LV, MT, SK, SL, UK, AR, HE
    }

    // ────────────────────────────────────────────────────────────────────────
    // Navigation audio output
    // ────────────────────────────────────────────────────────────────────────
    enum class NavAudioOutput { AUTO, MEDIA, PHONE_ONLY }

    // ────────────────────────────────────────────────────────────────────────
    // Routing
    // ────────────────────────────────────────────────────────────────────────
    enum class RoutingMode { FASTEST, SHORTEST, OPTIMAL }

    @EnumAnnotation
    enum class RoutingPreference { FASTEST, AVOID_MOTORWAY, AVOID_TOLL, AVOID_BOTH }

    // ─────────────────────────────────────────────────────────────────────────
    // THEME MODE
    // ─────────────────────────────────────────────────────────────────────────
    enum class ThemeMode { LIGHT, DARK, AUTO, SYSTEM }

    // ────────────────────────────────────────────────────────────────────────
    // Unit system
    // ────────────────────────────────────────────────────────────────────────
    enum class UnitSystem { METRIC, IMPERIAL }

    // ────────────────────────────────────────────────────────────────────────
    // Vehicle type
    // ────────────────────────────────────────────────────────────────────────
    enum class VehicleType { PEDESTRIAN, BICYCLE, MOTORCYCLE, CAR, CAMPER_VAN, TRUCK, SEMI_TRAILER }

    /**
     * Loads every saved setting from the preferences. Unreadable enum values fall back
     * to their defaults.
     */
    fun init(context: Context) {
        // The application context is used so no activity is kept alive by the preferences.
        val sharedPreferences = context.applicationContext
            .getSharedPreferences("eltatec_settings", Context.MODE_PRIVATE)
        // prefs is lateinit, so it is assigned before any other work.
        prefs = sharedPreferences

        // The stored unit or METRIC is applied first. It may be replaced after the language step
        // when no unit was ever saved.
        setUnitSystem(
            runCatching { UnitSystem.valueOf(sharedPreferences.getString("unit_system", "METRIC") ?: "") }
                .getOrDefault(UnitSystem.METRIC)
        )
        // A missing key marks the first start. The detected language is saved so later starts read
        // it instead of detecting again.
        val language = if (sharedPreferences.contains("language")) {
            // An unknown stored name falls back to EN but stays in the preferences unchanged.
            runCatching { Language.valueOf(sharedPreferences.getString("language", "EN") ?: "") }
                .getOrDefault(Language.EN)
        } else {
            // First start: take the phone's language and remember it
            detectPhoneLanguage(context).also {
                sharedPreferences.edit().putString("language", it.name).apply()
            }
        }
        setLanguage(language)
        // Phone units replace the value set above only when no unit was ever saved. Unlike the
        // language, the detected value is not written back here.
        if (!sharedPreferences.contains("unit_system")) {
            setUnitSystem(detectPhoneUnits(context))
        }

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
        setOverspeedAlertsEnabled(sharedPreferences.getBoolean("overspeed_alerts_enabled", false))
        setThemeMode(
            runCatching { ThemeMode.valueOf(sharedPreferences.getString("theme_mode", "AUTO") ?: "") }
                .getOrDefault(ThemeMode.AUTO)
        )
        setSoundOverspeedEnabled(sharedPreferences.getBoolean("sound_overspeed", true))
        setSoundDangerEnabled(sharedPreferences.getBoolean("sound_danger", true))
        setAlertVoiceEnabled(sharedPreferences.getBoolean("alert_voice", false))
        setAlertVoiceName(sharedPreferences.getString("alert_voice_name", "") ?: "")
        setAlertVoiceRate(sharedPreferences.getFloat("alert_voice_rate", 1.0f))
        setDuckMusicOnAlerts(sharedPreferences.getBoolean("duck_music_on_alert", true))
        // A stored 40 becomes 30.
        setOverspeedRedThresholdKmh(sharedPreferences.getInt("overspeed_red_kmh", 5).coerceIn(0, 30))
        setShareUsageStats(sharedPreferences.getBoolean("share_usage_stats", false))
        setAutoUpdateCheckEnabled(sharedPreferences.getBoolean("auto_update_check", true))
        setTabletSplitView(sharedPreferences.getBoolean("tablet_split_view", true))
        setTollProximitySoundEnabled(sharedPreferences.getBoolean("toll_proximity_sound", false))
        setKeepScreenOn(sharedPreferences.getBoolean("keep_screen_on", false))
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
        setNavAudioOutput(
            runCatching { NavAudioOutput.valueOf(sharedPreferences.getString("nav_audio_output", "AUTO") ?: "AUTO") }
                .getOrDefault(NavAudioOutput.AUTO)
        )

        // Only a saved routing mode makes the stored exclusion flags count. Without it, both mode
        // and exclusions come from the routing preference, and the three exclusion keys are not
        // read.
        val routingModeName = sharedPreferences.getString("routing_mode", null)
        if (routingModeName != null) {
            setRoutingMode(
                runCatching { RoutingMode.valueOf(routingModeName) }.getOrDefault(RoutingMode.FASTEST)
            )
            setRouteExcludeMotorway(sharedPreferences.getBoolean("route_exclude_motorway", false))
            setRouteExcludeToll(sharedPreferences.getBoolean("route_exclude_toll", false))
            setRouteExcludeFerry(sharedPreferences.getBoolean("route_exclude_ferry", false))
        } else {
            // Without a saved routing mode, derive mode and exclusions from the routing preference
            val preference = runCatching {
                RoutingPreference.valueOf(sharedPreferences.getString("routing_preference", "FASTEST") ?: "FASTEST")
            }.getOrDefault(RoutingPreference.FASTEST)
            // Every preference maps to FASTEST and differs only in exclusions. For example,
            // AVOID_BOTH gives FASTEST with motorway and toll excluded.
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

        // Any parse failure leaves the waypoints and their flow as they were, empty on a first
        // init. A missing or blank value also leaves them untouched.
        try {
            val waypointsJson = sharedPreferences.getString("waypoints", null) ?: ""
            if (!waypointsJson.isBlank()) {
                val array = JSONArray(waypointsJson)
                val parsed = ArrayList<Waypoint>(array.length())
                for (i in 0 until array.length()) {
                    // Array entries that are not objects are skipped. A missing lat or lon becomes
                    // NaN, and the filter below removes it.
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
                // The list and its flow get the same filtered list so readers of either agree.
                activeWaypoints = valid
                _waypointsFlow.value = valid
            }
        } catch (e: Throwable) {
            // Unreadable saved waypoints are ignored
        }

        // Out-of-range stored values are clamped, not rejected. For example, 90 becomes 60 and -5
        // becomes 0.
        setAlertLeadTimeSeconds(sharedPreferences.getInt("alert_lead_time_sec", 10).coerceIn(0, 60))
        setShowWeather(sharedPreferences.getBoolean("show_weather", true))
        setRainSpeedLimitEnabled(sharedPreferences.getBoolean("rain_speed_limit", false))
        setCameraAlertsEnabled(sharedPreferences.getBoolean("camera_alerts_enabled", true))
        setShowAverageSpeed(sharedPreferences.getBoolean("show_average_speed", true))
        setShowSpeedGraph(sharedPreferences.getBoolean("show_speed_graph", true))
        setGaugeMode(sharedPreferences.getBoolean("gauge_mode", false))
        setOfflineMode(sharedPreferences.getBoolean("offline_mode", false))
        // A stored 5 becomes 10 and 1000 becomes 500.
        setCacheSizeLimitMb(sharedPreferences.getInt("cache_size_limit_mb", 50).coerceIn(10, 500))
        setVehicleType(
            runCatching { VehicleType.valueOf(sharedPreferences.getString("vehicle_type", "CAR") ?: "") }
                .getOrDefault(VehicleType.CAR)
        )
        setShowToll(sharedPreferences.getBoolean("show_toll", true))
        setCustomTollRatesJson(sharedPreferences.getString("custom_toll_rates", "") ?: "")
        setRecordTrips(sharedPreferences.getBoolean("record_trips", true))
        setOnboardingCompleted(sharedPreferences.getBoolean("onboarding_completed", false))
        setOfflineDownloadWifiOnly(sharedPreferences.getBoolean("offline_download_wifi_only", true))
        setGaugeTheme(sharedPreferences.getString("gauge_theme", "classic") ?: "classic")
        setDigitalTheme(sharedPreferences.getString("digital_theme", "default") ?: "default")
        setDigitAnimation(sharedPreferences.getString("digit_animation", "static") ?: "static")
        setDigitStyle(sharedPreferences.getString("digit_style", "normal") ?: "normal")
        setBirdEyeMode(sharedPreferences.getBoolean("bird_eye_mode", false))
        // Both zoom levels are clamped to their ranges. For example, a stored 3.0 becomes 6.0 here
        // and 14.0 for the sport zoom.
        setBirdEyeZoom(sharedPreferences.getFloat("bird_eye_zoom", 9.5f).coerceIn(6.0f, 18.0f))
        setSportMapZoom(sharedPreferences.getFloat("sport_map_zoom", 17.0f).coerceIn(14.0f, 19.0f))
        // An absent height or one of 0 or below gives null. For example, a stored -1.5 means no
        // custom height.
        val customHeight = if (sharedPreferences.contains("custom_vehicle_height_m")) {
            sharedPreferences.getFloat("custom_vehicle_height_m", 0.0f).takeIf { it > 0.0f }
        } else {
            null
        }
        setCustomVehicleHeightM(customHeight)
        setShowNearbyPois(sharedPreferences.getBoolean("show_nearby_pois", true))
        setShowJunctionGantry(sharedPreferences.getBoolean("show_junction_gantry", true))

        // Coordinates are stored as Float and widened here, so they keep only float precision.
        // Near 100 degrees one float step is about 7.6e-6 degrees, under a metre. A missing key
        // reads as NaN.
        destinationLat = sharedPreferences.getFloat("active_dest_lat", Float.NaN).toDouble()
        destinationLon = sharedPreferences.getFloat("active_dest_lon", Float.NaN).toDouble()
        destinationLabel = sharedPreferences.getString("active_dest_label", "") ?: ""
        destinationSavedAt = sharedPreferences.getLong("active_dest_saved_at", 0L)
        // The contains checks keep a stored 0 apart from "never saved", which stays null.
        activeDestinationRouteKm = if (sharedPreferences.contains("active_dest_route_km"))
            sharedPreferences.getFloat("active_dest_route_km", 0.0f) else null
        activeDestinationRouteDurationS = if (sharedPreferences.contains("active_dest_route_dur_s"))
            sharedPreferences.getInt("active_dest_route_dur_s", 0) else null
        // A blank vehicle name counts as unsaved.
        activeDestinationRouteVehicle = sharedPreferences.getString("active_dest_route_vehicle", null)
            ?.takeUnless { it.isBlank() }
        activeDestinationRouteDestLat = if (sharedPreferences.contains("active_dest_route_dest_lat"))
            sharedPreferences.getFloat("active_dest_route_dest_lat", 0.0f).toDouble() else null
        activeDestinationRouteDestLon = if (sharedPreferences.contains("active_dest_route_dest_lon"))
            sharedPreferences.getFloat("active_dest_route_dest_lon", 0.0f).toDouble() else null
        // The flow gets the load time, not the time the route was computed. It changes only when a
        // cached route length exists.
        if (activeDestinationRouteKm != null) {
            _routeCacheFlow.value = System.currentTimeMillis()
        }
        // This is set after every destination field is loaded so observers never see a
        // half-restored destination.
        hasActiveDestinationFlow.value = hasActiveDestination()

        // Int.MIN_VALUE marks an unsaved HUD position
        setFloatingHudEnabled(sharedPreferences.getBoolean("floating_hud_enabled", false))
        // A real coordinate equal to Int.MIN_VALUE cannot be told apart from "unsaved" and reads
        // as null.
        setFloatingHudX(sharedPreferences.getInt("floating_hud_x", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE })
        setFloatingHudY(sharedPreferences.getInt("floating_hud_y", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE })
        setFloatingHudXLandscape(
            sharedPreferences.getInt("floating_hud_x_land", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE }
        )
        setFloatingHudYLandscape(
            sharedPreferences.getInt("floating_hud_y_land", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE }
        )

        setRestAlertEnabled(sharedPreferences.getBoolean("rest_alert_enabled", true))
        setPhoneAlertsEnabled(sharedPreferences.getBoolean("phone_alerts_enabled", true))
        setOsAlertNotificationsEnabled(sharedPreferences.getBoolean("os_alert_notifications_enabled", true))
        setCommunityEnabled(sharedPreferences.getBoolean("community_enabled", false))
        setOsmContributionEnabled(sharedPreferences.getBoolean("osm_contribution_enabled", false))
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
        // Blanks are dropped and toSet removes duplicates. For example, " E10, ,DIESEL_B7,E10"
        // gives {E10, DIESEL_B7}. The default applies only when the key is absent, so a stored
        // empty string gives an empty set.
        setPreferredFuels(preferredFuels.toSet())

        setAutoStartTripEnabled(sharedPreferences.getBoolean("auto_start_trip_enabled", false))
        // The default 5 sits on the lower bound, so 3 becomes 5 and 25 becomes 20.
        setAutoStartTripThresholdKmh(sharedPreferences.getInt("auto_start_trip_threshold_kmh", 5).coerceIn(5, 20))
        setBusinessModeEnabled(sharedPreferences.getBoolean("business_mode_enabled", false))
        setBusinessTripActive(sharedPreferences.getBoolean("business_trip_active", false))
        // Client names are stored separated by the \u0001 control character
        knownClients = sharedPreferences.getString("business_known_clients", "")
            ?.split("\u0001")
            ?.filter { !it.isBlank() }
            ?: emptyList()
        // A blank stored client name reads as null.
        lastClientName = sharedPreferences.getString("business_last_client_name", null)
            ?.takeUnless { it.isBlank() }
    }

    fun isElectricVehicle(): Boolean = isElectricVehicle

    /**
     * This is true only for pedestrian and bicycle.
     */
    fun isSport(type: VehicleType): Boolean =
        type == VehicleType.PEDESTRIAN || type == VehicleType.BICYCLE
}
