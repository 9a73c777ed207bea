/*
 * Runs a two-step price entry on a full-size backdrop, driven by two remembered holders. One holds
 * the selected network tile, which is null while the grid is shown. The other holds the price in
 * whole cents, starting at 49 and stepped by one within 10 to 150. Picking a tile in NetworkGrid
 * stores it and shows KwhPricePicker; back clears it, or calls onDismiss when nothing is selected;
 * validate passes the network id and cents / 100.0 to onSubmit. Each of the four drawing functions
 * builds dirty bits, runs its body only when T returns true, then registers a lambda that re-runs
 * it with changed | 1.
 */
package com.eltatec.app.ui.community;

import com.eltatec.app.data.AppSettings;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.a60;
import unnamed.al1;
import unnamed.as;
import unnamed.az0;
import unnamed.b20;
import unnamed.b60;
import unnamed.be3;
import unnamed.c71;
import unnamed.cd;
import unnamed.d11;
import unnamed.ChargingTileState;
import unnamed.Function22;
import unnamed.ef;
import unnamed.ei2;
import unnamed.ev1;
import unnamed.fd1;
import unnamed.fg3;
import unnamed.fk2;
import unnamed.fn;
import unnamed.fp2;
import unnamed.fs0;
import unnamed.gp2;
import unnamed.gp3;
import unnamed.h;
import unnamed.h60;
import unnamed.hr0;
import unnamed.i01;
import unnamed.i60;
import unnamed.ic2;
import unnamed.ly2;
import unnamed.nd0;
import unnamed.nk1;
import unnamed.o20;
import unnamed.oa;
import unnamed.ou1;
import unnamed.p41;
import unnamed.pt;
import unnamed.q20;
import unnamed.r91;
import unnamed.si;
import unnamed.sz0;
import unnamed.t93;
import unnamed.tn0;
import unnamed.tz1;
import unnamed.uz0;
import unnamed.v60;
import unnamed.vu1;
import unnamed.w02;
import unnamed.w13;
import unnamed.w40;
import unnamed.wq0;
import unnamed.wx1;
import unnamed.xd;
import unnamed.yo2;
import unnamed.yr;
import unnamed.z62;
import unnamed.ze3;
import unnamed.zo2;
import unnamed.zq0;
import unnamed.zr;
import unnamed.zx1;

/**
 * Modal de prix d'une borne en 2 étapes : 1. grille des réseaux (fond coloré
 * de marque, tap) ; 2. picker X,XX €/kWh avec ±1 ct/kWh.
 */
