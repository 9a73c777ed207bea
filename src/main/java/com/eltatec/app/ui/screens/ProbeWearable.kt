/*
 * Probes the wearable connection, turning any thrown error into a null result instead of
 * propagating it.
 */
package com.eltatec.app.ui.screens

import android.content.Context
import com.eltatec.app.data.WearableConnection

suspend fun probeWearable(context: Context): WearableConnection.State? {
    return try { WearableConnection.probe(context) } catch (e: Throwable) { null }
}
