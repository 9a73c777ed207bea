/*
 * Draws one tile of the network grid for a given index. The tile is a full-width box in the tile's
 * color, clipped with zo2.a(20.0F), holding a centered 40.0F icon and the tile's label, and a
 * click reports the tile. NetworkGrid passes this class the same list that the key and
 * content-type adapters read. The click handler is a NetworkTileClick kept in a slot and rebuilt
 * only when onPick or the tile is reported changed.
 */
package com.eltatec.app.ui.community;

import java.util.List;

import unnamed.a60;
import unnamed.az0;
import unnamed.b20;
import unnamed.b60;
import unnamed.be3;
import unnamed.cd;
import unnamed.d11;
import unnamed.da1;
import unnamed.ei2;
import unnamed.fg3;
import unnamed.fn;
import unnamed.gp3;
import unnamed.h;
import unnamed.h60;
import unnamed.hr0;
import unnamed.i60;
import unnamed.ic2;
import unnamed.k01;
import unnamed.ly2;
import unnamed.nd0;
import unnamed.o20;
import unnamed.oa;
import unnamed.ou1;
import unnamed.pt;
import unnamed.q20;
import unnamed.qk1;
import unnamed.r91;
import unnamed.si;
import unnamed.sz0;
import unnamed.t93;
import unnamed.u63;
import unnamed.uz0;
import unnamed.v60;
import unnamed.vu1;
import unnamed.w13;
import unnamed.wx1;
import unnamed.xd;
import unnamed.yr;
import unnamed.z62;
import unnamed.zo2;
import unnamed.zq0;
import unnamed.zx1;

public final class NetworkItemContent implements k01 {
    /**
     * Shared with the key and content-type adapters; read by index on each pass.
     */
    final List items;
    final uz0 onPick;

    public NetworkItemContent(List items, uz0 onPick) {
        this.items = items;
        this.onPick = onPick;
    }

    /**
     * itemScope owns bits 0x6 and index owns bits 0x30; each pair is tested through g or e only
     * when the caller left it at zero.
     */
    public final void invoke(qk1 itemScope, int index, i60 composer, int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (((d11) composer).g(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((d11) composer).e(index) ? 32 : 16;
        }
        // shouldCompose is false only when the masked value is 146: 2 and 16 for an unchanged
        // scope and index, bit 0x80 set in changed, and bit 0 clear.
        boolean shouldCompose = (dirty & 0x93) != 146;
        int force = dirty & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(force, shouldCompose)) {
            // There is no bounds check here; the item count given to the grid scope is
            // items.size(), so indexes stay within the list.
            ChargingNetworkTile tile = (ChargingNetworkTile) items.get(index);
            composerImpl.b0(-893534476);
            wx1 modifier = wx1.a;
            zx1 background = ou1.h(z62.f(ly2.j(ly2.g(modifier, 1.0F), 110.0F, 0.0F, 2), zo2.a(20.0F)),
                    tile.getColor_0d7_KjU(), nd0.g);
            // g is called for both values through a non-short-circuit |, so both tests run every
            // time; a new NetworkTileClick is made when either reports a change.
            boolean clickChanged = composerImpl.g(onPick) | composerImpl.g(tile);
            Object onClick = composerImpl.Q();
            if (clickChanged || onClick == h60.a) {
                onClick = new NetworkTileClick(onPick, tile);
                composerImpl.l0(onClick);
            }
            zx1 tileModifier = xd.F(gp3.q(background, false, null, (sz0) onClick, 15), 16.0F);
            vu1 boxPolicy = pt.d(oa.j, false);
            int boxHash = Long.hashCode(composerImpl.T);
            ic2 boxLocals = composerImpl.m();
            zx1 boxMaterialized = ei2.E(composerImpl, tileModifier);
            b60.c.getClass();
            v60 constructor = a60.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.o0();
            }
            si setMeasurePolicy = a60.f;
            be3.f(composerImpl, setMeasurePolicy, boxPolicy);
            si setLocals = a60.e;
            be3.f(composerImpl, setLocals, boxLocals);
            Integer compositeKey = boxHash;
            si setCompositeKey = a60.g;
            be3.f(composerImpl, setCompositeKey, compositeKey);
            cd applyCompositeKey = a60.h;
            be3.e(composerImpl, applyCompositeKey);
            si setModifier = a60.d;
            be3.f(composerImpl, setModifier, boxMaterialized);
            yr centerHorizontally = oa.s;
            q20 columnPolicy = o20.a(new fn(8.0F, true, new h(12)), centerHorizontally, composerImpl, 54);
            int columnHash = Long.hashCode(composerImpl.T);
            ic2 columnLocals = composerImpl.m();
            zx1 columnMaterialized = ei2.E(composerImpl, modifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.o0();
            }
            be3.f(composerImpl, setMeasurePolicy, columnPolicy);
            be3.f(composerImpl, setLocals, columnLocals);
            w13.r(columnHash, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            be3.f(composerImpl, setModifier, columnMaterialized);
            da1 icon = zq0.u();
            long textColor = b20.c;
            r91.a(icon, null, ly2.n(modifier, 40.0F), textColor, composerImpl, 3504, 0);
            t93.b(tile.getLabel(), null, textColor, hr0.B(18), null, az0.j, null, 0L, null, new u63(3), 0L, 0, false,
                    0, 0, null, composerImpl, 1597824, 0, 261034);
            w13.x(composerImpl, true, true, false);
            return;
        }
        composerImpl.W();
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        invoke((qk1) itemScope, ((Number) index).intValue(), (i60) composer, ((Number) changed).intValue());
        return fg3.a;
    }
}
