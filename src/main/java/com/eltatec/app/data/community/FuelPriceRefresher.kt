package com.eltatec.app.data.community

import android.content.Context
import android.util.Log
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.Telemetry
import com.eltatec.app.engine.EngineHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Single entry point for the on-demand official-price refresh.
 * Picks the right fetcher based on the user's country (Telemetry's
 * `lastCountryIso`), enforces a cooldown so repeated taps don't
 * hammer the upstream API, and exposes the timestamp of the last
 * successful refresh.
 *
 * The 24-hour cooldown is keyed on a fixed anchor tile
 * (cooldownAnchorLat, cooldownAnchorLon).
 */
class FuelPriceRefresher private constructor(
    private val ctx: Context,
    private val repo: CommunityRepository,
) {
    enum class Result { OK, COOLDOWN, UNAVAILABLE_HERE, NO_FIX, NETWORK_ERROR, OPTED_OUT }

    private val tag = "FuelPriceRefresher"
    private val mutex = Mutex()

    /** Fixed anchor used as the tile key for the cooldown bookkeeping. */
    private val cooldownAnchorLat = 0.002
    private val cooldownAnchorLon = 0.002
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private val cooldownMs = 24L * 60L * 60L * 1000L

    private val _lastRefreshAt = MutableStateFlow(0L)
    /** Wall-clock of the last successful refresh (ms). 0 if never. */
    val lastRefreshAtFlow: StateFlow<Long> = _lastRefreshAt.asStateFlow()

    /**
     * Run a refresh cycle. Returns a [Result] describing the outcome.
     */
    suspend fun refreshNow(): Result = withContext(Dispatchers.IO) {
        // Both settings must be on; these checks run before the lock, so an opted-out tap never
        // waits on a running refresh.
        if (!AppSettings.officialPricesEnabled) return@withContext Result.OPTED_OUT
        if (!AppSettings.showStationInfo) return@withContext Result.OPTED_OUT

        mutex.withLock {
            // The check and the mark both happen under the mutex, so two quick taps cannot both
            // pass the cooldown and fetch twice.
            if (!repo.shouldFetchTile(cooldownAnchorLat, cooldownAnchorLon, cooldownMs)) {
                return@withContext Result.COOLDOWN
            }
            // A country code not listed below, including null, ends as UNAVAILABLE_HERE without
            // touching the cooldown.
            val iso = Telemetry.lastCountryIso()
            val n: Int = when (iso) {
                "DE" -> {
                    val lat = lastFixLat() ?: return@withContext Result.NO_FIX
                    val lon = lastFixLon() ?: return@withContext Result.NO_FIX
                    TankerKoenigFetcher(repo).fetchAround(lat, lon, 10.0)
                }
                // Add new national feeds here; ISOs not listed never
                // reach a fetcher.
                "AT", "ES", "FR", "IT", "PT" -> {
                    val fetcher = com.eltatec.app.data.community.JylFuelProxyFetcher(repo)
                    val lat = lastFixLat() ?: return@withContext Result.NO_FIX
                    val lon = lastFixLon() ?: return@withContext Result.NO_FIX
                    // The boolean becomes 1 or 0 so that the shared n <= 0 check below handles
                    // this feed too.
                    if (fetcher.refreshAround(iso, lat, lon)) 1 else 0
                }
                else -> {
                    Log.i(tag, "No official feed for country=$iso")
                    return@withContext Result.UNAVAILABLE_HERE
                }
            }
            // A failed or empty fetch returns before the tile is marked, so the cooldown only
            // starts after a success and a retry can run at once.
            if (n <= 0) return@withContext Result.NETWORK_ERROR
            val now = System.currentTimeMillis()
            repo.markTileFetched(cooldownAnchorLat, cooldownAnchorLon)
            _lastRefreshAt.value = now
            Result.OK
        }
    }

    private fun lastFixLat(): Double? =
        EngineHolder.driverAidOrNull?.gps?.fix?.value?.lat

    private fun lastFixLon(): Double? =
        EngineHolder.driverAidOrNull?.gps?.fix?.value?.lon

    companion object {
        @Volatile private var instance: FuelPriceRefresher? = null
        fun get(context: Context): FuelPriceRefresher {
            instance?.let { return it }
            synchronized(this) {
                // This second check inside the lock stops two threads that both saw null from
                // building two instances.
                instance?.let { return it }
                instance = FuelPriceRefresher(
                    context.applicationContext,
                    CommunityRepository.get(context),
                )
                return instance!!
            }
        }
    }
}
