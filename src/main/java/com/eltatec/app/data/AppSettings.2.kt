package com.eltatec.app.data

import android.content.SharedPreferences
import org.json.JSONArray
import unnamed.ma2
import unnamed.nz1
import unnamed.q23
import unnamed.x02

object AppSettings {

    /**
     * Null until assigned; the reads that go through it then return null or an empty list instead
     * of failing.
     */
    private var prefs: SharedPreferences? = null

    /**
     * Volatile so a write on one thread is seen by readers on other threads; fields here without
     * it carry no such guarantee.
     */
    @Volatile var levelCrossingAlertsEnabled: Boolean = false
        private set
    var curveAlertsEnabled: Boolean = false
        private set
    var heightLimitAlertsEnabled: Boolean = false
    var iceRiskAlertsEnabled: Boolean = false
        private set
    var officialPricesEnabled: Boolean = false
        private set
    var customVehicleHeightM: Float? = null
        private set

    var alertVoiceEnabled: Boolean = false
        private set
    var alertVoiceName: String? = null
        private set
    var alertVoiceRate: Float = 0f
        private set
    var duckMusicOnAlerts: Boolean = false
        private set
    var alertLeadTimeSeconds: Int = 0
        private set

    var navVoiceEnabled: Boolean = true
        private set
    val navVoiceEnabledFlow: q23
    enum class NavAudioOutput { AUTO, MEDIA, PHONE_ONLY }
    var navAudioOutput: NavAudioOutput = NavAudioOutput.AUTO
        private set
    val navAudioOutputFlow: q23

    @Volatile var cameraAlertsEnabled: Boolean = false
        private set
    var gaugeMode: Boolean = false
        private set
    val gaugeModeFlow: q23
    var unitSystem: UnitSystem = UnitSystem.METRIC
        private set
    var language: Language = Language.FR
        private set
    var ecoModeEnabled: Boolean = false
    val ecoModeEnabledFlow: q23
    var drivingModeEnabled: Boolean = false
        private set
    val drivingModeEnabledFlow: q23
    var drivingModeAuto: Boolean = false
        private set
    val drivingModeAutoFlow: q23
    var keepScreenOn: Boolean = false
        private set
    val keepScreenOnFlow: q23
    var birdEyeMode: Boolean = false
        private set
    val birdEyeModeFlow: q23
    private val _birdEyeZoom: nz1
    @Volatile var destinationLat: Double = 0.0; private set
    @Volatile var destinationLon: Double = 0.0; private set
    @Volatile var destinationLabel: String? = null; private set
    @Volatile var destinationSavedAt: Long = 0L
        private set
    val hasActiveDestinationFlow: x02

    // A destination is set only while both coordinates are real numbers.
    fun hasActiveDestination(): Boolean = !destinationLat.isNaN() && !destinationLon.isNaN()

    var activeWaypoints: List<Waypoint>? = null
        private set
    var communityEnabled: Boolean = false
        private set
    val communityEnabledFlow: q23
    var businessModeEnabled: Boolean = false
        private set
    val businessModeEnabledFlow: q23
    var businessTripActive: Boolean = false
        private set
    val businessTripActiveFlow: q23
    var knownClients: List<String> = emptyList()
        private set
    var lastClientName: String? = null
        private set
    var autoStartTripEnabled: Boolean = false
        private set
    var autoStartTripThresholdKmh: Int = 0
        private set

    var cacheSizeLimitMb: Int = 0
        private set

    var customTollRatesJson: String? = null
        private set
    var offlineDownloadWifiOnly: Boolean = true
        private set

    var gaugeTheme: String? = null
        private set
    var digitalTheme: String? = null
        private set
    var digitAnimation: String? = null
        private set
    var digitStyle: String? = null
        private set

    var barShowSpeedCamera: Boolean = false
        private set
    var barShowControlZone: Boolean = false
        private set
    var barShowCommunityHazard: Boolean = false
        private set
    var barShowDangerousCurve: Boolean = false
        private set
    var barShowWeather: Boolean = false
        private set
    var barShowMotorwayJunction: Boolean = false
        private set
    var barShowOtherPoi: Boolean = false
        private set
    var barShowSchool: Boolean = false
        private set
    var barShowToll: Boolean = false
        private set

