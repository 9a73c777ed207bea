package com.eltatec.app.data

import android.content.Context
import android.util.Log
import com.eltatec.app.EltaTecApp
import unnamed.ClickAction
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Spatial cache for OSM tile responses. Each tile covers a square region of
 * [TILE_STEP_DEG] degrees; tiles are keyed by an integer grid coordinate
 * (floor(lat/step), floor(lon/step)).
 *
 * Storage tiers:
 *  - In-memory LRU ([memCache], 64 tiles) for the hot path
 *  - SQLite via [OsmTileDb] for persistence across app restarts
 *  - Pinned regions saved for offline, as JSON files per region directory
 *
 * Tile identity: ids are `"v3_<latIdx>_<lonIdx>"` over the 0.02° grid.
 * Ids from older formats are converted onto the v3 grid by
 * [convertLegacyTileIds], merging tiles that land on the same cell.
 *
 * A user-configurable disk size limit is enforced after each [put].
 */
class OsmTileCache(context: Context) {

    companion object {
        private const val TAG = "OsmTileCache"
        /**
         * Ids store only grid indices, so changing this value gives every stored tile different
         * bounds. 0.02° of latitude is roughly 2.2 km.
         */
        const val TILE_STEP_DEG = 0.02
        // 60 days.
        const val REFRESH_AFTER_MS = 60L * 24 * 3600 * 1000

        /** Most recently constructed instance, for the diagnostic export. */
        @Volatile var diagInstance: OsmTileCache? = null
            private set

        /** v3 ids: `v3_<latIdx>_<lonIdx>`, grid index over the 0.02° [TILE_STEP_DEG]
         *  grid. A tile's bounds derive from its id and vice versa. */
        private const val TILE_PREFIX = "v3"

        /**
         * Map a tile id (any era) onto its canonical v3 equivalent string, without
         * any filesystem or DB access.
         *  - `v3_<lat>_<lon>` → kept as-is
         *  - any other `v<n>_<lat>_<lon>` → the same indices under the v3 prefix
         *  - a bare `<lat>_<lon>` pair → both indices halved (rounded down)
         *  Returns null for ids that fit none of these.
         */
        fun convertTileIdToCurrent(id: String): String? {
            // The v3 check runs first so a v3 id comes back unchanged, which lets the conversion
            // skip it through `target == id`. The generic pattern below would also match it.
            val v3 = Regex("^v3_-?\\d+_-?\\d+$")
            if (v3.matches(id)) return id
            // Indices are carried over unchanged, not halved. An index beyond Int range makes
            // toInt throw here, whereas the bare-pair branch below returns null for it.
            Regex("^v\\d+_(-?\\d+)_(-?\\d+)$").find(id)?.let { m ->
                return "${TILE_PREFIX}_${m.groupValues[1].toInt()}_${m.groupValues[2].toInt()}"
            }
            val parts = id.split("_")
            if (parts.size == 2) {
                val lat = parts[0].toIntOrNull()
                if (lat != null) {
                    val lon = parts[1].toIntOrNull()
                    if (lon != null) {
                        // Bare pairs are halved with floorDiv, which rounds toward negative
                        // infinity, so negative indices stay on the cell below. For example,
                        // "41_-7" becomes "v3_20_-4", where plain division would give -3.
                        return "${TILE_PREFIX}_${Math.floorDiv(lat, 2)}_${Math.floorDiv(lon, 2)}"
                    }
                }
            }
            return null
        }

        /** Bounds of a tile id as `[minLat, maxLat, minLon, maxLon]`. */
        fun tileBbox(id: String): DoubleArray {
            val parts = id.split("_")
            // Accepts both "v3_<lat>_<lon>" and a bare "<lat>_<lon>". Bare indices are read on the
            // 0.02° grid without the halving convertTileIdToCurrent applies. Fewer than two
            // indices or a non-number throws.
            val start = if (parts.isNotEmpty() && parts[0] == TILE_PREFIX) 1 else 0
            // For example, "v3_2500_-150" gives about 50.00–50.02 lat and -3.00 to -2.98 lon.
            val lat = parts[start].toInt() * TILE_STEP_DEG
            val lon = parts[start + 1].toInt() * TILE_STEP_DEG
            return doubleArrayOf(lat, lat + TILE_STEP_DEG, lon, TILE_STEP_DEG + lon)
        }

        /**
         * floor, not truncation, keeps negative coordinates in the cell below zero. Lat 51.507,
         * lon -0.127 gives 2575.35 → 2575 and -6.35 → -7, i.e. "v3_2575_-7". A coordinate exactly
         * on a cell edge can land one cell low, because 0.02 has no exact binary form (0.06 / 0.02
         * evaluates just under 3).
         */
        fun tileIdFor(lat: Double, lon: Double): String =
            "${TILE_PREFIX}_${Math.floor(lat / TILE_STEP_DEG).toInt()}_${Math.floor(lon / TILE_STEP_DEG).toInt()}"
    }

