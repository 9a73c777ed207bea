package com.eltatec.app.data

import android.location.Geocoder
import android.util.Log
import com.eltatec.app.data.vehicle.EnergyAutonomyEngine
import com.eltatec.app.data.vehicle.VehicleEnergyStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * State machine for automatic trip recording.
 * Called with every incoming GPS fix.
 *
 * States:
 *   IDLE      → auto-start enabled and speed ≥ auto-start threshold → RECORDING
 *   RECORDING → speed < STOP_SPEED_KMH  → PAUSING
 *   PAUSING   → speed ≥ START_SPEED_KMH → RECORDING
 *             → 5 min passes           → END TRIP → IDLE
 *   END TRIP: if totalDistanceKm < MIN_TRIP_DISTANCE_KM → discard (< 100 m, GPS drift)
 */
class TripRecorder(private val db: TripDatabase, private val geocoder: Geocoder?, private val achievementManager: AchievementManager? = null) {
    /**
     * Invoked under the recorder mutex when a NEW trip begins recording.
     * Exceptions are caught and logged so a callback failure never breaks recording.
     */
    @Volatile
    var onTripStarted: (() -> Unit)? = null

    /**
     * When true, [onFix] only updates the live context and does not feed
     * the state machine. Cleared by [resumeUnfinished], [discardUnfinished]
     * and [finalizeUnfinished].
     */
    @Volatile
    var suspendIntake: Boolean = false

    /**
     * Invoked under the mutex after the current trip has been saved.
     * Exceptions are swallowed.
     */
    @Volatile
    var onTripEnded: (() -> Unit)? = null
    companion object {
        private const val PAUSE_TIMEOUT_MS   = 5 * 60_000L   // 5 minutes
        private const val STOP_SPEED_KMH     = 2f            // below this a recording trip pauses
        // Speed at which a paused trip resumes recording. Below it, fixes closer
        // than 3 m to the previous counted position are treated as GPS drift
        // and do not add distance.
        private val START_SPEED_KMH          = 5f
        // Minimum distance to count as a REAL trip: shorter trips are
        // treated as GPS drift and discarded.
        private val MIN_TRIP_DISTANCE_KM     = 0.1f         // 100 meters
        // Interval between persisted points during RECORDING.
        private const val POINT_INTERVAL_MS  = 5_000L        // 5 seconds
    }

    private val mutex = Mutex()

    private val _tripState = MutableStateFlow(TripState.IDLE)
    val tripState = _tripState.asStateFlow()
    /**
     * State is backed by the flow, so every transition is published to tripState observers.
     */
    private var state: TripState
        get() = _tripState.value
        set(value) { _tripState.value = value }

    // ── Current trip tracking ────────────────────────────────────────────────

    @Volatile private var currentTripId: Long? = null
    @Volatile private var tripStartedAtMs: Long = 0L
    @Volatile private var totalDistanceKm: Float = 0f

    /** Live km accumulated in the active trip — updated continuously while RECORDING/PAUSING. */
    private val _currentTripKm = MutableStateFlow(0f)
    val currentTripKm = _currentTripKm.asStateFlow()

    /** Distance covered on toll roads during the current trip — used to estimate tolls. */
    @Volatile private var tollDistanceKm: Float = 0f
    @Volatile private var speedSum: Double = 0.0
    @Volatile private var speedCount: Int = 0
    @Volatile private var maxSpeed: Float = 0f
    @Volatile private var prevLat: Double = 0.0
    @Volatile private var prevLon: Double = 0.0
    @Volatile private var lastLat: Double = 0.0
    @Volatile private var lastLon: Double = 0.0
    @Volatile private var lastPointMs: Long = 0L
    @Volatile private var pauseStartMs: Long = 0L

