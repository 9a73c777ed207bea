/*
 * Turns an item-based span function into an index-based one. invoke unboxes the index, looks up
 * items.get(index), passes it with the sk1 scope to span, and wraps the result's long field a in a
 * new q41.
 */
package com.eltatec.app.ui.community;

import java.util.List;

import unnamed.i01;
import unnamed.q41;
import unnamed.sk1;

public final class FuelKindSpan implements i01 {
    final i01 span;
    final List items;

    public FuelKindSpan(i01 span, List list) {
        this.span = span;
        this.items = list;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        long packedSpan = invoke___orMbw((sk1) obj, ((Number) obj2).intValue());
        return new q41(packedSpan);
    }

    public final long invoke___orMbw(sk1 scope, int index) {
        return ((q41) this.span.invoke(scope, this.items.get(index))).a;
    }
}
