/*
 * Adapts a one-argument ErrorHandler to one of two tile actions: kind 0 casts the argument to
 * ChargingNetworkTile for chargingTileAction, and any other kind casts it to FuelKindTile for
 * fuelKindTileAction.
 */
package com.eltatec.app.ui.community;

import unnamed.ErrorHandler;

public final class PriceTileInvoker implements ErrorHandler {
    public final int kind;

    public PriceTileInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                return CommunityChargingPriceModalKt.chargingTileAction((ChargingNetworkTile) o);
            default:
                return CommunityFuelPriceModalKt.fuelKindTileAction((FuelKindTile) o);
        }
    }
}
