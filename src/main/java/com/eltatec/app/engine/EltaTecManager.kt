package com.eltatec.app.engine

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.eltatec.app.R
import com.eltatec.app.audio.AlertSoundManager
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.GpsSpeedProvider
import com.eltatec.app.data.NextJunctionInfo
import com.eltatec.app.data.TollEstimator
import com.eltatec.app.data.TollPairesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.ConcurrentHashMap

/**
 * The driving engine: folds speed, position, road context, weather and toll updates into one
 * [GpsRenderState] that the gauge and the car screen draw, and announces each new alert once
 * through the attached [AlertSoundManager] until [resetAlertSuppression], and, when the OS alert
 * notifications are on, on the app's alert channel.
 *
 * Two generations of callers feed it: `setupDriverAid` (onSpeedUpdate, onFlowUpdate, ...) and
 * the fix collectors and simulators (updateGpsSpeed, updateRoadContext, ...); the first are
 * written on the second.
 */
class EltaTecManager {

    /** Answer of [getNearbyTollGareAlert]: the toll station ahead and how far it is. */
    data class TollGareAlert(val gareName: String, val distanceM: Int)

    private val _state = MutableStateFlow(GpsRenderState())
    val state: StateFlow<GpsRenderState> = _state.asStateFlow()

    @Volatile private var soundManager: AlertSoundManager? = null
    @Volatile private var context: Context? = null

    /** Keys of the alerts already announced; a key is announced again only after a reset. */
    private val announced = ConcurrentHashMap.newKeySet<String>()
    @Volatile private var tollProximityKey: String? = null
    /** Alert raised by the engine itself (overspeed, toll, rest), shown while no road alert is. */
    @Volatile private var engineAlert: RoadAlertState? = null
    @Volatile private var contextAlert: RoadAlertState? = null

    @Volatile private var speedAtMs = 0L
    @Volatile private var bearingAtMs = 0L
    private var movingSum = 0.0
    private var movingCount = 0
    @Volatile private var drivingSinceMs = 0L
    @Volatile private var stoppedSinceMs = 0L

    fun attachSoundManager(manager: AlertSoundManager?) { soundManager = manager }

    fun attachContext(context: Context?) { this.context = context?.applicationContext }

    fun resetAlertSuppression() {
        announced.clear()
        tollProximityKey = null
    }

    // ── API of setupDriverAid ────────────────────────────────────────────────

    fun onSpeedUpdate(speedKmh: Float?): GpsRenderState {
        if (speedKmh != null) updateGpsSpeed(speedKmh)
        return _state.value
    }

    fun onFlowUpdate(fix: GpsSpeedProvider.Fix?) {
        fix ?: return
        updateGpsPosition(fix.lat, fix.lon)
        updateAltitude(fix.altitudeM)
        updateBearing(fix.bearingDeg)
    }

    /** Driving-time context: after [REST_AFTER_MS] of driving with no [REST_STOP_MS] stop, the rest alert rises. */
    fun onContextUpdate(fix: GpsSpeedProvider.Fix?) {
        fix ?: return
        val now = System.currentTimeMillis()
        if (fix.speedKmh >= MOVING_KMH) {
            stoppedSinceMs = 0L
            if (drivingSinceMs == 0L) drivingSinceMs = now
        } else {
            if (stoppedSinceMs == 0L) stoppedSinceMs = now
            if (now - stoppedSinceMs >= REST_STOP_MS) {
                drivingSinceMs = 0L
                _state.update { it.copy(restAlertActiveSinceMs = null) }
            }
        }
        if (drivingSinceMs == 0L || now - drivingSinceMs < REST_AFTER_MS || !AppSettings.restAlertEnabled) return
        if (_state.value.restAlertActiveSinceMs != null) return
        _state.update { it.copy(restAlertActiveSinceMs = now) }
        raise(RoadAlertState.Kind.REST_ALERT, AppSettings.label("alert_rest"), 0, null, "rest:$drivingSinceMs")
    }

    /** Checks the fix's speed against the current road's limit. */
    fun onRoadContextUpdate(fix: GpsSpeedProvider.Fix?) {
        fix ?: return
        checkOverspeed(fix.speedKmh)
    }

    fun onTripKmUpdate(km: Float) = updateTripDistance(km)

    fun onTollSegmentsUpdate(count: Int, totalEur: Float?) = updatePreciseTollCost(totalEur, count)

    /** The toll station being approached within 2 km, when toll alerts are on. */
    fun getNearbyTollGareAlert(gpsLat: Double, gpsLon: Double, speedKmh: Float, previousGareAlerted: String?): TollGareAlert? {
        val nearby = TollPairesRepository.findNearbyGare(gpsLat, gpsLon, _state.value.bearingDeg, 2000) ?: return null
        if (!nearby.approaching || !AppSettings.tollAlertsEnabled) return null
        return TollGareAlert(nearby.gare.name, nearby.distanceM)
    }