public final class CommunityChargingPriceModalKt {
    /**
     * The dirty value records, per parameter, whether it counts as changed: onSubmit uses bits 0x6
     * (4 changed, 2 same) and onDismiss bits 0x30 (32 changed, 16 same). Each pair is tested
     * through composerImpl.i only when the caller left it at zero.
     */
    public static final void CommunityChargingPriceModal(i01 onSubmit, sz0 onDismiss, i60 composer, int changed) {
        d11 composerImpl = (d11) composer;
        composerImpl.d0(-2006782901);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.i(onSubmit) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(onDismiss) ? 32 : 16;
        }
        // The second argument is false only when (dirty & 0x13) is exactly 18, that is both
        // parameters marked same (2 + 16) with bit 0 clear. Bit 0 is the one the re-run lambda at
        // the end sets through changed | 1; when T returns false only W() is called.
        if (composerImpl.T(dirty & 1, (dirty & 0x13) != 18)) {
            // Q() takes no argument and l0 stores the value for the next pass, so the remembered
            // values here are found purely by the order of these reads. Each read compares against
            // the marker h60.a and builds its value only on the first pass; adding, removing or
            // reordering a read shifts every later value.
            Object selectedTileState = composerImpl.Q();
            ef empty = h60.a;
            if (selectedTileState == empty) {
                selectedTileState = wq0.K(null);
                composerImpl.l0(selectedTileState);
            }
            // A null tile means the network grid is shown; a non-null one switches the modal to
            // the price picker for that network.
            w02 selectedTile = (w02) selectedTileState;
            Object priceState = composerImpl.Q();
            if (priceState == empty) {
                // Prix par défaut en centimes
                priceState = wq0.K(49);
                composerImpl.l0(priceState);
            }
            // Whole cents, kept between 10 and 150 by the step buttons; the default 49 is
            // displayed as 0,49 and submitted as 0.49.
            w02 priceCents = (w02) priceState;
            wx1 modifier = wx1.a;
            // Full-size backdrop for the modal; it is passed on to gp3.p together with the
            // interaction source and the handler built below.
            zx1 background = ou1.h(ly2.e(modifier, 1.0F), ei2.e(4026531840L), nd0.g);
            Object rememberedSource = composerImpl.Q();
            tz1 interactionSource = (tz1) (rememberedSource == empty ? w13.g(composerImpl) : rememberedSource);
            Object consumeClick = composerImpl.Q();
            if (consumeClick == empty) {
                // The stored handler returns fg3.a and does nothing else; it captures nothing, so
                // it is built once and never replaced.
                consumeClick = (sz0) () -> CommunityChargingPriceModal$lambda$7$0();
                composerImpl.l0(consumeClick);
            }
            zx1 rootModifier = gp3.p(background, interactionSource, null, false, null, (sz0) consumeClick, 28);
            // Every layout node in this file is emitted the same way: f0(), then l(constructor)
            // when S is true or o0() otherwise, then measure policy, locals, composite key and
            // modifier are set in that order.
            vu1 boxPolicy = pt.d(oa.f, false);
            int hashCode = Long.hashCode(composerImpl.T);
            ic2 locals = composerImpl.m();
            zx1 materialized = ei2.E(composerImpl, rootModifier);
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
            be3.f(composerImpl, setLocals, locals);
            Integer compositeKey = hashCode;
            si setCompositeKey = a60.g;
            be3.f(composerImpl, setCompositeKey, compositeKey);
            cd applyCompositeKey = a60.h;
            be3.e(composerImpl, applyCompositeKey);
            si setModifier = a60.d;
            be3.f(composerImpl, setModifier, materialized);
            // Inner column holding the header, a 16.0F spacer and either the grid or the picker.
            zx1 columnModifier = xd.F(ly2.e(modifier, 1.0F), 16.0F);
            q20 columnPolicy = o20.a(fd1.e, oa.r, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.T);
            ic2 columnLocals = composerImpl.m();
            zx1 columnMaterialized = ei2.E(composerImpl, columnModifier);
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
            String title = AppSettings.INSTANCE.label(CommunityChargingPriceModal$lambda$1(selectedTile) == null
                    ? "comm_charging_pick_network" : "comm_charging_pick_price");
            boolean hasSelection = CommunityChargingPriceModal$lambda$1(selectedTile) != null;
            // onDismiss's two bits equal 32 only when it was reported changed; then onBack is
            // rebuilt so it calls the new callback. selectedTile is the remembered holder itself,
            // so it needs no test of its own.
            boolean dismissChanged = (dirty & 0x70) == 32;
            Object onBack = composerImpl.Q();
            if (dismissChanged || onBack == empty) {
                onBack = (sz0) () -> CommunityChargingPriceModal$lambda$8$0$0$0(onDismiss, selectedTile);
                composerImpl.l0(onBack);
            }
            // ModalHeader gets changed = 0, so it tests title and onBack itself.
            ModalHeader(title, hasSelection, (sz0) onBack, composerImpl, 0);
            fs0.e(composerImpl, ly2.i(modifier, 16.0F));
            ChargingNetworkTile tile = CommunityChargingPriceModal$lambda$1(selectedTile);
            // The two branches use distinct b0 constants and each ends with its own q(false); keep
            // these pairs matched when adding code to either branch.
            if (tile == null) {
                composerImpl.b0(87138029);
                Object onPick = composerImpl.Q();
                if (onPick == empty) {
                    // Built once with no test: it only writes into the remembered selectedTile
                    // holder, which stays the same object.
                    onPick = (uz0) picked -> CommunityChargingPriceModal$lambda$8$0$1$0(selectedTile,
                            (ChargingNetworkTile) picked);
                    composerImpl.l0(onPick);
                }
                // The 6 sets both of onPick's bits, so NetworkGrid skips its own i(onPick) test
                // and its mask reads the pair as 2, meaning same.
                NetworkGrid((uz0) onPick, composerImpl, 6);
                composerImpl.q(false);
            } else {
                composerImpl.b0(87231618);
                // The price is passed by value, while the step handlers read and write the holder
                // itself, so they see the current number at click time.
                int price = CommunityChargingPriceModal$lambda$4(priceCents);
                Object rememberedPlus = composerImpl.Q();
                if (rememberedPlus == empty) {
                    // Built once, like the minus handler below: each captures only the priceCents
                    // holder, not a number, so it never works from an old price.
                    rememberedPlus = (sz0) () -> CommunityChargingPriceModal$lambda$8$0$2$0(priceCents);
                    composerImpl.l0(rememberedPlus);
                }
                sz0 onPlus = (sz0) rememberedPlus;
                Object rememberedMinus = composerImpl.Q();
                if (rememberedMinus == empty) {
                    rememberedMinus = (sz0) () -> CommunityChargingPriceModal$lambda$8$0$3$0(priceCents);
                    composerImpl.l0(rememberedMinus);
                }
                sz0 onMinus = (sz0) rememberedMinus;
                // Rebuilt when onSubmit's bits equal 4 (reported changed) or g(tile) reports a
                // different tile, since the lambda captures both. The non-short-circuit | makes
                // g(tile) run on every pass.
                boolean validateChanged = (dirty & 0xe) == 4 | composerImpl.g(tile);
                Object onValidate = composerImpl.Q();
                if (validateChanged || onValidate == empty) {
                    onValidate = (sz0) () -> CommunityChargingPriceModal$lambda$8$0$4$0(onSubmit, tile, priceCents);
                    composerImpl.l0(onValidate);
                }
                // 3456 is 0xD80: both bits of onPlus's slot (0x180) and of onMinus's slot (0xC00)
                // are set, so the picker skips testing those two and its mask reads them as same;
                // tile, price and onValidate are still tested.
                KwhPricePicker(tile, price, onPlus, onMinus, (sz0) onValidate, composerImpl, 3456);
                composerImpl.q(false);
            }
            // These two q(true) calls pair with the column's and then the box's f0(), in reverse
            // order of opening.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        // When u() returns non-null, its d field gets a lambda that calls this function again with
        // the same callbacks and changed | 1 passed through fs0.C.
        fk2 updateScope = composerImpl.u();
        if (updateScope != null) {
            updateScope.d = (recomposer, ignored) -> CommunityChargingPriceModal$lambda$9(onSubmit, onDismiss, changed,
                    (i60) recomposer, (Integer) ignored);
        }
    }

