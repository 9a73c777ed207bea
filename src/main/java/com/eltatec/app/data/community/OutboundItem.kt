package com.eltatec.app.data.community

/** Snapshot of an outbound row with its retry bookkeeping. */
data class OutboundItem(
    val id: Long,
    val payloadJson: String,
    val endpoint: String,
    val createdAt: Long,
    val lastAttemptAt: Long?,
    val attempts: Int,
)
