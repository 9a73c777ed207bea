package com.eltatec.app.data

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.HandlerThread
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Speed source backed by [FusedLocationProviderClient]. Emits the smoothed
 * speed (km/h), a moving flag and the latest [Fix] with coordinates.
 *
 * Lifecycle
 * --------------------
 * - [start] requests high-accuracy updates every [UPDATE_INTERVAL_MS]
 *   ([UPDATE_INTERVAL_MS_ECO] in eco mode) on a dedicated handler thread.
 *   It does nothing when already running or without ACCESS_FINE_LOCATION.
 * - [stop] cancels the request and resets the speed state; safe to call
 *   multiple times.
 *
 * Filtering
 * --------------------
 *   1. Samples with poor horizontal or speed accuracy are rejected; the
 *      limits are stricter while idle than while moving.
 *   2. Negative speeds are clamped to 0 and speeds below
 *      [IDLE_THRESHOLD_KMH] snap to 0; untrusted samples hold the previous
 *      reading.
 *   3. Changes are limited to [MAX_ACCEL_KMH_PER_S] / [MAX_DECEL_KMH_PER_S]
 *      and then smoothed by an EMA whose weight grows with the jump size.
 */
class GpsSpeedProvider(private val appContext: Context) {

    /** One latest fix. Altitude is NaN and bearing is null when the
     * underlying Location didn't carry them or they were too inaccurate. */
    data class Fix(
        val lat: Double,
        val lon: Double,
        val speedKmh: Float,
        val altitudeM: Double = 0.0,
        val bearingDeg: Float? = null,
    )

    private val _speedKmh: MutableStateFlow<Float?> = MutableStateFlow(null)
    val speedKmh: StateFlow<Float?> = _speedKmh.asStateFlow()

    /** Whether the device is currently moving (smoothed speed at or above
     * the idle threshold). Set right after each speed update. */
    private val _isMoving: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isMoving: StateFlow<Boolean> = _isMoving.asStateFlow()
    /** Latest fix; starts null and is set on each accepted sample. */
    private val _fix: MutableStateFlow<Fix?> = MutableStateFlow(null)
    val fix: StateFlow<Fix?> = _fix.asStateFlow()

    private val client: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(appContext)
    private var callback: LocationCallback? = null
    private var handlerThread: HandlerThread? = null

    /** Last slew-clamped speed and the elapsed-realtime timestamp of its
     * fix. Cleared when a fix is rejected so the next sample re-anchors. */
    @Volatile private var lastKmh: Float? = null
    @Volatile private var lastElapsedMs: Long? = null

    // last emitted (post EMA) speed; the EMA weight depends on how far a new sample jumps from it
    @Volatile private var lastEmittedKmh: Float? = null

