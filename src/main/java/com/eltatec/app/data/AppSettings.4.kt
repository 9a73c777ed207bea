package com.eltatec.app.data

import android.content.SharedPreferences
import com.eltatec.app.data.i18n.LABELS_BY_LANGUAGE
import kotlinx.coroutines.flow.MutableStateFlow

object AppSettings {

    /**
     * Every setter goes through prefs?., so while this is null, changes live only in memory and
     * are not saved.
     */
    private var prefs: SharedPreferences? = null
    /**
     * Each field is volatile on its own, but setActiveDestination writes them one after another,
     * so another thread can see a new latitude with an old longitude.
     */
    @Volatile private var destinationLat: Double = 0.0
    @Volatile private var destinationLon: Double = 0.0
    @Volatile private var destinationLabel: String? = null
    @Volatile private var destinationSavedAt: Long = 0L

    enum class Language {
        FR, EN, DE, ES, NL, PT, IT, PL, NO, RO, SE, FI,
        BR, EU, CO, OC, CA,
        BG, CS, DA, EL, ET, GA, HR, HU, LT, LV, MT, SK, SL, UK,
        AR, HE
    }
    var language: Language = Language.FR
        private set

    private val _routeCacheFlow: MutableStateFlow<Long> =
        MutableStateFlow(0L)
/** Distance (km) de la route calculée vers la destination, null si pas calculée */
var activeDestinationRouteKm: Float? = null
    private set
/** Durée estimée de la route (secondes), null si pas calculée */
var activeDestinationRouteDurationS: Int? = null
    private set
/** Véhicule utilisé pour le dernier calcul de route */
var activeDestinationRouteVehicle: String? = null
    private set
/** Coordonnées de la destination pour laquelle la route a été calculée */
var activeDestinationRouteDestLat: Double? = null
    private set
var activeDestinationRouteDestLon: Double? = null
    private set

    // Variantes régionales qui retombent sur le français avant l'anglais.
    private val REGIONAL_FRENCH_LANGUAGES =
        setOf(Language.BR, Language.EU, Language.CO, Language.OC, Language.CA)

    fun label(key: String): String {
        val labels = LABELS_BY_LANGUAGE
        // Lookup order: the current language, then French for the regional French variants
        // (BR/EU/CO/OC/CA), then English, then the raw key itself.
        return labels[language]?.get(key) ?: if (language in REGIONAL_FRENCH_LANGUAGES) {
            labels[Language.FR]?.get(key) ?: labels[Language.EN]?.get(key) ?: key
        } else {
            labels[Language.EN]?.get(key) ?: key
        }
    }

    /**
     * This gives an empty string whenever label falls back to the raw key. It also does so when a
     * translation happens to equal its own key.
     */
    fun labelOrBlank(key: String): String = label(key).takeIf { it != key }.orEmpty()

    private var activeWaypoints: List<Waypoint> = emptyList()

    /** Passe à true dès qu'une destination active est enregistrée. */
    private val hasActiveDestinationFlow = MutableStateFlow(false)

    // Clients connus, le plus récent en tête, limités à 50 entrées.
    var knownClients: List<String> = emptyList()
        private set
    var lastClientName: String? = null
        private set

    /** Ajoute un client en tête des clients connus (50 au plus, sans doublon à la casse près) et le retient comme dernier client. */
    fun recordClient(name: String) {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return
        // The new name goes to the head after any earlier entry equal to it ignoring case is
        // dropped, then the list is cut to 50. For example, ["Acme", "Bob"] plus " acme " gives
        // ["acme", "Bob"], so the latest spelling wins.
        knownClients = (listOf(trimmed) + knownClients.filterNot { it.equals(trimmed, ignoreCase = true) }).take(50)
        lastClientName = trimmed
        prefs?.edit()
            ?.putString("business_known_clients", knownClients.joinToString("\u0001"))
            ?.putString("business_last_client_name", trimmed)
            ?.apply()
    }

    fun removeRecentDestination(lat: Double, lon: Double) {
        val curr = recentDestinations.toMutableList()
        // Every entry whose metresApart from the point is 100.0 or less is removed. Nothing is
        // written when nothing matched.
        val removed = curr.removeAll { metresApart(it.lat, it.lon, lat, lon) <= 100.0 }
        if (removed) persistRecent(curr)
    }

