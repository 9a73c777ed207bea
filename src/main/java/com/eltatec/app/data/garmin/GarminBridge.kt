package com.eltatec.app.data.garmin

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The phone's side of the Garmin watch link. [initialize] looks for a paired Garmin watch
 * among the bonded Bluetooth devices; while there is one, [pushStats] publishes the latest
 * stats as [lastStats] for the watch.
 *
 * Stand-in: the watch app's far side (Garmin Connect IQ) is a device and is not rebuilt,
 * so the stats go no further than [lastStats].
 */
object GarminBridge {

    private const val TAG = "GarminBridge"
    private val WATCH_NAMES = listOf("garmin", "forerunner", "fenix", "epix", "edge", "venu", "vivoactive")

    data class TripStatsPayload(
        val speedKmh: Float,
        val distKm: Float,
        val paceSec: Int?,
        val avgKmh: Float?,
        val gainM: Int,
        val isRunning: Boolean,
        val turnManeuverType: String?,
        val turnManeuverModifier: String?,
        val turnDistanceM: Int?,
        val turnRoadName: String?,
        val turnExitNumber: Int,
    )

    @Volatile private var watch: BluetoothDevice? = null

    private val _lastStats = MutableStateFlow<TripStatsPayload?>(null)
    val lastStats: StateFlow<TripStatsPayload?> = _lastStats.asStateFlow()

    /** Without Bluetooth, or without permission to list bonded devices, no watch is found. */
    fun initialize(context: Context) {
        watch = runCatching {
            context.getSystemService(BluetoothManager::class.java)?.adapter?.bondedDevices.orEmpty()
                .firstOrNull { d -> WATCH_NAMES.any { d.name.orEmpty().contains(it, ignoreCase = true) } }
        }.getOrNull()
        Log.i(TAG, watch?.let { "Garmin watch paired: ${it.name}" } ?: "no Garmin watch paired")
    }

    fun pushStats(payload: TripStatsPayload) {
        if (watch == null) return
        _lastStats.value = payload
    }
}
