/*
 * Keeps the community map data in SQLite through hand-written queries: reports, POI states, votes,
 * an outbound queue and a per-tile fetch cache. Rows created on the device sit at sync_status 0,
 * and the pendingPush methods read them oldest first. Once they are pushed, markReportSynced,
 * markPoiSynced and markVoteSynced set sync_status to 1 and, for reports and POI states, store the
 * server id. Rows pulled from the backend are matched on server_id by the upsert methods. Expired
 * reports and POI states, and tiles fetched too long ago, are removed by the purge methods.
 */
package com.eltatec.app.data.community

import android.util.Log

/**
 * Thin DAO over the community SQLite tables, with hand-written SQL.
 * Reads go through the readable DB, writes through the writable DB.
 */
class CommunityDao(private val db: CommunityDatabase) {

    /**
     * Used only for the debug log written when insertVote hits a constraint violation.
     */
    private val tag = "CommunityDao"

    // ─── Reports ───────────────────────────────────────────────

    fun reportsInBbox(
        nowMillis: Long,
        minLat: Double, maxLat: Double,
        minLon: Double, maxLon: Double,
    ): List<CommunityReport> {
        val out = mutableListOf<CommunityReport>()
        // The bounds are passed as strings and BETWEEN includes both ends, so a point lying
        // exactly on an edge is returned. Expiry is strict: with now = 1000, a row whose
        // expires_at is 1000 is already hidden, which matches purgeExpired deleting rows with
        // expires_at <= now.
        val c = db.readableDatabase.query(
            "community_reports", null,
            "expires_at > ? AND lat BETWEEN ? AND ? AND lon BETWEEN ? AND ?",
            arrayOf(nowMillis.toString(), minLat.toString(), maxLat.toString(),
                    minLon.toString(), maxLon.toString()),
            null, null, "created_at DESC",
        )
        // Going through listOfNotNull drops any row for which toReport() yields null, so the list
        // can be shorter than the cursor.
        c.use { while (it.moveToNext()) out += listOfNotNull(it.toReport()) }
        return out
    }

    fun insertReport(report: CommunityReport): Long {
        // The id is dropped so SQLite assigns a fresh local row id. That id is returned, or -1 if
        // the insert fails.
        val values = report.toContentValues().apply { remove("id") }
        return db.writableDatabase.insert("community_reports", null, values)
    }

    fun bumpReportTally(id: Long, up: Int, down: Int) {
        // The deltas are added inside SQL rather than read and written back. For example, up = 1
        // and down = 0 on a row holding 3/1 leaves it at 4/1, and a negative delta subtracts.
        db.writableDatabase.execSQL(
            "UPDATE community_reports\n" +
                "   SET confidence_up = confidence_up + ?,\n" +
                "       confidence_down = confidence_down + ?\n" +
                " WHERE id = ?",
            arrayOf<Any?>(up, down, id),
        )
    }

    /**
     * Prolonge la durée de vie d'un signalement : remplace son
     * `expires_at` par la valeur donnée.
     */
    fun extendReportExpiry(id: Long, expiresAt: Long) {
        val values = android.content.ContentValues().apply {
            put("expires_at", expiresAt)
        }
        // Only expires_at is replaced. If no row has this local id, nothing changes.
        db.writableDatabase.update(
            "community_reports",
            values,
            "id = ?", arrayOf(id.toString()),
        )
    }

    fun markReportSynced(id: Long, serverId: String) {
        val values = android.content.ContentValues().apply {
            // Setting sync_status to 1 takes the row out of pendingPushReports, which selects only
            // status 0.
            put("server_id", serverId); put("sync_status", 1)
        }
        db.writableDatabase.update("community_reports", values, "id = ?", arrayOf(id.toString()))
    }

