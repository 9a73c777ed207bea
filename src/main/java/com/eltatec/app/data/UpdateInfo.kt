package com.eltatec.app.data

/**
 * Metadata about a remote release.
 */
data class UpdateInfo(
    val version: String,
    val url: String,
    val sizeBytes: Long,
    val publishedAt: Long,
)
