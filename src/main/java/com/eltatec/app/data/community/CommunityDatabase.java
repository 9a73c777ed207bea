/*
 * Creates and owns the local SQLite schema for community data: reports, POI state records, votes
 * on either, a queue of outbound requests and a cache of fetched tile coordinates. A single
 * process-wide instance is handed out through Companion.get and built on the application context.
 * Foreign keys are switched on for each connection, so deleting a report or POI state also deletes
 * its votes. A version change drops and rebuilds every table, and wipeAllLocked empties them all
 * in one transaction.
 */
package com.eltatec.app.data.community;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Local SQLite cache for community reports, POI state changes,
 * votes, the sync outbound queue and fetched tiles.
 */
public final class CommunityDatabase extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "community.db";

    /**
     * Shared instance. It is volatile so that the unlocked read in Companion.get sees a fully
     * built object.
     */
    @Nullable
    private static volatile CommunityDatabase INSTANCE;

    @NonNull
    public static final Companion Companion = new Companion();

    /** Kotlin callers reach it as CommunityDatabase.get(context). */
    public static CommunityDatabase get(Context context) {
        return Companion.get(context);
    }

    public static final class Companion {
        private Companion() {}

        @NonNull
        public CommunityDatabase get(@NonNull Context ctx) {
            // Double-checked locking on the Companion: the instance is built once, from the
            // application context, so it holds no Activity.
            CommunityDatabase db = INSTANCE;
            if (db == null) {
                synchronized (this) {
                    db = INSTANCE;
                    if (db == null) {
                        db = new CommunityDatabase(Objects.requireNonNull(ctx.getApplicationContext()));
                        INSTANCE = db;
                    }
                }
            }
            return db;
        }
    }

    public CommunityDatabase(@NonNull Context context) {
        // The constructor also switches to the application context, so direct construction holds
        // no Activity either.
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onConfigure(@NonNull SQLiteDatabase db) {
        // FKs on votes -> reports/poi_state use ON DELETE CASCADE; this
        // must be enabled explicitly on every connection.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(@NonNull SQLiteDatabase db) {
        db.execSQL("CREATE TABLE community_reports (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "    server_id TEXT,\n" +
                "    type TEXT NOT NULL,\n" +
                "    lat REAL NOT NULL,\n" +
                "    lon REAL NOT NULL,\n" +
                "    created_at INTEGER NOT NULL,\n" +
                "    expires_at INTEGER NOT NULL,\n" +
                "    reporter_uuid TEXT NOT NULL,\n" +
                "    description TEXT,\n" +
                "    confidence_up INTEGER NOT NULL DEFAULT 0,\n" +
                "    confidence_down INTEGER NOT NULL DEFAULT 0,\n" +
                "    sync_status INTEGER NOT NULL DEFAULT 0\n" +
                ")");
        db.execSQL("CREATE INDEX idx_reports_expires ON community_reports(expires_at)");
        db.execSQL("CREATE INDEX idx_reports_type ON community_reports(type)");
        db.execSQL("CREATE INDEX idx_reports_lat ON community_reports(lat)");
        db.execSQL("CREATE INDEX idx_reports_lon ON community_reports(lon)");
        db.execSQL("CREATE INDEX idx_reports_server_id ON community_reports(server_id)");
        // Partial unique index: server_id must be unique only when it is set, so any number of
        // local rows can still have a NULL server_id.
        db.execSQL("CREATE UNIQUE INDEX uq_reports_server_id ON community_reports(server_id) WHERE server_id IS NOT NULL");

        db.execSQL("CREATE TABLE community_pois_state (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "    server_id TEXT,\n" +
                "    poi_type TEXT NOT NULL,\n" +
                "    osm_id TEXT,\n" +
                "    lat REAL NOT NULL,\n" +
                "    lon REAL NOT NULL,\n" +
                "    created_at INTEGER NOT NULL,\n" +
                "    expires_at INTEGER NOT NULL,\n" +
                "    reporter_uuid TEXT NOT NULL,\n" +
                "    state_json TEXT NOT NULL,\n" +
                "    sync_status INTEGER NOT NULL DEFAULT 0\n" +
                ")");
        db.execSQL("CREATE INDEX idx_pois_expires ON community_pois_state(expires_at)");
        db.execSQL("CREATE INDEX idx_pois_lat ON community_pois_state(lat)");
        db.execSQL("CREATE INDEX idx_pois_lon ON community_pois_state(lon)");
        db.execSQL("CREATE INDEX idx_pois_server_id ON community_pois_state(server_id)");
        // The same rule applies to POI states: a duplicate non-null server_id violates this index,
        // while NULLs are allowed.
        db.execSQL("CREATE UNIQUE INDEX uq_pois_server_id ON community_pois_state(server_id) WHERE server_id IS NOT NULL");
        db.execSQL("CREATE INDEX idx_pois_osm ON community_pois_state(osm_id)");

        // A vote points at a report, a POI state or both through nullable local ids. Each link
        // cascades, so deleting the target deletes its votes while foreign keys are on.
        db.execSQL("CREATE TABLE community_votes (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "    report_local_id INTEGER,\n" +
                "    poi_local_id INTEGER,\n" +
                "    voter_uuid TEXT NOT NULL,\n" +
                "    is_up INTEGER NOT NULL,\n" +
                "    created_at INTEGER NOT NULL,\n" +
                "    sync_status INTEGER NOT NULL DEFAULT 0,\n" +
                "    FOREIGN KEY (report_local_id) REFERENCES community_reports(id) ON DELETE CASCADE,\n" +
                "    FOREIGN KEY (poi_local_id) REFERENCES community_pois_state(id) ON DELETE CASCADE\n" +
                ")");
        // dedupe votes per (target, voter)
        db.execSQL("CREATE UNIQUE INDEX uq_votes_report\n" +
                "    ON community_votes(report_local_id, voter_uuid)\n" +
                "    WHERE report_local_id IS NOT NULL");
        // Together with uq_votes_report, this allows one vote per voter per target. A second row
        // with the same poi_local_id and voter_uuid violates this index.
        db.execSQL("CREATE UNIQUE INDEX uq_votes_poi\n" +
                "    ON community_votes(poi_local_id, voter_uuid)\n" +
                "    WHERE poi_local_id IS NOT NULL");

        // Each queued row holds a JSON payload and its endpoint. attempts starts at 0, and
        // last_attempt_at may stay NULL.
        db.execSQL("CREATE TABLE community_outbound (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "    payload_json TEXT NOT NULL,\n" +
                "    endpoint TEXT NOT NULL,\n" +
                "    created_at INTEGER NOT NULL,\n" +
                "    last_attempt_at INTEGER,\n" +
                "    attempts INTEGER NOT NULL DEFAULT 0\n" +
                ")");
        db.execSQL("CREATE INDEX idx_outbound_created ON community_outbound(created_at)");

        // The composite primary key allows only one row per (tile_x, tile_y) pair.
        db.execSQL("CREATE TABLE community_tile_cache (\n" +
                "    tile_x INTEGER NOT NULL,\n" +
                "    tile_y INTEGER NOT NULL,\n" +
                "    fetched_at INTEGER NOT NULL,\n" +
                "    PRIMARY KEY (tile_x, tile_y)\n" +
                ")");
        db.execSQL("CREATE INDEX idx_tile_cache_fetched ON community_tile_cache(fetched_at)");
    }

    @Override
    public void onUpgrade(@NonNull SQLiteDatabase db, int oldVersion, int newVersion) {
        // drops every table and recreates the schema.
        db.execSQL("DROP TABLE IF EXISTS community_tile_cache");
        db.execSQL("DROP TABLE IF EXISTS community_outbound");
        // Votes are dropped before the reports and POI state tables they reference.
        db.execSQL("DROP TABLE IF EXISTS community_votes");
        db.execSQL("DROP TABLE IF EXISTS community_pois_state");
        db.execSQL("DROP TABLE IF EXISTS community_reports");
        // Any version change loses all local data, the outbound queue included, before the schema
        // is rebuilt.
        onCreate(db);
    }

    public void wipeAllLocked() {
        // All five deletes share one transaction. If any of them throws, endTransaction runs
        // without setTransactionSuccessful and every delete is rolled back.
        getWritableDatabase().beginTransaction();
        try {
            // Each getWritableDatabase() call returns the helper's already-open database, so every
            // statement runs on the connection that began the transaction.
            getWritableDatabase().execSQL("DELETE FROM community_tile_cache");
            getWritableDatabase().execSQL("DELETE FROM community_outbound");
            // Votes are removed before the rows they reference, so the cascade from the later
            // deletes finds no votes left.
            getWritableDatabase().execSQL("DELETE FROM community_votes");
            getWritableDatabase().execSQL("DELETE FROM community_pois_state");
            getWritableDatabase().execSQL("DELETE FROM community_reports");
            getWritableDatabase().setTransactionSuccessful();
        } finally {
            getWritableDatabase().endTransaction();
        }
    }
}