    fun findReportById(id: Long): CommunityReport? {
        val c = db.readableDatabase.query(
            "community_reports", null,
            "id = ?", arrayOf(id.toString()), null, null, null, "1",
        )
        // The query is limited to one row, and null is returned when no local id matches.
        c.use { return if (it.moveToFirst()) it.toReport() else null }
    }

    fun findReportByServerId(serverId: String): CommunityReport? {
        val c = db.readableDatabase.query(
            "community_reports", null,
            "server_id = ?", arrayOf(serverId), null, null, null, "1",
        )
        c.use { return if (it.moveToFirst()) it.toReport() else null }
    }

    /**
     * Insère ou met à jour un report tiré du backend. La clé naturelle
     * côté client est le `serverId` UUID — on l'utilise plutôt que
     * `id` local (qui n'a pas de relation stable entre les deux
     * côtés).
     */
    fun upsertPulledReport(report: CommunityReport): Long {
        // A report without a serverId cannot be matched, so it is skipped and -1 is returned, the
        // same value a failed insert gives.
        val sid = report.serverId
            ?: return -1L
        val existing = findReportByServerId(sid)
        return if (existing == null) {
            // A report not seen before is stored whole, with a new local id.
            val values = report.toContentValues().apply { remove("id") }
            db.writableDatabase.insert("community_reports", null, values)
        } else {
            // Update only the mutable fields (the server is source of
            // truth for confidence_up/down + expires_at + sync state).
            val values = android.content.ContentValues().apply {
                put("expires_at", report.expiresAt)
                put("confidence_up", report.confidenceUp)
                put("confidence_down", report.confidenceDown)
                put("sync_status", report.syncStatus)
            }
            db.writableDatabase.update(
                "community_reports", values,
                "id = ?", arrayOf(existing.id.toString()),
            )
            // The caller receives the existing local id, not the number of rows updated.
            existing.id
        }
    }

    /** Idem for POI state — same `server_id` keying. */
    fun upsertPulledPoiState(state: CommunityPoiState): Long {
        // This follows the report upsert: a POI state without a serverId is ignored and -1 is
        // returned.
        val sid = state.serverId ?: return -1L
        val existing = findPoiByServerId(sid)
        return if (existing == null) {
            val values = state.toContentValues().apply { remove("id") }
            db.writableDatabase.insert("community_pois_state", null, values)
        } else {
            // Server is source of truth for state_json + expires_at + sync state.
            val values = android.content.ContentValues().apply {
                put("expires_at", state.expiresAt)
                put("state_json", state.stateJson)
                put("sync_status", state.syncStatus)
            }
            db.writableDatabase.update(
                "community_pois_state", values,
                "id = ?", arrayOf(existing.id.toString()),
            )
            // Returns the local id of the row that was updated.
            existing.id
        }
    }

    fun findPoiByServerId(serverId: String): CommunityPoiState? {
        val c = db.readableDatabase.query(
            "community_pois_state", null,
            "server_id = ?", arrayOf(serverId), null, null, null, "1",
        )
        // Returns null when no POI state carries this server id.
        c.use { return if (it.moveToFirst()) it.toPoiState() else null }
    }

    // ─── POI states ────────────────────────────────────────────

    fun poisInBbox(
        nowMillis: Long,
        minLat: Double, maxLat: Double,
        minLon: Double, maxLon: Double,
        type: PoiStateType? = null,
    ): List<CommunityPoiState> {
        val out = mutableListOf<CommunityPoiState>()
        // The type clause is appended only when a type is given. Its placeholder comes after the
        // five bounding-box placeholders, so the wireId must be added last to args.
        val typeFilter = if (type != null) " AND poi_type = ?" else ""
        val args = mutableListOf(
            nowMillis.toString(),
            minLat.toString(), maxLat.toString(),
            minLon.toString(), maxLon.toString(),
        )
        if (type != null) args += type.wireId
        val c = db.readableDatabase.query(
            "community_pois_state", null,
            "expires_at > ? AND lat BETWEEN ? AND ? AND lon BETWEEN ? AND ?$typeFilter",
            args.toTypedArray(),
            null, null, "created_at DESC",
        )
        c.use { while (it.moveToNext()) out += listOfNotNull(it.toPoiState()) }
        return out
    }

