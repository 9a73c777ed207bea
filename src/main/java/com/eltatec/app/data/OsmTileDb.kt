package com.eltatec.app.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import java.io.File
import org.json.JSONObject
import unnamed.FailureLog
import unnamed.Logger2

/**
 * SQLite key-value cache for OSM tile payloads, keyed by tile id.
 *
 * An index on `last_hit_at` lets the cache evict the least-recently-hit
 * rows first.
 */
class OsmTileDb(context: Context) : SQLiteOpenHelper(
    context.applicationContext, DB_NAME, null, DB_VERSION
) {
    /**
     * Touching writableDatabase here opens the database at construction, so onCreate or onUpgrade
     * runs now rather than on first use. A failure is only logged.
     */
    init {
        // Enable WAL for concurrent reader + writer.
        runCatching { writableDatabase.enableWriteAheadLogging() }
            .onFailure { Logger2.logFailure("WAL enable failed: ", it.message, "OsmTileDb") }
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(SCHEMA)
        db.execSQL(
            "CREATE INDEX IF NOT EXISTS idx_tiles_last_hit ON tiles(last_hit_at)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Log.i("OsmTileDb", "DB upgrade $oldVersion → $newVersion")
        // v2 added last_uploaded_at. A failing ALTER is logged, not thrown.
        if (oldVersion < 2) {
            runCatching {
                // SQLite rejects adding a NOT NULL column without a default. Existing rows get 0,
                // so every row with a positive fetched_at counts as pending upload.
                db.execSQL("ALTER TABLE tiles ADD COLUMN last_uploaded_at INTEGER NOT NULL DEFAULT 0")
            }.onFailure {
                Logger2.logFailure("ALTER TABLE last_uploaded_at failed: ", it.message, "OsmTileDb")
            }
        }
    }

    fun get(cacheKey: String): String? {
        val now = System.currentTimeMillis()
        readableDatabase.rawQuery(
            "SELECT payload FROM tiles WHERE tile_id = ? LIMIT 1",
            arrayOf(cacheKey)
        ).use { c ->
            if (!c.moveToFirst()) return null
            val payload = c.getString(0)
            // Best-effort bump of last_hit_at for LRU. Failure is
            // non-fatal — the read still returns the cached payload.
            runCatching {
                // The payload is already read, so a failed update cannot change the returned
                // value.
                writableDatabase.execSQL(
                    "UPDATE tiles SET last_hit_at = ? WHERE tile_id = ?",
                    arrayOf(now, cacheKey)
                )
            }.onFailure {
                Log.w("OsmTileDb", "last_hit_at bump failed for $cacheKey: ${it.message}")
            }
            return payload
        }
    }

    /**
     * Idempotent upsert. Returns whether the row was written.
     */
    fun put(cacheKey: String, payload: String, fetchedAt: Long): Boolean {
        val now = System.currentTimeMillis()
        // CONFLICT_REPLACE deletes the old row and inserts a new one. That resets last_uploaded_at
        // to 0, so a re-put tile shows as pending upload again.
        val values = android.content.ContentValues().apply {
            put("tile_id", cacheKey)
            put("payload", payload)
            put("fetched_at", fetchedAt)
            put("last_hit_at", now)
        }
        return runCatching {
            writableDatabase.insertWithOnConflict(
                "tiles", null, values,
                SQLiteDatabase.CONFLICT_REPLACE
            ) != -1L
        }.onFailure {
            Log.w("OsmTileDb", "put($cacheKey) failed: ${it.message}", it)
        }.getOrDefault(false)
    }

    fun has(cacheKey: String): Boolean {
        readableDatabase.rawQuery(
            "SELECT 1 FROM tiles WHERE tile_id = ? LIMIT 1",
            arrayOf(cacheKey)
        ).use { return it.moveToFirst() }
    }

    fun delete(cacheKey: String) {
        runCatching {
            writableDatabase.delete("tiles", "tile_id = ?", arrayOf(cacheKey))
        }.onFailure { FailureLog.logKeyed("delete(", cacheKey, ") failed: ", it.message, "OsmTileDb") }
    }

    /** Bulk wipe. Returns the number of rows present before the wipe. */
    fun clearAll(): Int {
        // The count is taken before the wipe, because afterwards the table is empty.
        val count = rowCount()
        runCatching { writableDatabase.delete("tiles", null, null) }
            .onFailure { Logger2.logFailure("clearAll failed: ", it.message, "OsmTileDb") }
        return count
    }

    /** Total rows in the cache. */
    fun rowCount(): Int {
        readableDatabase.rawQuery("SELECT COUNT(*) FROM tiles", emptyArray()).use { c ->
            return if (c.moveToFirst()) c.getInt(0) else 0
        }
    }

    /**
     * Approximate size (just sums payload column lengths).
     * Doesn't include the .db header / index overhead.
     */
    fun totalPayloadBytes(): Long {
        // SUM over no rows is NULL, so COALESCE turns it into 0. LENGTH on TEXT counts characters,
        // not UTF-8 bytes.
        readableDatabase.rawQuery(
            "SELECT COALESCE(SUM(LENGTH(payload)), 0) FROM tiles",
            emptyArray()
        ).use { c ->
            return if (c.moveToFirst()) c.getLong(0) else 0L
        }
    }

    /**
     * Trim the cache to `limitBytes` by deleting the least-recently-
     * hit rows first. Returns the evicted tile ids.
     */
    fun trimToLimit(limitBytes: Long): List<String> {
        // A limit of zero or less disables trimming; it does not clear the cache.
        if (limitBytes <= 0) return emptyList()
        var total = totalPayloadBytes()
        if (total <= limitBytes) return emptyList()
        val evicted = mutableListOf<String>()
        // Iterate oldest first; accumulate until we're under cap.
        readableDatabase.rawQuery(
            "SELECT tile_id, LENGTH(payload) FROM tiles ORDER BY last_hit_at ASC",
            emptyArray()
        ).use { c ->
            while (c.moveToNext() && total > limitBytes) {
                // Example: limit 100, total 130, oldest sizes 20, 15, 40. The first two go (130 to
                // 110 to 95), then the loop stops.
                val id = c.getString(0)
                val size = c.getLong(1)
                // Each delete commits on its own unless the caller wraps this in runInTransaction.
                writableDatabase.delete("tiles", "tile_id = ?", arrayOf(id))
                evicted += id
                total -= size
            }
        }
        if (evicted.isNotEmpty()) {
            // Integer division, so 52428800 logs as 50 MB and any limit under 1 MB logs as 0 MB.
            Log.i("OsmTileDb", "Trimmed ${evicted.size} tiles (limit ${limitBytes / 1024 / 1024} MB)")
        }
        return evicted
    }

    /** Snapshot of every cached tile id, most recently hit first. */
    fun allTileIds(): List<String> {
        // The capacity is only a hint; 16 is the floor for an empty or small table.
        val out = ArrayList<String>(rowCount().coerceAtLeast(16))
        readableDatabase.rawQuery("SELECT tile_id FROM tiles ORDER BY last_hit_at DESC", emptyArray()).use { c ->
            while (c.moveToNext()) out += c.getString(0)
        }
        return out
    }

    /**
     * Update only `last_hit_at` for a row.
     */
    fun markTouched(cacheKey: String) {
        runCatching {
            writableDatabase.execSQL(
                "UPDATE tiles SET last_hit_at = ? WHERE tile_id = ?",
                arrayOf(System.currentTimeMillis(), cacheKey)
            )
        }.onFailure {
            FailureLog.logKeyed("markTouched(", cacheKey, ") failed: ", it.message, "OsmTileDb")
        }
    }

    /**
     * Record when a tile was uploaded by setting last_uploaded_at
     * (the current clock by default). last_hit_at and
     * last_uploaded_at are tracked independently.
     */
    fun markUploaded(cacheKey: String, at: Long = System.currentTimeMillis()) {
        runCatching {
            writableDatabase.execSQL(
                "UPDATE tiles SET last_uploaded_at = ? WHERE tile_id = ?",
                arrayOf(at, cacheKey)
            )
        }.onFailure {
            FailureLog.logKeyed("markUploaded(", cacheKey, ") failed: ", it.message, "OsmTileDb")
        }
    }

    /**
     * Tile ids whose fetched_at is newer than last_uploaded_at,
     * sorted by last_hit_at DESC so the most-recently-used tiles
     * come first.
     */
    fun idsNeedingUpload(): List<String> {
        val out = ArrayList<String>(64)
        // Equal timestamps are not pending. markUploaded with at >= fetched_at clears a row from
        // this list and from pendingUploadCount.
        readableDatabase.rawQuery(
            "SELECT tile_id FROM tiles WHERE last_uploaded_at < fetched_at " +
                "ORDER BY last_hit_at DESC",
            emptyArray()
        ).use { c ->
            while (c.moveToNext()) out += c.getString(0)
        }
        return out
    }

    /**
     * Count of tiles still waiting on a successful upload.
     */
    fun pendingUploadCount(): Int {
        readableDatabase.rawQuery(
            "SELECT COUNT(*) FROM tiles WHERE last_uploaded_at < fetched_at",
            emptyArray()
        ).use { c ->
            return if (c.moveToFirst()) c.getInt(0) else 0
        }
    }

    /**
     * One-shot migration: reads every `*.json` file in the legacy
     * file-based cache directory, inserts each row into SQLite and
     * deletes the source file. Does nothing once the table has rows.
     */
    fun migrateFromFilesIfNeeded(legacyDir: File) {
        // Any row at all skips migration, so files left over from an earlier run are not picked up
        // again.
        val alreadyHasRows = rowCount() > 0
        if (alreadyHasRows || !legacyDir.isDirectory) return
        // listFiles returns null on an I/O error.
        val files = legacyDir.listFiles { f -> f.extension == "json" } ?: return
        if (files.isEmpty()) return

        var migrated = 0
        val inserted = mutableListOf<File>()
        writableDatabase.beginTransaction()
        try {
            val values = android.content.ContentValues()
            for (f in files) {
                val payload = runCatching { f.readText() }.getOrNull()
                // Unreadable or blank files are skipped and stay on disk.
                if (payload.isNullOrBlank()) continue
                val cacheKey = f.nameWithoutExtension
                // Fall back to the file's mtime when the payload isn't valid JSON.
                val fetchedAt = runCatching {
                    // optLong also falls back to mtime when valid JSON lacks "fetchedAt".
                    JSONObject(payload).optLong("fetchedAt", f.lastModified())
                }.getOrDefault(f.lastModified())
                values.clear()
                values.put("tile_id", cacheKey)
                values.put("payload", payload)
                values.put("fetched_at", fetchedAt)
                // Using mtime keeps the relative LRU order of the old files.
                values.put("last_hit_at", f.lastModified())
                runCatching {
                    val rowId = writableDatabase.insertWithOnConflict(
                        "tiles", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE
                    )
                    // Source files are deleted only after the transaction commits.
                    if (rowId != -1L) inserted += f
                }
            }
            writableDatabase.setTransactionSuccessful()
        } finally {
            writableDatabase.endTransaction()
        }
        // migrated counts deleted source files.
        for (f in inserted) if (f.delete()) migrated++
        if (migrated > 0) {
            Log.i("OsmTileDb", "Migrated $migrated tiles from legacy file cache to SQLite")
        }
    }

    /**
     * Run `block` inside a single non-exclusive transaction so batched
     * writes share one BEGIN/COMMIT.
     */
    fun runInTransaction(block: () -> Unit) {
        val db = writableDatabase
        // Non-exclusive, so WAL readers keep going. If block throws, the transaction rolls back
        // and the exception propagates.
        db.beginTransactionNonExclusive()
        try {
            block()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        private const val TAG = "OsmTileDb"
        /**
         * Renaming this opens a new, empty database.
         */
        private const val DB_NAME = "eltatec_osm_tiles.db"
        // v2: added last_uploaded_at column.
        private const val DB_VERSION = 2

        /**
         * tile_id is the key that CONFLICT_REPLACE conflicts on. The DEFAULT 0 means put and
         * migration create rows pending upload.
         */
        private const val SCHEMA = """
            CREATE TABLE IF NOT EXISTS tiles (
              tile_id          TEXT PRIMARY KEY,
              payload          TEXT NOT NULL,
              fetched_at       INTEGER NOT NULL,
              last_hit_at      INTEGER NOT NULL,
              last_uploaded_at INTEGER NOT NULL DEFAULT 0
            )
        """
    }
}