    fun onGareAlertUpdate(alert: TollGareAlert?) {
        updateTollAhead(alert?.distanceM, alert?.gareName)
        if (alert != null) dispatchTollProximityAlert(alert.distanceM, alert.gareName) else clearTollProximityKey()
    }

    // ── API of the collectors and simulators ─────────────────────────────────

    fun updateGpsSpeed(speedKmh: Float) {
        val now = System.currentTimeMillis()
        val prevAt = speedAtMs
        speedAtMs = now
        if (speedKmh >= MOVING_KMH) synchronized(this) { movingSum += speedKmh; movingCount++ }
        val avg = synchronized(this) { if (movingCount > 0) (movingSum / movingCount).toFloat() else 0f }
        _state.update {
            val dt = (now - prevAt) / 1000f
            val g = if (prevAt > 0 && dt in 0.05f..5f) (speedKmh - it.speedKmh) / 3.6f / dt / G else 0f
            it.copy(
                speedKmh = speedKmh,
                averageSpeedKmh = avg,
                speedHistory = (it.speedHistory + speedKmh).takeLast(HISTORY_SIZE),
                gForce = g,
            )
        }
        checkOverspeed(speedKmh)
    }

    fun updateGpsPosition(lat: Double, lon: Double) {
        _state.update { it.copy(latitude = lat, longitude = lon, lastValidFixAtMs = System.currentTimeMillis()) }
    }

    /** NaN (no reliable altitude) keeps the last one. */
    fun updateAltitude(altitudeM: Double) {
        if (altitudeM.isFinite()) _state.update { it.copy(altitudeM = altitudeM) }
    }

    fun updateBearing(bearingDeg: Float?) {
        val now = System.currentTimeMillis()
        val prevAt = bearingAtMs
        bearingAtMs = now
        _state.update {
            val prev = it.bearingDeg
            val dt = (now - prevAt) / 1000f
            // Lateral acceleration = speed × yaw rate.
            val lateral = if (bearingDeg != null && prev != null && prevAt > 0 && dt in 0.05f..5f) {
                val turn = ((bearingDeg - prev + 540f) % 360f) - 180f
                it.speedKmh / 3.6f * Math.toRadians(turn.toDouble()).toFloat() / dt / G
            } else 0f
            it.copy(bearingDeg = bearingDeg, gLateral = lateral)
        }
    }

    fun updateRoadContext(
        limit: Int?,
        alertKind: RoadAlertState.Kind?,
        alertLabel: String?,
        alertDistanceM: Int?,
        alertLimitKmh: Int?,
        alertKey: String?,
        roadName: String?,
        locality: String?,
        country: String?,
        isTollRoad: Boolean,
        tollOperator: String?,
        tollDistanceKm: Float,
        isHighway: Boolean,
        placeName: String? = null,
        countryCode: String? = null,
        currentDestinations: List<String> = emptyList(),
        currentDestinationRefs: List<String> = emptyList(),
        currentTurnLanes: List<Set<String>> = emptyList(),
        nextJunction: NextJunctionInfo? = null,
    ) {
        contextAlert = null
        if (alertKind != null) {
            val label = alertLabel ?: ""
            contextAlert = alert(alertKind, label, alertDistanceM ?: 0, alertLimitKmh, placeName)
            announce(alertKind, label, alertKey ?: "$alertKind:$label")
        }
        _state.update {
            it.copy(
                speedLimitKmh = limit, roadName = roadName, locality = locality, country = country,
                isTollRoad = isTollRoad, tollOperator = tollOperator, tollDistanceKm = tollDistanceKm,
                // The plain estimate (distance on toll roads × the rate) until the toll gates give the precise one.
                tollEstimatedCost = if (it.tollIsPrecise) it.tollEstimatedCost else TollEstimator.estimate(
                    tollDistanceKm, country, tollOperator, TollEstimator.VehicleType.valueOf(AppSettings.vehicleType.name),
                )?.takeIf { cost -> cost > 0f },
                isHighway = isHighway, countryCode = countryCode,
                currentDestinations = currentDestinations, currentDestinationRefs = currentDestinationRefs,
                currentTurnLanes = currentTurnLanes, nextJunction = nextJunction,
                sosButtonVisible = AppSettings.sosButtonEnabled,
            )
        }
        checkOverspeed(_state.value.speedKmh)
    }

    fun updateNearbyPois(pois: NearbyPois) = _state.update { it.copy(nearbyPois = pois) }