    /**
     * Reads the selected tile; null means the grid step.
     */
    private static final ChargingNetworkTile CommunityChargingPriceModal$lambda$1(w02 state) {
        return (ChargingNetworkTile) state.getValue();
    }

    /**
     * Passing null returns the modal to the network grid.
     */
    private static final void CommunityChargingPriceModal$lambda$2(w02 state, ChargingNetworkTile tile) {
        state.setValue(tile);
    }

    /**
     * The holder stores a boxed Number; intValue unboxes it for the arithmetic in the step
     * handlers.
     */
    private static final int CommunityChargingPriceModal$lambda$4(w02 state) {
        return ((Number) state.getValue()).intValue();
    }

    private static final void CommunityChargingPriceModal$lambda$5(w02 state, int priceCents) {
        state.setValue(priceCents);
    }

    private static final fg3 CommunityChargingPriceModal$lambda$7$0() {
        return fg3.a;
    }

    // Retour : revient à la grille des réseaux, sinon ferme le modal
    private static final fg3 CommunityChargingPriceModal$lambda$8$0$0$0(sz0 onDismiss, w02 selectedTile) {
        // The selection is read at click time, so the one stored lambda serves both steps.
        if (CommunityChargingPriceModal$lambda$1(selectedTile) != null) {
            CommunityChargingPriceModal$lambda$2(selectedTile, null);
        } else {
            onDismiss.invoke();
        }
        return fg3.a;
    }

