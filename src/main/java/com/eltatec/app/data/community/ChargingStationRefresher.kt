/*
 * Fetches charging stations around a position and reports the outcome as a Result. refreshAround
 * first checks the settings, then, under a mutex, asks the repository whether the cooldown has
 * elapsed and picks a source from the last detected country. On a non-zero count it records the
 * fetch and publishes its time on lastRefreshAtFlow. Callers share one instance obtained through
 * get.
 */
package com.eltatec.app.data.community

import android.content.Context
import android.util.Log

import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.Telemetry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Dispatcher de récupération des bornes de recharge — choisit la bonne source
 * en fonction du pays détecté via [Telemetry.lastCountryIso].
 *
 * Pour la France on utilise [OfficialChargingStationFetcherFR]. Sinon, ou si
 * cette source ne renvoie rien, on retombe sur OpenChargeMap.
 */
class ChargingStationRefresher private constructor(
    private val ctx: Context,
    private val repo: CommunityRepository
) {
    private val tag = "ChargingStationRefresher"
    /**
     * The cooldown is keyed on this fixed pair, not on the requested position, so one successful
     * refresh anywhere delays every other one until cooldownMs passes.
     */
    private val cooldownAnchorLat = 0.053
    private val cooldownAnchorLon = 0.003
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day.
     */
    private val cooldownMs = 24L * 60 * 60 * 1000

    private val mutex = Mutex()
    private val _lastRefreshAt = MutableStateFlow(0L)
    val lastRefreshAtFlow: StateFlow<Long> = _lastRefreshAt.asStateFlow()

    suspend fun refreshAround(lat: Double, lon: Double): Result = withContext(Dispatchers.IO) {
        if (!AppSettings.officialPricesEnabled) return@withContext Result.OPTED_OUT
        if (!AppSettings.isElectricVehicle) return@withContext Result.OPTED_OUT
        if (!AppSettings.showStationInfo) return@withContext Result.OPTED_OUT
        if (AppSettings.offlineMode) return@withContext Result.OPTED_OUT
        // Holding the lock across the check, the fetch and the mark keeps two concurrent callers
        // from both passing the cooldown check.
        mutex.withLock {
            if (!repo.shouldFetchTile(cooldownAnchorLat, cooldownAnchorLon, cooldownMs)) {
                return@withContext Result.COOLDOWN
            }
            val iso = Telemetry.lastCountryIso()
            // A French count of zero, and every other country, falls through to OpenChargeMap.
            val count = when (iso) {
                "FR" -> OfficialChargingStationFetcherFR(repo).fetchAround(lat, lon)
                else -> 0
            }.let { fr ->
                // Fallback OpenChargeMap si on n'a pas trouvé en France ou si
                // on est ailleurs.
                if (fr == 0) OpenChargeMapFetcher(repo).fetchAround(lat, lon) else fr
            }
            // Zero stations leaves the tile unmarked, so the next call retries instead of waiting
            // out the cooldown.
            if (count <= 0) return@withContext Result.NETWORK_ERROR
            val now = System.currentTimeMillis()
            repo.markTileFetched(cooldownAnchorLat, cooldownAnchorLon)
            _lastRefreshAt.value = now
            Log.i(tag, "charging refresh OK ($iso) — $count stations")
            Result.OK
        }
    }

    enum class Result { OK, COOLDOWN, OPTED_OUT, NETWORK_ERROR }

    companion object {
        @Volatile private var INSTANCE: ChargingStationRefresher? = null
        /**
         * Double-checked locking on the volatile field builds at most one instance, and that
         * instance holds the application context.
         */
        fun get(context: Context): ChargingStationRefresher =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: ChargingStationRefresher(
                    context.applicationContext,
                    CommunityRepository.get(context)
                ).also { INSTANCE = it }
            }
    }
}