    var floatingHudEnabled: Boolean = false
        private set
    var floatingHudX: Int? = null
        private set
    var floatingHudY: Int? = null
        private set
    var floatingHudXLandscape: Int? = null
        private set
    var floatingHudYLandscape: Int? = null
        private set

    @Volatile var aiAssistantEnabled: Boolean = false
        private set
    @Volatile var aiFeatureFuelAdvice: Boolean = false
        private set
    @Volatile var aiFeatureOsmNotePolish: Boolean = false
        private set
    @Volatile var aiFeaturePauseSuggest: Boolean = false
        private set
    @Volatile var aiFeatureTollBrief: Boolean = false
        private set
    @Volatile var aiFeatureVoiceFallback: Boolean = false
        private set
    @Volatile var aiFeatureWeatherBrief: Boolean = false
        private set
    @Volatile var aiFeatureDriveStatus: Boolean = false
        private set
    @Volatile var aiFeatureSportCoach: Boolean = false
        private set
    @Volatile var aiFeaturePredictionBrief: Boolean = false
        private set
    @Volatile var aiFeatureTripAnalysis: Boolean = false
        private set

    @Volatile var mediaPlayerEnabled: Boolean = false
        private set
    var autoUpdateCheckEnabled: Boolean = false
        private set

    enum class Language { FR, EN, DE, ES, NL, PT, IT, PL, NO, RO, SE, FI, BR, EU, CO, OC, CA, BG, CS, DA, EL, ET, GA, HR, HU, LT, LV, MT, SK, SL, UK, AR, HE }
    enum class UnitSystem { METRIC, IMPERIAL }

    var activeDestinationRouteKm: Float? = null
        private set
    var activeDestinationRouteDestLat: Double? = null
        private set
    var activeDestinationRouteDestLon: Double? = null
        private set
    var activeDestinationRouteDurationS: Int? = null
        private set
    var activeDestinationRouteVehicle: String? = null
        private set
    /**
     * A blank stored value counts as no steps, the same as an absent key or unset prefs.
     */
    fun getActiveDestinationStepsJson(): String? = prefs?.getString("active_dest_route_steps", null)?.takeIf { it.isNotBlank() }

    /**
     * The cast throws ClassCastException if _birdEyeZoom is not an ma2.
     */
    val birdEyeZoom: Float get() = (_birdEyeZoom as ma2).g()

    val sportMapZoom: Float get() = (_sportMapZoom as ma2).g()

    /**
     * Speed is taken in km/h. Both branches truncate toward zero rather than round: 100 km/h shows
     * "62" in imperial (62.137) and 99.9 shows "99" in metric.
     */
    fun formatSpeed(speed: Float): String = when (unitSystem) {
        UnitSystem.METRIC -> speed.toInt().toString()
        // km/h to mph
        UnitSystem.IMPERIAL -> (speed * 0.621371f).toInt().toString()
    }

    /**
     * Never throws. No prefs or no stored value gives an empty list, and any parse error drops the
     * whole list rather than returning the entries read so far.
     */
    fun getRecentDestinations(): List<RecentDestination> {
        val raw = prefs?.getString("recent_destinations_json", null) ?: return emptyList()
        return runCatching {
            val arr = JSONArray(raw)
            buildList {
                for (i in 0 until arr.length()) {
                    // Elements that are not JSON objects are skipped instead of failing the list.
                    val o = arr.optJSONObject(i) ?: continue
                    // NaN stands for a missing or non-numeric coordinate, and such entries are
                    // skipped, so every returned destination has both lat and lon.
                    val lat = o.optDouble("lat", Double.NaN).takeIf { !it.isNaN() } ?: continue
                    val lon = o.optDouble("lon", Double.NaN).takeIf { !it.isNaN() } ?: continue
                    // Missing fields fall back to defaults: label to an empty string, savedAt to 0
                    // and fav to false.
                    add(RecentDestination(lat, lon, o.optString("label"), o.optLong("savedAt"), o.optBoolean("fav", false)))
                }
            }
        }.getOrDefault(emptyList())
    }
}
