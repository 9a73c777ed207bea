package com.eltatec.app.data.osm

/**
 * A pending report waiting for the contributor to post it to OSM themselves.
 *
 * state:
 *   0 = pending
 *   1 = submitted
 *   2 = dismissed
 */
data class OsmReportPending(
    val id: Long,
    val createdAt: Long,
    val lat: Double,
    val lon: Double,
    val category: String,
    val description: String,
    val communityReportId: Long?,
    val state: Int,
    val submittedAt: Long?,
    /** Optional JSON blob for structured report payloads; schema is category-specific. */
    val extraJson: String? = null
) {
    /**
     * These values are repeated as literals in OsmOutboxDatabase SQL (state = 0, 1, <> 2), so
     * change both places together.
     */
    companion object {
        const val STATE_PENDING   = 0
        const val STATE_SUBMITTED = 1
        /** Dismissed; such rows are excluded from [OsmOutboxDatabase.listAll]. */
        const val STATE_DISMISSED = 2
    }
}