    fun updateTripDistance(km: Float) = _state.update { it.copy(tripDistanceKm = km) }

    fun updateWeather(emoji: String, tempC: Int, windKmh: Int, isRaining: Boolean, weatherCode: Int) = _state.update {
        it.copy(weatherEmoji = emoji, weatherTempC = tempC, weatherWindKmh = windKmh, isRaining = isRaining, weatherCode = weatherCode)
    }

    /** A null total means no segment could be priced, so the estimate stays the plain one. */
    fun updatePreciseTollCost(totalEur: Float?, segments: Int) = _state.update {
        it.copy(tollEstimatedCost = totalEur ?: it.tollEstimatedCost, tollIsPrecise = totalEur != null, tollPreciseSegments = segments)
    }

    fun updateTollAhead(distanceM: Int?, name: String?) = _state.update {
        it.copy(tollAheadDistanceM = distanceM, tollAheadName = name)
    }

    /** Announces a toll station once, until [clearTollProximityKey]. */
    fun dispatchTollProximityAlert(distanceM: Int, name: String) {
        val key = "toll:$name"
        if (tollProximityKey == key) return
        tollProximityKey = key
        raise(RoadAlertState.Kind.TOLL_PROXIMITY, "${AppSettings.label("alert_toll_ahead")}: $name", distanceM, null, null, name)
    }

    fun clearTollProximityKey() {
        tollProximityKey = null
    }

    // ── Alerts ────────────────────────────────────────────────────────────────

    private fun checkOverspeed(speedKmh: Float) {
        val limit = _state.value.speedLimitKmh
        val over = limit != null && AppSettings.overspeedAlertsEnabled &&
            speedKmh > limit + AppSettings.overspeedRedThresholdKmh
        if (over) {
            if (engineAlert?.kind != RoadAlertState.Kind.OVERSPEED || engineAlert?.limitKmh != limit) {
                raise(RoadAlertState.Kind.OVERSPEED, AppSettings.label("alert_overspeed"), 0, limit, "overspeed:$limit")
            } else {
                publishAlert()
            }
        } else {
            if (engineAlert?.kind == RoadAlertState.Kind.OVERSPEED) engineAlert = null
            announced.removeAll { it.startsWith("overspeed:") }
            publishAlert()
        }
    }

    /** Raises an engine alert and announces it; a null key announces it every time. */
    private fun raise(kind: RoadAlertState.Kind, label: String, distanceM: Int, limitKmh: Int?, key: String?, placeName: String? = null) {
        engineAlert = alert(kind, label, distanceM, limitKmh, placeName)
        publishAlert()
        if (key == null) notifyAlert(kind, label, placeName) else announce(kind, label, key)
    }

    private fun announce(kind: RoadAlertState.Kind, label: String, key: String) {
        if (announced.add(key)) notifyAlert(kind, label, null)
    }

    private fun notifyAlert(kind: RoadAlertState.Kind, label: String, placeName: String?) {
        soundManager?.alert(kind, label)
        val ctx = context ?: return
        if (!AppSettings.osAlertNotificationsEnabled) return
        val text = if (placeName != null && kind == RoadAlertState.Kind.TOLL_PROXIMITY) {
            ctx.getString(R.string.alert_notification_toll_ahead, placeName)
        } else label
        // The channel that EltaTecApp creates at start.
        val n = NotificationCompat.Builder(ctx, "alert_channel")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(ctx.getString(R.string.alert_notification_title))
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()
        runCatching { NotificationManagerCompat.from(ctx).notify(kind.ordinal, n) }
    }

    private fun alert(kind: RoadAlertState.Kind, label: String, distanceM: Int, limitKmh: Int?, placeName: String?): RoadAlertState {
        val now = System.currentTimeMillis()
        return RoadAlertState(kind, label, distanceM, limitKmh, now, now + ALERT_SHOWN_MS, placeName)
    }

    /** A road alert wins; an engine alert shows until it is dismissed, an overspeed one while it lasts. */
    private fun publishAlert() {
        val now = System.currentTimeMillis()
        val own = engineAlert?.takeIf { it.kind == RoadAlertState.Kind.OVERSPEED || now < it.dismissAtMs }
        val shown = contextAlert ?: own
        if (_state.value.roadAlert != shown) _state.update { it.copy(roadAlert = shown) }
    }

    private companion object {
        const val G = 9.81f
        const val MOVING_KMH = 5f
        const val HISTORY_SIZE = 60
        const val ALERT_SHOWN_MS = 10_000L
        const val REST_AFTER_MS = 2 * 60 * 60_000L
        const val REST_STOP_MS = 15 * 60_000L
    }
}
