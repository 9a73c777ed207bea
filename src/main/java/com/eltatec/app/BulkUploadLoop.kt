package com.eltatec.app

import com.eltatec.app.data.OsmOverpassClient

/**
 * Upload all cached tiles through the Overpass client. Returns empty
 * stats when no road provider with cache and client is available.
 */
internal class BulkUploadLoop(
    private val activity: MainActivity
) {
    suspend operator fun invoke(
        onProgress: (Int, Int) -> Unit
    ): OsmOverpassClient.BulkUploadStats {
        val cache = activity.driverAid?.roadProvider?.cache
        val overpass = activity.driverAid?.roadProvider?.overpass
        // A missing driver aid, road provider, cache or client returns all-zero stats instead of
        // an error.
        if (cache == null || overpass == null) {
            return OsmOverpassClient.BulkUploadStats(0, 0, 0, 0)
        }
        // onProgress is only forwarded; this method never calls it itself.
        return overpass.bulkUploadAllTiles(cache, onProgress)
    }
}
