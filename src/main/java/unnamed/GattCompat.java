/*
 * Wraps the four-argument notifyCharacteristicChanged of BluetoothGattServer, available from API
 * level 33, and returns the status code it gives.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;

/** Adapter: the API 33 form of BluetoothGattServer.notifyCharacteristicChanged (a notification). */
public final class GattCompat {
    private GattCompat() {
    }

    public static int notifyCharacteristicChanged(BluetoothGattServer server, BluetoothDevice device,
            BluetoothGattCharacteristic characteristic, byte[] value) {
        // confirm false asks for a notification, which the client does not acknowledge, rather
        // than an indication.
        return server.notifyCharacteristicChanged(device, characteristic, false, value);
    }
}
