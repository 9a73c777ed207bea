/*
 * Click handler for one grid tile: invoking it passes its tile to onPick and returns fg3.a.
 * NetworkItemContent keeps one in a slot per tile and replaces it when onPick or the tile changes.
 */
package com.eltatec.app.ui.community;

import unnamed.fg3;
import unnamed.sz0;
import unnamed.uz0;

final class NetworkTileClick implements sz0 {
    final uz0 onPick;
    final ChargingNetworkTile tile;

    public NetworkTileClick(uz0 onPick, ChargingNetworkTile tile) {
        this.onPick = onPick;
        this.tile = tile;
    }

    public final void pick() {
        onPick.invoke(tile);
    }

    @Override
    public Object invoke() {
        pick();
        return fg3.a;
    }
}