    /**
     * Property initializers run in declaration order, so this sweep finishes before db is built
     * and migrateFromFilesIfNeeded only sees v3-prefixed flat files.
     */
    private val dir = File(context.cacheDir, "osm").also {
        it.mkdirs()
        // Best-effort sweep of flat json files outside the v3 namespace.
        runCatching {
            it.listFiles { f -> f.extension == "json" && !f.name.startsWith("${TILE_PREFIX}_") }
                ?.forEach { f -> f.delete() }
        }
    }
    private val db = OsmTileDb(context).also { newDb ->
        // Copy any remaining flat files into SQLite.
        runCatching { newDb.migrateFromFilesIfNeeded(dir) }
            .onFailure { Log.w(TAG, "migrateFromFilesIfNeeded: ${it.message}", it) }
    }
    /**
     * With accessOrder = true a read moves the key to the tail and is itself a structural change,
     * so even get has to hold a lock.
     */
    private val memCache = object : LinkedHashMap<String, OsmTile>(32, 0.75f, true) {
        // Checked after each insert: the 65th entry evicts the least recently accessed one, so at
        // most 64 stay.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, OsmTile>) =
            size > 64
    }

    /** User-marked regions saved for offline, one directory per region. */
    private val pinnedRoot = File(context.cacheDir, "osm_pinned").also { it.mkdirs() }

    /** Registered with the app so a cache trim drops the in-memory tier. */
    private val trimmer = ClickAction { clearMemCache() }
    /**
     * Runs after every property above is initialized, so db and memCache exist when conversion
     * starts.
     */
    init {
        // Bring pre-v3 tile ids onto the v3 grid. No-op once converted.
        runCatching { convertLegacyTileIds() }
            .onFailure { Log.w(TAG, "convertLegacyTileIds: ${it.message}", it) }
        // Published after conversion, and also when conversion failed, since that failure is
        // caught above.
        diagInstance = this
        EltaTecApp.registerCacheTrimmer(trimmer)
    }

    /**
     * Lookup order: in-memory → SQLite → pinned regions on disk.
     *
     * If SQLite has no entry but a pinned file does, the tile is returned
     * and added to memCache so subsequent calls hit the fast path.
     */
    @Synchronized
    fun get(key: String): OsmTile? {
        // A memory hit still calls markTouched so the SQLite row records the access. Rows loaded
        // from SQLite below are cached without that call.
        memCache[key]?.let {
            db.markTouched(key)
            return it
        }
        db.get(key)?.let { json ->
            val tile = runCatching { fromJson(json) }.getOrElse { e ->
                android.util.Log.w(TAG, "Failed to parse cached tile $key: ${e.message}")
                // A row that fails to parse is deleted so later calls do not retry it, and the
                // lookup falls through to pinned regions.
                db.delete(key)
                null
            }
            if (tile != null) {
                memCache[key] = tile
                return tile
            }
        }
        // Fall through to pinned regions. Order doesn't matter — any pinned
        // file containing this tile id is a valid offline hit.
        pinnedRoot.listFiles()?.forEach { pin ->
            if (!pin.isDirectory) return@forEach
            val f = File(pin, "$key.json")
            if (f.exists()) {
                // The first region holding the file decides the result: a parse failure returns
                // null without trying other regions. Pinned hits are cached in memory but never
                // written to SQLite, so disk-limit trimming does not reach them.
                return runCatching { fromJson(f.readText()).also { memCache[key] = it } }
                    .onFailure { e -> android.util.Log.w(TAG, "Failed to parse pinned tile $key from ${pin.name}: ${e.message}") }
                    .getOrNull()
            }
        }
        return null
    }

