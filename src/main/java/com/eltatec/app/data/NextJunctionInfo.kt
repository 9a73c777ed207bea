package com.eltatec.app.data

/**
 * Další uzel cesty.
 */
data class NextJunctionInfo(
    val junctionId: Long,
    val ref: String?,
    val name: String?,
    val exitTo: String?,
    val distanceM: Int,
    val nearbyLocality: String? = null
)
