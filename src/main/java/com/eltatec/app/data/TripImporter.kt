package com.eltatec.app.data

import android.content.Context
import android.net.Uri
import org.json.JSONObject

/**
 * Importe un JSON de trajets exportés dans la DB locale.
 *
 * Politique de déduplication : dédoublonne sur `startTime` (timestamp au milli-s).
 * Si un trip avec le même startTime existe déjà, il est ignoré.
 *
 * 100% offline, pas d'appel API.
 */
object TripImporter {

    /**
     * Version max supportée par l'importer. Tout JSON avec schemaVersion > cette
     * valeur est rejeté.
     */
    const val MAX_SUPPORTED_SCHEMA = 1

    /**
     * Exception levée quand le JSON vient d'une version plus récente de
     * l'app et qu'on ne peut PAS le désérialiser correctement.
     */
    class UnsupportedSchemaException(val version: Int) :
        Exception("Schema $version is newer than what this build understands ($MAX_SUPPORTED_SCHEMA)")

    data class Result(val imported: Int, val skipped: Int, val failed: Int)

    /**
     * Lit un fichier JSON depuis une Uri et importe ses trajets.
     * Retourne `Result(0,0,0)` si le flux ne peut pas être ouvert.
     */
    fun importFromUri(context: Context, uri: Uri): Result {
        val input = context.contentResolver.openInputStream(uri) ?: return Result(0, 0, 0)
        /**
         * The whole file is read into memory and decoded as UTF-8.
         */
        val json  = input.use { stream -> stream.readBytes().toString(Charsets.UTF_8) }
        return importFromJson(context, json)
    }

    internal fun importFromJson(context: Context, json: String): Result {
        // Malformed JSON throws JSONException to the caller, as does a newer schema.
        val root = JSONObject(json)
        // A missing schemaVersion is treated as 1, and any older version is accepted.
        val schemaVersion = root.optInt("schemaVersion", 1)
        if (schemaVersion > MAX_SUPPORTED_SCHEMA) {
            throw UnsupportedSchemaException(schemaVersion)
        }
        // A missing trips array returns the same empty result as an unopenable stream.
        val tripsArr = root.optJSONArray("trips") ?: return Result(0, 0, 0)

        val db = TripDatabase.get(context)
        var imported = 0
        var skipped  = 0
        var failed   = 0

        for (i in 0 until tripsArr.length()) {
            val obj = runCatching { tripsArr.getJSONObject(i) }.getOrNull()
            if (obj == null) { failed++; continue }
            val startTime = obj.optLong("startTime", 0L)
            // startTime is the deduplication key, so a missing or non-positive value counts as
            // failed.
            if (startTime <= 0L) { failed++; continue }

            // Each trip commits in its own transaction before the next one is checked. A repeated
            // startTime later in the same file is therefore expected to be skipped.
            if (db.tripExistsAtStartTime(startTime)) {
                skipped++; continue
            }

            // Any exception from insertTrip counts as failed. The transaction is not marked
            // successful, so it is rolled back.
            val ok = runCatching { insertTrip(db, obj) }.isSuccess
            if (ok) imported++ else failed++
        }

        return Result(imported, skipped, failed)
    }

    private fun insertTrip(db: TripDatabase, obj: JSONObject) {
        // This check runs before the transaction opens, so a trip without an endTime writes
        // nothing.
        val endTime = obj.optLongOrNull("endTime")
            ?: throw IllegalArgumentException("Trip ${obj.optLong("startTime")} has no endTime")

        val wdb = db.writableDatabase
        wdb.beginTransaction()
        try {
            val tripId = db.startTrip(
                startTime    = obj.getLong("startTime"),
                startLat     = obj.optDoubleOrNull("startLat"),
                startLon     = obj.optDoubleOrNull("startLon"),
                startAddress = obj.optStringOrNull("startAddress"),
            )

            val pointsArr = obj.optJSONArray("points")
            if (pointsArr != null) {
                for (j in 0 until pointsArr.length()) {
                    // Unreadable points are dropped silently and do not count in failed.
                    val p = runCatching { pointsArr.getJSONObject(j) }.getOrNull() ?: continue
                    // Validation défensive : on ignore les points aux coordonnées
                    // non finies ou hors bornes, et une vitesse absurde est
                    // ramenée à 0.
                    val lat = p.optDouble("lat", Double.NaN)
                    val lon = p.optDouble("lon", Double.NaN)
                    if (!lat.isFinite() || !lon.isFinite()) continue
                    if (lat !in -90.0..90.0 || lon !in -180.0..180.0) continue
                    val speedKmh = p.optDouble("speedKmh", 0.0)
                        .let { if (!it.isFinite() || it < 0.0) 0.0 else it }
                        .toFloat()
                    db.addPoint(
                        tripId     = tripId,
                        lat        = lat,
                        lon        = lon,
                        speedKmh   = speedKmh,
                        timestamp  = p.optLong("timestamp", obj.getLong("startTime")),
                    )
                }
            }

            db.endTrip(
                id                     = tripId,
                endTime                = endTime,
                distanceKm             = obj.optDouble("distanceKm", 0.0).toFloat(),
                tollDistanceKm         = obj.optDouble("tollDistanceKm", 0.0).toFloat(),
                tollCost               = obj.optDoubleOrNull("tollCost")?.toFloat(),
                avgSpeedKmh            = obj.optDouble("avgSpeedKmh", 0.0).toFloat(),
                maxSpeedKmh            = obj.optDouble("maxSpeedKmh", 0.0).toFloat(),
                endLat                 = obj.optDoubleOrNull("endLat"),
                endLon                 = obj.optDoubleOrNull("endLon"),
                endAddress             = obj.optStringOrNull("endAddress"),
                isBusiness             = obj.optBoolean("isBusiness", false),
                clientName             = obj.optStringOrNull("clientName"),
            )
            wdb.setTransactionSuccessful()
        } finally {
            wdb.endTransaction()
        }
    }

    // ── Extensions JSON ──────────────────────────────────────────────────────

    private fun JSONObject.optDoubleOrNull(key: String): Double? =
        if (isNull(key) || !has(key)) null
        else runCatching { getDouble(key) }.getOrNull()

    /**
     * An explicit JSON null, a missing key and a value that cannot be parsed all give null.
     */
    private fun JSONObject.optLongOrNull(key: String): Long? =
        if (isNull(key) || !has(key)) null
        else runCatching { getLong(key) }.getOrNull()

    private fun JSONObject.optStringOrNull(key: String): String? {
        if (isNull(key) || !has(key)) return null
        // Blank strings are returned as null.
        return runCatching { getString(key) }.getOrNull()?.takeIf { it.isNotBlank() }
    }
}