    /**
     * Storing the tile switches to the picker. priceCents is not reset, so a price stepped for one
     * network is kept when the user goes back and picks another.
     */
    private static final fg3 CommunityChargingPriceModal$lambda$8$0$1$0(w02 selectedTile, ChargingNetworkTile tile) {
        CommunityChargingPriceModal$lambda$2(selectedTile, tile);
        return fg3.a;
    }

    // +1 ct/kWh, plafonné à 150 centimes
    private static final fg3 CommunityChargingPriceModal$lambda$8$0$2$0(w02 priceCents) {
        // Example: at 150, next is 151 and 150 is stored again, so the display stays 1,50.
        int next = CommunityChargingPriceModal$lambda$4(priceCents) + 1;
        CommunityChargingPriceModal$lambda$5(priceCents, next > 150 ? 150 : next);
        return fg3.a;
    }

    // -1 ct/kWh, minimum 10 centimes
    private static final fg3 CommunityChargingPriceModal$lambda$8$0$3$0(w02 priceCents) {
        // Example: at 10, next is 9 and 10 is stored, so the display stays 0,10.
        int next = CommunityChargingPriceModal$lambda$4(priceCents) - 1;
        CommunityChargingPriceModal$lambda$5(priceCents, next < 10 ? 10 : next);
        return fg3.a;
    }

    private static final fg3 CommunityChargingPriceModal$lambda$8$0$4$0(i01 onSubmit, ChargingNetworkTile tile,
            w02 priceCents) {
        // Dividing by 100.0 yields a double in euros: 49 cents becomes 0.49 and 150 becomes 1.5,
        // where integer division would drop the cents.
        onSubmit.invoke(tile.getNetworkId(), CommunityChargingPriceModal$lambda$4(priceCents) / 100.0);
        return fg3.a;
    }

    /**
     * Re-run entry for the update scope: same callbacks, and the original changed with bit 0 set
     * through fs0.C.
     */
    private static final fg3 CommunityChargingPriceModal$lambda$9(i01 onSubmit, sz0 onDismiss, int changed,
            i60 composer, int ignored) {
        CommunityChargingPriceModal(onSubmit, onDismiss, composer, fs0.C(changed | 1));
        return fg3.a;
    }

