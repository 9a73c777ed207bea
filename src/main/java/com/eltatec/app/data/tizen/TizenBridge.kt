/*
 * Runs a BLE GATT server that offers one primary service with two readable, notifying
 * characteristics, and advertises that service's UUID. initialize keeps the application context,
 * start builds the server and begins advertising, and stop undoes all of it and resets the shared
 * state. start and stop are synchronized on the object, so they never interleave. pushStats turns
 * the trip stats into JSON and notifies each device in subscribers, copying the server and
 * characteristic into locals first.
 */
package com.eltatec.app.data.tizen

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.content.Context
import android.os.Build
import android.os.ParcelUuid
import android.util.Log
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import unnamed.StateHolderImpl

/**
 * The phone's side of the Samsung (Tizen) watch link: a BLE GATT server, advertised while
 * [running], whose stats characteristic notifies every subscribed watch of the trip stats
 * ([pushStats]); a watch subscribing to the route characteristic gets the last route.
 * Where Bluetooth is missing, off or not allowed, [start] leaves it stopped.
 */
object TizenBridge {

    private const val TAG = "TizenBridge"

    @JvmField val SERVICE_UUID: UUID = UUID.fromString("6e2a0001-3c6f-4d1a-9f43-e17a7a0c5e01")
    @JvmField val STATS_CHAR_UUID: UUID = UUID.fromString("6e2a0002-3c6f-4d1a-9f43-e17a7a0c5e01")
    @JvmField val ROUTE_CHAR_UUID: UUID = UUID.fromString("6e2a0003-3c6f-4d1a-9f43-e17a7a0c5e01")
    /** Client Characteristic Configuration descriptor (standard 0x2902). */
    @JvmField val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    /**
     * Set true only after the server and its service exist, and back to false by stop; start reads
     * it to ignore a second call.
     */
    @JvmField val _running = StateHolderImpl(false)
    val running: StateFlow<Boolean> = _running

    /** Number of watches subscribed to a characteristic. */
    @JvmField val _connectedClients = StateHolderImpl(0)
    val connectedClients: StateFlow<Int> = _connectedClients

    /**
     * pushStats iterates over a snapshot, so devices added or removed meanwhile never break the
     * loop; stop empties it.
     */
    @JvmField val subscribers = CopyOnWriteArrayList<BluetoothDevice>()
    @JvmField @Volatile var gattServer: BluetoothGattServer? = null
    @JvmField @Volatile var routeChar: BluetoothGattCharacteristic? = null
    @JvmField @Volatile var lastRoutePayload: ByteArray? = null
    @Volatile private var statsChar: BluetoothGattCharacteristic? = null
    @Volatile private var appContext: Context? = null

    private val gattCallback = `TizenBridge$gattCallback$1`()
    private val advCallback = `TizenBridge$advCallback$1`()

    data class TripStatsPayload(
        val speedKmh: Float,
        val distKm: Float,
        val paceSec: Int?,
        val avgKmh: Float?,
        val gainM: Int,
        val isPedestrian: Boolean,
    )

    /** Only keeps the context; the server starts with [start]. */
    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    @Synchronized
    fun start() {
        if (_running.value) return
        // Without initialize there is no context, and start does nothing.
        val ctx = appContext ?: return
        // A server left open while running is false is closed first, so each start begins from
        // nothing.
        if (gattServer != null) stop()
        // A return inside this block leaves start itself. Any exception ends in onFailure, whose
        // stop closes a half-built server and sets running back to false.
        runCatching {
            val manager = ctx.getSystemService(BluetoothManager::class.java)
            val advertiser = manager?.adapter?.takeIf { it.isEnabled }?.bluetoothLeAdvertiser
            if (advertiser == null) {
                Log.i(TAG, "Bluetooth LE unavailable, bridge stays stopped")
                return
            }
            val server = manager.openGattServer(ctx, gattCallback) ?: return
            gattServer = server
            val stats = notifyCharacteristic(STATS_CHAR_UUID)
            val route = notifyCharacteristic(ROUTE_CHAR_UUID)
            server.addService(BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
                addCharacteristic(stats)
                addCharacteristic(route)
            })
            statsChar = stats
            routeChar = route
            // running turns true before advertising starts. If startAdvertising throws, stop
            // clears it again; an advertising failure reported later goes only to advCallback.
            _running.value = true
            advertiser.startAdvertising(
                AdvertiseSettings.Builder()
                    .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED)
                    .setConnectable(true)
                    .build(),
                AdvertiseData.Builder().addServiceUuid(ParcelUuid(SERVICE_UUID)).build(),
                advCallback,
            )
        }.onFailure {
            Log.w(TAG, "start failed: ${it.message}")
            stop()
        }
    }

    @Synchronized
    fun stop() {
        runCatching {
            // Each teardown call is wrapped on its own, so a failure to stop advertising still
            // lets the server close.
            appContext?.getSystemService(BluetoothManager::class.java)?.adapter?.bluetoothLeAdvertiser?.stopAdvertising(advCallback)
        }
        runCatching { gattServer?.close() }
        gattServer = null
        statsChar = null
        routeChar = null
        subscribers.clear()
        _connectedClients.value = 0
        _running.value = false
    }

    /** Notifies every subscribed watch; a failed notification is only logged. */
    fun pushStats(payload: TripStatsPayload) {
        val server = gattServer ?: return
        val characteristic = statsChar ?: return
        // With no subscriber, no JSON is built at all.
        if (subscribers.isEmpty()) return
        val bytes = JSONObject().apply {
            put("speedKmh", payload.speedKmh.toDouble())
            put("distKm", payload.distKm.toDouble())
            // A null paceSec or avgKmh removes the key, so the watch sees it absent rather than
            // null.
            put("paceSec", payload.paceSec)
            put("avgKmh", payload.avgKmh?.toDouble())
            put("gainM", payload.gainM)
            put("pedestrian", payload.isPedestrian)
        }.toString().toByteArray()
        for (device in subscribers) {
            runCatching {
                // From API 33 the value goes with the call; older versions read it from the
                // characteristic, which is set just before. false asks for a notification, not an
                // indication.
                if (Build.VERSION.SDK_INT >= 33) {
                    server.notifyCharacteristicChanged(device, characteristic, false, bytes)
                } else {
                    @Suppress("DEPRECATION")
                    characteristic.value = bytes
                    @Suppress("DEPRECATION")
                    server.notifyCharacteristicChanged(device, characteristic, false)
                }
            }.onFailure { Log.w(TAG, "pushStats to ${device.address} failed: ${it.message}") }
        }
    }

    /**
     * Each call builds a fresh characteristic; the client configuration descriptor is writable so
     * that a watch can switch notifications on.
     */
    private fun notifyCharacteristic(uuid: UUID) = BluetoothGattCharacteristic(
        uuid,
        BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_READ,
    ).apply {
        addDescriptor(
            BluetoothGattDescriptor(
                CCCD_UUID,
                BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE,
            )
        )
    }
}