    /**
     * Raw stored JSON payload from SQLite or a pinned region, bypassing
     * memCache. Returns null if the tile is not on disk.
     */
    fun rawPayload(key: String): String? = runCatching { db.get(key) }.getOrNull() ?: run {
        // A SQLite error counts as absent, and the pinned regions are searched instead.
        pinnedRoot.listFiles()?.forEach { pin ->
            if (!pin.isDirectory) return@forEach
            val f = File(pin, "$key.json")
            // As in get, the first region holding the file wins, and a failed read returns null.
            if (f.exists()) return runCatching { f.readText() }.getOrNull()
        }
        null
    }

    /** Put in memory and persist to SQLite (disk-limit eviction applied). */
    @Synchronized
    fun put(tile: OsmTile) {
        // Memory first, then SQLite, then the trim. Rows the trim evicts are also dropped from
        // memCache.
        memCache[tile.id] = tile
        db.put(tile.id, toJson(tile), tile.fetchedAt)
        enforceDiskLimit()
    }

    /**
     * Put in memory and write to the pinned region [regionId]. A blank region
     * falls back to [put].
     */
    @Synchronized
    fun putPinned(tile: OsmTile, regionId: String) {
        if (regionId.isBlank()) {
            put(tile)
            return
        }
        // Pinned tiles skip SQLite, so they never count toward the disk limit. If the file write
        // fails, the tile stays in memory only.
        memCache[tile.id] = tile
        // Region ids that differ only in removed characters, such as "a b" and "ab", share one
        // directory.
        val regionDir = File(pinnedRoot, sanitizeRegionId(regionId)).also { it.mkdirs() }
        runCatching { File(regionDir, "${tile.id}.json").writeText(toJson(tile)) }
            .onFailure { Log.w(TAG, "Failed to persist pinned tile ${tile.id} for $regionId: ${it.message}") }
    }

    /** Whether [tileId] is stored in the pinned region [regionId]. */
    @Synchronized
    fun pinnedHas(tileId: String, regionId: String): Boolean {
        val safeId = sanitizeRegionId(regionId)
        return File(File(pinnedRoot, safeId), "$tileId.json").exists()
    }

    /** Delete a pinned region; returns the number of files removed. */
    @Synchronized
    fun forgetPinnedRegion(regionId: String): Int {
        val regionDir = File(pinnedRoot, sanitizeRegionId(regionId))
        if (!regionDir.isDirectory) return 0
        val files = regionDir.listFiles() ?: return 0
        var removed = 0
        for (f in files) {
            // Drops the id from memory even when SQLite or another region still holds it; the next
            // get reloads it from there.
            if (f.extension == "json") memCache.remove(f.nameWithoutExtension)
            // Counts every deleted file, json or not.
            if (f.delete()) removed++
        }
        // Only succeeds when the directory is empty, so a failed file delete leaves the directory
        // behind.
        regionDir.delete()
        return removed
    }

    /** Bytes of tile files in the pinned region [regionId]. */
    fun pinnedRegionSizeBytes(regionId: String): Long {
        val regionDir = File(pinnedRoot, sanitizeRegionId(regionId))
        if (!regionDir.isDirectory) return 0L
        var total = 0L
        regionDir.listFiles { f -> f.extension == "json" }?.forEach { total += it.length() }
        return total
    }

