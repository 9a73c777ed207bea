/*
 * Holds a stream's local id, remote id and service name.
 */
package com.eltatec.app.data.adb

internal data class AdbStream(
    val localId: Int,
    val remoteId: Int,
    val service: String,
)
