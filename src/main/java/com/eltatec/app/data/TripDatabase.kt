/*
 * Stores recorded trips and their GPS points in a local SQLite database through one process-wide
 * helper obtained with get. A trip row is inserted when recording starts (startTrip or
 * startTripWithFirstPoint), and points are appended with addPoint. endTrip later fills in the end
 * time, totals and end position; a trip whose end_time is still NULL is what findUnfinishedTrip
 * returns. Every read that builds Trip objects goes through readAllTrips, which resolves column
 * indices once in TripColumns and maps each row with cursorToTrip. Deleting trips by id relies on
 * the cascade from trip_points.trip_id, which depends on onOpen enabling foreign keys for the
 * connection.
 */
package com.eltatec.app.data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

/**
 * Simple SQLite helper for trips and GPS points.
 */
class TripDatabase(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Holds the schema constants and the shared instance. DATABASE_VERSION must be raised together
     * with a new step in onUpgrade and the matching column in onCreate, so that upgraded installs
     * and fresh installs end up with the same schema.
     */
    companion object {
        private const val DATABASE_NAME = "trips.db"
        // v4: trips.vehicle_type
        private const val DATABASE_VERSION = 4

        @Volatile
        private var INSTANCE: TripDatabase? = null

        /**
         * Uses double-checked locking. The fast path returns an existing instance without locking;
         * only when it is null does the caller lock on the companion and check again, so two
         * threads racing on first use still create a single helper.
         */
        fun get(context: Context): TripDatabase {
            val current = INSTANCE
            if (current != null) return current
            return synchronized(this) {
                val check = INSTANCE
                if (check != null) check else TripDatabase(context.applicationContext).also { INSTANCE = it }
            }
        }
    }

    /**
     * Runs only when the database file does not exist yet, so it must create the newest schema
     * directly, including every column that onUpgrade adds for older versions.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE trips (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                start_time INTEGER NOT NULL,
                end_time INTEGER,
                distance_km REAL NOT NULL DEFAULT 0,
                toll_distance_km REAL NOT NULL DEFAULT 0,
                toll_cost REAL,
                avg_speed_kmh REAL NOT NULL DEFAULT 0,
                max_speed_kmh REAL NOT NULL DEFAULT 0,
                start_lat REAL,
                start_lon REAL,
                end_lat REAL,
                end_lon REAL,
                start_address TEXT,
                end_address TEXT,
                is_business INTEGER NOT NULL DEFAULT 0,
                client_name TEXT,
                vehicle_type TEXT
            )
            """.trimIndent()
        )

        // Each point belongs to one trip. ON DELETE CASCADE removes a trip's points when its row
        // is deleted, but only while foreign keys are on for the connection.
        db.execSQL(
            """
            CREATE TABLE trip_points (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                trip_id INTEGER NOT NULL,
                lat REAL NOT NULL,
                lon REAL NOT NULL,
                speed_kmh REAL NOT NULL,
                timestamp INTEGER NOT NULL,
                FOREIGN KEY (trip_id) REFERENCES trips(id) ON DELETE CASCADE
            )
            """.trimIndent()
        )

        // The trip_id index serves the filter in getPoints and the cascade lookup; the start_time
        // index serves the ordering and range queries in allTrips, tripsForDay and
        // tripExistsAtStartTime.
        db.execSQL("CREATE INDEX idx_points_trip_id ON trip_points(trip_id)")
        db.execSQL("CREATE INDEX idx_trips_start_time ON trips(start_time)")
    }

    /**
     * Applies every step above oldVersion in order, so a version 1 database runs all three blocks.
     * For example, oldVersion 2 skips the index block, then adds is_business, client_name and
     * vehicle_type.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) {
            db.execSQL("CREATE INDEX IF NOT EXISTS idx_points_trip_id ON trip_points(trip_id)")
            db.execSQL("CREATE INDEX IF NOT EXISTS idx_trips_start_time ON trips(start_time)")
        }
        // Each ALTER is wrapped in runCatching, so a failing statement, such as one for a column
        // that already exists, is ignored and the remaining statements still run.
        if (oldVersion < 3) {
            runCatching {
                db.execSQL("ALTER TABLE trips ADD COLUMN is_business INTEGER NOT NULL DEFAULT 0")
            }
            runCatching {
                db.execSQL("ALTER TABLE trips ADD COLUMN client_name TEXT")
            }
        }
        if (oldVersion < 4) {
            runCatching {
                db.execSQL("ALTER TABLE trips ADD COLUMN vehicle_type TEXT")
            }
        }
    }

    /**
     * Opening a file whose version is newer than DATABASE_VERSION discards all trips and points
     * and rebuilds the current schema. trip_points is dropped first because it references trips.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS trip_points")
        db.execSQL("DROP TABLE IF EXISTS trips")
        onCreate(db)
    }

    /**
     * SQLite starts each connection with foreign keys off, so this runs on every open; without it,
     * deleteTrips would leave the deleted trips' points behind.
     */
    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        db.execSQL("PRAGMA foreign_keys = ON")
    }

    /**
     * Inserts a trip with only its start data. end_time stays NULL, which marks the trip as
     * unfinished, and the totals take their column default of 0. A null position, address or
     * vehicle type is left out of the values, so that column stays NULL. Returns the new row id,
     * or -1 if the insert fails.
     */
    fun startTrip(
        startTime: Long,
        startLat: Double?,
        startLon: Double?,
        startAddress: String?,
        vehicleType: String? = null
    ): Long {
        val db = writableDatabase
        val values = ContentValues().apply {
            put("start_time", startTime)
            startLat?.let { put("start_lat", it) }
            startLon?.let { put("start_lon", it) }
            startAddress?.let { put("start_address", it) }
            if (vehicleType != null) put("vehicle_type", vehicleType)
        }
        return db.insert("trips", null, values)
    }

    /**
     * Trip létrehozása + első pont atomikus mentése (egy tranzakcióban).
     */
    fun startTripWithFirstPoint(
        startTime: Long,
        startLat: Double?,
        startLon: Double?,
        startAddress: String?,
        firstLat: Double,
        firstLon: Double,
        firstSpeedKmh: Float,
        vehicleType: String? = null
    ): Long {
        val db = writableDatabase
        // Both inserts share one transaction. If anything throws before setTransactionSuccessful,
        // endTransaction in the finally block rolls back both rows.
        db.beginTransaction()
        return try {
            val tripId = db.insert("trips", null, ContentValues().apply {
                put("start_time", startTime)
                startLat?.let { put("start_lat", it) }
                startLon?.let { put("start_lon", it) }
                startAddress?.let { put("start_address", it) }
                if (vehicleType != null) put("vehicle_type", vehicleType)
            })
            db.insert("trip_points", null, ContentValues().apply {
                put("trip_id", tripId)
                put("lat", firstLat)
                put("lon", firstLon)
                put("speed_kmh", firstSpeedKmh)
                // The first point takes startTime as its timestamp, so it carries the trip's own
                // start time.
                put("timestamp", startTime)
            })
            db.setTransactionSuccessful()
            tripId
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Finalizes a trip by id; setting end_time takes it out of findUnfinishedTrip's results.
     * Totals and the business flag are always written. End position, address and toll cost are
     * written only when non-null, so a null leaves the stored value unchanged. An id that matches
     * no row updates nothing and raises no error.
     */
    fun endTrip(
        id: Long,
        endTime: Long,
        distanceKm: Float,
        tollDistanceKm: Float,
        tollCost: Float?,
        avgSpeedKmh: Float,
        maxSpeedKmh: Float,
        endLat: Double?,
        endLon: Double?,
        endAddress: String?,
        isBusiness: Boolean,
        clientName: String?
    ) {
        val db = writableDatabase
        val values = ContentValues().apply {
            put("end_time", endTime)
            put("distance_km", distanceKm)
            put("toll_distance_km", tollDistanceKm)
            tollCost?.let { put("toll_cost", it) }
            put("avg_speed_kmh", avgSpeedKmh)
            put("max_speed_kmh", maxSpeedKmh)
            endLat?.let { put("end_lat", it) }
            endLon?.let { put("end_lon", it) }
            endAddress?.let { put("end_address", it) }
            put("is_business", if (isBusiness) 1 else 0)
            // Unlike the other nullable fields, a null clientName is written as NULL, which clears
            // a name stored earlier, for example by setTripClientName.
            clientName?.let {
                put("client_name", it)
            } ?: putNull("client_name")
        }
        db.update("trips", values, "id = ?", arrayOf(id.toString()))
    }

    /**
     * A legutóbbi end_time-mal nem rendelkező trip.
     * Null, ha nincs félbehagyott futás.
     */
    fun findUnfinishedTrip(): Trip? {
        // Orders by start_time, so if several trips lack end_time, the one started last is
        // returned. Any failure yields null, and so does a schema mismatch, since readAllTrips
        // then returns an empty list.
        return runCatching {
            readableDatabase.rawQuery(
                "SELECT * FROM trips WHERE end_time IS NULL ORDER BY start_time DESC LIMIT 1",
                null
            ).use { cursor ->
                readAllTrips(cursor).firstOrNull()
            }
        }.getOrNull()
    }

    /**
     * Appends one point without checking whether the trip is still unfinished. Because foreign
     * keys are on, an unknown tripId makes the insert fail, and insert reports that by returning
     * -1.
     */
    fun addPoint(tripId: Long, lat: Double, lon: Double, speedKmh: Float, timestamp: Long) {
        val db = writableDatabase
        val values = ContentValues().apply {
            put("trip_id", tripId)
            put("lat", lat)
            put("lon", lon)
            put("speed_kmh", speedKmh)
            put("timestamp", timestamp)
        }
        db.insert("trip_points", null, values)
    }

    /**
     * Returns the trip's points ordered by timestamp. A latitude of 95.0 or a NaN longitude drops
     * that point. A negative or NaN speed, such as -3.2, keeps the point with speed 0. If the
     * query itself fails, the error is logged and an empty list is returned.
     */
    fun getPoints(tripId: Long): List<TripPoint> {
        return runCatching {
            val cursor = readableDatabase.rawQuery(
                "SELECT lat, lon, speed_kmh, timestamp FROM trip_points WHERE trip_id = ? ORDER BY timestamp",
                arrayOf(tripId.toString())
            )
            val items = mutableListOf<TripPoint>()
            cursor.use {
                while (it.moveToNext()) {
                    // Drop rows that cannot be read or have non-finite / out-of-range coordinates.
                    try {
                        val lat = it.getDouble(0)
                        val lon = it.getDouble(1)
                        val rawSpeed = it.getFloat(2)
                        val ts = it.getLong(3)
                        if (!lat.isFinite() || !lon.isFinite() ||
                            lat !in -90.0..90.0 || lon !in -180.0..180.0
                        ) continue
                        val speedSafe = if (rawSpeed.isFinite() && rawSpeed >= 0f) rawSpeed else 0f
                        items += TripPoint(lat, lon, speedSafe, ts)
                    } catch (e: Throwable) {
                        // skip unreadable row
                    }
                }
            }
            items.toList()
        }.getOrElse { e ->
            Log.w("TripDatabase", "getPoints($tripId) failed: ${e.message}")
            emptyList()
        }
    }

    /**
     * Returns all trips, newest first by start_time; any failure is logged and becomes an empty
     * list.
     */
    fun allTrips(): List<Trip> {
        return runCatching {
            readableDatabase.rawQuery("SELECT * FROM trips ORDER BY start_time DESC", null).use { cursor ->
                readAllTrips(cursor)
            }
        }.getOrElse { e ->
            Log.w("TripDatabase", "allTrips() failed: ${e.message}")
            emptyList()
        }
    }

    /**
     * Deletes the points explicitly before the trips, so this method does not depend on the
     * cascade.
     */
    fun deleteAll() {
        val db = writableDatabase
        db.delete("trip_points", null, null)
        db.delete("trips", null, null)
    }

    /**
     * Builds one placeholder per id, so the ids are bound as arguments and never written into the
     * SQL. For example, ids [4, 9, 12] give "id IN (?,?,?)" with the arguments "4", "9" and "12".
     * An empty list returns before any writable database is opened.
     */
    fun deleteTrips(ids: List<Long>) {
        if (ids.isEmpty()) return
        val db = writableDatabase
        val here = ids.joinToString(",") { "?" }
        db.delete(
            "trips",
            "id IN ($here)",
            ids.map { it.toString() }.toTypedArray()
        )
        // trip_points-ot ON DELETE CASCADE viszi — PRAGMA foreign_keys = ON
        // a onOpen-ben van beállítva.
    }

    /**
     * Returns an empty list when a required column is missing from the cursor, and otherwise one
     * Trip per readable row, in cursor order. The caller owns and closes the cursor.
     */
    private fun readAllTrips(cursor: Cursor): List<Trip> {
        // Pre-resolve column indices once. Columns added by ALTER TABLE in onUpgrade
        // are looked up with getColumnIndex, which returns -1 instead of throwing.
        val schema = try {
            TripColumns(cursor)
        } catch (ex: IllegalArgumentException) {
            Log.w("TripDatabase", "Schema mismatch: ${ex.message}")
            return emptyList()
        }
        val items = mutableListOf<Trip>()
        while (cursor.moveToNext()) {
            // Per-row error swallow: a single bad row should not kill the whole list.
            runCatching { cursorToTrip(cursor, schema) }
                .onSuccess { items += it }
                .onFailure { ex -> Log.w("TripDatabase", "Skip bad trip row: ${ex.message}") }
        }
        return items
    }

    /**
     * Resolves the column indices once per cursor, so cursorToTrip can read every row by index. A
     * missing required column makes getColumnIndexOrThrow throw IllegalArgumentException, which
     * readAllTrips turns into an empty result.
     */
    class TripColumns(cursor: Cursor) {
        val id = cursor.getColumnIndexOrThrow("id")
        val startTime = cursor.getColumnIndexOrThrow("start_time")
        val endTime = cursor.getColumnIndexOrThrow("end_time")
        val distanceKm = cursor.getColumnIndexOrThrow("distance_km")
        val tollDistanceKm = cursor.getColumnIndexOrThrow("toll_distance_km")
        val tollCost = cursor.getColumnIndexOrThrow("toll_cost")
        val avgSpeedKmh = cursor.getColumnIndexOrThrow("avg_speed_kmh")
        val maxSpeedKmh = cursor.getColumnIndexOrThrow("max_speed_kmh")
        val startLat = cursor.getColumnIndexOrThrow("start_lat")
        val startLon = cursor.getColumnIndexOrThrow("start_lon")
        val endLat = cursor.getColumnIndexOrThrow("end_lat")
        val endLon = cursor.getColumnIndexOrThrow("end_lon")
        val startAddress = cursor.getColumnIndexOrThrow("start_address")
        val endAddress = cursor.getColumnIndexOrThrow("end_address")
        // Optional columns (added in onUpgrade) — getColumnIndex returns -1 if missing.
        val isBusiness = cursor.getColumnIndex("is_business")
        val clientName = cursor.getColumnIndex("client_name")
        val vehicleType = cursor.getColumnIndex("vehicle_type")
    }

    /**
     * Maps the current cursor row to a Trip. Nullable columns are checked with isNull before
     * reading, because getLong, getFloat and getDouble do not return null for a NULL value.
     */
    private fun cursorToTrip(cursor: Cursor, s: TripColumns): Trip {
        val id = cursor.getLong(s.id)
        val startTime = cursor.getLong(s.startTime)
        val endTime = if (cursor.isNull(s.endTime)) null else cursor.getLong(s.endTime)
        val distanceKm = cursor.getFloat(s.distanceKm)
        val tollDistanceKm = cursor.getFloat(s.tollDistanceKm)
        val tollCost = if (cursor.isNull(s.tollCost)) null else cursor.getFloat(s.tollCost)
        val avgSpeedKmh = cursor.getFloat(s.avgSpeedKmh)
        val maxSpeedKmh = cursor.getFloat(s.maxSpeedKmh)
        val startLat = if (cursor.isNull(s.startLat)) null else cursor.getDouble(s.startLat)
        val startLon = if (cursor.isNull(s.startLon)) null else cursor.getDouble(s.startLon)
        val endLat = if (cursor.isNull(s.endLat)) null else cursor.getDouble(s.endLat)
        val endLon = if (cursor.isNull(s.endLon)) null else cursor.getDouble(s.endLon)
        val startAddress = if (cursor.isNull(s.startAddress)) null else cursor.getString(s.startAddress)
        val endAddress = if (cursor.isNull(s.endAddress)) null else cursor.getString(s.endAddress)
        // An optional column whose index is -1 gets a default value, so a cursor without
        // is_business gives false. Any nonzero stored value counts as business: a stored 2 reads
        // as true.
        val isBusiness = s.isBusiness >= 0 && !cursor.isNull(s.isBusiness) && cursor.getInt(s.isBusiness) != 0
        val clientName = if (s.clientName >= 0 && !cursor.isNull(s.clientName)) cursor.getString(s.clientName) else null
        val vehicleType = if (s.vehicleType >= 0 && !cursor.isNull(s.vehicleType)) cursor.getString(s.vehicleType) else null

        return Trip(
            id = id,
            startTime = startTime,
            endTime = endTime,
            distanceKm = distanceKm,
            tollDistanceKm = tollDistanceKm,
            tollCost = tollCost,
            avgSpeedKmh = avgSpeedKmh,
            maxSpeedKmh = maxSpeedKmh,
            startLat = startLat,
            startLon = startLon,
            endLat = endLat,
            endLon = endLon,
            startAddress = startAddress,
            endAddress = endAddress,
            isBusiness = isBusiness,
            clientName = clientName,
            vehicleType = vehicleType
        )
    }

    /** Sets the client name and the business flag of an existing trip. */
    fun setTripClientName(tripId: Long, clientName: String?, isBusiness: Boolean = true) {
        // Overwrites both fields every time. A null clientName clears the stored name, and the
        // default isBusiness of true marks the trip as business even when only a name is passed.
        val db = writableDatabase
        val values = ContentValues().apply {
            if (clientName != null) {
                put("client_name", clientName)
            } else {
                putNull("client_name")
            }
            put("is_business", if (isBusiness) 1 else 0)
        }
        db.update("trips", values, "id = ?", arrayOf(tripId.toString()))
    }

    /**
     * Returns, for each local day that has at least one trip, the earliest start time
     * of that day. Ordered DESC (new to old).
     */
    fun tripDays(): List<Long> {
        val db = readableDatabase
        // start_time is stored in milliseconds, so it is divided by 1000 for 'unixepoch' and then
        // grouped by local calendar date; trips at 23:50 and 00:10 local time fall on two days.
        // Column 1 is the smallest start_time of each group, which the loop collects. Unlike most
        // readers here, a failure is not caught and reaches the caller.
        val cursor = db.rawQuery(
            """
            SELECT DISTINCT date(start_time / 1000, 'unixepoch', 'localtime') AS day,
                   MIN(start_time) AS day_ms
            FROM trips
            GROUP BY day
            ORDER BY day_ms DESC
            """.trimIndent(),
            null
        )
        return cursor.use {
            val out = mutableListOf<Long>()
            while (it.moveToNext()) out += it.getLong(1)
            out
        }
    }

    /**
     * Matches the exact millisecond start time. moveToFirst is true only if a row came back, and
     * any query error gives false.
     */
    fun tripExistsAtStartTime(startTime: Long): Boolean = runCatching {
        readableDatabase.rawQuery(
            "SELECT 1 FROM trips WHERE start_time = ? LIMIT 1",
            arrayOf(startTime.toString())
        ).use { it.moveToFirst() }
    }.getOrDefault(false)

    /**
     * Returns all trips whose start_time falls within [startMs, endMs).
     */
    fun tripsForDay(startMs: Long, endMs: Long): List<Trip> {
        // The range includes startMs and excludes endMs. With local midnight and the next midnight
        // as bounds, a trip starting exactly at the first midnight is included and one at the
        // second is not.
        return runCatching {
            readableDatabase.rawQuery(
                "SELECT * FROM trips WHERE start_time >= ? AND start_time < ? ORDER BY start_time DESC",
                arrayOf(startMs.toString(), endMs.toString())
            ).use { cursor ->
                readAllTrips(cursor)
            }
        }.getOrElse { e ->
            Log.w("TripDatabase", "tripsForDay() failed: ${e.message}")
            emptyList()
        }
    }

    /**
     * Returns the most recent trip's id, or null if no trips exist.
     */
    fun latestTripId(): Long? = runCatching {
        // Picks the trip with the latest start_time, not the largest id. Returns null when the
        // table is empty or the query fails.
        readableDatabase.rawQuery(
            "SELECT id FROM trips ORDER BY start_time DESC LIMIT 1",
            null
        ).use { cursor ->
            if (cursor.moveToNext()) cursor.getLong(0) else null
        }
    }.getOrNull()
}
