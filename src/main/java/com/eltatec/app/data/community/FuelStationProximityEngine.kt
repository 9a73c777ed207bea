package com.eltatec.app.data.community

import com.eltatec.app.data.AppSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Détecte à l'approche les stations pertinentes (prix carburant, recharge)
 * et publie une alerte en attente, avec fusion multi-carburants des POI
 * situés à moins de SAME_STATION_M.
 */
class FuelStationProximityEngine {

    /**
     * Infos optionnelles auto-rejet à l'éloignement :
     * - [firstShownAt] : timestamp d'apparition (système, ms).
     * - [minDistanceM] : plus petite distance GPS observée depuis
     *   l'apparition, pour rejeter dès que la voiture s'éloigne du closest point.
     *   Défaut = [distanceM] (mis à jour à chaque fix du moteur).
     */
    data class PendingFuelAlert(
        val poiLocalId: Long,
        val type: PoiStateType,
        val lat: Double,
        val lon: Double,
        val distanceM: Int,
        val stateJson: String,
        // Carburants connus sur cette station, triés par prix croissant.
        // Vide si le type n'est pas FUEL_PRICE.
        val fuelPrices: List<FuelPriceEntry> = emptyList(),
        val firstShownAt: Long = System.currentTimeMillis(),
        val minDistanceM: Int = distanceM,
    )

    data class FuelPriceEntry(
        val fuel: FuelKind,
        val priceEur: Double,
    )

    private val _pending = MutableStateFlow<PendingFuelAlert?>(null)
    val pending: StateFlow<PendingFuelAlert?> = _pending.asStateFlow()

    // Verrou unique : protège `activePois`, `triggeredIds` et `_pending`
    // contre les accès concurrents onActivePois/onFix/reset.
    private val lock = Any()
    /** Snapshot courant des POI actifs. */
    private var activePois: List<CommunityPoiState> = emptyList()
    private val triggeredIds = HashSet<Long>()

    /** Remplace activePois en bloc. */
    fun onActivePois(activePois: List<CommunityPoiState>) {
        /**
         * Only the list reference is swapped. triggeredIds persists, so POIs already alerted stay
         * suppressed after a refresh.
         */
        synchronized(lock) { this.activePois = activePois }
    }

    /**
     * @param heading cap en degrés ; si null, le filtre de cône d'approche
     *   n'est pas appliqué.
     * @param onHighway autoroute : utiliser une distance de déclenchement
     *   statique ([HIGHWAY_TRIGGER_M]) au lieu de la formule
     *   speed × [DRIVER_LEAD_TIME_S] clampée.
     */
    fun onFix(lat: Double, lon: Double, speedKmh: Float, heading: Float?, onHighway: Boolean) {
        synchronized(lock) {
            // When disabled, the pending alert is neither updated nor auto-dismissed; it stays
            // until acknowledge() or reset().
            if (!(AppSettings.officialPricesEnabled || AppSettings.communityEnabled) || !AppSettings.showStationInfo) return
            // Suivi de l'alerte déjà affichée
            val current = _pending.value
            if (current != null) {
                val elapsed = System.currentTimeMillis() - current.firstShownAt
                val d = haversineM(lat, lon, current.lat, current.lon).toInt()
                val newMin = minOf(current.minDistanceM, d)
                // Dismissed after AUTO_DISMISS_MS, or once the car is more than RECEDING_BUFFER_M
                // past its closest observed point. Example: closest was 300 m and the fix is now
                // 381 m, so the alert closes; at 380 m it stays.
                if (elapsed >= AUTO_DISMISS_MS || d > newMin + RECEDING_BUFFER_M) {
                    _pending.value = null
                } else if (d != current.distanceM || newMin != current.minDistanceM) {
                    _pending.value = current.copy(distanceM = d, minDistanceM = newMin)
                }
                // While an alert is pending, no new candidate is searched, so at most one alert is
                // shown at a time.
                return
            }
            val triggerRange = triggerRangeM(speedKmh, onHighway)
            val isElectric = AppSettings.isElectricVehicle
            val preferredFuels = AppSettings.preferredFuels
            var bestId: CommunityPoiState? = null
            var bestScore = Double.MAX_VALUE
            var bestDistance = Double.MAX_VALUE
            for (poi in activePois) {
                if (poi.id in triggeredIds) continue
                if (!isRelevant(poi, isElectric, preferredFuels)) continue
                val d = haversineM(lat, lon, poi.lat, poi.lon)
                if (d > triggerRange) continue
                // A null heading skips the cone check, so POIs behind the car can trigger.
                if (heading != null && !isApproaching(lat, lon, poi.lat, poi.lon, heading)) continue
                val price = priceFromState(poi)
                // Tie-break : préfère le prix le plus bas. Sans prix, classé après, par distance.
                val score = if (price != null) price * 100_000.0 + d else d + 1_000_000_000.0
                val bestScoreCurrent = if (bestScore < Double.MAX_VALUE) {
                    bestScore * 100_000.0 + bestDistance
                } else {
                    bestDistance + 1_000_000_000.0
                }
                if (score < bestScoreCurrent) {
                    bestScore = if (price != null) price else bestScore
                    bestDistance = d
                    bestId = poi
                }
            }
            val triggered = bestId ?: return
            // Each POI triggers at most once until reset(); acknowledge() and auto-dismiss leave
            // it marked.
            triggeredIds += triggered.id
            // Pool des prix : TOUS les FUEL_PRICE préférés dans SAME_STATION_M du
            // candidat retenu, un seul prix (le plus bas) par carburant.
            val fuelPrices: List<FuelPriceEntry> = if (triggered.type == PoiStateType.FUEL_PRICE) {
                // This pool ignores triggeredIds, the trigger range and the cone. It includes the
                // triggered POI itself, at 0 m.
                activePois.asSequence()
                    .filter { isFuelPriceState(it) }
                    .filter { matchesPreferredFuel(preferredFuels, it) }
                    .filter { isSameStation(triggered, it) }
                    .mapNotNull { toFuelPriceEntry(it) }
                    .sortedBy { it.priceEur }
                    .distinctBy { it.fuel.wireId }
                    .toList()
            } else emptyList()
            _pending.value = PendingFuelAlert(
                poiLocalId = triggered.id,
                type = triggered.type,
                lat = triggered.lat,
                lon = triggered.lon,
                distanceM = bestDistance.toInt(),
                stateJson = triggered.stateJson,
                fuelPrices = fuelPrices,
            )
        }
    }

