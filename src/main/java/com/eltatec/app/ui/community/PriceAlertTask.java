/*
 * Wraps one of two click handlers behind a no-argument Thunk. The constructor stores three untyped
 * arguments and a kind selector, and invoke casts them to the handler's parameter types only when
 * it is called. Kind 0 routes to chargingTileClick and any other kind routes to fuelAlertClick, so
 * the argument order must match the chosen handler or the casts throw ClassCastException.
 */
package com.eltatec.app.ui.community;

import android.content.Context;

import com.eltatec.app.data.community.FuelStationProximityEngine;

import unnamed.ChargingTileState;
import unnamed.Function22;
import unnamed.Thunk;

public final class PriceAlertTask implements Thunk {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PriceAlertTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return CommunityChargingPriceModalKt.chargingTileClick((Function22) first, (ChargingNetworkTile) second, (ChargingTileState) third);
            default:
                return FuelStationPanelKt.fuelAlertClick((ParsedPoi) first, (FuelStationProximityEngine.PendingFuelAlert) second, (Context) third);
        }
    }
}
