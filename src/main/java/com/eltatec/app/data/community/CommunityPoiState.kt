/*
 * Immutable record of a community POI state: position, creation and expiry times, reporter, raw
 * JSON state and sync status.
 */
package com.eltatec.app.data.community

data class CommunityPoiState(
    val id: Long,
    val serverId: String?,
    val type: PoiStateType,
    val osmId: String?,
    val lat: Double,
    val lon: Double,
    val createdAt: Long,
    val expiresAt: Long,
    val reporterUuid: String,
    val stateJson: String,
    val syncStatus: Int,
)