    fun insertPoiState(state: CommunityPoiState): Long {
        val values = state.toContentValues().apply { remove("id") }
        return db.writableDatabase.insert("community_pois_state", null, values)
    }

    fun markPoiSynced(id: Long, serverId: String) {
        val values = android.content.ContentValues().apply {
            put("server_id", serverId); put("sync_status", 1)
        }
        db.writableDatabase.update("community_pois_state", values, "id = ?", arrayOf(id.toString()))
    }

    // ─── Votes ────────────────────────────────────────────────

    fun hasVotedOnReport(reportLocalId: Long, voterUuid: String): Boolean {
        // Only the id column is read, because the question is simply whether any matching vote row
        // exists.
        val c = db.readableDatabase.query(
            "community_votes", arrayOf("id"),
            "report_local_id = ? AND voter_uuid = ?",
            arrayOf(reportLocalId.toString(), voterUuid),
            null, null, null, "1",
        )
        c.use { return it.moveToFirst() }
    }

    fun insertVote(vote: CommunityVote): Long {
        val values = vote.toContentValues().apply { remove("id") }
        // insertOrThrow turns a constraint violation into an exception, which is caught and mapped
        // to -1. The log text attributes this case to a vote repeated by the same voter on the
        // same target.
        return try {
            db.writableDatabase.insertOrThrow("community_votes", null, values)
        } catch (e: android.database.sqlite.SQLiteConstraintException) {
            Log.d(tag, "Duplicate vote ignored (target+voter unique)")
            -1L
        }
    }

    fun markVoteSynced(id: Long) {
        val values = android.content.ContentValues().apply {
            put("sync_status", 1)
        }
        db.writableDatabase.update("community_votes", values, "id = ?", arrayOf(id.toString()))
    }

    // ─── Outbound queue ──────────────────────────────────────

    fun enqueueOutbound(item: OutboundItem): Long {
        val values = item.toContentValues().apply { remove("id") }
        return db.writableDatabase.insert("community_outbound", null, values)
    }

    /**
     * Returns at most limit items, oldest first, without removing them. An item stays queued until
     * popOutbound deletes it by id.
     */
    fun peekOutbound(limit: Int): List<OutboundItem> {
        val out = mutableListOf<OutboundItem>()
        val c = db.readableDatabase.query(
            "community_outbound", null, null, null, null, null, "created_at ASC", limit.toString(),
        )
        // Unlike the report and POI readers, each toOutbound() result is added directly, without
        // null filtering.
        c.use { while (it.moveToNext()) out += it.toOutbound() }
        return out
    }

    fun popOutbound(id: Long) {
        // Deletes the queued item by local id. An unknown id deletes nothing.
        db.writableDatabase.delete("community_outbound", "id = ?", arrayOf(id.toString()))
    }

    fun bumpOutboundAttempt(id: Long, lastAttemptAt: Long) {
        // Increments attempts by one inside SQL and records when this attempt was made.
        db.writableDatabase.execSQL(
            "UPDATE community_outbound\n" +
                "   SET attempts = attempts + 1,\n" +
                "       last_attempt_at = ?\n" +
                " WHERE id = ?",
            arrayOf<Any?>(lastAttemptAt, id),
        )
    }

    /**
     * Lecture des rows entières non synchronisées (`sync_status = 0`)
     * pour le push vers le backend, les plus anciennes d'abord.
     */
    fun pendingPushReports(): List<CommunityReport> {
        val out = mutableListOf<CommunityReport>()
        // Created_at ASC makes the oldest unsynced reports come first. Rows for which toReport()
        // yields null are skipped.
        val c = db.readableDatabase.query(
            "community_reports", null,
            "sync_status = ?", arrayOf("0"),
            null, null, "created_at ASC",
        )
        c.use { while (it.moveToNext()) out += listOfNotNull(it.toReport()) }
        return out
    }

