/*
 * Draws a two-step modal for reporting a fuel price: first a grid of fuel kinds, then a price
 * picker for the kind chosen. CommunityFuelPriceModal keeps two state holders and hands lambdas
 * that write them to FuelKindGrid and PricePicker. The first holder is the selected FuelKind, null
 * until a tile is tapped. The second is the price in cents, starting at 180. ModalHeader shows a
 * title that depends on the selection, and its back action clears the kind before it ever reaches
 * onBack. Confirming passes the kind and cents / 100.0 to onConfirm, and each of the four drawing
 * functions registers a lambda on the scope from u() that calls it again with the same arguments.
 */
package com.eltatec.app.ui.community;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.data.community.FuelKind;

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
import unnamed.da1;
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
import unnamed.k01;
import unnamed.ly2;
import unnamed.nd0;
import unnamed.nk1;
import unnamed.o20;
import unnamed.oa;
import unnamed.ou1;
import unnamed.p41;
import unnamed.pt;
import unnamed.q20;
import unnamed.qk1;
import unnamed.r91;
import unnamed.si;
import unnamed.sz0;
import unnamed.t93;
import unnamed.tn0;
import unnamed.tz1;
import unnamed.u63;
import unnamed.uz0;
import unnamed.v60;
import unnamed.vu1;
import unnamed.w02;
import unnamed.w13;
import unnamed.w40;
import unnamed.wq0;
import unnamed.wx1;
import unnamed.xd;
import unnamed.xv2;
import unnamed.yo2;
import unnamed.yr;
import unnamed.z62;
import unnamed.ze3;
import unnamed.zo2;
import unnamed.zq0;
import unnamed.zr;
import unnamed.zx1;

public final class CommunityFuelPriceModalKt {