    fun acknowledge() = synchronized(lock) { _pending.value = null }

    fun reset() = synchronized(lock) { triggeredIds.clear(); _pending.value = null }

    /**
     * Distance de déclenchement adaptée à la cinématique.
     * - Highway : statique [HIGHWAY_TRIGGER_M].
     * - Route ville/campagne : speed(m/s) × [DRIVER_LEAD_TIME_S] clampée à
     *   [MIN_TRIGGER_M, HIGHWAY_TRIGGER_M].
     */
    internal fun triggerRangeM(speedKmh: Float, onHighway: Boolean): Double {
        if (onHighway) return HIGHWAY_TRIGGER_M
        // Negative speeds count as 0, which yields MIN_TRIGGER_M. Examples: 50 km/h is 13.9 m/s, ×
        // 90 gives 1250 m; 20 km/h gives 500 m, raised to 800 m; 100 km/h gives 2500 m, capped at
        // 2000 m.
        val vMs = (speedKmh / 3.6f).coerceAtLeast(0f)
        val perLead = vMs * DRIVER_LEAD_TIME_S
        return perLead.coerceIn(MIN_TRIGGER_M, HIGHWAY_TRIGGER_M)
    }

    // ── heuristiques ──────────────────────────────────────────────────────────

    private fun isRelevant(poi: CommunityPoiState, isElectric: Boolean, preferredFuels: Set<String>): Boolean {
        return when (poi.type) {
            PoiStateType.CHARGING_AVAILABILITY -> isElectric
            PoiStateType.CHARGING_PRICE -> isElectric
            PoiStateType.CHARGING_OUT_OF_ORDER -> false
            PoiStateType.FUEL_PRICE -> {
                // Electric vehicles never receive fuel-price alerts, whatever preferredFuels
                // holds.
                if (isElectric) false else {
                    val f = fuelKindFromState(poi.stateJson)
                    f != null && f.wireId in preferredFuels
                }
            }
            PoiStateType.FUEL_OUT_OF_STOCK -> false
            PoiStateType.HYDROGEN_AVAILABILITY -> false
            PoiStateType.PARKING_SATURATION -> false
            PoiStateType.STATION_CLOSED -> false
        }
    }

    /**
     * Malformed JSON, or any exception from fromWireId, yields null, and the POI is then treated
     * as irrelevant.
     */
    private fun fuelKindFromState(s: String): FuelKind? = runCatching {
        val obj = JSONObject(s)
        FuelKind.fromWireId(obj.optString("fuel"))
    }.getOrNull()