    // ── Live context from the latest fix ─────────────────────────────────────
    // Updated unconditionally at the start of onFix, even without a state change,
    // so [forceStartTrip] can start from the last received position.
    @Volatile private var lastSeenLat:    Double = Double.NaN
    @Volatile private var lastSeenLon:    Double = Double.NaN
    @Volatile private var lastSeenSpeedKmh: Float = 0f
    @Volatile private var lastCountry:    String? = null
    @Volatile private var lastCountryCode: String? = null
    @Volatile private var lastTollOperator: String? = null
    @Volatile private var hadSnow: Boolean = false
    @Volatile private var hadRain: Boolean = false

    // Business tagging captured at trip-start, so later settings toggles
    // do not change the trip in progress.
    @Volatile private var currentTripIsBusiness: Boolean = false
    @Volatile private var currentTripClient: String? = null

    /** Seconds from trip start. 0 if idle. */
    val currentTripDurationS: Long
        get() = if (tripStartedAtMs > 0) (System.currentTimeMillis() - tripStartedAtMs) / 1000L else 0L
    /** Live total km — updated on every fix that modifies [totalDistanceKm]. */
    val currentTripDistanceKm: Float get() = _currentTripKm.value

    /**
     * Adds the fix to the running statistics. Below [START_SPEED_KMH], a
     * displacement under 3 m is treated as GPS drift: speeds are still
     * accumulated but the distance is not.
     */
    private fun accumulateStats(lat: Double, lon: Double, speedKmh: Float, isToll: Boolean) {
        // prevLat/prevLon hold the last position that added distance, not the last fix. A drift
        // fix leaves them in place, so slow creep is measured against that anchor. For example,
        // four fixes 1 m apart at 3 km/h add nothing until the fourth, which is 3 m out and counts
        // all 3 m at once.
        val d = haversineKm(prevLat, prevLon, lat, lon)
        // 0.003 km is the 3 m drift floor. It only applies below START_SPEED_KMH; at 5 km/h and
        // above every displacement counts, however small.
        if (speedKmh < START_SPEED_KMH && d < 0.003) {
            // Still update the averages so "max speed" does not lie, but
            // do not touch the distance.
            speedSum   += speedKmh
            speedCount += 1
            if (speedKmh > maxSpeed) maxSpeed = speedKmh
            // Only lastLat/lastLon advance here. prevLat/prevLon must stay put, or creep would
            // never reach the 3 m floor.
            lastLat = lat; lastLon = lon
            return
        }
        totalDistanceKm += d
        if (isToll) tollDistanceKm += d
        speedSum   += speedKmh
        speedCount += 1
        if (speedKmh > maxSpeed) maxSpeed = speedKmh
        prevLat = lat; prevLon = lon
        lastLat  = lat; lastLon = lon
        // Drain the vehicle energy, then let the energy-autonomy engine
        // decide whether to fire a low-energy alert.
        try {
            // Energy is drained by the same d that was added to the odometer, so drift fixes never
            // consume energy.
            VehicleEnergyStore.consumeDistance(d.toFloat())
            EnergyAutonomyEngine.INSTANCE.maybeFireLowEnergyAlert()
        } catch (e: Throwable) {
            Log.w("TripRecorder", "Energy consume hook failed: ${e.message}")
        }
        _currentTripKm.value = totalDistanceKm
    }

    /**
     * Live context (lastSeen*) and suspendIntake survive a reset, so forceStartTrip can start from
     * the last fix.
     */
    private fun resetState() {
        state = TripState.IDLE
        currentTripId = null
        tripStartedAtMs = 0L
        totalDistanceKm = 0f
        tollDistanceKm  = 0f
        speedSum = 0.0; speedCount = 0; maxSpeed = 0f
        prevLat = 0.0; prevLon = 0.0
        lastLat = 0.0; lastLon = 0.0
        lastPointMs = 0L
        pauseStartMs = 0L
        lastCountry = null
        lastCountryCode = null
        lastTollOperator = null
        hadSnow = false
        hadRain = false
        currentTripIsBusiness = false
        currentTripClient = null
        _currentTripKm.value = 0f
    }

    // ── Helpers ────────────────────────────────────────────────────────────────

