package com.eltatec.app.data

import android.content.Context
import android.util.Log
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.tasks.await

/**
 * Phone-side helpers that talk to the Wearable Data Layer to (a) probe
 * whether a Wear OS watch is connected, and (b) push a copy of the
 * companion APK from `assets/wear_app.apk` across to it via `DataClient`.
 * If the asset is missing, [pushCompanionToWatch] returns
 * [Result.ASSET_MISSING].
 */
object WearableConnection {

    private const val TAG = "WearableConnection"
    private const val COMPANION_CAPABILITY = "eltatec_wear_companion"

    enum class Result {
        /** APK handed to the Data Layer. */
        PUSHED,

        /** No paired Wear OS nodes are reachable via the Node API. */
        NO_WATCH_PAIRED,

        /** `assets/wear_app.apk` couldn't be read. */
        ASSET_MISSING,

        /** The DataClient push failed. */
        PUSH_FAILED,
    }

    /**
     * Snapshot of which wear-OS nodes are reachable + which advertise the
     * `eltatec_wear_companion` capability.
     */
    data class State(
        val pairedNodes: List<Node>,
        val withCompanion: List<Node>,
    ) {
        val isWatchPaired: Boolean get() = pairedNodes.isNotEmpty()
        val isCompanionInstalled: Boolean get() = withCompanion.isNotEmpty()
    }

    /**
     * Queries the connected nodes and, if there are any, the nodes that
     * advertise the companion capability. Failures yield empty lists.
     */
    suspend fun probe(context: Context): State {
        // A failed node query is treated as no watch, so pushCompanionToWatch reports
        // NO_WATCH_PAIRED rather than an error.
        val nodes = try {
            Wearable.getNodeClient(context.applicationContext).connectedNodes.await()
        } catch (e: Throwable) {
            Log.e(TAG, "getConnectedNodes failed: ${e.message}")
            emptyList<Node>()
        }
        // With no connected nodes, the capability query is skipped.
        if (nodes.isEmpty()) return State(emptyList(), emptyList())

        // Only reachable nodes that advertise the capability count. If this query fails,
        // isWatchPaired stays true while isCompanionInstalled is false.
        val companionNodes = try {
            Wearable.getCapabilityClient(context.applicationContext)
                .getCapability(COMPANION_CAPABILITY, CapabilityClient.FILTER_REACHABLE)
                .await()
                .nodes
                .toList()
        } catch (_: Throwable) {
            emptyList<Node>()
        }
        return State(pairedNodes = nodes, withCompanion = companionNodes)
    }

    /**
     * Push the companion APK across the Data Layer as an urgent data item
     * at `/install_companion`, under the `apk` key.
     */
    suspend fun pushCompanionToWatch(context: Context): Result {
        val state = probe(context)
        if (!state.isWatchPaired) return Result.NO_WATCH_PAIRED

        // Any read error, not only a missing file, maps to ASSET_MISSING.
        val apkBytes = try {
            context.assets.open("wear_app.apk").use { it.readBytes() }
        } catch (e: Throwable) {
            null
        } ?: return Result.ASSET_MISSING

        // Anything over 12 MB is only logged; the push still goes ahead.
        if (apkBytes.size > 12 * 1024 * 1024) {
            Log.w(TAG, "wear apk is suspiciously large (${apkBytes.size} bytes)")
        }

        val asset = Asset.createFromBytes(apkBytes)
        val request = PutDataMapRequest.create("/install_companion").apply {
            dataMap.putAsset("apk", asset)
        }.asPutDataRequest().setUrgent()

        // PUSHED means the Data Layer accepted the item, not that a watch installed it.
        return try {
            Wearable.getDataClient(context.applicationContext).putDataItem(request).await()
            // The node count covers all connected nodes, whether or not they have the companion,
            // since the item isn't addressed to a single node.
            Log.i(TAG, "pushed wear companion (${apkBytes.size} bytes) to ${state.pairedNodes.size} node(s)")
            Result.PUSHED
        } catch (e: Throwable) {
            Log.e(TAG, "DataClient.putDataItem failed: ${e.message}")
            Result.PUSH_FAILED
        }
    }
}
