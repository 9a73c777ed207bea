/*
 * Keeps a local store of community reports, POI states, votes and tile-fetch records, and mirrors
 * the stored reports and POIs into two state flows. Writes switch to the IO dispatcher and run
 * under one mutex, and most of them re-query the DAO over the full latitude and longitude range,
 * so the flows match the tables after each write. Most calls do nothing or return empty or null
 * when the user has not opted in, but forgetMe, wipeAll, the purges, findReport and the sync hooks
 * skip that check. Local writes are stored with a pending-push status and fire onContribution,
 * while pulled data goes through separate upserts that never fire it. One shared instance comes
 * from get().
 */
package com.eltatec.app.data.community

import android.content.Context
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.Telemetry
import com.eltatec.app.data.osm.OsmOutboxDatabase
import com.eltatec.app.data.community.CommunityCategoriesKt.familyIdFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Community reports, POI states, votes and tile-fetch records. Active
 * reports and POIs are published through `activeReportsFlow` /
 * `activePoisFlow`; all writes are serialized through one mutex.
 */
class CommunityRepository private constructor(private val ctx: Context) {

    /**
     * Every read and write here goes through this DAO except wipeAll, which calls the database
     * object directly.
     */
    private val dao = CommunityDao(CommunityDatabase.get(ctx))
    /**
     * A coroutine Mutex is not reentrant, so the helpers named Locked must only be called from
     * code already holding it and must not lock it again.
     */
    private val writeMutex = Mutex()

    /**
     * Only assigned while writeMutex is held, by the refresh helpers or by wipeAll.
     */
    private val _activeReports = MutableStateFlow<List<CommunityReport>>(emptyList())
    val activeReportsFlow: StateFlow<List<CommunityReport>> = _activeReports.asStateFlow()

    private val _activePois = MutableStateFlow<List<CommunityPoiState>>(emptyList())
    val activePoisFlow: StateFlow<List<CommunityPoiState>> = _activePois.asStateFlow()

    /**
     * Fired with the category family id after a local POI state or report
     * is written. Not fired for pulled data.
     */
    @Volatile var onContribution: ((String) -> Unit)? = null

    /**
     * Read on every call, so a settings change takes effect on the next call without rebuilding
     * the repository.
     */
    private fun isOptedIn(): Boolean = AppSettings.communityEnabled
    private fun nowMs(): Long = System.currentTimeMillis()

    // --- write surface ----------------------------------------------------

    /**
     * Stores POI states pulled from the server without firing
     * [onContribution].
     */
    suspend fun applyPulledPois(list: List<CommunityPoiState>) {
        // An empty batch returns before taking the lock, so it costs no flow refresh.
        if (!isOptedIn() || list.isEmpty()) return
        withContext(Dispatchers.IO) {
            writeMutex.withLock {
                // The flow is refreshed once after the whole batch, not once per row.
                list.forEach { dao.upsertPulledPoiState(it) }
                refreshActivePoisLocked()
            }
        }
    }

    /**
     * Same as applyPulledPois for reports: one lock and one flow refresh per batch, and no
     * onContribution.
     */
    suspend fun applyPulledReports(list: List<CommunityReport>) {
        if (!isOptedIn() || list.isEmpty()) return
        withContext(Dispatchers.IO) {
            writeMutex.withLock {
                list.forEach { dao.upsertPulledReport(it) }
                refreshActiveReportsLocked()
            }
        }
    }

    /** Returns the new local id, or null when the user has not opted in. */
    suspend fun createPoiState(
        type: PoiStateType,
        lat: Double,
        lon: Double,
        stateJson: String,
        osmId: String? = null,
    ): Long? {
        if (!isOptedIn()) return null
        return withContext(Dispatchers.IO) {
            writeMutex.withLock {
                // One timestamp feeds both createdAt and expiresAt. With ts = 1,000,000 and a
                // defaultTtlMs of 3,600,000, expiresAt is 4,600,000.
                val ts = nowMs()
                val row = CommunityPoiState(
                    id = 0L, serverId = null,
                    type = type,
                    osmId = osmId,
                    lat = lat,
                    lon = lon,
                    createdAt = ts,
                    expiresAt = ts + type.defaultTtlMs,
                    reporterUuid = Telemetry.deviceId(),
                    stateJson = stateJson,
                    syncStatus = CommunityModelsKt.SYNC_PENDING_PUSH,
                )
                // Callers get the id returned by the insert, not the 0 placed in the row.
                val id = dao.insertPoiState(row)
                refreshActivePoisLocked()
                // Runs on an IO thread while the write mutex is still held, after the flow already
                // shows the new row.
                onContribution?.invoke(familyIdFor(type))
                id
            }
        }
    }