    /** Bytes of tile files across all pinned regions. */
    fun pinnedTotalSizeBytes(): Long {
        val pins = pinnedRoot.listFiles() ?: return 0L
        var total = 0L
        for (pin in pins) {
            if (!pin.isDirectory) continue
            // Only json files inside region directories count; files directly under pinnedRoot are
            // ignored.
            pin.listFiles { f -> f.extension == "json" }?.forEach { total += it.length() }
        }
        return total
    }

    /** Number of rows pending upload. */
    fun pendingUploadCount(): Int = runCatching { db.pendingUploadCount() }.getOrDefault(0)

    /** Keys of all rows pending upload (SQLite + every pinned file). */
    fun pendingUploadTileIds(): List<String> {
        val fromSqlite = runCatching { db.idsNeedingUpload() }.getOrDefault(emptyList())
        val fromPinned = mutableListOf<String>()
        runCatching {
            pinnedRoot.listFiles()?.forEach { pin ->
                if (!pin.isDirectory) return@forEach
                // Every pinned file counts as pending, because markUploaded only changes SQLite
                // rows.
                pin.listFiles { f -> f.extension == "json" }?.forEach { file ->
                    fromPinned += file.nameWithoutExtension
                }
            }
        }
        // distinct keeps the first occurrence, so SQLite ids come first and an id found in both
        // sources appears once.
        return (fromSqlite + fromPinned).distinct()
    }

    /** Keys of all locally-cached OSM tiles (SQLite + pinned files). */
    fun allLocalTileIds(): List<String> {
        val fromSqlite = runCatching { db.allTileIds() }.getOrDefault(emptyList())
        val fromPinned = mutableListOf<String>()
        runCatching {
            pinnedRoot.listFiles()?.forEach { pin ->
                if (!pin.isDirectory) return@forEach
                pin.listFiles { f -> f.extension == "json" }?.forEach { file ->
                    fromPinned += file.nameWithoutExtension
                }
            }
        }.onFailure { Log.w(TAG, "pinned scan failed: ${it.message}") }
        return (fromSqlite + fromPinned).distinct()
    }

    /** Mark a row as uploaded. Failures are ignored. */
    fun markUploaded(key: String) {
        runCatching { db.markUploaded(key) }
    }

    /** Return true when [tile]'s fetchedAt is older than [REFRESH_AFTER_MS]. */
    fun shouldBackgroundRefresh(tile: OsmTile): Boolean =
        System.currentTimeMillis() - tile.fetchedAt > REFRESH_AFTER_MS

    fun tileBbox(key: String): DoubleArray = Companion.tileBbox(key)

    fun tileIdFor(lat: Double, lon: Double): String = Companion.tileIdFor(lat, lon)

    /** Remove all cached tiles from memory, SQLite and legacy flat files.
     *  Returns the number removed. Pinned regions are left untouched. */
    @Synchronized
    fun clearAll(): Int {
        memCache.clear()
        val sqliteCount = db.clearAll()
        // Flat files are counted before deletion, so a file that fails to delete is still included
        // in the count.
        val files = dir.listFiles { f -> f.extension == "json" } ?: emptyArray()
        val count = sqliteCount + files.size
        files.forEach { it.delete() }
        Log.i(TAG, "Cache cleared: $count tiles removed")
        return count
    }

    /** Bytes of SQLite tile payloads. */
    fun diskUsageBytes(): Long = db.totalPayloadBytes()

    /** Drop only the in-memory LRU tier. The disk tiers (SQLite + pinned)
     *  are untouched, so previously-loaded tiles simply reload from disk. */
    @Synchronized
    fun clearMemCache() {
        memCache.clear()
    }