    /**
     * Draws the price step: the network label, a row with the minus button, price text and plus
     * button, then a wide validate button. Each of the five parameters owns two bits in changed
     * (0x6, 0x30, 0x180, 0xC00, 0x6000), filled from composerImpl only when the caller left them
     * at zero.
     */
    private static final void KwhPricePicker(ChargingNetworkTile tile, int priceCents, sz0 onPlus, sz0 onMinus,
            sz0 onValidate, i60 composer, int changed) {
        int dirty = changed;
        d11 composerImpl = (d11) composer;
        composerImpl.d0(757435440);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(tile) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.e(priceCents) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(onPlus) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.i(onMinus) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.i(onValidate) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the low bit of each slot. The result is 9362 (2 + 16 + 128 + 1024
        // + 8192) only when all five are marked same, and only then does T get false.
        if (composerImpl.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Split for display: 149 gives 1 and 49, shown as 1,49; 105 gives 1 and 5, and %02d
            // pads it to 1,05.
            int euros = priceCents / 100;
            int cents = priceCents % 100;
            wx1 modifier = wx1.a;
            zx1 columnModifier = ly2.g(modifier, 1.0F);
            yr centerHorizontally = oa.s;
            // Centered column using fn(20.0F, ...) as its arrangement, holding the label, the step
            // row, a spacer and the validate button.
            q20 columnPolicy = o20.a(new fn(20.0F, true, new h(12)), centerHorizontally, composerImpl, 54);
            int columnHash = Long.hashCode(composerImpl.T);
            ic2 columnLocals = composerImpl.m();
            zx1 columnMaterialized = ei2.E(composerImpl, columnModifier);
            b60.c.getClass();
            v60 constructor = a60.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.o0();
            }
            si setMeasurePolicy = a60.f;
            be3.f(composerImpl, setMeasurePolicy, columnPolicy);
            si setLocals = a60.e;
            be3.f(composerImpl, setLocals, columnLocals);
            Integer compositeKey = columnHash;
            si setCompositeKey = a60.g;
            be3.f(composerImpl, setCompositeKey, compositeKey);
            cd applyCompositeKey = a60.h;
            be3.e(composerImpl, applyCompositeKey);
            si setModifier = a60.d;
            be3.f(composerImpl, setModifier, columnMaterialized);
            String label = tile.getLabel();
            long textColor = b20.c;
            long titleSize = hr0.B(26);
            az0 titleWeight = az0.k;
            t93.b(label, null, textColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 1597824, 0, 262058);
            // Row holding minus, the price column and plus. Each child's f0() is paired with one
            // q(true) before the next child, and the row's own pair comes right after the plus
            // button's.
            zx1 rowModifier = ly2.g(modifier, 1.0F);
            zr centerVertically = oa.p;
            gp2 rowPolicy = fp2.a(fd1.g, centerVertically, composerImpl, 54);
            int rowHash = Long.hashCode(composerImpl.T);
            ic2 rowLocals = composerImpl.m();
            zx1 rowMaterialized = ei2.E(composerImpl, rowModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.o0();
            }
            be3.f(composerImpl, setMeasurePolicy, rowPolicy);
            be3.f(composerImpl, setLocals, rowLocals);
            w13.r(rowHash, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            be3.f(composerImpl, setModifier, rowMaterialized);
            zx1 minusSize = ly2.n(modifier, 96.0F);
            yo2 roundShape = zo2.a;
            zx1 minusClip = z62.f(minusSize, roundShape);
            long minusColor = ei2.e(4291176488L);
            c71 backgroundShape = nd0.g;
            // A 96.0F box clipped to roundShape, filled with its own color and calling onMinus
            // when clicked.
            zx1 minusModifier = gp3.q(ou1.h(minusClip, minusColor, backgroundShape), false, null, onMinus, 15);
            as center = oa.j;
            vu1 minusPolicy = pt.d(center, false);
            int minusHash = Long.hashCode(composerImpl.T);
            ic2 minusLocals = composerImpl.m();
            zx1 minusMaterialized = ei2.E(composerImpl, minusModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.o0();
            }
            be3.f(composerImpl, setMeasurePolicy, minusPolicy);
            be3.f(composerImpl, setLocals, minusLocals);
            w13.r(minusHash, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            be3.f(composerImpl, setModifier, minusMaterialized);
            r91.a(zq0.y(), "\u2212", ly2.n(modifier, 56.0F), textColor, composerImpl, 3504, 0);
            composerImpl.q(true);
            q20 priceColumnPolicy = o20.a(fd1.e, centerHorizontally, composerImpl, 48);
            int priceHash = Long.hashCode(composerImpl.T);
            ic2 priceLocals = composerImpl.m();
            zx1 priceMaterialized = ei2.E(composerImpl, modifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.o0();
            }
            be3.f(composerImpl, setMeasurePolicy, priceColumnPolicy);
            be3.f(composerImpl, setLocals, priceLocals);
            w13.r(priceHash, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            be3.f(composerImpl, setModifier, priceMaterialized);
            t93.b(String.format("%d,%02d", Arrays.copyOf(new Object[]{Integer.valueOf(euros), Integer.valueOf(cents)}, 2)),
                    null, textColor, hr0.B(64), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 1597824, 0, 262058);
            // The unit line uses b20.b(0.7F, textColor) in place of textColor and a size of 20,
            // against 64 for the price.
            t93.b("\u20ac / kWh", null, b20.b(0.7F, textColor), hr0.B(20), null, az0.i, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 1597830, 0, 262058);
            composerImpl.q(true);
            // Same size and shape as the minus button with another color, calling onPlus.
            zx1 plusModifier = gp3.q(ou1.h(z62.f(ly2.n(modifier, 96.0F), roundShape), ei2.e(4281236786L),
                    backgroundShape), false, null, onPlus, 15);
            vu1 plusPolicy = pt.d(center, false);
            int plusHash = Long.hashCode(composerImpl.T);
            ic2 plusLocals = composerImpl.m();
            zx1 plusMaterialized = ei2.E(composerImpl, plusModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.o0();
            }
            be3.f(composerImpl, setMeasurePolicy, plusPolicy);
            be3.f(composerImpl, setLocals, plusLocals);
            w13.r(plusHash, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            be3.f(composerImpl, setModifier, plusMaterialized);
            r91.a(ei2.s(), "+", ly2.n(modifier, 56.0F), textColor, composerImpl, 3504, 0);
            composerImpl.q(true);
            composerImpl.q(true);
            fs0.e(composerImpl, ly2.i(modifier, 8.0F));
            // Full-width validate button, clipped by zo2.a(20.0F), with ly2.j given 100.0F,
            // calling onValidate.
            zx1 validateModifier = gp3.q(ou1.h(z62.f(ly2.j(ly2.g(modifier, 1.0F), 100.0F, 0.0F, 2), zo2.a(20.0F)),
                    ei2.e(4279858898L), backgroundShape), false, null, onValidate, 15);
            vu1 validatePolicy = pt.d(center, false);
            int validateHash = Long.hashCode(composerImpl.T);
            ic2 validateLocals = composerImpl.m();
            zx1 validateMaterialized = ei2.E(composerImpl, validateModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.o0();
            }
            be3.f(composerImpl, setMeasurePolicy, validatePolicy);
            be3.f(composerImpl, setLocals, validateLocals);
            w13.r(validateHash, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            be3.f(composerImpl, setModifier, validateMaterialized);
            // Locale.ROOT keeps the upper-casing independent of the device locale, so letters such
            // as i map the same way everywhere.
            String validateLabel = AppSettings.INSTANCE.label("comm_fuel_validate").toUpperCase(Locale.ROOT);
            t93.b(validateLabel, null, textColor, hr0.B(26), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, composerImpl, 1597824, 0, 262058);
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        // Same re-run registration as the modal, keeping all five arguments and changed | 1.
        fk2 updateScope = composerImpl.u();
        if (updateScope != null) {
            updateScope.d = (recomposer, ignored) -> KwhPricePicker$lambda$1(tile, priceCents, onPlus, onMinus,
                    onValidate, changed, (i60) recomposer, (Integer) ignored);
        }
    }

    private static final fg3 KwhPricePicker$lambda$1(ChargingNetworkTile tile, int priceCents, sz0 onPlus,
            sz0 onMinus, sz0 onValidate, int changed, i60 composer, int ignored) {
        KwhPricePicker(tile, priceCents, onPlus, onMinus, onValidate, composer, fs0.C(changed | 1));
        return fg3.a;
    }

    /**
     * Header row: a 60.0F clipped back box that calls onBack and holds a 28.0F icon labelled with
     * cd_back, then a 12.0F spacer, then the title at size 22.
     */
    private static final void ModalHeader(String title, boolean hasSelection, sz0 onBack, i60 composer, int changed) {
        d11 composerImpl = (d11) composer;
        composerImpl.d0(2147034162);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(onBack) ? 256 : 128;
        }
        // T gets false only when (dirty & 0x83) is 130, meaning title (2) and onBack (128) are
        // both marked same with bit 0 clear.
        if (composerImpl.T(dirty & 1, (dirty & 0x83) != 130)) {
            wx1 modifier = wx1.a;
            zx1 rowModifier = ly2.g(modifier, 1.0F);
            zr centerVertically = oa.p;
            gp2 rowPolicy = fp2.a(fd1.c, centerVertically, composerImpl, 48);
            int rowHash = Long.hashCode(composerImpl.T);
            ic2 rowLocals = composerImpl.m();
            zx1 rowMaterialized = ei2.E(composerImpl, rowModifier);
            b60.c.getClass();
            v60 constructor = a60.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.o0();
            }
            si setMeasurePolicy = a60.f;
            be3.f(composerImpl, setMeasurePolicy, rowPolicy);
            si setLocals = a60.e;
            be3.f(composerImpl, setLocals, rowLocals);
            Integer compositeKey = rowHash;
            si setCompositeKey = a60.g;
            be3.f(composerImpl, setCompositeKey, compositeKey);
            cd applyCompositeKey = a60.h;
            be3.e(composerImpl, applyCompositeKey);
            si setModifier = a60.d;
            be3.f(composerImpl, setModifier, rowMaterialized);
            zx1 backClip = z62.f(ly2.n(modifier, 60.0F), zo2.a);
            long textColor = b20.c;
            zx1 backModifier = gp3.q(ou1.h(backClip, b20.b(0.1F, textColor), nd0.g), false, null, onBack, 15);
            vu1 backPolicy = pt.d(oa.j, false);
            int backHash = Long.hashCode(composerImpl.T);
            ic2 backLocals = composerImpl.m();
            zx1 backMaterialized = ei2.E(composerImpl, backModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.o0();
            }
            be3.f(composerImpl, setMeasurePolicy, backPolicy);
            be3.f(composerImpl, setLocals, backLocals);
            w13.r(backHash, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            be3.f(composerImpl, setModifier, backMaterialized);
            r91.a(ze3.s(), AppSettings.INSTANCE.label("cd_back"), ly2.n(modifier, 28.0F), textColor, composerImpl, 3456,
                    0);
            composerImpl.q(true);
            fs0.e(composerImpl, ly2.n(modifier, 12.0F));
            // dirty & 0xe forwards the title's own change bits to t93.b, combined with fixed
            // flags.
            t93.b(title, null, textColor, hr0.B(22), null, az0.j, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, dirty & 0xe | 0x186180, 0, 262058);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        fk2 updateScope = composerImpl.u();
        if (updateScope != null) {
            updateScope.d = (recomposer, ignored) -> ModalHeader$lambda$1(title, hasSelection, onBack, changed,
                    (i60) recomposer, (Integer) ignored);
        }
    }

    private static final fg3 ModalHeader$lambda$1(String title, boolean hasSelection, sz0 onBack, int changed,
            i60 composer, int ignored) {
        ModalHeader(title, hasSelection, onBack, composer, fs0.C(changed | 1));
        return fg3.a;
    }

    /**
     * Lays out the network tiles through tn0.b and reports the tapped tile through onPick.
     */
    private static final void NetworkGrid(uz0 onPick, i60 composer, int changed) {
        d11 composerImpl = (d11) composer;
        composerImpl.d0(-806280684);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(onPick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // (dirty & 3) is 2 only when onPick is marked same and bit 0 is clear; with the 6 passed
        // from the modal that holds from the first call.
        if (composerImpl.T(dirty & 1, (dirty & 3) != 2)) {
            Object rememberedTiles = composerImpl.Q();
            ef empty = h60.a;
            if (rememberedTiles == empty) {
                // The list is built once and kept in the slot, so the OTHER label is read from
                // AppSettings only on that first pass. The eight ids are distinct, which keeps
                // each item's grid key apart.
                rememberedTiles = ev1.C(new ChargingNetworkTile[]{
                        new ChargingNetworkTile("IONITY", "Ionity", ei2.e(4280237434L), null),
                        new ChargingNetworkTile("TOTALENERGIES", "TotalEnergies", ei2.e(4293212469L), null),
                        new ChargingNetworkTile("TESLA", "Tesla", ei2.e(4280693304L), null),
                        new ChargingNetworkTile("ALLEGO", "Allego", ei2.e(4281896508L), null),
                        new ChargingNetworkTile("FASTNED", "Fastned", ei2.e(4294947584L), null),
                        new ChargingNetworkTile("ELECTRA", "Electra", ei2.e(4279858898L), null),
                        new ChargingNetworkTile("ENGIE", "Engie", ei2.e(4278225275L), null),
                        new ChargingNetworkTile("OTHER", AppSettings.INSTANCE.label("comm_charging_network_other"),
                                ei2.e(4282735204L), null)});
                composerImpl.l0(rememberedTiles);
            }
            List tiles = (List) rememberedTiles;
            p41 cells = new p41(2);
            fn horizontalSpacing = new fn(12.0F, true, new h(12));
            fn verticalSpacing = new fn(12.0F, true, new h(12));
            // The content lambda captures tiles and onPick, so it is rebuilt when i(tiles) reports
            // a change or onPick's bits equal 4; the | keeps both tests running every pass.
            boolean contentChanged = composerImpl.i(tiles) | (dirty & 0xe) == 4;
            Object content = composerImpl.Q();
            if (contentChanged || content == empty) {
                content = (uz0) gridScope -> NetworkGrid$lambda$1$0(tiles, onPick, (al1) gridScope);
                composerImpl.l0(content);
            }
            tn0.b(cells, null, null, null, horizontalSpacing, verticalSpacing, null, false, null, (uz0) content,
                    composerImpl, 1769472, 926);
        } else {
            composerImpl.W();
        }
        fk2 updateScope = composerImpl.u();
        if (updateScope != null) {
            updateScope.d = (recomposer, ignored) -> NetworkGrid$lambda$2(onPick, changed, (i60) recomposer,
                    (Integer) ignored);
        }
    }

    /**
     * Registers every tile with the grid scope in one R call: size items, keyed by networkId
     * through NetworkItemKey, typed by NetworkItemNoContentType, and drawn by NetworkItemContent.
     * All three adapters get the same list, so an index names the same tile in each.
     */
    private static final fg3 NetworkGrid$lambda$1$0(List tiles, uz0 onPick, al1 gridScope) {
        uz0 key = (uz0) tile -> NetworkGrid$lambda$1$0$0((ChargingNetworkTile) tile);
        NetworkItemNoContentType contentType = NetworkItemNoContentType.INSTANCE;
        int size = tiles.size();
        NetworkItemKey itemKey = new NetworkItemKey(key, tiles);
        NetworkItemContentType itemContentType = new NetworkItemContentType(contentType, tiles);
        NetworkItemContent itemContent = new NetworkItemContent(tiles, onPick);
        w40 content = new w40(-1117249557, itemContent, true);
        ((nk1) gridScope).R(size, itemKey, itemContentType, content);
        return fg3.a;
    }

    private static final Object NetworkGrid$lambda$1$0$0(ChargingNetworkTile tile) {
        return tile.getNetworkId();
    }

    private static final fg3 NetworkGrid$lambda$2(uz0 onPick, int changed, i60 composer, int ignored) {
        NetworkGrid(onPick, composer, fs0.C(changed | 1));
        return fg3.a;
    }

    /** The network grid's item key (PriceTileInvoker's kind 0). */
    public static Object chargingTileAction(ChargingNetworkTile tile) {
        // Uses the grid's own key function, so it returns tile.getNetworkId().
        return NetworkGrid$lambda$1$0$0(tile);
    }

    /** The validate click (PriceAlertTask's kind 0). */
    public static fg3 chargingTileClick(Function22 onSubmit, ChargingNetworkTile tile, ChargingTileState priceCents) {
        // Runs the validate handler directly: onSubmit, cast to i01, receives the tile's network
        // id and priceCents / 100.0.
        return CommunityChargingPriceModal$lambda$8$0$4$0((i01) onSubmit, tile, priceCents);
    }
}