    suspend fun createReport(
        type: ReportType,
        lat: Double,
        lon: Double,
        description: String? = null,
        extraJson: String? = null,
    ): Long? {
        if (!isOptedIn()) return null
        return withContext(Dispatchers.IO) {
            writeMutex.withLock {
                val ts = nowMs()
                // The stored description is cut to 240 characters, and the reporter's own report
                // starts with one up and zero down.
                val row = CommunityReport(
                    id = 0L, serverId = null,
                    type = type,
                    lat = lat,
                    lon = lon,
                    createdAt = ts,
                    expiresAt = ts + type.defaultTtlMs,
                    reporterUuid = Telemetry.deviceId(),
                    description = description?.take(240),
                    confidenceUp = 1, confidenceDown = 0,
                    syncStatus = CommunityModelsKt.SYNC_PENDING_PUSH,
                )
                val id = dao.insertReport(row)
                refreshActiveReportsLocked()
                onContribution?.invoke(familyIdFor(type))
                // Map-relevant reports are also queued for OSM; failures
                // there are ignored.
                if (AppSettings.osmContributionEnabled && type.isOsmMapRelevant) {
                    // Any exception from the outbox insert is swallowed. The outbox receives up to
                    // 500 characters of the original description, with null turned into an empty
                    // string. extraJson is only passed here and is not stored on the report row.
                    runCatching {
                        OsmOutboxDatabase.get(ctx).insert(
                            lat = lat,
                            lon = lon,
                            category = type.osmCategoryHint(),
                            description = description?.take(500).orEmpty(),
                            communityReportId = id,
                            extraJson = extraJson,
                        )
                    }
                }
                // Returned whether or not the OSM outbox insert succeeded.
                id
            }
        }
    }

    /**
     * Allows one vote per device per report. The vote is recorded first, then the tally is bumped,
     * then the expiry is moved, all under one lock.
     */
    suspend fun voteOnReport(localReportId: Long, isUp: Boolean) {
        if (!isOptedIn()) return
        withContext(Dispatchers.IO) {
            writeMutex.withLock {
                val voter = Telemetry.deviceId()
                // A repeat vote leaves the tally, the expiry and the flow untouched.
                if (dao.hasVotedOnReport(localReportId, voter)) return@withLock
                val ts = nowMs()
                val inserted = dao.insertVote(
                    CommunityVote(
                        id = 0L, poiLocalId = null,
                        reportLocalId = localReportId,
                        voterUuid = voter,
                        isUp = isUp,
                        createdAt = ts,
                        syncStatus = CommunityModelsKt.SYNC_PENDING_PUSH,
                    ),
                )
                // An insert result of zero or less is treated as no vote stored, so the tally is
                // not bumped.
                if (inserted <= 0) return@withLock
                if (isUp) {
                    dao.bumpReportTally(localReportId, up = 1, down = 0)
                    // An upvote keeps the report alive for at least one
                    // default TTL from now.
                    val report = dao.findReportById(localReportId) ?: return@withLock
                    // With ts = 10,000,000 and a TTL of 3,600,000, proposed is 13,600,000. An
                    // expiry of 12,000,000 is raised to that value, and an expiry of 20,000,000 is
                    // left alone.
                    val extra = report.type.defaultTtlMs
                    val proposed = ts + extra
                    if (proposed > report.expiresAt) {
                        dao.extendReportExpiry(localReportId, proposed)
                    }
                } else {
                    dao.bumpReportTally(localReportId, up = 0, down = 1)
                    // A downvote cuts the remaining life to at most 5 minutes.
                    val killIn = 5 * 60_000L
                    // If the row is gone, the method returns after the tally bump and skips the
                    // flow refresh.
                    val report = dao.findReportById(localReportId) ?: return@withLock
                    val newExp = ts + killIn
                    if (newExp < report.expiresAt) {
                        dao.extendReportExpiry(localReportId, newExp)
                    }
                }
                // Only reached when a vote was stored and the report row was found.
                refreshActiveReportsLocked()
            }
        }
    }

    /**
     * Deletes rows by the current device id without checking opt-in, so it also works after the
     * user opts out.
     */
    suspend fun forgetMe() {
        withContext(Dispatchers.IO) {
            writeMutex.withLock {
                dao.deleteAllByReporter(Telemetry.deviceId())
                refreshActiveReportsLocked()
                refreshActivePoisLocked()
            }
        }
    }

    /** Wipes the whole community database and clears the active flows. */
    suspend fun wipeAll() {
        withContext(Dispatchers.IO) {
            writeMutex.withLock {
                // The flows are emptied directly instead of being re-queried, since nothing is
                // left to read.
                CommunityDatabase.get(ctx).wipeAllLocked()
                _activeReports.value = emptyList()
                _activePois.value = emptyList()
            }
        }
    }

    // --- read surface -----------------------------------------------------