    private suspend fun geocodeAddress(lat: Double, lon: Double): String? {
        val g = geocoder ?: return null
        val list = try {
            g.reverseOne(lat, lon)
        } catch (_: Throwable) { null } ?: return null
        val name = list.locality ?: list.subAdminArea
        // A blank locality or sub-admin area gives null rather than an empty address.
        return if (name != null && name.isNotBlank()) name else null
    }

    /** Great-circle distance in km between two coordinates. */
    private fun haversineKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Float {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val sinLat = Math.sin(dLat / 2.0)
        val cosProduct = Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lat1))
        val sinLon = Math.sin(dLon / 2.0)
        // a = sin²(dLat/2) + cos·cos·sin²(dLon/2). For example, 0.001° of latitude gives sqrt(a) ≈
        // 8.73e-6, times 12742 ≈ 0.111 km.
        val a = sinLon * sinLon * cosProduct + sinLat * sinLat
        // 12742 km = Earth's diameter (2 × mean radius)
        return (Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a)) * 12742.0).toFloat()
    }

    /** Save a GPS point to the local database at a minimum interval. */
    private fun maybeRecordPoint(lat: Double, lon: Double, speedKmh: Float, nowMs: Long) {
        // startTrip sets lastPointMs to the start time, because the first point is already written
        // with the row. The next point is therefore persisted at least 5 s later.
        if (nowMs - lastPointMs < POINT_INTERVAL_MS) return
        val tripId = currentTripId ?: return
        db.addPoint(tripId, lat, lon, speedKmh, nowMs)
        lastPointMs = nowMs
    }

    // ── Public API ─────────────────────────────────────────────────────────────

    suspend fun onFix(
        lat: Double,
        lon: Double,
        speedKmh: Float,
        isToll: Boolean,
        country: String? = null,
        countryCode: String? = null,
        tollOperator: String? = null,
        snow: Boolean = false,
        rain: Boolean = false
    ) = mutex.withLock {
        // ALWAYS update the live context, even without state transitions:
        // allows [forceStartTrip] to start from a real position.
        lastSeenLat = lat
        lastSeenLon = lon
        lastSeenSpeedKmh = speedKmh
        // A null argument keeps the earlier value, so the last known country persists across fixes
        // until the trip resets.
        country?.let { lastCountry = it }
        countryCode?.let { lastCountryCode = it }
        tollOperator?.let { lastTollOperator = it }
        if (snow) hadSnow = true
        if (rain) hadRain = true
        // Checked inside the mutex so no fix slips through while intake is suspended.
        if (suspendIntake) return@withLock
        val now = System.currentTimeMillis()
        when (state) {
            TripState.IDLE -> {
                if (AppSettings.autoStartTripEnabled &&
                    speedKmh >= AppSettings.autoStartTripThresholdKmh) {
                    startTrip(lat, lon, speedKmh, now)
                }
            }
            TripState.RECORDING -> {
                // A fix that triggers the pause is neither accumulated nor persisted as a point.
                if (speedKmh < STOP_SPEED_KMH) {
                    state = TripState.PAUSING
                    pauseStartMs = now
                } else {
                    accumulateStats(lat, lon, speedKmh, isToll)
                    maybeRecordPoint(lat, lon, speedKmh, now)
                    pauseStartMs = 0L
                }
            }
            TripState.PAUSING -> {
                // Resuming needs 5 km/h while pausing needs under 2 km/h. Between those speeds the
                // state holds, so a fix hovering around one value does not flap between RECORDING
                // and PAUSING.
                if (speedKmh >= START_SPEED_KMH) {
                    // This resuming fix adds no distance. The next accumulated fix measures from
                    // the last counted position before the pause, so movement during the pause is
                    // still counted then.
                    state = TripState.RECORDING
                    pauseStartMs = 0L
                } else if (now - pauseStartMs > PAUSE_TIMEOUT_MS) {
                    endTrip(lat, lon, now)
                }
            }
        }
    }

    /** Ends the current trip. Returns its id, or null if no trip was active. */
    suspend fun forceEndTrip(): Long? = mutex.withLock {
        // The trip id is returned even if endTrip then discards the trip as shorter than 100 m.
        if (state == TripState.IDLE) return null
        val tripId = currentTripId
        // Use the position of the last received fix; fall back to the last
        // position accepted by the recorder if no fix has been seen.
        val endLat = if (lastSeenLat.isNaN()) lastLat else lastSeenLat
        val endLon = if (lastSeenLon.isNaN()) lastLon else lastSeenLon
        endTrip(endLat, endLon, System.currentTimeMillis())
        tripId
    }

    /**
     * Manually starts a trip starting from the position from the last fix received.
     * Returns the new trip ID, or null if a trip was already active or
     * no fix has yet been received.
     */
    suspend fun forceStartTrip(): Long? = mutex.withLock {
        if (state != TripState.IDLE) return null
        if (lastSeenLat.isNaN() || lastSeenLon.isNaN()) return null
        // Starts regardless of the auto-start setting and threshold, using the last seen speed as
        // the first point's speed.
        startTrip(lastSeenLat, lastSeenLon, lastSeenSpeedKmh, System.currentTimeMillis())
        currentTripId
    }

    /** Deletes an unfinished trip and re-enables fix intake. */
    suspend fun discardUnfinished(tripId: Long) = mutex.withLock {
        db.deleteTrips(listOf(tripId))
        suspendIntake = false
    }

    /**
     * Mark the in-progress trip as a work/business trip. Returns the trip id
     * (so the caller can update the row) or null when no trip is active.
     * A non-blank [clientName] replaces the current client.
     */
    suspend fun markCurrentTripBusiness(clientName: String?): Long? = mutex.withLock {
        val id = currentTripId
        if (id != null) {
            currentTripIsBusiness = true
            // A null or blank name keeps any client already set.
            if (!clientName.isNullOrBlank()) currentTripClient = clientName
        }
        id
    }

    /** Remove the business flag from the current trip. */
    suspend fun clearCurrentTripBusiness(): Long? = mutex.withLock {
        val id = currentTripId
        if (id != null) {
            currentTripIsBusiness = false
            currentTripClient = null
        }
        id
    }

    /**
     * Resume an unfinished trip detected at startup.
     *
     * The trip exists in the DB but has no [Trip.endTime]. Reconstructs the
     * runtime state from the points already persisted and continues recording.
     * Subsequent points are added to the same row via [currentTripId].
     */
    suspend fun resumeUnfinished(trip: Trip, points: List<TripPoint>) = mutex.withLock {
        currentTripId = trip.id
        state = TripState.RECORDING
        tripStartedAtMs = trip.startTime
        pauseStartMs = 0L
        // Reconstruct odometer, averages and last-seen position from points.
        var dist = 0.0f
        var sSum = 0.0
        var sCnt = 0
        var mx = 0.0f
        var prevLatP: Double? = null
        var prevLonP: Double? = null
        // Unlike live recording, every step between persisted points counts, with no 3 m drift
        // floor.
        for (p in points) {
            if (prevLatP != null && prevLonP != null) {
                dist += haversineKm(prevLatP!!, prevLonP!!, p.lat, p.lon)
            }
            prevLatP = p.lat; prevLonP = p.lon
            sSum += p.speedKmh
            sCnt++
            if (p.speedKmh > mx) mx = p.speedKmh
        }
        totalDistanceKm = dist
        speedSum = sSum
        speedCount = sCnt
        maxSpeed = mx
        // Toll km cannot be recomputed from the points: take the persisted value.
        tollDistanceKm = trip.tollDistanceKm
        prevLat = prevLatP ?: 0.0
        prevLon = prevLonP ?: 0.0
        lastLat = prevLat
        lastLon = prevLon
        // Points continue at least 5 s after the last persisted one, or after the start time when
        // there are none.
        lastPointMs = points.lastOrNull()?.timestamp ?: trip.startTime
        // Reset captures made by the previous process.
        lastCountry = null; lastCountryCode = null; lastTollOperator = null
        hadSnow = false; hadRain = false
        // Restore business flag + client from the persisted trip.
        currentTripIsBusiness = trip.isBusiness
        currentTripClient = trip.clientName
        _currentTripKm.value = totalDistanceKm
        // Intake reopens only after all counters are rebuilt, so no fix is applied to
        // half-restored state.
        suspendIntake = false
    }

    /**
     * Direct finalization of an unfinished trip without resuming via the state machine.
     *
     * Computes distance/averages from the persisted points, saves them to the trip row
     * via [TripDatabase.endTrip], and leaves the state untouched.
     */
    suspend fun finalizeUnfinished(trip: Trip, points: List<TripPoint>) = mutex.withLock {
        if (points.isEmpty()) {
            // No points: useless trip. Delete it cleanly.
            db.deleteTrips(listOf(trip.id))
            suspendIntake = false
            return@withLock
        }

        var dist = 0.0f
        var sSum = 0.0
        var sCnt = 0
        var mx = 0.0f
        var prevLat = points.first().lat
        var prevLon = points.first().lon
        for ((idx, p) in points.withIndex()) {
            if (idx > 0) dist += haversineKm(prevLat, prevLon, p.lat, p.lon)
            prevLat = p.lat; prevLon = p.lon
            sSum += p.speedKmh; sCnt++
            if (p.speedKmh > mx) mx = p.speedKmh
        }
        val avgSpeed = if (sCnt > 0) (sSum / sCnt).toFloat() else 0f

        val last = points.last()
        // Apply the same noise floor as a normal trip end: if the recomputed
        // distance is under MIN_TRIP_DISTANCE_KM we delete the trip as a whole.
        if (dist < MIN_TRIP_DISTANCE_KM) {
            db.deleteTrips(listOf(trip.id))
            suspendIntake = false
            return@withLock
        }

        // Reverse geocoding from the last available position. May be null if
        // offline or the reverse fails: endTrip tolerates nullable values.
        val endAddress = geocodeAddress(last.lat, last.lon)

        db.endTrip(
            id                 = trip.id,
            endTime            = last.timestamp,
            distanceKm         = dist,
            tollDistanceKm     = trip.tollDistanceKm,
            tollCost           = trip.tollCost,
            avgSpeedKmh        = avgSpeed,
            maxSpeedKmh        = mx,
            endLat             = last.lat,
            endLon             = last.lon,
            endAddress         = endAddress,
            isBusiness         = trip.isBusiness,
            clientName         = trip.clientName
        )
        // Release the intake gate as resumeUnfinished does.
        suspendIntake = false
    }

    // ── Internal state changes ─────────────────────────────────────────────────

    private suspend fun startTrip(lat: Double, lon: Double, speedKmh: Float, now: Long) {
        // The lookup runs while the recorder mutex is held, so concurrent fixes wait until it
        // finishes.
        val address = geocodeAddress(lat, lon)
        // Creates the trip row together with its first point.
        val newTripId = db.startTripWithFirstPoint(
            startTime = now,
            startLat = lat, startLon = lon, startAddress = address,
            firstLat = lat, firstLon = lon, firstSpeedKmh = speedKmh,
            // Vehicle type at trip start.
            vehicleType = AppSettings.vehicleType.name
        )
        currentTripId = newTripId
        state = TripState.RECORDING
        tripStartedAtMs = now
        // Notify the listener; a failing callback never breaks recording.
        try { onTripStarted?.invoke() } catch (t: Throwable) {
            Log.w("TripRecorder", "onTripStarted callback failed", t)
        }
        totalDistanceKm = 0f; tollDistanceKm = 0f
        speedSum = 0.0; speedCount = 0; maxSpeed = 0f
        prevLat = lat; prevLon = lon
        lastLat = lat; lastLon = lon
        lastPointMs = now
        pauseStartMs = 0L
        _currentTripKm.value = 0f
        // Capture the work-mode tag for this trip so a later toggle off
        // doesn't retroactively change it.
        currentTripIsBusiness = AppSettings.businessModeEnabled && AppSettings.businessTripActive
        currentTripClient = null
    }

    private suspend fun endTrip(lat: Double, lon: Double, now: Long) {
        // Without a trip id there is nothing to end, and no state is reset.
        val tripId = currentTripId ?: return
        // Minimum safety threshold — under 100 m consider it GPS drift and discard.
        if (totalDistanceKm < MIN_TRIP_DISTANCE_KM) {
            db.deleteTrips(listOf(tripId))
            resetState()
            return
        }

        val address = geocodeAddress(lat, lon)
        val avgSpeed = if (speedCount > 0) (speedSum / speedCount).toFloat() else 0f

        // Estimate the toll ONLY when the trip actually contained
        // toll segments. Otherwise leave null (no cost to report).
        val tollCost: Float? = if (tollDistanceKm > 0f) {
            // The when is used as a value, so every vehicle type must map here to compile.
            val tType = when (AppSettings.vehicleType) {
                AppSettings.VehicleType.PEDESTRIAN    -> TollEstimator.VehicleType.PEDESTRIAN
                AppSettings.VehicleType.BICYCLE       -> TollEstimator.VehicleType.BICYCLE
                AppSettings.VehicleType.MOTORCYCLE    -> TollEstimator.VehicleType.MOTORCYCLE
                AppSettings.VehicleType.CAR           -> TollEstimator.VehicleType.CAR
                AppSettings.VehicleType.CAMPER_VAN    -> TollEstimator.VehicleType.CAMPER_VAN
                AppSettings.VehicleType.TRUCK         -> TollEstimator.VehicleType.TRUCK
                AppSettings.VehicleType.SEMI_TRAILER  -> TollEstimator.VehicleType.SEMI_TRAILER
            }
            TollEstimator.estimate(
                distanceKm = tollDistanceKm,
                countryName = lastCountry,
                operatorName = lastTollOperator,
                vehicleType = tType
            )
        } else null

        db.endTrip(
            id              = tripId,
            endTime         = now,
            distanceKm      = totalDistanceKm,
            tollDistanceKm  = tollDistanceKm,
            tollCost        = tollCost,
            avgSpeedKmh     = avgSpeed,
            maxSpeedKmh     = maxSpeed,
            endLat          = lat,
            endLon          = lon,
            endAddress      = address,
            isBusiness      = currentTripIsBusiness,
            clientName      = currentTripClient
        )

        // Achievements: check unlocks after trip save, with an eco-score
        // computed from the GPS points persisted during this trip.
        if (achievementManager != null) {
            try {
                // The trip is reloaded so achievements and the eco-score see the values just
                // persisted, including endTime.
                val tripsAll = db.allTrips()
                tripsAll.find { it.id == tripId }?.let { trip ->
                    val eco = try {
                        val pointsList = db.getPoints(tripId)
                        if (pointsList.isEmpty()) {
                            null
                        } else {
                            // Duration comes from the stored end and start times, including
                            // pauses. It is 0 if endTime is missing.
                            val durS = trip.endTime?.let { (it - trip.startTime) / 1000L } ?: 0L
                            TripEcoScore.compute(
                                distanceKm = trip.distanceKm,
                                durationS = durS,
                                tollDistanceKm = trip.avgSpeedKmh,
                                autoroutesDistanceKm = trip.maxSpeedKmh,
                                points = pointsList
                            )
                        }
                    } catch (_: Throwable) { null }   // fail-open: unlocks decoupled from points
                    // hadSnow/hadRain/lastCountryCode cover the whole trip: they are only cleared
                    // by resetState, after this call.
                    achievementManager.checkAfterTrip(trip, tripsAll, hadSnow, hadRain, lastCountryCode, eco)
                }
            } catch (_: Throwable) {}
        }

        // This runs before resetState, so the listener still sees currentTripKm for the ended
        // trip.
        try { onTripEnded?.invoke() } catch (_: Throwable) {}

        resetState()
    }
}
