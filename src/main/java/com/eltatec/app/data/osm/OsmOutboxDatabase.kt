/*
 * Keeps a local queue of OSM reports for the contributor to post by hand, stored in one table,
 * osm_pending, through a single shared helper instance. Rows are added by insert in state 0
 * (pending) and edited with updateContent. markSubmitted moves a row to state 1 and records the
 * time, and purgeOldSubmitted later removes such rows once they are 30 days old. Reads map rows to
 * OsmReportPending. listAll leaves out state 2 (dismissed), and pendingCount counts only state 0.
 */
package com.eltatec.app.data.osm

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Tiny SQLite for the OSM report outbox, with indexes on state and created_at.
 */
class OsmOutboxDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DB_NAME, null, DB_VERSION) {

    companion object {
        private const val DB_NAME = "osm_outbox.db"
        /**
         * Version 2 is the version whose onUpgrade step adds extra_json. onCreate already includes
         * that column, so fresh installs skip the upgrade.
         */
        private const val DB_VERSION = 2

        @Volatile
        private var INSTANCE: OsmOutboxDatabase? = null

        fun get(context: Context): OsmOutboxDatabase {
            // Double-checked locking: the volatile read avoids taking the lock once the instance
            // exists. The second check inside synchronized stops two threads from each building a
            // helper.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: OsmOutboxDatabase(context.applicationContext).also { INSTANCE = it }
            }
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        // A new row defaults to state 0, the value OsmReportPending.STATE_PENDING uses.
        // community_report_id, submitted_at and extra_json may be NULL.
        db.execSQL("""
            CREATE TABLE osm_pending (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                created_at INTEGER NOT NULL,
                lat REAL NOT NULL,
                lon REAL NOT NULL,
                category TEXT NOT NULL,
                description TEXT NOT NULL,
                community_report_id INTEGER,
                state INTEGER NOT NULL DEFAULT 0,
                submitted_at INTEGER,
                extra_json TEXT
            )
        """.trimIndent())
        db.execSQL("CREATE INDEX idx_osm_state    ON osm_pending(state)")
        db.execSQL("CREATE INDEX idx_osm_created  ON osm_pending(created_at)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Only installs created at version 1 reach this branch. Newer databases already have the
        // column from onCreate.
        if (oldVersion < 2) {
            // v2 adds the extra_json column; failures are ignored.
            runCatching { db.execSQL("ALTER TABLE osm_pending ADD COLUMN extra_json TEXT") }
        }
    }

    // ── Writes ───────────────────────────────────────────────────────────────

    /**
     * Enqueue a pending report. [communityReportId] and [extraJson] are only
     * stored when non-null.
     */
    fun insert(
        lat: Double,
        lon: Double,
        category: String,
        description: String,
        communityReportId: Long? = null,
        extraJson: String? = null
    ): Long {
        val cv = ContentValues().apply {
            put("created_at", System.currentTimeMillis())
            put("lat",        lat)
            put("lon",        lon)
            put("category",   category)
            put("description", description)
            communityReportId?.let { put("community_report_id", it) }
            put("state",      OsmReportPending.STATE_PENDING)
            extraJson?.let { put("extra_json", it) }
        }
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, so callers
        // should check for -1.
        return writableDatabase.insert("osm_pending", null, cv)
    }

    fun markSubmitted(id: Long) {
        val cv = ContentValues().apply {
            put("state", OsmReportPending.STATE_SUBMITTED)
            put("submitted_at", System.currentTimeMillis())
        }
        // The state is set to submitted whatever it was before. An unknown id updates no rows and
        // raises no error.
        writableDatabase.update("osm_pending", cv, "id = ?", arrayOf(id.toString()))
    }

    fun delete(id: Long) {
        writableDatabase.delete("osm_pending", "id = ?", arrayOf(id.toString()))
    }

    /**
     * Update lat/lon and description of a pending row. A null [extraJson]
     * leaves the existing column untouched.
     */
    fun updateContent(
        id: Long,
        lat: Double,
        lon: Double,
        description: String,
        extraJson: String? = null
    ) {
        val cv = ContentValues().apply {
            put("lat",        lat)
            put("lon",        lon)
            put("description", description)
            if (extraJson  != null) put("extra_json", extraJson)
        }
        writableDatabase.update("osm_pending", cv, "id = ?", arrayOf(id.toString()))
    }

    fun wipeAll() {
        // Removes rows in every state, including pending ones not yet posted.
        writableDatabase.delete("osm_pending", null, null)
    }

    // ── Reads ────────────────────────────────────────────────────────────────

    fun pendingCount(): Int {
        // The literal 0 must stay in step with OsmReportPending.STATE_PENDING.
        readableDatabase.rawQuery(
            "SELECT COUNT(*) FROM osm_pending WHERE state = 0",
            null
        ).use { c ->
            return if (c.moveToNext()) c.getInt(0) else 0
        }
    }

    fun get(id: Long): OsmReportPending? {
        readableDatabase.rawQuery(
            """
            SELECT id, created_at, lat, lon, category, description,
                   community_report_id, state, submitted_at, extra_json
            FROM osm_pending WHERE id = ?
            """.trimIndent(),
            arrayOf(id.toString())
        ).use { c ->
            if (!c.moveToNext()) return null
            // Column indexes follow the SELECT list order. Nullable columns are checked with
            // isNull first, so SQL NULL becomes Kotlin null rather than a number.
            return OsmReportPending(
                id = c.getLong(0),
                createdAt = c.getLong(1),
                lat = c.getDouble(2),
                lon = c.getDouble(3),
                category = c.getString(4),
                description = c.getString(5),
                communityReportId = if (c.isNull(6)) null else c.getLong(6),
                state = c.getInt(7),
                submittedAt = if (c.isNull(8)) null else c.getLong(8),
                extraJson = if (c.isNull(9)) null else c.getString(9)
            )
        }
    }

    fun listAll(): List<OsmReportPending> {
        val out = mutableListOf<OsmReportPending>()
        // Example: with two pending rows and one submitted row, the pending rows come first
        // (newest first), then the submitted one. Dismissed rows (state 2) never appear.
        readableDatabase.rawQuery(
            """
            SELECT id, created_at, lat, lon, category, description,
                   community_report_id, state, submitted_at, extra_json
            FROM osm_pending
            WHERE state <> 2
            ORDER BY state ASC, created_at DESC
            """.trimIndent(),
            null
        ).use { c ->
            while (c.moveToNext()) {
                out.add(
                    OsmReportPending(
                        id = c.getLong(0),
                        createdAt = c.getLong(1),
                        lat = c.getDouble(2),
                        lon = c.getDouble(3),
                        category = c.getString(4),
                        description = c.getString(5),
                        communityReportId = if (c.isNull(6)) null else c.getLong(6),
                        state = c.getInt(7),
                        submittedAt = if (c.isNull(8)) null else c.getLong(8),
                        extraJson = if (c.isNull(9)) null else c.getString(9)
                    )
                )
            }
        }
        return out
    }

    fun purgeOldSubmitted() {
        // 30 days is 2,592,000,000 ms, which is above Int.MAX_VALUE (2,147,483,647). The L
        // suffixes keep the product in Long so it does not overflow.
        val keepAfter = System.currentTimeMillis() - 30L * 24L * 60L * 60L * 1000L
        // Only submitted rows are deleted; pending and dismissed rows are kept. A row with a NULL
        // submitted_at never matches, because comparing NULL with a value is not true in SQL.
        writableDatabase.delete(
            "osm_pending",
            "state = 1 AND submitted_at < ?",
            arrayOf(keepAfter.toString())
        )
    }
}