    fun hasLocationPermission(): Boolean =
        androidx.core.content.ContextCompat.checkSelfPermission(
            appContext, Manifest.permission.ACCESS_FINE_LOCATION
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED

    fun ensureRunning() {
        if (callback == null && hasLocationPermission()) start()
    }

    val isRunning: Boolean get() = callback != null

    fun restart() {
        if (callback == null) start() else { stop(); start() }
    }

    @SuppressLint("MissingPermission")
    fun start() {
        if (callback != null) return // idempotent
        if (!hasLocationPermission()) {
            Log.w(TAG, "start() called without ACCESS_FINE_LOCATION")
            return
        }

        // Eco mode is read only here. A change takes effect after restart().
        val ecoOn = AppSettings.ecoModeEnabled
        val intervalMs = if (ecoOn) UPDATE_INTERVAL_MS_ECO else UPDATE_INTERVAL_MS
        val minIntervalMs = if (ecoOn) MIN_UPDATE_INTERVAL_MS_ECO else MIN_UPDATE_INTERVAL_MS
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, intervalMs)
            .setMinUpdateIntervalMillis(minIntervalMs)
            .setWaitForAccurateLocation(false)
            .build()

        // acceptance limits are looser while moving and stricter while idle
        val cb = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                val loc = result.lastLocation ?: return

                // reject reports whose accuracy exceeds the current limit
                val curSpeed = lastKmh ?: 0f
                // Uses the pre-EMA lastKmh. After a rejection it is null and counts as idle, so
                // the stricter limits apply until a sample is accepted.
                val isMoving = curSpeed >= IDLE_THRESHOLD_KMH
                val accLimit = if (isMoving) MAX_ACCURACY_M_MOVING else MAX_ACCURACY_M_IGNITION
                val specLimit = if (isMoving) MAX_SPEED_ACCURACY_MPS_MOVING else MAX_SPEED_ACCURACY_MPS_IGNITION
                // Rejection clears the slew anchor but not lastEmittedKmh, and leaves every flow
                // untouched, so the previous speed stays visible.
                if (loc.hasAccuracy() && loc.accuracy > accLimit) {
                    lastKmh = null
                    lastElapsedMs = null
                    return
                }
                if (loc.hasSpeedAccuracy() && loc.speedAccuracyMetersPerSecond > specLimit) {
                    lastKmh = null
                    lastElapsedMs = null
                    return
                }

                // m/s to km/h, negative speeds clamped to 0
                var deliveredKmh = loc.speed * 3.6f
                if (deliveredKmh < 0f) deliveredKmh = 0f

                // speed below its own reported uncertainty
                val speedWithinNoise = loc.hasSpeedAccuracy() &&
                    deliveredKmh < loc.speedAccuracyMetersPerSecond * 3.6f
                // Judged against the 30 m idle limit even while moving, so a moving fix between 30
                // and 80 m is accepted but treated as coarse.
                val accurateFix = !(loc.hasAccuracy() && loc.accuracy > MAX_ACCURACY_M_IGNITION)

                // Branch order matters. The idle snap wins first, then the coarse-while-moving
                // hold, and the speed-accuracy hold only applies to accurate fixes at or above 8
                // km/h.
                if (deliveredKmh < IDLE_THRESHOLD_KMH || (!accurateFix && deliveredKmh < 8f && !isMoving)) {
                    // idle, or a slow coarse sample while standing still
                    deliveredKmh = 0f
                } else if (!accurateFix && deliveredKmh < 8f) {
                    // slow coarse sample while moving: hold the previous reading
                    deliveredKmh = lastEmittedKmh ?: lastKmh ?: 0f
                } else if (speedWithinNoise) {
                    // untrusted speed: hold the previous reading
                    deliveredKmh = lastEmittedKmh ?: lastKmh ?: 0f
                }

                // limit acceleration and deceleration relative to the previous sample
                val t = loc.elapsedRealtimeNanos / 1_000_000L
                val prev = lastKmh
                val prevT = lastElapsedMs
                // Clamping applies only with an anchor, a strictly later timestamp and a gap of at
                // most 3 s. Otherwise the sample passes unclamped and becomes the new anchor. For
                // example, prev 50 km/h with dt 1 s allows 25..64 km/h.
                if (prev != null && prevT != null && t > prevT && t - prevT <= SLEW_RESET_GAP_MS) {
                    val dtSec = (t - prevT) / 1000f
                    val minNext = (prev - MAX_DECEL_KMH_PER_S * dtSec).coerceAtLeast(0f)
                    val maxNext = prev + MAX_ACCEL_KMH_PER_S * dtSec
                    deliveredKmh = deliveredKmh.coerceIn(minNext, maxNext)
                }
                // The anchor stores the value after holds and clamping, not the raw reported
                // speed.
                lastKmh = deliveredKmh
                lastElapsedMs = t

                // EMA on top of the slew-clamped sample; larger jumps pass through faster
                val mid = lastEmittedKmh
                // The first sample after start or stop passes through unsmoothed.
                val smoothed = if (mid == null || !mid.isFinite()) {
                    deliveredKmh
                } else if (!deliveredKmh.isFinite()) {
                    mid
                } else {
                    val delta = abs(deliveredKmh - mid)
                    val alpha = when {
                        delta >= EMA_DELTA_PASSTHROUGH_KMH -> 1f
                        delta <= EMA_DELTA_BLEND_KMH -> EMA_ALPHA_BLEND
                        else -> {
                            // Linear ramp between the two deltas. For example, a delta of 4 km/h
                            // gives f = (4 - 2) / (6 - 2) = 0.5 and alpha = 0.45 + 0.55 * 0.5 =
                            // 0.725.
                            val f = (delta - EMA_DELTA_BLEND_KMH) / (EMA_DELTA_PASSTHROUGH_KMH - EMA_DELTA_BLEND_KMH)
                            EMA_ALPHA_BLEND + (1f - EMA_ALPHA_BLEND) * f
                        }
                    }
                    mid + alpha * (deliveredKmh - mid)
                }
                lastEmittedKmh = smoothed

                _speedKmh.value = smoothed

                _isMoving.value = smoothed >= IDLE_THRESHOLD_KMH

                // NaN unless vertical accuracy is under 20 m.
                val alt = if (
                    loc.hasAltitude() &&
                    loc.hasVerticalAccuracy() &&
                    loc.verticalAccuracyMeters < 20f
                ) loc.altitude else Double.NaN

                // Gated on the slew-clamped speed rather than the smoothed one, so bearing can be
                // null while the emitted speed is still above the threshold.
                val bearing = if (
                    loc.hasBearing() &&
                    deliveredKmh >= IDLE_THRESHOLD_KMH &&
                    (!loc.hasBearingAccuracy() || loc.bearingAccuracyDegrees < 15f)
                ) loc.bearing else null
                _fix.value = Fix(loc.latitude, loc.longitude, smoothed, alt, bearing)
            }
        }

        // Updates are delivered on this thread, so callback state is written off the caller's
        // thread. This is why the speed fields are @Volatile.
        val ht = HandlerThread("GpsSpeed").apply { start() }
        handlerThread = ht
        try {
            client.requestLocationUpdates(request, cb, ht.looper)
            // Set only after the request succeeds, so isRunning stays false on failure and start()
            // can be retried.
            callback = cb
        } catch (e: SecurityException) {
            Log.w(TAG, "Permission revoked: ${e.message}")
            handlerThread = null
            ht.quitSafely()
        } catch (t: Throwable) {
            Log.w(TAG, "requestLocationUpdates failed: ${t.message}")
            handlerThread = null
            ht.quitSafely()
        }
    }

    /**
     * The last fix in `fix` is left as it was. Only the speed state is reset.
     */
    fun stop() {
        callback?.let { client.removeLocationUpdates(it) }
        callback = null
        handlerThread?.quitSafely()
        handlerThread = null
        _speedKmh.value = null
        _isMoving.value = false
        lastKmh = null
        lastElapsedMs = null
        lastEmittedKmh = null
    }

    companion object {
        private const val TAG = "GpsSpeed"

        // 1 s updates, 2 s in eco mode
        private const val UPDATE_INTERVAL_MS = 1_000L
        private const val MIN_UPDATE_INTERVAL_MS = 500L
        private const val UPDATE_INTERVAL_MS_ECO = 2_000L
        private const val MIN_UPDATE_INTERVAL_MS_ECO = 1_000L

        private const val IDLE_THRESHOLD_KMH = 4f
        private const val EMA_ALPHA_BLEND = 0.45f
        private const val EMA_DELTA_PASSTHROUGH_KMH = 6f
        private const val EMA_DELTA_BLEND_KMH = 2f
        private const val MAX_ACCEL_KMH_PER_S = 14f
        /**
         * Deceleration is allowed faster than acceleration, so drops show sooner than rises.
         */
        private const val MAX_DECEL_KMH_PER_S = 25f
        private const val SLEW_RESET_GAP_MS = 3_000L
        private const val MAX_ACCURACY_M_IGNITION = 30f
        private const val MAX_ACCURACY_M_MOVING = 80f
        private const val MAX_SPEED_ACCURACY_MPS_IGNITION = 1.5f
        private const val MAX_SPEED_ACCURACY_MPS_MOVING = 4f
    }
}