    /**
     * Build a read-only snapshot of the OsmTileCache state for the diagnostic
     * export. Counts SQLite rows + legacy flat files + pinned files
     * + in-memory LRU entries. Best-effort: failed scans count as empty.
     */
    fun diagnosticSnapshot(): Map<String, Any> {
        val dbCount = runCatching { db.rowCount() }.getOrDefault(0)
        val dbBytes = runCatching { db.totalPayloadBytes() }.getOrDefault(0L)
        val legacyFiles = runCatching {
            dir.listFiles { f -> f.extension == "json" }?.toList() ?: emptyList<File>()
        }.getOrDefault(emptyList())
        val legacyBytes = legacyFiles.sumOf { it.length() }
        val pinnedFiles = runCatching {
            // walkTopDown counts every file at any depth, including non-json files, so
            // pinned_bytes can exceed pinnedTotalSizeBytes.
            pinnedRoot.walkTopDown().filter { it.isFile }.toList()
        }.getOrDefault(emptyList<File>())
        val pinnedBytes = pinnedFiles.sumOf { it.length() }
        return mapOf(
            "live_count" to (dbCount + legacyFiles.size),
            "live_bytes" to (dbBytes + legacyBytes),
            "live_db_count" to dbCount,
            "live_legacy_files" to legacyFiles.size,
            "pinned_count" to pinnedFiles.size,
            "pinned_bytes" to pinnedBytes,
            // Guard the LinkedHashMap against concurrent structural change.
            "mem_count" to synchronized(memCache) { memCache.size },
        )
    }

    /**
     * Convert every non-v3 tile id in SQLite onto the v3 grid inside one
     * transaction. Returns the number of source rows removed.
     */
    @Synchronized
    internal fun convertLegacyTileIds(): Int {
        val ids = runCatching { db.allTileIds() }.getOrDefault(emptyList())
        if (ids.isEmpty()) return 0
        val v3 = Regex("^v3_-?\\d+_-?\\d+$")
        // A fully converted database returns here without opening a transaction.
        if (ids.all { v3.matches(it) }) return 0
        var converted = 0
        runCatching { db.runInTransaction { converted = doConvertLegacyTileIds(ids) } }
            .onFailure { Log.w(TAG, "convertLegacyTileIds tx failed: ${it.message}", it) }
        return converted
    }

    /**
     * Re-key every non-v3 id in [ids] onto the v3 grid with bounds recomputed
     * from the new id, merging tiles that land on the same cell (and any row
     * already stored there), writes the merged cells and deletes the source
     * rows, unparseable ids included. Returns the number of source rows removed.
     */
    private fun doConvertLegacyTileIds(ids: List<String>): Int {
        val merged = HashMap<String, OsmTile>()
        val sources = ArrayList<String>()
        for (id in ids) {
            val target = convertTileIdToCurrent(id)
            if (target == null) {
                Log.w(TAG, "convert: unparseable id '$id' — dropping")
                // Unparseable ids are still queued for deletion.
                sources.add(id)
                continue
            }
            if (target == id) continue
            // A row that cannot be read is skipped, not deleted, so its non-v3 id remains and is
            // retried on the next conversion.
            val json = runCatching { db.get(id) }.getOrNull() ?: continue
            val tile = runCatching { fromJson(json) }.getOrNull()
            if (tile == null) {
                // An unreadable payload is deleted rather than converted.
                sources.add(id)
                continue
            }
            val parts = target.removePrefix("${TILE_PREFIX}_").split("_")
            val latIdx = parts[0].toInt()
            val lonIdx = parts[1].toInt()
            // Bounds come only from the target id, never from the stored payload. For "v3_20_-4"
            // that is lat 0.40–0.42 and lon -0.08–-0.06.
            var regridded = tile.copy(
                id = target,
                minLat = latIdx * TILE_STEP_DEG,
                maxLat = (latIdx + 1) * TILE_STEP_DEG,
                minLon = lonIdx * TILE_STEP_DEG,
                maxLon = (lonIdx + 1) * TILE_STEP_DEG,
            )
            // Several legacy ids can map to one cell; they are folded together here before
            // anything is written.
            merged[target]?.let { regridded = mergeTiles(it, regridded) }
            merged[target] = regridded
            sources.add(id)
        }
        if (merged.isEmpty() && sources.isEmpty()) return 0
        var written = 0
        for ((key, value) in merged) {
            // Also merges with a v3 row already stored under the target id, so conversion does not
            // overwrite it.
            val existing = runCatching { db.get(key) }.getOrNull()
                ?.let { runCatching { fromJson(it) }.getOrNull() }
            val toWrite = if (existing != null) mergeTiles(existing, value) else value
            // A failed write throws, so the transaction rolls back and no source row is deleted.
            // The return value counts the source ids queued for deletion.
            check(db.put(key, toJson(toWrite), toWrite.fetchedAt)) { "convert: write $key failed" }
            written++
        }
        for (id in sources) {
            runCatching { db.delete(id) }
                .onFailure { Log.w(TAG, "convert: delete $id failed: ${it.message}") }
        }
        Log.i(TAG, "convertLegacyTileIds: ${sources.size} source row(s) → $written v3 cell(s) (${merged.size} unique target(s))")
        return sources.size
    }