    /**
     * onConfirm receives the chosen FuelKind and the price as a Double. onBack is reached only
     * when back is pressed while no kind is selected.
     */
    public static final void CommunityFuelPriceModal(i01 onConfirm, sz0 onBack, i60 $composer, int $changed) {
        d11 composer = (d11) $composer;
        composer.d0(-976506901);
        int dirty;
        // When the 6 bits of $changed are clear, the onConfirm field is filled from
        // composer.i(onConfirm): 4 if it returns true, 2 otherwise. The onBack field in the 48
        // bits gets 32 or 16 the same way. Example: $changed = 0 with both calls false gives dirty
        // = 2 | 16 = 18.
        if (($changed & 6) == 0) {
            dirty = $changed | (composer.i(onConfirm) ? 4 : 2);
        } else {
            dirty = $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= composer.i(onBack) ? 32 : 16;
        }
        // dirty & 19 keeps bit 1 and the low bit of both fields, so only 18 makes the second
        // argument false. With $changed = 0, that means both i() calls answered false. When T
        // returns false, only W() runs in the else branch and nothing below is built.
        if (composer.T(dirty & 1, (dirty & 19) != 18)) {
            // A new holder is made only when Q() returns the same object as h60.a; otherwise the
            // returned object is cast and reused. The kind and the price therefore survive
            // repeated calls for as long as Q() hands the same holder back.
            Object selectedValue = composer.Q();
            ef empty = h60.a;
            if (selectedValue == empty) {
                // Starts with no kind selected, so the first screen shown is the fuel grid.
                selectedValue = wq0.K(null);
                composer.l0(selectedValue);
            }
            w02 selected$delegate = (w02) selectedValue;
            Object priceValue = composer.Q();
            if (priceValue == empty) {
                // The initial price of 180 cents is displayed as 1,80, which lies inside the
                // 50..999 range enforced by the step lambdas.
                priceValue = wq0.K(180);
                composer.l0(priceValue);
            }
            w02 selectedPriceCents$delegate = (w02) priceValue;
            wx1 modifier = wx1.a;
            zx1 overlay = ou1.h(ly2.e(modifier, 1.0F), ei2.e(4026531840L), nd0.g);
            Object interactionValue = composer.Q();
            tz1 interactionSource = (tz1) (interactionValue == empty ? w13.g(composer) : interactionValue);
            Object consumeClick = composer.Q();
            if (consumeClick == empty) {
                // This handler only returns fg3.a. It is passed to gp3.p together with the overlay
                // modifier and the interaction source.
                consumeClick = (sz0) () -> CommunityFuelPriceModal$lambda$7$0();
                composer.l0(consumeClick);
            }
            zx1 overlayModifier = gp3.p(overlay, interactionSource, null, false, null, (sz0) consumeClick, 28);
            vu1 boxPolicy = pt.d(oa.f, false);
            // Each layout node follows the same order. The hash, local map and materialized
            // modifier are gathered first, then f0 runs, then l(constructor) or o0 depending on
            // composer.S. Finally the a60 setters apply the policy, local map, key hash and
            // modifier, with w13.r doing the key-hash steps in the nested nodes.
            int hashCode = Long.hashCode(composer.T);
            ic2 localMap = composer.m();
            zx1 materialized = ei2.E(composer, overlayModifier);
            b60.c.getClass();
            v60 constructor = a60.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.o0();
            }
            si setMeasurePolicy = a60.f;
            be3.f(composer, setMeasurePolicy, boxPolicy);
            si setLocalMap = a60.e;
            be3.f(composer, setLocalMap, localMap);
            Integer compositeKeyHash = hashCode;
            si setCompositeKeyHash = a60.g;
            be3.f(composer, setCompositeKeyHash, compositeKeyHash);
            cd applyKeyHash = a60.h;
            be3.e(composer, applyKeyHash);
            si setModifier = a60.d;
            be3.f(composer, setModifier, materialized);
            // The sheet spans the full width with 16 of padding, and its column holds the header,
            // a spacer and one of the two branches.
            zx1 sheet = xd.F(ly2.e(modifier, 1.0F), 16.0F);
            q20 columnPolicy = o20.a(fd1.e, oa.r, composer, 0);
            int hashCode1 = Long.hashCode(composer.T);
            ic2 localMap1 = composer.m();
            zx1 materialized1 = ei2.E(composer, sheet);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.o0();
            }
            be3.f(composer, setMeasurePolicy, columnPolicy);
            be3.f(composer, setLocalMap, localMap1);
            w13.r(hashCode1, composer, setCompositeKeyHash, composer, applyKeyHash);
            be3.f(composer, setModifier, materialized1);
            // The title key switches with the selection: comm_fuel_pick_kind while the kind is
            // null, comm_fuel_pick_price once a kind is set. The text comes from
            // AppSettings.label.
            String title = AppSettings.INSTANCE.label(CommunityFuelPriceModal$lambda$1(selected$delegate) == null ? "comm_fuel_pick_kind"
                    : "comm_fuel_pick_price");
            boolean showBack = CommunityFuelPriceModal$lambda$1(selected$delegate) != null;
            // True when the onBack field of dirty equals 32. The back lambda captures onBack, so
            // it is rebuilt in that case, and the stored one is reused otherwise.
            boolean onBackChanged = (dirty & 112) == 32;
            Object backAction = composer.Q();
            if (onBackChanged || backAction == empty) {
                backAction = (sz0) () -> CommunityFuelPriceModal$lambda$8$0$0$0(onBack, selected$delegate);
                composer.l0(backAction);
            }
            ModalHeader(title, showBack, (sz0) backAction, composer, 0);
            fs0.e(composer, ly2.i(modifier, 16.0F));
            // The kind is read once and drives the branch: null shows the grid, any kind shows the
            // picker. Each branch opens with b0 under its own key and closes with q(false).
            FuelKind kind = CommunityFuelPriceModal$lambda$1(selected$delegate);
            if (kind == null) {
                composer.b0(436516424);
                Object pickAction = composer.Q();
                // Built only once, because it captures nothing but the state holder, so the same
                // lambda serves every later pick.
                if (pickAction == empty) {
                    pickAction = (uz0) picked -> CommunityFuelPriceModal$lambda$8$0$1$0(selected$delegate, (FuelKind) picked);
                    composer.l0(pickAction);
                }
                // Tapping a tile stores its kind, so the next pass takes the price branch instead.
                FuelKindGrid((uz0) pickAction, composer, 6);
                composer.q(false);
            } else {
                composer.b0(436644888);
                int priceCents = CommunityFuelPriceModal$lambda$4(selectedPriceCents$delegate);
                Object incrementAction = composer.Q();
                // Increment and decrement capture only the price holder, so each is built once.
                // Every call moves the price by one cent.
                if (incrementAction == empty) {
                    incrementAction = (sz0) () -> CommunityFuelPriceModal$lambda$8$0$2$0(selectedPriceCents$delegate);
                    composer.l0(incrementAction);
                }
                sz0 onIncrement = (sz0) incrementAction;
                Object decrementAction = composer.Q();
                if (decrementAction == empty) {
                    decrementAction = (sz0) () -> CommunityFuelPriceModal$lambda$8$0$3$0(selectedPriceCents$delegate);
                    composer.l0(decrementAction);
                }
                sz0 onDecrement = (sz0) decrementAction;
                // The confirm lambda captures kind. It is rebuilt when e(kind.ordinal()) returns
                // true or the onConfirm field equals 4, since a reused lambda keeps the kind it
                // was built with.
                boolean onConfirmChanged = (dirty & 14) == 4;
                boolean confirmKeysChanged = composer.e(kind.ordinal()) | onConfirmChanged;
                Object confirmAction = composer.Q();
                if (confirmKeysChanged || confirmAction == empty) {
                    confirmAction = (sz0) () -> CommunityFuelPriceModal$lambda$8$0$4$0(onConfirm, kind, selectedPriceCents$delegate);
                    composer.l0(confirmAction);
                }
                // The picker receives the current cents value read just above, so its label
                // follows each step.
                PricePicker(kind, priceCents, onIncrement, onDecrement, (sz0) confirmAction, composer, 3456);
                composer.q(false);
            }
            // These two q(true) calls close the column and then the outer box, matching the two f0
            // calls above.
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        // When u() returns a scope, its d field gets a lambda that calls this function again with
        // the same onConfirm and onBack and fs0.C($changed | 1). The composer comes from the
        // lambda's first argument, and the second argument is ignored.
        fk2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = (i01) (nextComposer, force) -> CommunityFuelPriceModal$lambda$9(onConfirm, onBack, $changed,
                    (i60) nextComposer, ((Number) force).intValue());
        }
    }

    /**
     * Typed read of the selection holder. A null result means no kind has been picked yet.
     */
    private static final FuelKind CommunityFuelPriceModal$lambda$1(w02 selected$delegate) {
        return (FuelKind) selected$delegate.getValue();
    }

    private static final void CommunityFuelPriceModal$lambda$2(w02 selected$delegate, FuelKind kind) {
        selected$delegate.setValue(kind);
    }

    /**
     * setValue in lambda$5 boxes the int, so the value is read back through Number.intValue.
     */
    private static final int CommunityFuelPriceModal$lambda$4(w02 selectedPriceCents$delegate) {
        return ((Number) selectedPriceCents$delegate.getValue()).intValue();
    }

    private static final void CommunityFuelPriceModal$lambda$5(w02 selectedPriceCents$delegate, int priceCents) {
        selectedPriceCents$delegate.setValue(priceCents);
    }

    /**
     * The overlay's click handler does nothing beyond returning fg3.a, which every action lambda
     * in this file returns.
     */
    private static final fg3 CommunityFuelPriceModal$lambda$7$0() {
        return fg3.a;
    }

    private static final fg3 CommunityFuelPriceModal$lambda$8$0$0$0(sz0 onBack, w02 selected$delegate) {
        // Back first leaves the price picker, then closes the modal.
        if (CommunityFuelPriceModal$lambda$1(selected$delegate) != null) {
            CommunityFuelPriceModal$lambda$2(selected$delegate, null);
        } else {
            onBack.invoke();
        }
        return fg3.a;
    }

    /**
     * Only the kind holder changes here. The price is left as it was, so going back and picking
     * another kind keeps the last price.
     */
    private static final fg3 CommunityFuelPriceModal$lambda$8$0$1$0(w02 selected$delegate, FuelKind kind) {
        CommunityFuelPriceModal$lambda$2(selected$delegate, kind);
        return fg3.a;
    }

    // Prices are kept in cents between 50 and 999.
    private static final fg3 CommunityFuelPriceModal$lambda$8$0$2$0(w02 selectedPriceCents$delegate) {
        // Example: 998 becomes 999, and at 999 the sum 1000 is clamped back to 999, so the display
        // tops out at 9,99.
        int next = CommunityFuelPriceModal$lambda$4(selectedPriceCents$delegate) + 1;
        CommunityFuelPriceModal$lambda$5(selectedPriceCents$delegate, next > 999 ? 999 : next);
        return fg3.a;
    }

    private static final fg3 CommunityFuelPriceModal$lambda$8$0$3$0(w02 selectedPriceCents$delegate) {
        // Example: 51 becomes 50, and at 50 the result 49 is clamped back to 50, which shows as
        // 0,50.
        int next = CommunityFuelPriceModal$lambda$4(selectedPriceCents$delegate) - 1;
        CommunityFuelPriceModal$lambda$5(selectedPriceCents$delegate, next < 50 ? 50 : next);
        return fg3.a;
    }

    private static final fg3 CommunityFuelPriceModal$lambda$8$0$4$0(i01 onConfirm, FuelKind kind, w02 selectedPriceCents$delegate) {
        // Dividing by 100.0 yields a double: 180 gives 1.8, and 999 gives the double nearest 9.99.
        // The kind is the one captured when the lambda was built.
        onConfirm.invoke(kind, CommunityFuelPriceModal$lambda$4(selectedPriceCents$delegate) / 100.0);
        return fg3.a;
    }

    /**
     * Restart target for the modal. The force argument is unused, and bit 1 is set in $changed
     * before it goes through fs0.C.
     */
    private static final fg3 CommunityFuelPriceModal$lambda$9(i01 onConfirm, sz0 onBack, int $changed, i60 composer, int force) {
        CommunityFuelPriceModal(onConfirm, onBack, composer, fs0.C($changed | 1));
        return fg3.a;
    }

    /**
     * Lays out the fuel tiles through tn0.b. Tapping a tile hands that tile's FuelKind to onPick.
     */
    private static final void FuelKindGrid(uz0 onPick, i60 $composer, int $changed) {
        d11 composer = (d11) $composer;
        composer.d0(2104288071);
        int dirty;
        // The onPick field is 4 or 2, depending on composer.i(onPick). (dirty & 3) != 2 is false
        // only when that answer was false and bit 1 is clear.
        if (($changed & 6) == 0) {
            dirty = (composer.i(onPick) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            Object tilesValue = composer.Q();
            ef empty = h60.a;
            // The list is built once and kept through l0, and its order is the display order. Each
            // FuelKind appears exactly once, so the name-based item keys are distinct. Every tile
            // gets a packed colour passed through ei2.e and null as its last argument.
            if (tilesValue == empty) {
                tilesValue = ev1.C(new FuelKindTile[]{new FuelKindTile(FuelKind.E10, "fuel_e10", ei2.e(4284922730L), null),
                        new FuelKindTile(FuelKind.E95, "fuel_e95", ei2.e(4282557941L), null),
                        new FuelKindTile(FuelKind.SP98, "fuel_sp98", ei2.e(4279858898L), null),
                        new FuelKindTile(FuelKind.E85, "fuel_e85", ei2.e(4288466021L), null),
                        new FuelKindTile(FuelKind.DIESEL_B7, "fuel_diesel_b7", ei2.e(4294944550L), null),
                        new FuelKindTile(FuelKind.DIESEL_XTL, "fuel_diesel_xtl", ei2.e(4294930499L), null),
                        new FuelKindTile(FuelKind.LPG, "fuel_lpg", ei2.e(4287505578L), null),
                        new FuelKindTile(FuelKind.ADBLUE, "fuel_adblue", ei2.e(4280723098L), null)});
                composer.l0(tilesValue);
            }
            List fuels = (List) tilesValue;
            p41 columns = new p41(2);
            fn horizontalSpacing = new fn(12.0F, true, new h(12));
            fn verticalSpacing = new fn(12.0F, true, new h(12));
            // The content lambda captures fuels and onPick. It is rebuilt when i(fuels) returns
            // true or the onPick field equals 4.
            boolean contentChanged = composer.i(fuels) | (dirty & 14) == 4;
            Object content = composer.Q();
            if (contentChanged || content == empty) {
                content = (uz0) gridScope -> FuelKindGrid$lambda$1$0(fuels, onPick, (al1) gridScope);
                composer.l0(content);
            }
            tn0.b(columns, null, null, null, horizontalSpacing, verticalSpacing, null, false, null, (uz0) content, composer,
                    1769472, 926);
        } else {
            composer.W();
        }
        fk2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = (i01) (nextComposer, force) -> FuelKindGrid$lambda$2(onPick, $changed, (i60) nextComposer,
                    ((Number) force).intValue());
        }
    }

    /**
     * Registers list.size() items with items.R. keyOf maps an index to that tile's kind name,
     * contentTypeOf always yields null, and itemContent draws the tile at that index.
     */
    private static final fg3 FuelKindGrid$lambda$1$0(List list, uz0 onPick, al1 items) {
        uz0 key = tile -> FuelKindGrid$lambda$1$0$0((FuelKindTile) tile);
        uz0 contentType = item -> null;
        int size = list.size();
        // The index arrives boxed and is unwrapped through Number before List.get. An index
        // outside 0..size-1 would throw IndexOutOfBoundsException.
        uz0 keyOf = index -> key.invoke(list.get(((Number) index).intValue()));
        uz0 contentTypeOf = index -> contentType.invoke(list.get(((Number) index).intValue()));
        k01 tileContent = new k01() {
            @Override
            public Object invoke(Object itemScope, Object index, Object itemComposer, Object itemChanged) {
                invoke((qk1) itemScope, ((Number) index).intValue(), (i60) itemComposer, ((Number) itemChanged).intValue());
                return fg3.a;
            }

            // The 6 bits track itemScope through g(), and the 48 bits track the index through e().
            // Only 146 (bits 2, 16 and 128 with bit 1 clear) skips the body, and bit 128 can only
            // come from itemChanged. Example: itemChanged = 0 with both answers false gives dirty
            // 18, and 18 & 147 = 18, so the body runs.
            public final void invoke(qk1 itemScope, int index, i60 itemComposer, int itemChanged) {
                int dirty;
                if ((itemChanged & 6) == 0) {
                    dirty = itemChanged | (((d11) itemComposer).g(itemScope) ? 4 : 2);
                } else {
                    dirty = itemChanged;
                }
                if ((itemChanged & 48) == 0) {
                    dirty |= ((d11) itemComposer).e(index) ? 32 : 16;
                }
                boolean shouldExecute = (dirty & 147) != 146;
                int force = dirty & 1;
                d11 composer = (d11) itemComposer;
                if (composer.T(force, shouldExecute)) {
                    // The tile is read from the same list that keyOf uses, so each item's key and
                    // content describe the same tile.
                    FuelKindTile tile = (FuelKindTile) list.get(index);
                    composer.b0(-1076775487);
                    wx1 modifier = wx1.a;
                    zx1 tileBackground = ou1.h(z62.f(ly2.j(ly2.g(modifier, 1.0F), 110.0F, 0.0F, 2), zo2.a(20.0F)),
                            tile.getColor_0d7_KjU(), nd0.g);
                    // pickTile captures onPick and this tile. It is rebuilt when g() reports a
                    // change in either, so the callback reports the tile now at this index.
                    boolean pickChanged = composer.g(onPick) | composer.g(tile);
                    Object pickTile = composer.Q();
                    if (pickChanged || pickTile == h60.a) {
                        pickTile = (sz0) () -> {
                            onPick.invoke(tile.getKind());
                            return fg3.a;
                        };
                        composer.l0(pickTile);
                    }
                    zx1 tileModifier = xd.F(gp3.q(tileBackground, false, null, (sz0) pickTile, 15), 16.0F);
                    vu1 boxPolicy = pt.d(oa.j, false);
                    int hashCode = Long.hashCode(composer.T);
                    ic2 localMap = composer.m();
                    zx1 materialized = ei2.E(composer, tileModifier);
                    b60.c.getClass();
                    v60 constructor = a60.b;
                    composer.f0();
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.o0();
                    }
                    si setMeasurePolicy = a60.f;
                    be3.f(composer, setMeasurePolicy, boxPolicy);
                    si setLocalMap = a60.e;
                    be3.f(composer, setLocalMap, localMap);
                    Integer compositeKeyHash = hashCode;
                    si setCompositeKeyHash = a60.g;
                    be3.f(composer, setCompositeKeyHash, compositeKeyHash);
                    cd applyKeyHash = a60.h;
                    be3.e(composer, applyKeyHash);
                    si setModifier = a60.d;
                    be3.f(composer, setModifier, materialized);
                    yr centerHorizontally = oa.s;
                    q20 columnPolicy = o20.a(new fn(8.0F, true, new h(12)), centerHorizontally, composer, 54);
                    int hashCode1 = Long.hashCode(composer.T);
                    ic2 localMap1 = composer.m();
                    zx1 materialized1 = ei2.E(composer, modifier);
                    composer.f0();
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.o0();
                    }
                    be3.f(composer, setMeasurePolicy, columnPolicy);
                    be3.f(composer, setLocalMap, localMap1);
                    w13.r(hashCode1, composer, setCompositeKeyHash, composer, applyKeyHash);
                    be3.f(composer, setModifier, materialized1);
                    da1 icon = xv2.y();
                    long contentColor = b20.c;
                    r91.a(icon, null, ly2.n(modifier, 40.0F), contentColor, composer, 3504, 0);
                    // The label key comes from the tile, for example fuel_e10, and is drawn in the
                    // same colour as the icon.
                    t93.b(AppSettings.INSTANCE.label(tile.getLabelKey()), null, contentColor, hr0.B(18), null, az0.j, null,
                            0L, null, new u63(3), 0L, 0, false, 0, 0, null, composer, 1597824, 0, 261034);
                    w13.x(composer, true, true, false);
                    // Returning here skips W(), so W() runs only when T returns false.
                    return;
                }
                composer.W();
            }
        };
        w40 itemContent = new w40(-1117249557, tileContent, true);
        ((nk1) items).R(size, keyOf, contentTypeOf, itemContent);
        return fg3.a;
    }

    /**
     * The key is the enum constant name, for example "SP98". Keys stay unique only while each kind
     * appears once in the list.
     */
    private static final Object FuelKindGrid$lambda$1$0$0(FuelKindTile tile) {
        return tile.getKind().name();
    }

    private static final fg3 FuelKindGrid$lambda$2(uz0 onPick, int $changed, i60 composer, int force) {
        FuelKindGrid(onPick, composer, fs0.C($changed | 1));
        return fg3.a;
    }

    /**
     * Draws a row holding a round back button followed by the title. Tapping the button runs
     * onBack, which the modal supplies as its back lambda.
     */
    private static final void ModalHeader(String title, boolean showBack, sz0 onBack, i60 $composer, int $changed) {
        d11 composer = (d11) $composer;
        composer.d0(1096078605);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.g(title) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // The title field (6 bits) comes from g(title) and the onBack field (384 bits) from
        // i(onBack) as 256 or 128. (dirty & 131) != 130 is false only for 2 | 128, with bit 1
        // clear.
        if (($changed & 384) == 0) {
            dirty |= composer.i(onBack) ? 256 : 128;
        }
        if (composer.T(dirty & 1, (dirty & 131) != 130)) {
            wx1 modifier = wx1.a;
            zx1 rowModifier = ly2.g(modifier, 1.0F);
            zr centerVertically = oa.p;
            gp2 rowPolicy = fp2.a(fd1.c, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            ic2 localMap = composer.m();
            zx1 materialized = ei2.E(composer, rowModifier);
            b60.c.getClass();
            v60 constructor = a60.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.o0();
            }
            si setMeasurePolicy = a60.f;
            be3.f(composer, setMeasurePolicy, rowPolicy);
            si setLocalMap = a60.e;
            be3.f(composer, setLocalMap, localMap);
            Integer compositeKeyHash = hashCode;
            si setCompositeKeyHash = a60.g;
            be3.f(composer, setCompositeKeyHash, compositeKeyHash);
            cd applyKeyHash = a60.h;
            be3.e(composer, applyKeyHash);
            si setModifier = a60.d;
            be3.f(composer, setModifier, materialized);
            zx1 backShape = z62.f(ly2.n(modifier, 60.0F), zo2.a);
            long contentColor = b20.c;
            zx1 backButton = gp3.q(ou1.h(backShape, b20.b(0.1F, contentColor), nd0.g), false, null, onBack, 15);
            vu1 boxPolicy = pt.d(oa.j, false);
            int hashCode1 = Long.hashCode(composer.T);
            ic2 localMap1 = composer.m();
            zx1 materialized1 = ei2.E(composer, backButton);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.o0();
            }
            be3.f(composer, setMeasurePolicy, boxPolicy);
            be3.f(composer, setLocalMap, localMap1);
            w13.r(hashCode1, composer, setCompositeKeyHash, composer, applyKeyHash);
            be3.f(composer, setModifier, materialized1);
            // The icon's description text comes from the cd_back label.
            r91.a(ze3.s(), AppSettings.INSTANCE.label("cd_back"), ly2.n(modifier, 28.0F), contentColor, composer, 3456, 0);
            // Closes the back-button box, so the spacer and the title are added to the row rather
            // than inside the button.
            composer.q(true);
            fs0.e(composer, ly2.n(modifier, 12.0F));
            // dirty & 14 forwards the title's field into t93.b's flag word, alongside 1597824.
            t93.b(title, null, contentColor, hr0.B(22), null, az0.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 14 | 1597824, 0, 262058);
            // Closes the row opened at the start of the body.
            composer.q(true);
        } else {
            composer.W();
        }
        fk2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = (i01) (nextComposer, force) -> ModalHeader$lambda$1(title, showBack, onBack, $changed,
                    (i60) nextComposer, ((Number) force).intValue());
        }
    }

    private static final fg3 ModalHeader$lambda$1(String title, boolean showBack, sz0 onBack, int $changed, i60 composer, int force) {
        ModalHeader(title, showBack, onBack, composer, fs0.C($changed | 1));
        return fg3.a;
    }

    /**
     * Shows the kind name, then the price between a decrement and an increment button, then a
     * validate button that calls onValidate. The five parameters use the dirty fields 6, 48, 384,
     * 3072 and 24576, and kind is compared by its ordinal through e().
     */
    private static final void PricePicker(FuelKind kind, int priceCents, sz0 onIncrement, sz0 onDecrement, sz0 onValidate,
            i60 $composer, int $changed) {
        d11 composer = (d11) $composer;
        composer.d0(-2088175160);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.e(kind.ordinal()) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= composer.e(priceCents) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            dirty |= composer.i(onIncrement) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            dirty |= composer.i(onDecrement) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            dirty |= composer.i(onValidate) ? 16384 : 8192;
        }
        // 9363 is bit 1 plus the low bit of every field (2, 16, 128, 1024, 8192). Only 9362 skips
        // the body; for example, $changed = 0 with every query false gives exactly 9362.
        if (composer.T(dirty & 1, (dirty & 9363) != 9362)) {
            // Example: 180 gives euros 1 and cents 80. Using %02d pads 5 to "05", so 105 shows as
            // 1,05.
            int euros = priceCents / 100;
            int cents = priceCents % 100;
            wx1 modifier = wx1.a;
            zx1 columnModifier = ly2.g(modifier, 1.0F);
            yr centerHorizontally = oa.s;
            q20 columnPolicy = o20.a(new fn(20.0F, true, new h(12)), centerHorizontally, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            ic2 localMap = composer.m();
            zx1 materialized = ei2.E(composer, columnModifier);
            b60.c.getClass();
            v60 constructor = a60.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.o0();
            }
            si setMeasurePolicy = a60.f;
            be3.f(composer, setMeasurePolicy, columnPolicy);
            si setLocalMap = a60.e;
            be3.f(composer, setLocalMap, localMap);
            Integer compositeKeyHash = hashCode;
            si setCompositeKeyHash = a60.g;
            be3.f(composer, setCompositeKeyHash, compositeKeyHash);
            cd applyKeyHash = a60.h;
            be3.e(composer, applyKeyHash);
            si setModifier = a60.d;
            be3.f(composer, setModifier, materialized);
            AppSettings settings = AppSettings.INSTANCE;
            String kindName = kind.name();
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps lowercasing independent of the default locale, which matters for
            // rules such as the Turkish dotted I. DIESEL_B7 therefore always becomes
            // fuel_diesel_b7, the same key the grid tiles use.
            String kindKey = kindName.toLowerCase(locale);
            String kindLabel = settings.label("fuel_".concat(kindKey));
            long contentColor = b20.c;
            long titleSize = hr0.B(26);
            az0 boldWeight = az0.k;
            t93.b(kindLabel, null, contentColor, titleSize, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597824, 0, 262058);
            zx1 rowModifier = ly2.g(modifier, 1.0F);
            zr centerVertically = oa.p;
            gp2 rowPolicy = fp2.a(fd1.g, centerVertically, composer, 54);
            int hashCode1 = Long.hashCode(composer.T);
            ic2 localMap1 = composer.m();
            zx1 materialized1 = ei2.E(composer, rowModifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.o0();
            }
            be3.f(composer, setMeasurePolicy, rowPolicy);
            be3.f(composer, setLocalMap, localMap1);
            w13.r(hashCode1, composer, setCompositeKeyHash, composer, applyKeyHash);
            be3.f(composer, setModifier, materialized1);
            zx1 buttonSize = ly2.n(modifier, 96.0F);
            yo2 circle = zo2.a;
            zx1 decrementShape = z62.f(buttonSize, circle);
            long decrementColor = ei2.e(4291176488L);
            c71 rectangle = nd0.g;
            // The decrement button only forwards to onDecrement. The 50-cent floor is enforced
            // inside that lambda, not here.
            zx1 decrementButton = gp3.q(ou1.h(decrementShape, decrementColor, rectangle), false, null, onDecrement, 15);
            as center = oa.j;
            vu1 boxPolicy = pt.d(center, false);
            int hashCode2 = Long.hashCode(composer.T);
            ic2 localMap2 = composer.m();
            zx1 materialized2 = ei2.E(composer, decrementButton);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.o0();
            }
            be3.f(composer, setMeasurePolicy, boxPolicy);
            be3.f(composer, setLocalMap, localMap2);
            w13.r(hashCode2, composer, setCompositeKeyHash, composer, applyKeyHash);
            be3.f(composer, setModifier, materialized2);
            r91.a(zq0.y(), "\u2212", ly2.n(modifier, 56.0F), contentColor, composer, 3504, 0);
            composer.q(true);
            // This column sits between the two buttons and stacks the number above the unit line.
            q20 priceColumnPolicy = o20.a(fd1.e, centerHorizontally, composer, 48);
            int hashCode3 = Long.hashCode(composer.T);
            ic2 localMap3 = composer.m();
            zx1 materialized3 = ei2.E(composer, modifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.o0();
            }
            be3.f(composer, setMeasurePolicy, priceColumnPolicy);
            be3.f(composer, setLocalMap, localMap3);
            w13.r(hashCode3, composer, setCompositeKeyHash, composer, applyKeyHash);
            be3.f(composer, setModifier, materialized3);
            // The comma is a literal in the pattern, not a locale decimal separator.
            t93.b(String.format("%d,%02d", Arrays.copyOf(new Object[]{Integer.valueOf(euros), Integer.valueOf(cents)}, 2)),
                    null, contentColor, hr0.B(64), null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1597824, 0, 262058);
            // The unit line is drawn at size 20, under the size-64 price, with a colour derived
            // from contentColor through b20.b.
            t93.b("\u20ac / L", null, b20.b(0.7F, contentColor), hr0.B(20), null, az0.i, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, composer, 1597830, 0, 262058);
            composer.q(true);
            zx1 incrementButton = gp3.q(ou1.h(z62.f(ly2.n(modifier, 96.0F), circle), ei2.e(4281236786L), rectangle), false,
                    null, onIncrement, 15);
            vu1 boxPolicy1 = pt.d(center, false);
            int hashCode4 = Long.hashCode(composer.T);
            ic2 localMap4 = composer.m();
            zx1 materialized4 = ei2.E(composer, incrementButton);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.o0();
            }
            be3.f(composer, setMeasurePolicy, boxPolicy1);
            be3.f(composer, setLocalMap, localMap4);
            w13.r(hashCode4, composer, setCompositeKeyHash, composer, applyKeyHash);
            be3.f(composer, setModifier, materialized4);
            r91.a(ei2.s(), "+", ly2.n(modifier, 56.0F), contentColor, composer, 3504, 0);
            composer.q(true);
            // Closes the button row, so the spacer and the validate button go into the outer
            // column.
            composer.q(true);
            // Adds a spacer of 8 between the button row and the validate button.
            fs0.e(composer, ly2.i(modifier, 8.0F));
            zx1 validateButton = gp3.q(ou1.h(z62.f(ly2.j(ly2.g(modifier, 1.0F), 100.0F, 0.0F, 2), zo2.a(20.0F)),
                    ei2.e(4279858898L), rectangle), false, null, onValidate, 15);
            vu1 boxPolicy2 = pt.d(center, false);
            int hashCode5 = Long.hashCode(composer.T);
            ic2 localMap5 = composer.m();
            zx1 materialized5 = ei2.E(composer, validateButton);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.o0();
            }
            be3.f(composer, setMeasurePolicy, boxPolicy2);
            be3.f(composer, setLocalMap, localMap5);
            w13.r(hashCode5, composer, setCompositeKeyHash, composer, applyKeyHash);
            be3.f(composer, setModifier, materialized5);
            // Upper-cased with Locale.ROOT for the same reason as the kind key above.
            String validateLabel = settings.label("comm_fuel_validate").toUpperCase(locale);
            t93.b(validateLabel, null, contentColor, hr0.B(26), null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1597824, 0, 262058);
            composer.q(true);
            // Closes the outer column. The six f0 calls in this function are each matched by one
            // of six q(true) calls.
            composer.q(true);
        } else {
            composer.W();
        }
        // Restart registration as in the modal: all five arguments are captured and $changed gets
        // bit 1 set.
        fk2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = (i01) (nextComposer, force) -> PricePicker$lambda$1(kind, priceCents, onIncrement, onDecrement,
                    onValidate, $changed, (i60) nextComposer, ((Number) force).intValue());
        }
    }

    private static final fg3 PricePicker$lambda$1(FuelKind kind, int priceCents, sz0 onIncrement, sz0 onDecrement,
            sz0 onValidate, int $changed, i60 composer, int force) {
        PricePicker(kind, priceCents, onIncrement, onDecrement, onValidate, composer, fs0.C($changed | 1));
        return fg3.a;
    }

    /** The fuel grid's item key (PriceTileInvoker's kind 1). */
    public static Object fuelKindTileAction(FuelKindTile tile) {
        // Returns tile.getKind().name(), the same string keyOf uses, for example "DIESEL_B7".
        return FuelKindGrid$lambda$1$0$0(tile);
    }
}
