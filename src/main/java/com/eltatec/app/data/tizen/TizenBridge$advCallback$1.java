/*
 * Reports the outcome of a BLE advertising start. Success only logs the effective mode and
 * transmit power, while failure logs the error code and sets the shared TizenBridge running state
 * to false.
 */
package com.eltatec.app.data.tizen;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.util.Log;

import unnamed.StateHolderImpl;

/** Advertise callback: logs the outcome and marks the bridge as stopped on failure. */
public final class TizenBridge$advCallback$1 extends AdvertiseCallback {

    @Override
    public void onStartSuccess(AdvertiseSettings settingsInEffect) {
        // Throws NullPointerException on a null argument before any logging happens.
        settingsInEffect.getClass();
        Log.i("TizenBridge", "advertising up : " + settingsInEffect.getMode() + " TX=" + settingsInEffect.getTxPowerLevel());
    }

    @Override
    public void onStartFailure(int errorCode) {
        Log.w("TizenBridge", "advertising start failed : " + errorCode);
        ((StateHolderImpl) TizenBridge._running).updateState(null, Boolean.FALSE);
    }
}