    /** Union of both tiles' features by OSM id; the newer tile's entries and
     *  remaining fields win. */
    private fun mergeTiles(a: OsmTile, b: OsmTile): OsmTile {
        // Ties go to b. Newer entries replace older ones with the same osmId but keep the older
        // entry's position; ids only in the newer tile follow after them.
        val newer = if (b.fetchedAt >= a.fetchedAt) b else a
        val older = if (newer === b) a else b
        val schools = LinkedHashMap<Long, OsmSchool>()
        for (s in older.schools) schools[s.osmId] = s
        for (s in newer.schools) schools[s.osmId] = s
        val roads = LinkedHashMap<Long, OsmRoadSegment>()
        for (r in older.roads) roads[r.osmId] = r
        for (r in newer.roads) roads[r.osmId] = r
        val pois = LinkedHashMap<Long, OsmPoi>()
        for (p in older.pois) pois[p.osmId] = p
        for (p in newer.pois) pois[p.osmId] = p
        val junctions = LinkedHashMap<Long, OsmJunction>()
        for (j in older.junctions) junctions[j.osmId] = j
        for (j in newer.junctions) junctions[j.osmId] = j
        // id, bounds and fetchedAt come from the newer tile.
        return newer.copy(
            schools = schools.values.toList(),
            roads = roads.values.toList(),
            pois = pois.values.toList(),
            junctions = junctions.values.toList(),
        )
    }

    /** Evict rows beyond the user's cache size limit and drop them from memCache. */
    @Synchronized
    private fun enforceDiskLimit() {
        // 1024L makes the product Long: 256 MB becomes 268,435,456 bytes. A limit of zero or less
        // disables trimming.
        val limitBytes = AppSettings.cacheSizeLimitMb * 1024L * 1024L
        if (limitBytes <= 0L) return
        val evictedIds = db.trimToLimit(limitBytes)
        for (id in evictedIds) memCache.remove(id)
    }

    private fun fileFor(key: String) = File(dir, "$key.json")

    /** Keeps only letters, digits, '_' and '-' so a region id is a safe directory name. */
    private fun sanitizeRegionId(regionId: String): String =
        regionId.filter { it.isLetterOrDigit() || it == '_' || it == '-' }

    private fun jsonStringList(array: JSONArray): List<String> =
        (0 until array.length()).map { array.getString(it) }

    private fun jsonStringListList(array: JSONArray): List<List<String>> =
        (0 until array.length()).map { jsonStringList(array.getJSONArray(it)) }

    private fun jsonStringSetList(array: JSONArray): List<Set<String>> =
        (0 until array.length()).map { jsonStringList(array.getJSONArray(it)).toSet() }

