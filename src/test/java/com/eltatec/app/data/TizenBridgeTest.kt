/*
 * Drives the Tizen watch bridge under Robolectric's Bluetooth shadow. start only sets running
 * while the adapter is enabled, and CCCD writes on the route characteristic count a subscribed
 * watch. A disconnect removes it. The GATT callback is built directly and called by hand, so the
 * test needs no real watch.
 */
package com.eltatec.app.data

import android.app.Application
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import com.eltatec.app.data.tizen.TizenBridge
import com.eltatec.app.data.tizen.`TizenBridge$gattCallback$1`
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TizenBridgeTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter

    @Test
    fun bridgeRunsOnlyWithBluetoothOnAndCountsSubscribedWatches() {
        TizenBridge.initialize(app)
        shadowOf(adapter).setEnabled(false)
        TizenBridge.start()
        assertFalse(TizenBridge.running.value)

        shadowOf(adapter).setEnabled(true)
        TizenBridge.start()
        assertTrue(TizenBridge.running.value)

        val watch = adapter.getRemoteDevice("00:11:22:33:44:55")
        val cccd = TizenBridge.routeChar!!.getDescriptor(TizenBridge.CCCD_UUID)
        val callback = `TizenBridge$gattCallback$1`()
        // byteArrayOf(1, 0) is the standard value that enables notifications on a client
        // characteristic configuration descriptor.
        callback.onDescriptorWriteRequest(watch, 1, cccd, false, false, 0, byteArrayOf(1, 0))
        // A second enable write from the same address, with another request id, must not count the
        // watch twice.
        callback.onDescriptorWriteRequest(watch, 2, cccd, false, false, 0, byteArrayOf(1, 0))
        assertEquals(1, TizenBridge.connectedClients.value)
        // Stats are pushed while one watch is subscribed; no assertion follows, so this only has
        // to run without throwing.
        TizenBridge.pushStats(TizenBridge.TripStatsPayload(12f, 3.4f, 300, null, 25, true))
        callback.onConnectionStateChange(watch, 0, BluetoothProfile.STATE_DISCONNECTED)
        assertEquals(0, TizenBridge.connectedClients.value)

        // stop must clear running, after which the bridge can be started again by another test.
        TizenBridge.stop()
        assertFalse(TizenBridge.running.value)
    }
}