    fun removeWaypoint(index: Int) {
        // An out-of-range index is ignored silently and nothing is persisted.
        if (index < 0 || index >= activeWaypoints.size) return
        val curr = activeWaypoints.toMutableList()
        curr.removeAt(index)
        activeWaypoints = curr
        persistWaypoints()
    }

    fun renameRecentDestination(lat: Double, lon: Double, label: String) {
        // A blank label is rejected before trimming. Stored labels are trimmed and capped at 60
        // characters.
        if (label.isBlank()) return
        val curr = recentDestinations.toMutableList()
        // Only the first entry within 100.0 is renamed, even if several are that close.
        val idx = curr.indexOfFirst { metresApart(it.lat, it.lon, lat, lon) <= 100.0 }
        if (idx < 0) return
        curr[idx] = curr[idx].copy(label = label.trim().take(60))
        persistRecent(curr)
    }

    private var barShowMotorwayJunction = false
    fun setBarShowMotorwayJunction(v: Boolean) { barShowMotorwayJunction = v; prefs?.edit()?.putBoolean("bar_show_junction", v)?.apply() }

    fun setActiveDestination(lat: Double, lon: Double, label: String) {
        destinationLat = lat
        destinationLon = lon
        destinationLabel = label
        destinationSavedAt = System.currentTimeMillis()
        // Changing the destination drops every cached route key, including the steps JSON, so a
        // route for the previous destination is never kept. Coordinates are stored as Float, which
        // keeps about 7 significant digits, so stored values can differ from the Doubles by up to
        // roughly a metre.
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
        // The in-memory route fields are cleared to match the keys removed just above.
        activeDestinationRouteKm = null
        activeDestinationRouteDurationS = null
        activeDestinationRouteVehicle = null
        activeDestinationRouteDestLat = null
        activeDestinationRouteDestLon = null
        hasActiveDestinationFlow.value = true
    }

    /**
     * The destination coordinates are kept with the route so it can be matched against the active
     * destination. The steps JSON is written separately by setActiveDestinationStepsJson and is
     * not touched here.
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
        prefs?.edit()?.putString("active_dest_route_steps", json)?.apply()
    }


    private var barShowControlZone = true
    private var barShowDangerousCurve = true
    private var barShowCommunityHazard = true

    @Volatile
    private var aiAssistantEnabled: Boolean = false

    @Volatile private var aiFeatureWeatherBrief = false
    @Volatile private var aiFeatureOsmNotePolish = false
    @Volatile private var aiFeaturePauseSuggest = false
    @Volatile private var aiFeatureFuelAdvice = false
    @Volatile private var aiFeatureSportCoach = false
    @Volatile private var aiFeatureDriveStatus = false
    @Volatile private var aiFeaturePredictionBrief = false
    @Volatile private var aiFeatureTripAnalysis = false
    @Volatile private var aiFeatureTollBrief = false
    @Volatile private var aiFeatureVoiceFallback = false

    private var alertLeadTimeSeconds = 10
    private var alertVoiceEnabled = false
    private var alertVoiceName = ""
    private var alertVoiceRate = 1.0f
    private var autoStartTripEnabled = false
    private var autoStartTripThresholdKmh = 10
    private var autoUpdateCheckEnabled = false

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
        // The clamped value, not the raw argument, is stored. For example, 30 is kept and saved as
        // 20.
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
        // For example, 3.0f is kept and saved as 2.0f.
        alertVoiceRate = rate.coerceIn(0.5f, 2.0f)
        prefs?.edit()?.putFloat("alert_voice_rate", alertVoiceRate)?.apply()
    }

    fun setAutoStartTripEnabled(enabled: Boolean) {
        autoStartTripEnabled = enabled
        prefs?.edit()?.putBoolean("auto_start_trip_enabled", enabled)?.apply()
    }

    /** Vitesse de démarrage automatique du trajet, bornée entre 5 et 20 km/h. */
    fun setAutoStartTripThresholdKmh(kmh: Int) {
        // For example, 0 becomes 5 both in memory and in prefs.
        autoStartTripThresholdKmh = kmh.coerceIn(5, 20)
        prefs?.edit()?.putInt("auto_start_trip_threshold_kmh", autoStartTripThresholdKmh)?.apply()
    }

    fun setAutoUpdateCheckEnabled(enabled: Boolean) {
        autoUpdateCheckEnabled = enabled
        prefs?.edit()?.putBoolean("auto_update_check", enabled)?.apply()
    }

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
}
