/*
 * Community report with type, position, lifetime, reporter, optional description, up and down
 * confidence counts and sync status.
 */
package com.eltatec.app.data.community

data class CommunityReport(
    val id: Long,
    val serverId: String?,
    val type: ReportType,
    val lat: Double,
    val lon: Double,
    val createdAt: Long,
    val expiresAt: Long,
    val reporterUuid: String,
    val description: String?,
    val confidenceUp: Int,
    val confidenceDown: Int,
    val syncStatus: Int,
)
