package com.eltatec.app.data.community

import android.util.Log
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.JylApiClient

/**
 * Orchestrates push/pull between the local [CommunityRepository] and the
 * server.
 */
class CommunitySync(private val repo: CommunityRepository) {
    private val tag = "CommunitySync"
    /**
     * Tile lifetime: 5 × 60 × 1000 = 300,000 ms, so each tile is refetched at most once every five
     * minutes.
     */
    private val tileTtlMs = 5L * 60 * 1000

    // API directory derived from the toll endpoint URL.
    private val baseUrl: String
        get() = "https://www.mapsync.example/EltaTec/api/get_peage.php".removeSuffix("/get_peage.php").trimEnd('/')

    /**
     * Fetches the tiles around `(lat, lon)` and merges the response into the
     * local cache. Does nothing when every tile is still inside its TTL.
     */
    suspend fun pullAround(lat: Double, lon: Double) {
        if (!AppSettings.communityEnabled) return
        val centre = communityTileFor(lat, lon)
        val targets = neighbours(centre)
        // Compute the merged bounding box so a single request covers all
        // tiles.
        var minLat = Double.MAX_VALUE
        // Starts at -MAX_VALUE rather than Double.MIN_VALUE, which is the smallest positive double
        // and would break the max for southern or western coordinates.
        var maxLat = -Double.MAX_VALUE
        var minLon = Double.MAX_VALUE
        var maxLon = -Double.MAX_VALUE
        var anyStale = false
        for (t in targets) {
            val b = bounds(t)
            if (b.minLat < minLat) minLat = b.minLat
            if (b.maxLat > maxLat) maxLat = b.maxLat
            if (b.minLon < minLon) minLon = b.minLon
            if (b.maxLon > maxLon) maxLon = b.maxLon
            val centerLat = (b.minLat + b.maxLat) / 2.0
            val centerLon = (b.minLon + b.maxLon) / 2.0
            // Staleness is checked at each tile's centre. One stale tile is enough to refetch the
            // whole merged box.
            if (repo.shouldFetchTile(centerLat, centerLon, tileTtlMs)) anyStale = true
        }
        if (!anyStale) return

        val ok = JylApiClient.postForm("$baseUrl/fetch_community.php", CommunityWire.encodeFetchForm(minLat, maxLat, minLon, maxLon))
        // On failure the tiles stay unmarked, so the next call retries them.
        if (ok == null) {
            Log.d(tag, "fetch_community failed for bbox $minLat..$maxLat / $minLon..$maxLon")
            return
        }
        val resp = CommunityWire.decodeFetchResponse(ok)
        if (resp.reports.isNotEmpty()) repo.applyPulledReports(resp.reports)
        if (resp.pois.isNotEmpty()) repo.applyPulledPois(resp.pois)
        // Tiles are marked even when the response is empty, so an empty area is not requested
        // again until the TTL runs out.
        repo.markTilesFetched(targets)
    }

    /**
     * Pushes any locally-authored reports / POI changes / votes that haven't
     * been acknowledged by the server yet.
     */
    suspend fun pushPending() {
        if (!AppSettings.communityEnabled) return
        for (r in repo.pendingPushReports()) {
            // A failed post or a missing server id leaves the item pending for a later push, and
            // the loop moves on to the rest.
            val raw = JylApiClient.postForm("$baseUrl/report_community.php", CommunityWire.encodeReportForm(r)) ?: continue
            val serverId = CommunityWire.decodeServerIdFrom(raw) ?: continue
            repo.markReportSynced(r.id, serverId)
        }
        for (p in repo.pendingPushPois()) {
            val raw = JylApiClient.postForm("$baseUrl/report_poi_state.php", CommunityWire.encodePoiStateForm(p)) ?: continue
            val serverId = CommunityWire.decodeServerIdFrom(raw) ?: continue
            repo.markPoiSynced(p.id, serverId)
        }
        // Votes go last because their payload references the target's
        // server id. Votes without a synced report target are skipped.
        for (v in repo.pendingPushVotes()) {
            val target = (if (v.reportLocalId != null) repo.findReport(v.reportLocalId)?.serverId else null) ?: continue
            val params = CommunityWire.encodeVoteForm(
                v,
                if (v.reportLocalId != null) target else null,
                if (v.poiLocalId != null) target else null,
            ) ?: continue
            val raw = JylApiClient.postForm("$baseUrl/vote_community.php", params) ?: continue
            // Any non-blank body counts as an acknowledgement.
            if (raw.isNotBlank()) repo.markVoteSynced(v.id)
        }
    }

    /**
     * One full cycle: push outbound, then pull inbound around the given
     * location.
     */
    suspend fun runOnceAround(lat: Double, lon: Double) {
        if (!AppSettings.communityEnabled) return
        if ("https://www.mapsync.example/EltaTec/api/get_peage.php".isBlank()) return
        // Push runs first so outbound items reach the server before this area is pulled.
        pushPending()
        pullAround(lat, lon)
    }
}
