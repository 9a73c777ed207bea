/*
 * Maps a grid index to an item key by applying the wrapped key function to the item at that index;
 * the grid passes a function that returns the tile's network id.
 */
package com.eltatec.app.ui.community;

import java.util.List;

import unnamed.uz0;

public final class NetworkItemKey implements uz0 {
    final uz0 key;
    final List items;

    public NetworkItemKey(uz0 key, List items) {
        this.key = key;
        this.items = items;
    }

    public final Object invoke(int index) {
        return key.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