    fun pendingPushPoiStates(): List<CommunityPoiState> {
        val out = mutableListOf<CommunityPoiState>()
        val c = db.readableDatabase.query(
            "community_pois_state", null,
            "sync_status = ?", arrayOf("0"),
            null, null, "created_at ASC",
        )
        // As with reports, rows for which toPoiState() yields null are left out.
        c.use { while (it.moveToNext()) out += listOfNotNull(it.toPoiState()) }
        return out
    }

    fun pendingPushVotes(): List<CommunityVote> {
        val out = mutableListOf<CommunityVote>()
        val c = db.readableDatabase.query(
            "community_votes", null,
            "sync_status = ?", arrayOf("0"),
            null, null, "created_at ASC",
        )
        // Every unsynced vote row is converted and returned, oldest first.
        c.use { while (it.moveToNext()) out += it.toVote() }
        return out
    }

    /**
     * Deletes every report, POI state and vote made by the given
     * reporter, in a single transaction.
     */
    fun deleteAllByReporter(reporterUuid: String) {
        // This local val shadows the db property, so every db below refers to the writable
        // SQLiteDatabase.
        val db = db.writableDatabase
        db.beginTransaction()
        try {
            db.delete("community_reports", "reporter_uuid = ?", arrayOf(reporterUuid))
            db.delete("community_pois_state", "reporter_uuid = ?", arrayOf(reporterUuid))
            db.delete("community_votes", "voter_uuid = ?", arrayOf(reporterUuid))
            // If any of the three deletes throws, endTransaction runs without this flag and all
            // three deletes are rolled back together.
            db.setTransactionSuccessful()
        } finally { db.endTransaction() }
    }

    // ─── Tile cache ──────────────────────────────────────────

    fun tileNeedsRefresh(tile: CommunityTile, nowMillis: Long, maxAgeMillis: Long): Boolean {
        val c = db.readableDatabase.query(
            "community_tile_cache", arrayOf("fetched_at"),
            "tile_x = ? AND tile_y = ?",
            arrayOf(tile.tileX.toString(), tile.tileY.toString()),
            null, null, null, "1",
        )
        c.use {
            // A tile that has never been fetched always needs a refresh.
            if (!it.moveToFirst()) return true
            // The boundary counts as stale. With now = 10000, fetched_at = 4000 and maxAge = 6000,
            // the age is 6000 >= 6000, so the result is true.
            return (nowMillis - it.getLong(0)) >= maxAgeMillis
        }
    }

    fun markTileFetched(tile: CommunityTile, fetchedAt: Long) {
        // INSERT OR REPLACE replaces a conflicting row instead of failing, so the same tile can be
        // marked again on each fetch.
        db.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO community_tile_cache (tile_x, tile_y, fetched_at) VALUES (?, ?, ?)",
            arrayOf<Any?>(tile.tileX, tile.tileY, fetchedAt),
        )
    }

    // ─── Maintenance ─────────────────────────────────────────

    fun purgeExpired(nowMillis: Long): Int {
        val db = db.writableDatabase
        var removed = 0
        // The total adds the rows deleted from both tables. Votes and the outbound queue are not
        // touched here.
        removed += db.delete("community_reports", "expires_at <= ?", arrayOf(nowMillis.toString()))
        removed += db.delete("community_pois_state", "expires_at <= ?", arrayOf(nowMillis.toString()))
        return removed
    }

    fun purgeStaleTiles(olderThan: Long): Int {
        // The comparison is strict, so a tile fetched exactly at olderThan is kept. The number of
        // tiles deleted is returned.
        return db.writableDatabase.delete(
            "community_tile_cache", "fetched_at < ?", arrayOf(olderThan.toString()),
        )
    }
}