    suspend fun reportsInBbox(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): List<CommunityReport> =
        withContext(Dispatchers.IO) {
            // Reads do not take the mutex, and they return an empty list when not opted in even if
            // rows are stored.
            if (!isOptedIn()) emptyList() else dao.reportsInBbox(nowMs(), minLat, maxLat, minLon, maxLon)
        }

    suspend fun poisInBbox(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double, type: PoiStateType? = null): List<CommunityPoiState> =
        withContext(Dispatchers.IO) {
            if (!isOptedIn()) emptyList() else dao.poisInBbox(nowMs(), minLat, maxLat, minLon, maxLon, type)
        }

    /**
     * No opt-in check, unlike the bbox reads.
     */
    suspend fun findReport(localId: Long): CommunityReport? = withContext(Dispatchers.IO) { dao.findReportById(localId) }

    // --- tile cache -------------------------------------------------------

    suspend fun shouldFetchTile(lat: Double, lon: Double, ttlMs: Long): Boolean = withContext(Dispatchers.IO) {
        // When not opted in this answers false, so callers are never told to fetch.
        if (!isOptedIn()) return@withContext false
        // Points that map to the same tile share one fetch record.
        val tile = communityTileFor(lat, lon)
        dao.tileNeedsRefresh(tile, nowMs(), ttlMs)
    }

    suspend fun markTileFetched(lat: Double, lon: Double) {
        withContext(Dispatchers.IO) {
            if (!isOptedIn()) return@withContext
            writeMutex.withLock {
                dao.markTileFetched(communityTileFor(lat, lon), nowMs())
            }
        }
    }

    suspend fun markTilesFetched(tiles: Iterable<CommunityTile>) {
        withContext(Dispatchers.IO) {
            if (!isOptedIn()) return@withContext
            writeMutex.withLock {
                val ts = nowMs()
                // The whole batch is stamped with one timestamp.
                tiles.forEach { dao.markTileFetched(it, ts) }
            }
        }
    }

    /**
     * No opt-in check, and no flow refresh because tiles are not part of either flow.
     */
    suspend fun purgeStaleTiles(olderThanMs: Long) = withContext(Dispatchers.IO) {
        writeMutex.withLock { dao.purgeStaleTiles(olderThanMs) }
    }

    suspend fun purgeExpired(): Int = withContext(Dispatchers.IO) {
        writeMutex.withLock {
            // The flows are re-queried only when rows were removed, which saves two full-range
            // queries when nothing had expired.
            val removed = dao.purgeExpired(nowMs())
            if (removed > 0) {
                refreshActiveReportsLocked()
                refreshActivePoisLocked()
            }
            removed
        }
    }

    // --- sync hooks -------------------------------------------------------

    suspend fun pendingPushReports() = withContext(Dispatchers.IO) { dao.pendingPushReports() }
    /**
     * The sync hooks run without the write mutex.
     */
    suspend fun pendingPushPois() = withContext(Dispatchers.IO) { dao.pendingPushPoiStates() }
    suspend fun pendingPushVotes() = withContext(Dispatchers.IO) { dao.pendingPushVotes() }

    /**
     * The active flows are not refreshed here, so their copies keep the old sync status until the
     * next write refreshes them.
     */
    suspend fun markReportSynced(localId: Long, serverId: String): Unit = withContext(Dispatchers.IO) {
        dao.markReportSynced(localId, serverId)
    }
    suspend fun markPoiSynced(localId: Long, serverId: String): Unit = withContext(Dispatchers.IO) {
        dao.markPoiSynced(localId, serverId)
    }
    suspend fun markVoteSynced(localId: Long): Unit = withContext(Dispatchers.IO) {
        dao.markVoteSynced(localId)
    }

    // --- internals --------------------------------------------------------

    private fun refreshActiveReportsLocked() {
        // Whole-world bbox: the flow carries every active report.
        _activeReports.value = dao.reportsInBbox(nowMs(), -90.0, 90.0, -180.0, 180.0)
    }

    /**
     * Uses the same full-range query as the reports refresh, so any filtering of the rows is left
     * to the DAO.
     */
    private fun refreshActivePoisLocked() {
        _activePois.value = dao.poisInBbox(nowMs(), -90.0, 90.0, -180.0, 180.0)
    }

    companion object {
        /**
         * Volatile, so the unlocked first read in get() sees an instance published by another
         * thread.
         */
        @Volatile private var INSTANCE: CommunityRepository? = null

        fun get(context: Context): CommunityRepository = INSTANCE ?: synchronized(this) {
            // Holds the application context rather than the caller's context, so the singleton
            // does not keep an Activity alive.
            INSTANCE ?: CommunityRepository(context.applicationContext).also { INSTANCE = it }
        }

        /** Builds a fresh repository, bypassing the singleton; for tests. */
        internal fun forTesting(context: Context): CommunityRepository =
            CommunityRepository(context.applicationContext)
    }
}