    internal fun toJson(tile: OsmTile): String {
        val o = JSONObject()
        o.put("id", tile.id)
        o.put("minLat", tile.minLat)
        o.put("maxLat", tile.maxLat)
        o.put("minLon", tile.minLon)
        o.put("maxLon", tile.maxLon)
        o.put("fetchedAt", tile.fetchedAt)

        val schools = JSONArray()
        for (s in tile.schools) {
            val sj = JSONObject()
            sj.put("id", s.osmId)
            sj.put("lat", s.lat)
            sj.put("lon", s.lon)
            if (s.name != null) sj.put("name", s.name)
            schools.put(sj)
        }
        o.put("schools", schools)

        val roads = JSONArray()
        for (r in tile.roads) {
            val rj = JSONObject()
            rj.put("id", r.osmId)
            // Nullable fields and a false toll flag are omitted rather than written as null or
            // false, and fromJson restores them through has and opt defaults. Keys are short
            // names, so renaming one stops payloads already stored from reading back.
            if (r.maxSpeedKmh != null) rj.put("speed", r.maxSpeedKmh.toInt())
            rj.put("hw", r.highway)
            if (r.name != null) rj.put("name", r.name)
            if (r.toll) rj.put("toll", true)
            if (r.operator != null) rj.put("op", r.operator)
            if (r.maxHeightM != null) rj.put("mh", r.maxHeightM.toDouble())
            if (r.maxWeightT != null) rj.put("mw", r.maxWeightT.toDouble())
            if (r.destination.isNotEmpty()) {
                val arr = JSONArray(); r.destination.forEach { arr.put(it) }; rj.put("dst", arr)
            }
            if (r.destinationRef.isNotEmpty()) {
                val arr = JSONArray(); r.destinationRef.forEach { arr.put(it) }; rj.put("dref", arr)
            }
            if (r.destinationLanes.isNotEmpty()) {
                val outer = JSONArray()
                r.destinationLanes.forEach { lane ->
                    val arr = JSONArray(); lane.forEach { arr.put(it) }; outer.put(arr)
                }
                rj.put("dlns", outer)
            }
            if (r.turnLanes.isNotEmpty()) {
                val outer = JSONArray()
                r.turnLanes.forEach { s -> val arr = JSONArray(); s.forEach { arr.put(it) }; outer.put(arr) }
                rj.put("tlns", outer)
            }
            if (r.exitTo != null) rj.put("ex", r.exitTo)
            val geom = JSONArray()
            for (pt in r.geometry) {
                val pair = JSONArray()
                // Only the first two values of each point are stored.
                pair.put(pt[0]); pair.put(pt[1])
                geom.put(pair)
            }
            rj.put("g", geom)
            roads.put(rj)
        }
        o.put("roads", roads)

        // juncs is omitted when empty; fromJson reads a missing array as empty.
        if (tile.junctions.isNotEmpty()) {
            val juncs = JSONArray()
            for (j in tile.junctions) {
                val jj = JSONObject()
                jj.put("id", j.osmId)
                jj.put("lat", j.lat)
                jj.put("lon", j.lon)
                if (j.ref != null) jj.put("ref", j.ref)
                if (j.name != null) jj.put("name", j.name)
                if (j.exitTo != null) jj.put("ex", j.exitTo)
                juncs.put(jj)
            }
            o.put("juncs", juncs)
        }

        // OSM POIs. `optJSONArray` in `fromJson` keeps payloads without them readable.
        val pois = JSONArray()
        for (p in tile.pois) {
            val pj = JSONObject()
            pj.put("id", p.osmId)
            pj.put("lat", p.lat)
            pj.put("lon", p.lon)
            // Kinds are stored by enum name, so renaming a PoiKind constant makes existing entries
            // unreadable, and they are skipped on load.
            pj.put("k", p.kind.name)
            if (p.name != null) pj.put("name", p.name)
            if (p.brand != null) pj.put("brand", p.brand)
            if (p.capacity != null) pj.put("cap", p.capacity)
            if (p.unbarriered) pj.put("nb", true)
            pois.put(pj)
        }
        o.put("pois", pois)
        return o.toString()
    }

