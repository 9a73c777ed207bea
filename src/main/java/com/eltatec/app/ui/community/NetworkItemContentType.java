/*
 * Maps a grid index to a content type by looking up the item in the shared list and passing it to
 * the wrapped function; with NetworkItemNoContentType every index yields null.
 */
package com.eltatec.app.ui.community;

import java.util.List;

import unnamed.uz0;

public final class NetworkItemContentType implements uz0 {
    final uz0 contentType;
    final List items;

    public NetworkItemContentType(uz0 contentType, List items) {
        this.contentType = contentType;
        this.items = items;
    }

    public final Object invoke(int index) {
        return contentType.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
