/*
 * Maps a grid index to a span: it looks up the item in the shared list, passes the scope and the
 * item to the wrapped function, and reads the packed long field a from the q41 that function
 * returns. The generic invoke wraps that long in a new q41.
 */
package com.eltatec.app.ui.community;

import java.util.List;

import unnamed.i01;
import unnamed.q41;
import unnamed.sk1;

public final class NetworkItemSpan implements i01 {
    final i01 span;
    final List items;

    public NetworkItemSpan(i01 span, List items) {
        this.span = span;
        this.items = items;
    }

    @Override
    public Object invoke(Object scope, Object index) {
        long packedSpan = invokeSpan((sk1) scope, ((Number) index).intValue());
        return new q41(packedSpan);
    }

    public final long invokeSpan(sk1 scope, int index) {
        return ((q41) span.invoke(scope, items.get(index))).a;
    }
}