    internal fun fromJson(json: String): OsmTile {
        val o = JSONObject(json)

        val schools = ArrayList<OsmSchool>()
        // Missing arrays read as empty, so payloads written before a section existed still load.
        val schoolsArr = o.optJSONArray("schools") ?: JSONArray()
        for (i in 0 until schoolsArr.length()) {
            val sj = schoolsArr.getJSONObject(i)
            schools.add(
                OsmSchool(
                    sj.getLong("id"), sj.getDouble("lat"), sj.getDouble("lon"),
                    if (sj.has("name")) sj.getString("name") else null
                )
            )
        }

        val roads = ArrayList<OsmRoadSegment>()
        val roadsArr = o.optJSONArray("roads") ?: JSONArray()
        for (i in 0 until roadsArr.length()) {
            val rj = roadsArr.getJSONObject(i)
            // g and id are required. A road missing either throws and fails the whole tile, and
            // get then deletes that row.
            val g = rj.getJSONArray("g")
            val geometry = ArrayList<DoubleArray>(g.length())
            for (k in 0 until g.length()) {
                val pair = g.getJSONArray(k)
                geometry.add(doubleArrayOf(pair.getDouble(0), pair.getDouble(1)))
            }
            val destination = if (rj.has("dst")) jsonStringList(rj.getJSONArray("dst")) else emptyList()
            val destinationRef = if (rj.has("dref")) jsonStringList(rj.getJSONArray("dref")) else emptyList()
            val destinationLanes = if (rj.has("dlns")) jsonStringListList(rj.getJSONArray("dlns")) else emptyList()
            val turnLanes = if (rj.has("tlns")) jsonStringSetList(rj.getJSONArray("tlns")) else emptyList()
            // A missing hw reads as "residential". mh and mw are stored as double and come back as
            // Float.
            roads.add(
                OsmRoadSegment(
                    rj.getLong("id"),
                    if (rj.has("speed")) rj.getInt("speed") else null,
                    if (rj.has("name")) rj.getString("name") else null,
                    rj.optString("hw", "residential"),
                    geometry,
                    rj.optBoolean("toll", false),
                    if (rj.has("op")) rj.getString("op") else null,
                    if (rj.has("mh")) rj.getDouble("mh").toFloat() else null,
                    if (rj.has("mw")) rj.getDouble("mw").toFloat() else null,
                    destination,
                    destinationRef,
                    destinationLanes,
                    turnLanes,
                    if (rj.has("ex")) rj.getString("ex") else null
                )
            )
        }

        val junctions = ArrayList<OsmJunction>()
        val juncsArr = o.optJSONArray("juncs") ?: JSONArray()
        for (i in 0 until juncsArr.length()) {
            val jj = juncsArr.getJSONObject(i)
            junctions.add(
                OsmJunction(
                    jj.getLong("id"), jj.getDouble("lat"), jj.getDouble("lon"),
                    if (jj.has("ref")) jj.getString("ref") else null,
                    if (jj.has("name")) jj.getString("name") else null,
                    if (jj.has("ex")) jj.getString("ex") else null
                )
            )
        }

        val pois = ArrayList<OsmPoi>()
        val poisArr = o.optJSONArray("pois") ?: JSONArray()
        for (i in 0 until poisArr.length()) {
            val pj = poisArr.getJSONObject(i)
            // Entries with a missing or unknown kind are skipped.
            val kind = runCatching { PoiKind.valueOf(pj.getString("k")) }.getOrNull()
            if (kind != null) {
                pois.add(
                    OsmPoi(
                        pj.getLong("id"), pj.getDouble("lat"), pj.getDouble("lon"),
                        kind,
                        if (pj.has("name")) pj.getString("name") else null,
                        if (pj.has("brand")) pj.getString("brand") else null,
                        if (pj.has("cap")) pj.getInt("cap") else null,
                        pj.optBoolean("nb", false)
                    )
                )
            }
        }

        // Top-level id, bounds and fetchedAt are required; a missing one throws just like a road
        // without g.
        return OsmTile(
            o.getString("id"),
            o.getDouble("minLat"),
            o.getDouble("maxLat"),
            o.getDouble("minLon"),
            o.getDouble("maxLon"),
            o.getLong("fetchedAt"),
            schools,
            roads,
            pois,
            junctions
        )
    }
}