    private fun matchesPreferredFuel(preferredFuels: Set<String>, poi: CommunityPoiState): Boolean {
        val f = fuelKindFromState(poi.stateJson) ?: return false
        return f.wireId in preferredFuels
    }

    private fun isFuelPriceState(poi: CommunityPoiState): Boolean =
        poi.type == PoiStateType.FUEL_PRICE

    private fun isSameStation(target: CommunityPoiState, other: CommunityPoiState): Boolean =
        haversineM(target.lat, target.lon, other.lat, other.lon) <= SAME_STATION_M

    private fun toFuelPriceEntry(poi: CommunityPoiState): FuelPriceEntry? {
        val fuel = fuelKindFromState(poi.stateJson) ?: return null
        val price = priceFromState(poi) ?: return null
        return FuelPriceEntry(fuel, price)
    }

    private fun priceFromState(poi: CommunityPoiState): Double? = when (poi.type) {
        PoiStateType.CHARGING_PRICE -> runCatching {
            // A missing key makes optDouble return NaN, which fails both comparisons and so gives
            // null. Values outside (0, 2) are likewise treated as no price.
            JSONObject(poi.stateJson).optDouble("price_kwh").takeIf { it > 0.0 && it < 2.0 }
        }.getOrNull()
        PoiStateType.FUEL_PRICE -> runCatching {
            // Same rule for fuel, with an upper bound of 5.0; a missing or out-of-range price
            // gives null.
            JSONObject(poi.stateJson).optDouble("price").takeIf { it > 0.0 && it < 5.0 }
        }.getOrNull()
        else -> null
    }

    /** Distance haversine (mètres). */
    internal fun haversineM(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).let { it * it } +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLon / 2).let { it * it }
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        // Uses a mean Earth radius of 6,371 km.
        return 6_371_000.0 * c
    }

    /**
     * Heuristique approach-cone : vérifie que le candidat est dans le secteur
     * ±[APPROACH_CONE_DEG] par rapport à la direction du cap. Filtre les
     * stations qui sont derrière/latérales.
     */
    private fun isApproaching(lat: Double, lon: Double, poiLat: Double, poiLon: Double, headingDeg: Float): Boolean {
        val bearing = bearingTo(lat, lon, poiLat, poiLon)
        var delta = bearing - headingDeg
        // Brings delta into [-180, 180]. Example: bearing 350 with heading 10 gives 340, then -20,
        // which lies inside the cone.
        while (delta > 180f) delta -= 360f
        while (delta < -180f) delta += 360f
        return kotlin.math.abs(delta) <= APPROACH_CONE_DEG
    }

    private fun bearingTo(lat: Double, lon: Double, lat2: Double, lon2: Double): Float {
        val la = Math.toRadians(lat)
        val la2 = Math.toRadians(lat2)
        val dLon = Math.toRadians(lon2 - lon)
        val y = sin(dLon) * cos(la2)
        val x = cos(la) * sin(la2) - sin(la) * cos(la2) * cos(dLon)
        val deg = Math.toDegrees(atan2(y, x)).toFloat()
        // atan2 returns (-180, 180]; this shifts the result into [0, 360) to match compass
        // headings.
        return if (deg < 0f) deg + 360f else deg
    }

    companion object {
        /**
         * Déclenchement en route ville/campagne : distance = speed(m/s) × ce
         * paramètre, puis clampée à [MIN_TRIGGER_M, HIGHWAY_TRIGGER_M].
         */
        const val DRIVER_LEAD_TIME_S = 90.0
        const val MIN_TRIGGER_M = 800.0
        /** Autoroute : déclenchement statique à 2 km. */
        const val HIGHWAY_TRIGGER_M = 2000.0
        const val APPROACH_CONE_DEG = 60f
        /** Auto-close à l'éloignement : on rejette dès que la voiture dépasse
         *  son closest-point minimum + ce buffer de marge. Sinon on garde tant
         *  qu'on se rapproche ou qu'on est à la crête. */
        const val RECEDING_BUFFER_M = 80
        /** Durée maximale d'affichage d'une alerte avant rejet. */
        const val AUTO_DISMISS_MS = 60_000L
        /** Deux POI sont considérés comme la même station (multi-carburants) si distance ≤ 50 m. */
        const val SAME_STATION_M = 50.0
    }
}
