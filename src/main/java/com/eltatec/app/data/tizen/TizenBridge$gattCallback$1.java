/*
 * Handles GATT server events for TizenBridge and keeps its shared subscribers list in step with
 * the clients. A CCCD write adds or removes the writing device. When that write targets the route
 * characteristic, the cached lastRoutePayload is also pushed at once, so a new subscriber gets the
 * latest route without waiting for the next update. A disconnect drops the device, and after each
 * change the subscriber count is published to _connectedClients. Descriptor writes that ask for a
 * response are answered with success, echoing the written value.
 */
package com.eltatec.app.data.tizen;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.os.Build;
import android.util.Log;

import unnamed.Equality;
import unnamed.GattCompat;
import unnamed.LogUtils;
import unnamed.ResultFailure;
import unnamed.ResultUtils;
import unnamed.StateHolderImpl;

/** Server-side GATT callback (Android). */
public final class TizenBridge$gattCallback$1 extends BluetoothGattServerCallback {

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
        // Rejects a null device with NullPointerException before its address is read.
        device.getClass();
        if (newState == BluetoothGattServer.STATE_CONNECTED) {
            Log.i("TizenBridge", "client connected : " + device.getAddress());
        } else if (newState == BluetoothGattServer.STATE_DISCONNECTED) {
            Log.i("TizenBridge", "client disconnected : " + device.getAddress());
            // The published count is recomputed from the list size, so it counts subscribers
            // rather than raw connections.
            TizenBridge.subscribers.remove(device);
            ((StateHolderImpl) TizenBridge._connectedClients).updateState(null, Integer.valueOf(TizenBridge.subscribers.size()));
        }
    }

    @Override
    public void onDescriptorWriteRequest(
        BluetoothDevice device,
        int requestId,
        BluetoothGattDescriptor descriptor,
        boolean preparedWrite,
        boolean responseNeeded,
        int offset,
        byte[] value
    ) {
        device.getClass();
        descriptor.getClass();
        value.getClass();
        BluetoothGattCharacteristic owner = descriptor.getCharacteristic();
        // Decides whether the cached route should be replayed. A descriptor with no owning
        // characteristic compares as null and is never treated as the route one.
        boolean isRouteChar = Equality.areEqual(
            owner != null ? owner.getUuid() : null,
            TizenBridge.ROUTE_CHAR_UUID
        );
        if (Equality.areEqual(descriptor.getUuid(), TizenBridge.CCCD_UUID)) {
            // A CCCD value starting with 0x01 enables notifications; anything else unsubscribes.
            if (value.length < 2 || value[0] != 1) {
                // For example, {0x01,0x00} subscribes, while {0x00,0x00}, {0x02,0x00}
                // (indications) or any one-byte value removes the device.
                TizenBridge.subscribers.remove(device);
            } else {
                // The contains check keeps each device in the list at most once, so repeated
                // enable writes don't inflate the count.
                if (!TizenBridge.subscribers.contains(device)) {
                    TizenBridge.subscribers.add(device);
                }
                if (isRouteChar) {
                    byte[] payload = TizenBridge.lastRoutePayload;
                    if (payload != null) {
                        BluetoothGattCharacteristic characteristic = TizenBridge.routeChar;
                        BluetoothGattServer gs = TizenBridge.gattServer;
                        if (characteristic != null && gs != null) {
                            Object outcome;
                            try {
                                // On API 33 and later the bytes go through GattCompat. Older
                                // versions must first store them in the characteristic, then
                                // notify without confirmation (false).
                                if (Build.VERSION.SDK_INT >= 33) {
                                    GattCompat.notifyCharacteristicChanged(gs, device, characteristic, payload);
                                } else {
                                    characteristic.setValue(payload);
                                    gs.notifyCharacteristicChanged(device, characteristic, false);
                                }
                                outcome = Log.i("TizenBridge", "pushRoute replayed cached payload to " + device.getAddress());
                            } catch (Throwable th) {
                                // A throwable from the notify is captured as a failure value
                                // instead of propagating, so only its message is logged and the
                                // count update below still runs.
                                outcome = new ResultFailure(th);
                            }
                            Throwable exceptionOrNull = ResultUtils.exceptionOrNull(outcome);
                            if (exceptionOrNull != null) {
                                LogUtils.logFailure("pushRoute replay failed: ", exceptionOrNull.getMessage(), "TizenBridge");
                            }
                        }
                    }
                }
            }
            ((StateHolderImpl) TizenBridge._connectedClients).updateState(null, Integer.valueOf(TizenBridge.subscribers.size()));
        }
        // Status 0 is GATT_SUCCESS, and the response echoes the client's offset and value. No
        // response is sent when gattServer is already null, and errors from sending are swallowed.
        if (responseNeeded) {
            try {
                BluetoothGattServer bluetoothGattServer = TizenBridge.gattServer;
                if (bluetoothGattServer != null) {
                    bluetoothGattServer.sendResponse(device, requestId, 0, offset, value);
                }
            } catch (Throwable th) {
                // Response failures are ignored.
            }
        }
    }

    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu) {
        device.getClass();
        Log.i("TizenBridge", "MTU negotiated with " + device.getAddress() + " : " + mtu);
    }
}
