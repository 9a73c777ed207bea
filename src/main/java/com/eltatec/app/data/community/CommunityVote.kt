package com.eltatec.app.data.community

/**
 * A vote on a [CommunityReport] or a [CommunityPoiState].
 */
data class CommunityVote(
    val id: Long,
    val reportLocalId: Long?,
    val poiLocalId: Long?,
    val voterUuid: String,
    /** True for an up-vote, false for a down-vote. */
    val isUp: Boolean,
    val createdAt: Long,
    val syncStatus: Int,
)
