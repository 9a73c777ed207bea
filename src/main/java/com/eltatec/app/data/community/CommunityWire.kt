package com.eltatec.app.data.community

import org.json.JSONArray
import org.json.JSONObject

/**
 * JSON codecs for the community wire protocol.
 *
 * All parsing is defensive: any malformed payload decodes to an empty result rather than throwing,
 * and a malformed record is skipped instead of failing the whole fetch.
 */
object CommunityWire {

    /** A fetch response after defensive parsing. */
    data class FetchResult(
        val reports: List<CommunityReport> = emptyList(),
        val pois: List<CommunityPoiState> = emptyList(),
    )

    /** Decodes a fetch JSON response body, skipping any malformed record. */
    fun decodeFetchResponse(body: String): FetchResult {
        /**
         * JSONObject throws on a malformed body, and that becomes an empty result. Missing
         * "reports" or "pois" keys give null arrays, which parse to empty lists.
         */
        val root = runCatching { JSONObject(body) }.getOrNull() ?: return FetchResult()
        val reports = parseReportArray(root.optJSONArray("reports"))
        val pois = parsePoiArray(root.optJSONArray("pois"))
        return FetchResult(reports, pois)
    }

    /** Extracts the server-assigned id from a response body, or null if absent or not ok. */
    fun decodeServerIdFrom(body: String): String? {
        val obj = runCatching { JSONObject(body) }.getOrNull() ?: return null
        // A missing "ok" defaults to true, so only an explicit false rejects the body.
        if (!obj.optBoolean("ok", true)) return null
        // optString returns an empty string for an absent key, and a blank value is mapped to null
        // here.
        return obj.optString("server_id").takeIf { it.isNotBlank() }
    }

    /** Builds the fetch form body for the given bounds, plus an optional `since` bound. */
    fun encodeFetchForm(
        minLat: Double,
        maxLat: Double,
        minLon: Double,
        maxLon: Double,
        sinceMs: Long? = null,
    ): Map<String, String> =
        buildMap {
            put("min_lat", minLat.toString())
            put("max_lat", maxLat.toString())
            put("min_lon", minLon.toString())
            put("max_lon", maxLon.toString())
            // The since key is left out entirely when null rather than sent empty.
            if (sinceMs != null) put("since", sinceMs.toString())
        }

    /** Builds the POI-state form body. */
    fun encodePoiStateForm(state: CommunityPoiState): Map<String, String> = mapOf(
        "poi_type" to state.type.wireId,
        "osm_id" to (state.osmId ?: ""),
        "lat" to state.lat.toString(),
        "lon" to state.lon.toString(),
        "created_at" to state.createdAt.toString(),
        "expires_at" to state.expiresAt.toString(),
        "reporter_uuid" to state.reporterUuid,
        "state_json" to state.stateJson,
    )

    /** Builds the report form body. */
    fun encodeReportForm(report: CommunityReport): Map<String, String> = mapOf(
        "type" to report.type.wireId,
        "lat" to report.lat.toString(),
        "lon" to report.lon.toString(),
        "created_at" to report.createdAt.toString(),
        "expires_at" to report.expiresAt.toString(),
        "reporter_uuid" to report.reporterUuid,
        "description" to (report.description ?: ""),
    )

    /**
     * Builds the vote form body. Returns null when neither server id is present.
     */
    fun encodeVoteForm(
        vote: CommunityVote,
        reportServerId: String?,
        poiServerId: String?,
    ): Map<String, String>? {
        // When both ids are given, the report id wins. target_kind follows the same precedence, so
        // it always names the kind that sid belongs to.
        val sid = reportServerId ?: poiServerId ?: return null
        return mapOf(
            "target_server_id" to sid,
            "target_kind" to if (reportServerId != null) "REPORT" else "POI",
            "voter_uuid" to vote.voterUuid,
            "is_up" to if (vote.isUp) "1" else "0",
            "created_at" to vote.createdAt.toString(),
        )
    }

    // ===========================================================================================
    //  Parsing
    // ===========================================================================================

    private fun parseReportArray(array: JSONArray?): List<CommunityReport> {
        if (array == null) return emptyList()
        // The capacity is an upper bound, since skipped records leave part of it unused.
        val out = ArrayList<CommunityReport>(array.length())
        for (i in 0 until array.length()) {
            // Non-object entries, unknown types and blank server ids are skipped rather than
            // failing the whole batch.
            val obj = array.optJSONObject(i) ?: continue
            val type = ReportType.fromWireId(obj.optString("type")) ?: continue
            val serverId = obj.optString("server_id").takeIf { it.isNotBlank() } ?: continue
            // The NaN defaults make a missing coordinate fail the finite check instead of landing
            // at 0,0. A missing created_at reads as 0 and fails the lifetime check.
            val report = CommunityReport(
                id = 0L,
                type = type,
                serverId = serverId,
                lat = obj.optDouble("lat", Double.NaN),
                lon = obj.optDouble("lon", Double.NaN),
                createdAt = obj.optLong("created_at"),
                expiresAt = obj.optLong("expires_at"),
                reporterUuid = obj.optString("reporter_uuid"),
                description = if (obj.isNull("description")) null else obj.optString("description").takeIf { it.isNotBlank() },
                confidenceUp = obj.optInt("confidence_up", 0),
                confidenceDown = obj.optInt("confidence_down", 0),
                syncStatus = 2,
            ).takeIf {
                // Drop records with non-finite coordinates or an inconsistent lifetime.
                it.lat.isFinite() && it.lon.isFinite() && it.createdAt > 0L && it.expiresAt > it.createdAt
            } ?: continue
            out += report
        }
        return out
    }

    /**
     * Same skip rules as parseReportArray. A blank osm_id becomes null, and state_json is kept as
     * an unvalidated string.
     */
    private fun parsePoiArray(array: JSONArray?): List<CommunityPoiState> {
        if (array == null) return emptyList()
        val out = ArrayList<CommunityPoiState>(array.length())
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue
            val type = PoiStateType.fromWireId(obj.optString("poi_type")) ?: continue
            val serverId = obj.optString("server_id").takeIf { it.isNotBlank() } ?: continue
            val state = CommunityPoiState(
                id = 0L,
                type = type,
                serverId = serverId,
                osmId = if (obj.isNull("osm_id")) null else obj.optString("osm_id").takeIf { it.isNotBlank() },
                lat = obj.optDouble("lat", Double.NaN),
                lon = obj.optDouble("lon", Double.NaN),
                createdAt = obj.optLong("created_at"),
                expiresAt = obj.optLong("expires_at"),
                reporterUuid = obj.optString("reporter_uuid"),
                stateJson = obj.optString("state_json"),
                syncStatus = 2,
            ).takeIf {
                // Drop records with non-finite coordinates or an inconsistent lifetime.
                it.lat.isFinite() && it.lon.isFinite() && it.createdAt > 0L && it.expiresAt > it.createdAt
            } ?: continue
            out += state
        }
        return out
    }
}
