package com.eltatec.app.data

import android.content.Context
import android.location.Geocoder
import android.util.Log
import com.eltatec.app.audio.AlertSoundManager
import com.eltatec.app.carapp.CarRegistry
import com.eltatec.app.data.community.ChargingStationRefresher
import com.eltatec.app.data.community.CommunityRepository
import com.eltatec.app.data.community.CommunitySync
import com.eltatec.app.data.community.FuelPriceRefresher
import com.eltatec.app.engine.EltaTecManager
import com.eltatec.app.engine.EngineHolder
import com.eltatec.app.widget.LastTripWidgetProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Locale
import unnamed.Logger2

/**
 * Wires the driver-aid engine, road context, weather, trips and community sync into
 * [engine] and returns the created collaborators.
 *
 * All jobs are launched in [scope].
 */
fun setupDriverAid(context: Context, scope: CoroutineScope, engine: EltaTecManager): DriverAidSetup {
    val soundMgr = AlertSoundManager().apply { attachContext(context) }
    engine.attachSoundManager(soundMgr)
    engine.attachContext(context)
    // Toggling an alert setting clears the engine's suppression state.
    AppSettings.setOnAlertToggleChanged { engine.resetAlertSuppression() }

    val gps = GpsSpeedProvider(context.applicationContext)
    gps.start()
    // Changing eco mode restarts the provider.
    AppSettings.setOnEcoModeChanged { gps.restart() }

    // Turn-by-turn voice guidance uses the sound manager, so it starts after the sound
    // wiring above.
    TurnByTurnEngine.start(soundMgr)
    // Restore a persisted route so it survives an app restart.
    OsrmRouter.restoreFromDisk()

    // Road context provider.
    val road = RoadContextProvider(context.applicationContext)
    // Weather provider — no context needed.
    val weather = WeatherProvider()

    // Pre-load official speed radar zones (France & Spain) from disk and refresh them in
    // the background when stale.
    scope.launch(kotlinx.coroutines.Dispatchers.IO) {
        // Disk data is loaded before the stale check so cached zones are available before any
        // network refresh. FR and ES run one after the other in this coroutine.
        OfficialRadarFetcherFR.loadFromDisk(context.applicationContext)
        OfficialRadarFetcherFR.refreshIfStale(context.applicationContext)

        OfficialRadarFetcherES.loadFromDisk(context.applicationContext)
        OfficialRadarFetcherES.refreshIfStale(context.applicationContext)
    }

    val db = TripDatabase.get(context)
    val achievementMgr = AchievementManager(context.applicationContext)
    val tripRecorder = TripRecorder(
        db = db,
        geocoder = runCatching { Geocoder(context.applicationContext, Locale.getDefault()) }.getOrNull(),
        achievementManager = achievementMgr,
    )
    TripRecorderHolder.INSTANCE.setInstance(tripRecorder)

    // Achievement checks after community contributions.
    CommunityRepository.get(context.applicationContext).onContribution = { reportType ->
        achievementMgr.checkAfterCommunityReport(reportType)
    }

    // ── Dangling trip recovery (crash/kill recovery) ──────────────────────────
    // A trip left unfinished is not deleted: an old one is finalized in the background,
    // a recent one is returned to the caller with live intake suspended so new GPS fixes
    // can't pollute it.
    var danglingTrip: Trip? = null
    if (AppSettings.recordTrips) {
        danglingTrip = db.findUnfinishedTrip()
        if (danglingTrip != null) {
            // 86_400_000 ms is 24 h; for example, a trip started 25 h ago is finalized, one
            // started 3 h ago is returned.
            val ageMs = System.currentTimeMillis() - danglingTrip.startTime
            // Older than 24 h → finalized automatically; a recent one is left to the caller.
            val autoFix = ageMs > 86_400_000L
            // Copied to a val so the launched finalization keeps this trip after danglingTrip is
            // cleared below; a lambda capturing the var would see null.
            val candidate = danglingTrip
            if (autoFix) {
                // Points are read now, before the launch, and handed over with the trip.
                val pts = db.getPoints(candidate.id)
                scope.launch { tripRecorder.finalizeUnfinished(candidate, pts) }
                danglingTrip = null
            } else {
                tripRecorder.suspendIntake = true
            }
        }
    }

    // Holds the long-running jobs returned to the caller. The radar preload and the dangling-trip
    // finalization are launched in scope but not added here.
    val jobs = mutableListOf<Job>()

    // Collect GPS fixes → feed engine + stats + sound + road context.
    val computeDispatcher = kotlinx.coroutines.Dispatchers.Default
    jobs += scope.launch(computeDispatcher) {
        gps.speedKmh.collect { speedKmh ->
            val state = engine.onSpeedUpdate(speedKmh)
            StatsAccumulator.accumulate(speedKmh, state)
            speedKmh?.let { achievementMgr.checkLiveSpeed(it) }
        }
    }
    jobs += scope.launch(computeDispatcher) {
        gps.fix.collect { fix -> engine.onFlowUpdate(fix) }
    }
    jobs += scope.launch(computeDispatcher) {
        gps.fix.collect { fix -> engine.onContextUpdate(fix) }
    }
    jobs += scope.launch(computeDispatcher) {
        gps.fix.collect { fix -> engine.onRoadContextUpdate(fix) }
    }
    jobs += scope.launch(computeDispatcher) {
        gps.fix.collect(RoadContextFeedCollector(road))
    }
    jobs += scope.launch(computeDispatcher) {
        gps.fix.collect { fix -> soundMgr.onGpsFix(fix) }
    }
    jobs += scope.launch(computeDispatcher) {
        gps.fix.collect(TurnByTurnFixCollector(soundMgr))
    }
    val sportAccum = SportStatsAccumulator()
    // Cleared before this session's accumulator starts feeding it.
    SportStatsHolder.reset()
    jobs += scope.launch(computeDispatcher) {
        gps.fix.collect { fix ->
            fix ?: return@collect
            // The climb stats (and the watches' sport stats) update on every fix; only the trip
            // ingest below is gated by the HISTORY feature.
            TripStatsCollector(sportAccum, tripRecorder, context).emit(fix)
            if (!AppSettings.isFeatureActive(context.applicationContext, EngineFeature.HISTORY)) return@collect
            TripRecordingCollector(road, weather, tripRecorder).emit(fix)
        }
    }

    // Road context → engine.
    jobs += scope.launch(computeDispatcher) {
        road.context.collect(RoadContextCollector(road, engine))
    }
    // Nearby community markers → engine.
    jobs += scope.launch(computeDispatcher) {
        road.nearby.collect(NearbyPoiCollector(engine))
    }

    // Weather on each GPS fix.
    jobs += scope.launch(computeDispatcher) {
        gps.fix.collect(WeatherFixCollector(scope, weather))
    }
    // Weather result → engine.
    jobs += scope.launch(computeDispatcher) {
        weather.weather.collect(WeatherStateCollector(engine, road))
    }

    // Live trip distance → engine.
    jobs += scope.launch(computeDispatcher) {
        tripRecorder.currentTripKm.collect { km -> engine.onTripKmUpdate(km) }
    }

    // ── French toll detection ──────────────────────────────────────────────────
    val tollDetector = TollDetector()
    // Trip start → reset the precise toll total.
    tripRecorder.onTripStarted = { tollDetector.reset() }
    // A trip just closed → let the last-trip widget refresh.
    tripRecorder.onTripEnded = { runCatching { LastTripWidgetProvider.refresh(context.applicationContext) } }
    // Feed each GPS fix into the detector.
    jobs += scope.launch(computeDispatcher) {
        gps.fix.collect(TollObserveCollector(road, tollDetector))
    }
    // Precise total → engine.
    jobs += scope.launch(computeDispatcher) {
        // Both toll flows push the same pair; each reads the other's current value so either
        // change sends the latest count and total together.
        tollDetector.preciseTotalEur.collect { total ->
            engine.onTollSegmentsUpdate(tollDetector.matchedSegmentCount.value, total)
        }
    }
    // Matched segment count → engine.
    jobs += scope.launch(computeDispatcher) {
        tollDetector.matchedSegmentCount.collect { count ->
            engine.onTollSegmentsUpdate(count, tollDetector.preciseTotalEur.value)
        }
    }

    // ── Toll gare alerts ─────────────────────────────────────────────────────
    // Dedup state: remember the last shown gare name so the same one doesn't re-alert.
    var prevTollGareName: String? = null
    jobs += scope.launch(computeDispatcher) {
        gps.fix.collect { fix ->
            fix ?: return@collect
            val alert = engine.getNearbyTollGareAlert(
                gpsLat = fix.lat,
                gpsLon = fix.lon,
                speedKmh = fix.speedKmh,
                previousGareAlerted = prevTollGareName,
            )
            // Without the null branch's guard, every fix with no gare would push null again.
            if (alert != null) {
                // New gare found — update dedup state and push to engine.
                prevTollGareName = alert.gareName
                engine.onGareAlertUpdate(alert)
            } else if (prevTollGareName != null) {
                // Alert cleared — reset dedup. Only push null if there was a previous alert.
                engine.onGareAlertUpdate(null)
                prevTollGareName = null
            }
        }
    }

    // Community sync — every 2 minutes while active.
    val communityRepo = CommunityRepository.get(context)
    val communitySync = CommunitySync(communityRepo)
    jobs += scope.launch(kotlinx.coroutines.Dispatchers.IO) {
        while (isActive) {
            // The delay comes first, so the first sync runs 2 min after start. Ticks with no fix
            // yet are skipped, and a failed tick is logged without ending the loop.
            delay(2 * 60_000L)
            // Only the latest fix is sampled at each tick; fixes between ticks aren't synced.
            val fix = gps.fix.value
            if (fix != null) {
                runCatching { communitySync.runOnceAround(fix.lat, fix.lon) }
                    .onFailure { Logger2.log("tick failed: ", it.message, "CommunitySync") }
            }
        }
    }

    // ── Fuel prices ──────────────────────────────────────────────────────────
    // Refresh 30 s after start, and again whenever the detected country changes.
    val fuelPriceRefresher = FuelPriceRefresher.get(context)
    jobs += scope.launch(kotlinx.coroutines.Dispatchers.IO) {
        delay(30_000L)
        runCatching { fuelPriceRefresher.refreshNow() }
            .onSuccess { Log.i("FuelPriceRefresher", "session refresh: $it") }
            .onFailure { Logger2.log("refresh failed: ", it.message, "FuelPriceRefresher") }
    }
    jobs += scope.launch(kotlinx.coroutines.Dispatchers.IO) {
        // distinctUntilChanged prevents a refresh when the same country is reported again. The
        // first non-null country also triggers a refresh, independent of the 30 s one above.
        Telemetry.countryFlow
            .filterNotNull()
            .distinctUntilChanged()
            .collect {
                // A child launch keeps a slow refresh from blocking collection, so refreshes for
                // quick country changes may overlap.
                launch {
                    runCatching { fuelPriceRefresher.refreshNow() }
                        .onSuccess { Log.i("FuelPriceRefresher", "country refresh: $it") }
                        .onFailure { Logger2.log("country refresh failed: ", it.message, "FuelPriceRefresher") }
                }
            }
    }

    // ── EV charging stations ──────────────────────────────────────────────────
    // One refresh around the first GPS fix, waiting up to 60 s for a fix.
    val chargingRefresher = ChargingStationRefresher.get(context)
    
    jobs += scope.launch(kotlinx.coroutines.Dispatchers.IO) {
        delay(60_000L)  // Start loading 60 seconds after the driver aid starts
        // The refresh starts between 60 s and about 122 s after start (60 s wait, then up to 60 s
        // of 2 s polls).
        var busFix = gps.fix.value
        if (busFix == null) {
            val deadline = System.currentTimeMillis() + 60_000L
            while (busFix == null && System.currentTimeMillis() < deadline) {
                delay(2_000L)
                busFix = gps.fix.value
            }
        }
        // With no fix by the deadline, no charging refresh runs this session.
        val initialFix = busFix ?: return@launch
        runCatching {
            chargingRefresher.refreshAround(initialFix.lat, initialFix.lon)
        }
            .onSuccess { Log.i("ChargingStationRefresher", "session refresh: $it") }
            .onFailure { Logger2.log("refresh failed: ", it.message, "ChargingStationRefresher") }
    }

    // ── Community cleanup (expired reports + stale tiles, every 6 h) ──────────
    jobs += scope.launch(kotlinx.coroutines.Dispatchers.IO) {
        // Cleanup runs once right away, then every 6 h (21_600_000 ms). Tiles older than 24 h are
        // purged. Each purge has its own runCatching so one failure doesn't skip the other, and
        // failures are dropped silently.
        runCatching { communityRepo.purgeExpired() }
        runCatching { communityRepo.purgeStaleTiles(olderThanMs = System.currentTimeMillis() - 86_400_000L) }
        while (isActive) {
            delay(6 * 60 * 60 * 1000L)
            runCatching { communityRepo.purgeExpired() }
            runCatching { communityRepo.purgeStaleTiles(olderThanMs = System.currentTimeMillis() - 86_400_000L) }
        }
    }


    // The car screen and the fuel refresher reach the running engine and holder through these.
    CarRegistry.INSTANCE.setManager(engine)
    return DriverAidSetup(
        gps, road, weather, soundMgr, db, tripRecorder, achievementMgr, danglingTrip, tollDetector, engine, jobs,
    ).also { EngineHolder.driverAidOrNull = it }
}
