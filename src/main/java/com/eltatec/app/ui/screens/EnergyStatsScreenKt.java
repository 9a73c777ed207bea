/*
 * Builds a screen of energy-spending statistics from the vehicle energy store. EnergyStatsScreen
 * reads the store's state and config flows on each pass and draws a title row with a back button.
 * Below it comes either an empty-state card or three cards fed by the same recent-fill list: a
 * summary, a twelve-month histogram and a list of the latest fills. The summary uses rolling
 * 30-day and 365-day windows, cost per km and a consumption figure averaged over fills that follow
 * trips longer than 50 km. Every visible label is read from AppSettings, with a fixed French text
 * as the fallback. Each drawing method builds a dirty mask from its `changed` argument, lays out
 * its nodes, and then stores its own arguments on the scope returned by `u()`.
 */
package com.eltatec.app.ui.screens;

import android.content.res.Configuration;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.data.vehicle.EnergyFill;
import com.eltatec.app.data.vehicle.FuelKind;
import com.eltatec.app.data.vehicle.VehicleEnergyConfig;
import com.eltatec.app.data.vehicle.VehicleEnergyState;
import com.eltatec.app.data.vehicle.VehicleEnergyStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.a60;
import unnamed.az0;
import unnamed.b20;
import unnamed.ba;
import unnamed.ba2;
import unnamed.be3;
import unnamed.cd;
import unnamed.d11;
import unnamed.dn;
import unnamed.ei2;
import unnamed.ev1;
import unnamed.f5;
import unnamed.fd1;
import unnamed.fg3;
import unnamed.fk2;
import unnamed.fp2;
import unnamed.fs0;
import unnamed.gp2;
import unnamed.h;
import unnamed.h60;
import unnamed.hp0;
import unnamed.hr0;
import unnamed.i60;
import unnamed.ic2;
import unnamed.j01;
import unnamed.jp0;
import unnamed.kp0;
import unnamed.ly2;
import unnamed.n33;
import unnamed.o20;
import unnamed.oa;
import unnamed.oo2;
import unnamed.ou1;
import unnamed.p23;
import unnamed.p30;
import unnamed.pt;
import unnamed.q20;
import unnamed.r20;
import unnamed.se1;
import unnamed.si;
import unnamed.sz0;
import unnamed.t93;
import unnamed.u10;
import unnamed.ux;
import unnamed.v60;
import unnamed.vu1;
import unnamed.w02;
import unnamed.w13;
import unnamed.wq0;
import unnamed.wx1;
import unnamed.xd;
import unnamed.yo2;
import unnamed.yr;
import unnamed.z62;
import unnamed.zd;
import unnamed.zo2;
import unnamed.zr;
import unnamed.zx1;

public final class EnergyStatsScreenKt {
    /**
     * Re-runs EnergyStatsScreen with the same click action, passing `changed | 1` through fs0.C;
     * the trailing int argument is never read.
     */
    public static final fg3 EnergyStatsScreen$lambda$3(sz0 clickAction, int changed, i60 composer, int ignored) {
        EnergyStatsScreen(clickAction, composer, fs0.C(changed | 1));
        return fg3.a;
    }

    /**
     * Re-runs EmptyState with `changed | 1` passed through fs0.C, in the same way as the other
     * `$lambda` re-entry methods in this class.
     */
    public static final fg3 EmptyState$lambda$0(int changed, i60 composer, int ignored) {
        EmptyState(composer, fs0.C(changed | 1));
        return fg3.a;
    }

    /**
     * Reads both store flows on each pass and nests a full-size padded box, a column, and a row
     * holding the back button and the title. Below the row it shows the cards. clickAction is
     * handed only to the back button.
     */
    public static final void EnergyStatsScreen(sz0 clickAction, i60 composer, int changed) {
        d11 composerImpl = (d11) composer;
        composerImpl.d0(-1930802565);
        int dirty;
        // Bits 1 and 2 of the mask describe clickAction: 4 when composerImpl.i reports it, 2
        // otherwise, and the caller's bits are kept as-is when `changed & 6` is already set. For
        // example, changed 0 with i false gives dirty 2.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(clickAction) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With dirty 2, `(dirty & 3) != 2` is false, so only bit 0 can take the drawing branch;
        // otherwise the else branch calls W().
        if (composerImpl.T(dirty & 1, (dirty & 3) != 2)) {
            w02 stateHolder = wq0.k(VehicleEnergyStore.INSTANCE.getStateFlow(), composerImpl, 0);
            w02 configHolder = wq0.k(VehicleEnergyStore.INSTANCE.getConfigFlow(), composerImpl, 0);
            // The list is taken from the current state value, so a new emission on the state flow
            // gives every card below a new list on the next pass.
            final List<EnergyFill> recentFills = EnergyStatsScreen$lambda$0(stateHolder).getRecentFills();
            wx1 modifier = wx1.a;
            zx1 boxModifier = xd.F(ly2.e(modifier, 1.0F), 16.0F);
            final vu1 boxPolicy = pt.d(oa.f, false);
            int boxKeyHash = Long.hashCode(composerImpl.T);
            ic2 boxLocalMap = composerImpl.m();
            zx1 boxMaterialized = ei2.E(composerImpl, boxModifier);
            v60 nodeFactory = a60.b;
            // A new node is built from nodeFactory when composerImpl.S is set, otherwise o0() is
            // called. Each layout block in this file then follows the same sequence: f0, this
            // branch, then be3 calls for measure policy, local map, key hash and modifier.
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.o0();
            }
            si setMeasurePolicy = a60.f;
            be3.f(composerImpl, setMeasurePolicy, boxPolicy);
            si setLocalMap = a60.e;
            be3.f(composerImpl, setLocalMap, boxLocalMap);
            si setKeyHash = a60.g;
            be3.f(composerImpl, setKeyHash, Integer.valueOf(boxKeyHash));
            cd applyKeyHash = a60.h;
            be3.e(composerImpl, applyKeyHash);
            si setModifier = a60.d;
            be3.f(composerImpl, setModifier, boxMaterialized);
            zx1 columnModifier = z62.w(ly2.e(modifier, 1.0F), z62.v(composerImpl), true);
            dn topArrangement = fd1.e;
            q20 columnPolicy = o20.a(topArrangement, oa.r, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            ic2 columnLocalMap = composerImpl.m();
            zx1 columnMaterialized = ei2.E(composerImpl, columnModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.o0();
            }
            be3.f(composerImpl, setMeasurePolicy, columnPolicy);
            be3.f(composerImpl, setLocalMap, columnLocalMap);
            w13.r(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            be3.f(composerImpl, setModifier, columnMaterialized);
            zr centerVertically = oa.p;
            gp2 rowPolicy = fp2.a(fd1.c, centerVertically, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            ic2 rowLocalMap = composerImpl.m();
            zx1 rowMaterialized = ei2.E(composerImpl, modifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.o0();
            }
            be3.f(composerImpl, setMeasurePolicy, rowPolicy);
            be3.f(composerImpl, setLocalMap, rowLocalMap);
            w13.r(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            be3.f(composerImpl, setModifier, rowMaterialized);
            // `dirty & 0xe` forwards the clickAction bits of this method's mask in the
            // first-parameter position, and 0x180000 is added for the constant icon content.
            ev1.f(clickAction, null, false, null, null, ComposableSingletons$EnergyStatsScreenKt.INSTANCE.getBackIconLambda(), composerImpl, (dirty & 0xe) | 0x180000, 62);
            fs0.e(composerImpl, ly2.r(modifier, 8.0F));
            AppSettings appSettings = AppSettings.INSTANCE;
            String strLabel = appSettings.label("energy_stats_title");
            // The AppSettings label is replaced by the fixed text whenever n33.z0 accepts it;
            // every label in this file uses the same pattern.
            if (n33.z0(strLabel)) {
                strLabel = "Mes d\u00e9penses \u00e9nergie";
            }
            t93.b(strLabel, null, b20.c, hr0.B(20), null, az0.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597824, 0, 262058);
            w13.w(composerImpl, true, modifier, 16.0F, composerImpl);
            // Each branch is bracketed by b0 with its own key and a matching q(false), so the
            // empty and non-empty layouts get separate groups.
            if (recentFills.isEmpty()) {
                composerImpl.b0(-1317828609);
                EmptyState(composerImpl, 0);
                composerImpl.q(false);
            } else {
                composerImpl.b0(-1317771786);
                // The fuel kind is read from the config holder at each use, so SummaryCard and
                // RecentFillsCard always receive the current config's kind.
                SummaryCard(recentFills, EnergyStatsScreen$lambda$1(configHolder).getKind(), composerImpl, 0);
                fs0.e(composerImpl, ly2.i(modifier, 12.0F));
                MonthlyHistogramCard(recentFills, composerImpl, 0);
                fs0.e(composerImpl, ly2.i(modifier, 12.0F));
                Collection lastFills = u10.n0(recentFills, 10);
                // Latest fills first
                List newestFirst;
                // A list of zero or one item is copied without reversing, because reversing it
                // would change nothing.
                if (lastFills.size() <= 1) {
                    newestFirst = u10.q0(lastFills);
                } else {
                    newestFirst = u10.s0(lastFills);
                    Collections.reverse(newestFirst);
                }
                RecentFillsCard(newestFirst, EnergyStatsScreen$lambda$1(configHolder).getKind(), composerImpl, 0);
                composerImpl.q(false);
            }
            // The two q(true) calls close the column and then the box, the reverse of the order in
            // which they were opened.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        // When `u()` returns a scope, its d field gets a ba holding clickAction and the original,
        // unmodified `changed`.
        fk2 updateScope = composerImpl.u();
        if (updateScope != null) {
            updateScope.d = new ba(clickAction, changed, 1);
        }
    }

    private static final VehicleEnergyState EnergyStatsScreen$lambda$0(p23 state) {
        return (VehicleEnergyState) state.getValue();
    }

    private static final VehicleEnergyConfig EnergyStatsScreen$lambda$1(p23 state) {
        return (VehicleEnergyConfig) state.getValue();
    }

    /**
     * Computes every summary figure before drawing. The card content lambda then only formats the
     * captured values and lays them out.
     */
    private static final void SummaryCard(final List<EnergyFill> list, final FuelKind fuelKind, i60 composer, final int changed) {
        int dirty;
        d11 composerImpl = (d11) composer;
        composerImpl.d0(-1463889138);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The fuelKind bits (16 or 32) come from comparing its ordinal, so a null fuelKind throws
        // NullPointerException here unless the caller already set `changed & 48`.
        if ((changed & 48) == 0) {
            dirty |= composerImpl.e(fuelKind.ordinal()) ? 32 : 16;
        }
        // 19 is 0b10011 and 18 is 0b10010. The drawing branch is skipped only when bit 1 (list
        // unchanged) and bit 4 (kind unchanged) are set and bit 0 is clear.
        if (composerImpl.T(dirty & 1, (dirty & 19) != 18)) {
            long now = System.currentTimeMillis();
            // 2592000000 ms is 30 × 86,400,000, i.e. 30 days, and 31536000000 ms is 365 days. Both
            // windows roll back from the current instant rather than following calendar months.
            long monthStart = now - 2592000000L;
            long yearStart = now - 31536000000L;
            ArrayList<EnergyFill> monthFills = new ArrayList<>();
            // A fill stamped exactly on the boundary is included, because the comparison is `>=`.
            for (EnergyFill fill : list) {
                if (fill.getTimestamp() >= monthStart) {
                    monthFills.add(fill);
                }
            }
            ArrayList<EnergyFill> yearFills = new ArrayList<>();
            for (EnergyFill fill : list) {
                if (fill.getTimestamp() >= yearStart) {
                    yearFills.add(fill);
                }
            }
            // Each of the three totals is null when its fills add up to zero or less, which later
            // shows as a dash.
            final Float monthCost = sumCost(monthFills, fuelKind);
            final Float yearCost = sumCost(yearFills, fuelKind);
            final Float totalCost = sumCost(list, fuelKind);
            // Distance is summed over every fill in the list, whatever its kind. Summing in double
            // avoids float rounding drift across many fills.
            double totalDistance = 0.0d;
            for (EnergyFill energyFill : list) {
                totalDistance += (double) energyFill.getDistanceSinceLastFillKm();
            }
            // Cost per km is total cost over total distance: 120 € spent across 800 km gives 0.15,
            // shown as "0.150 €". It is null when there is no distance or no positive cost.
            final Float costPerKm = (totalDistance > 0.0d && totalCost != null) ? Float.valueOf(totalCost.floatValue() / ((float) totalDistance)) : null;
            final Float observedConso = adaptiveConsoFromFills(list, fuelKind);
            // Copied into a final local so that the card lambda can capture it.
            final double distance = totalDistance;
            zx1 cardModifier = ly2.g(wx1.a, 1.0F);
            yo2 cardShape = zo2.a(12.0F);
            ux cardColors = fd1.o(ei2.e(4280166715L), composerImpl, 6);
            // The content lambda captures the computed values, and se1.H is given a fixed key for
            // it.
            se1.b(cardModifier, cardShape, cardColors, null,
                    se1.H(-1444146688,
                    (j01) (cardScope, cardComposer, cardChanged) -> SummaryCard$lambda$3(monthCost, yearCost, totalCost,
                    costPerKm, fuelKind, list, observedConso, distance, (r20) cardScope, (i60) cardComposer,
                    (Integer) cardChanged), composerImpl), composerImpl, 196614, 24);
        } else {
            composerImpl.W();
        }
        fk2 updateScope = composerImpl.u();
        if (updateScope != null) {
            updateScope.d = new hp0(list, fuelKind, changed, 0);
        }
    }

    /**
     * Draws the summary rows inside the card. Only the PHEV branch reads the raw list again; every
     * other figure arrives precomputed.
     */
    private static final fg3 SummaryCard$lambda$3(Float monthCost, Float yearCost, Float totalCost, Float costPerKm, FuelKind fuelKind, List list,
            Float observedConso, double distance, r20 cardScope, i60 composer, int changed) {
        // 17 is 0b10001 and 16 is 0b10000. Drawing is skipped only when bit 4 is set and bit 0 is
        // clear.
        boolean shouldRender = (changed & 17) != 16;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(changed & 1, shouldRender)) {
            wx1 modifier = wx1.a;
            zx1 padded = xd.F(modifier, 16.0F);
            q20 columnPolicy = o20.a(fd1.e, oa.r, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            ic2 localMap = composerImpl.m();
            zx1 materialized = ei2.E(composerImpl, padded);
            v60 nodeFactory = a60.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.o0();
            }
            be3.f(composerImpl, a60.f, columnPolicy);
            be3.f(composerImpl, a60.e, localMap);
            be3.f(composerImpl, a60.g, Integer.valueOf(keyHash));
            be3.e(composerImpl, a60.h);
            be3.f(composerImpl, a60.d, materialized);
            AppSettings appSettings = AppSettings.INSTANCE;
            String strLabel = appSettings.label("energy_stats_summary_title");
            if (n33.z0(strLabel)) {
                strLabel = "R\u00e9sum\u00e9";
            }
            t93.b(strLabel, null, b20.c, hr0.B(16), null, az0.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597824, 0, 262058);
            String str = oo2.m(modifier, 12.0F, composerImpl, appSettings, "energy_stats_month");
            if (n33.z0(str)) {
                str = "30 derniers jours";
            }
            // Passing 4 in `defaults` marks `highlight` as omitted, so StatLine treats it as false
            // even though false is also passed.
            StatLine(str, formatCost(monthCost), false, composerImpl, 0, 4);
            String strLabel2 = appSettings.label("energy_stats_year");
            if (n33.z0(strLabel2)) {
                strLabel2 = "12 derniers mois";
            }
            StatLine(strLabel2, formatCost(yearCost), false, composerImpl, 0, 4);
            String strLabel3 = appSettings.label("energy_stats_all");
            if (n33.z0(strLabel3)) {
                strLabel3 = "Total depuis le d\u00e9but";
            }
            // The all-time total is the only highlighted row. Here `changed` is 384 and `defaults`
            // is 0, so the true value is taken as given.
            StatLine(strLabel3, formatCost(totalCost), true, composerImpl, 384, 0);
            ev1.e(xd.H(modifier, 0.0F, 8.0F, 1), 0.0F, ei2.e(4281549141L), composerImpl, 390, 2);
            String strLabel4 = appSettings.label("energy_stats_cost_per_km");
            if (n33.z0(strLabel4)) {
                strLabel4 = "Co\u00fbt au km";
            }
            // Cost per km uses three decimals because per-km amounts are small; a null value shows
            // as an em dash.
            StatLine(strLabel4, costPerKm != null ? String.format("%.3f \u20ac", costPerKm) : "\u2014", false, composerImpl, 0, 4);
            // For PHEV, fuel and electric consumption are computed separately from full fuel fills
            // and kWh charges. The combined observedConso is not shown in this branch.
            if (fuelKind == FuelKind.PHEV) {
                composerImpl.b0(1521629392);
                Float fuelConso = adaptiveConsoSpecific(list, EnergyFill.FillKind.FUEL_PLEIN);
                Float elecConso = adaptiveConsoSpecific(list, EnergyFill.FillKind.CHARGE_KWH);
                String strLabel5 = appSettings.label("energy_stats_real_conso_fuel");
                if (n33.z0(strLabel5)) {
                    strLabel5 = "Conso r\u00e9elle essence";
                }
                StatLine(strLabel5, fuelConso != null ? String.format("%.2f L/100km", fuelConso) : "\u2014", false, composerImpl, 0, 4);
                String strLabel6 = appSettings.label("energy_stats_real_conso_elec");
                if (n33.z0(strLabel6)) {
                    strLabel6 = "Conso r\u00e9elle \u00e9lectrique";
                }
                StatLine(strLabel6, elecConso != null ? String.format("%.2f kWh/100km", elecConso) : "\u2014", false, composerImpl, 0, 4);
                composerImpl.q(false);
            } else {
                composerImpl.b0(1522413227);
                String strLabel7 = appSettings.label("energy_stats_real_conso");
                if (n33.z0(strLabel7)) {
                    strLabel7 = "Conso r\u00e9elle observ\u00e9e";
                }
                // The unit is kWh only for BEV; every other fuel kind is shown in litres.
                StatLine(strLabel7, observedConso != null ? String.format("%.2f %s/100km", Arrays.copyOf(new Object[]{observedConso, fuelKind == FuelKind.BEV ? "kWh" : "L"}, 2)) : "\u2014", false, composerImpl, 0, 4);
                composerImpl.q(false);
            }
            String strLabel8 = appSettings.label("energy_stats_distance");
            // The distance is truncated, not rounded, before "km" is appended: 1234.9 km shows as
            // "1234 km".
            StatLine(n33.z0(strLabel8) ? "Distance totale trac\u00e9e" : strLabel8, oo2.l((int) distance, " km"), false, composerImpl, 0, 4);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    public static final fg3 SummaryCard$lambda$4(List list, FuelKind fuelKind, int changed, i60 composer, int ignored) {
        SummaryCard(list, fuelKind, composer, fs0.C(changed | 1));
        return fg3.a;
    }

    /**
     * Draws one label/value row. When `highlight` is true, the value gets a different colour and
     * the az0.i weight instead of az0.g.
     */
    private static final void StatLine(String label, String value, boolean highlight, i60 composer, final int changed, final int defaults) {
        int dirty;
        d11 composerImpl = (d11) composer;
        composerImpl.d0(1392899436);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(value) ? 32 : 16;
        }
        // Bit 4 of `defaults` means the caller omitted `highlight`. The mask then gets 384 (the
        // "static" bits for the third parameter) and the value is forced to false before drawing.
        int highlightDefaulted = defaults & 4;
        if (highlightDefaulted != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.h(highlight) ? 256 : 128;
        }
        // 147 is 128+16+2+1 and 146 is 128+16+2. The row is redrawn unless all three parameters
        // are flagged unchanged and bit 0 is clear.
        if (composerImpl.T(dirty & 1, (dirty & 147) != 146)) {
            if (highlightDefaulted != 0) {
                highlight = false;
            }
            zx1 rowModifier = xd.H(ly2.g(wx1.a, 1.0F), 0.0F, 4.0F, 1);
            gp2 rowPolicy = fp2.a(fd1.h_2, oa.o, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.T);
            ic2 localMap = composerImpl.m();
            zx1 materialized = ei2.E(composerImpl, rowModifier);
            v60 nodeFactory = a60.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.o0();
            }
            be3.f(composerImpl, a60.f, rowPolicy);
            be3.f(composerImpl, a60.e, localMap);
            be3.f(composerImpl, a60.g, Integer.valueOf(keyHash));
            be3.e(composerImpl, a60.h);
            be3.f(composerImpl, a60.d, materialized);
            // `dirty & 14` passes the label's change bits through unchanged, because the label is
            // also the first parameter of t93.b.
            t93.b(label, null, ei2.e(4291548641L), hr0.B(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, (dirty & 14) | 24960, 0, 262122);
            // `(dirty >> 3) & 14` moves the value's bits (16/32) into the first-parameter position
            // (2/4): a dirty value holding 32 becomes 4.
            t93.b(value, null, highlight ? ei2.e(4279286145L) : b20.c, hr0.B(14), null, highlight ? az0.i : az0.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, ((dirty >> 3) & 14) | 0x6000, 0, 262058);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        fk2 updateScope = composerImpl.u();
        if (updateScope != null) {
            // `defaults` is stored along with the other arguments, so a re-run sees the same
            // omitted-parameter flags.
            updateScope.d = new p30(label, value, highlight, changed, defaults);
        }
    }

    public static final fg3 StatLine$lambda$1(String label, String value, boolean highlight, int changed, int defaults, i60 composer, int ignored) {
        StatLine(label, value, highlight, composer, fs0.C(changed | 1), defaults);
        return fg3.a;
    }

    /**
     * Reads the first locale of the Configuration obtained through `composerImpl.k(zd.a)` and
     * builds a day-month formatter for it. It then hands the list, the formatter and the fuel kind
     * to the card content built from kp0.
     */
    private static final void RecentFillsCard(List<EnergyFill> list, FuelKind fuelKind, i60 composer, int changed) {
        int dirty;
        d11 composerImpl = (d11) composer;
        composerImpl.d0(-870227427);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.e(fuelKind.ordinal()) ? 32 : 16;
        }
        if (composerImpl.T(dirty & 1, (dirty & 19) != 18)) {
            final Locale locale = ((Configuration) composerImpl.k(zd.a)).getLocales().get(0);
            // A new formatter is built on every pass, but rememberValue returns the slot's
            // existing value whenever that value is not h60.a. The kept formatter therefore keeps
            // the locale it had when first stored.
            final SimpleDateFormat simpleDateFormat = rememberValue(new SimpleDateFormat("dd MMM", locale), composerImpl, 0);
            se1.b(ly2.g(wx1.a, 1.0F), zo2.a(12.0F), fd1.o(ei2.e(4280166715L), composerImpl, 6), null, se1.H(-439232497, new kp0(list, simpleDateFormat, fuelKind, 0), composerImpl), composerImpl, 196614, 24);
        } else {
            composerImpl.W();
        }
        fk2 updateScope = composerImpl.u();
        if (updateScope != null) {
            updateScope.d = new hp0(list, fuelKind, changed, 1);
        }
    }

    // Returns the value stored in the current slot, storing the given one on first composition.
    private static final <T> T rememberValue(T value, i60 composer, int changed) {
        d11 composerImpl = (d11) composer;
        Object remembered = composerImpl.Q();
        if (remembered == h60.a) {
            composerImpl.l0(value);
            return value;
        }
        // The cast is unchecked, so each call site must ask for the same type on every pass, or a
        // ClassCastException appears at the point of use.
        return (T) remembered;
    }

    /**
     * Buckets fills into the last twelve calendar months by their timestamps and sums each month's
     * cost. It finds the highest month, then passes the peak and the month list to the card
     * content.
     */
    private static final void MonthlyHistogramCard(final List<EnergyFill> list, i60 composer, final int changed) {
        int dirty;
        d11 composerImpl = (d11) composer;
        composerImpl.d0(731965735);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerImpl.T(dirty & 1, (dirty & 3) != 2)) {
            Locale locale = ((Configuration) composerImpl.k(zd.a)).getLocales().get(0);
            long now = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            final ArrayList<ba2> months = new ArrayList<>();
            // Counting monthsAgo from 11 down to 0 always yields twelve entries: oldest month
            // first, current month last.
            for (int monthsAgo = 11; -1 < monthsAgo; monthsAgo--) {
                // The calendar is reset to now on each pass, because add() changed it in the
                // previous iteration.
                calendar.setTimeInMillis(now);
                // Calendar field 2 is MONTH, so in March a monthsAgo of 2 moves to January of the
                // same year. A monthsAgo of 5 rolls back into October of the previous year.
                calendar.add(2, -monthsAgo);
                calendar.get(1);
                calendar.get(2);
                Calendar monthStartCalendar = (Calendar) calendar.clone();
                // Fields 5, 11, 12, 13 and 14 are DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and
                // MILLISECOND, so the start is the 1st at 00:00:00.000.
                monthStartCalendar.set(5, 1);
                monthStartCalendar.set(11, 0);
                monthStartCalendar.set(12, 0);
                monthStartCalendar.set(13, 0);
                monthStartCalendar.set(14, 0);
                long timeInMillis = monthStartCalendar.getTimeInMillis();
                Calendar monthEndCalendar = (Calendar) calendar.clone();
                // getActualMaximum gives the real month length, such as 29 for February in a leap
                // year. The end is set to 23:59:59 on that day.
                monthEndCalendar.set(5, monthEndCalendar.getActualMaximum(5));
                monthEndCalendar.set(11, 23);
                monthEndCalendar.set(12, 59);
                monthEndCalendar.set(13, 59);
                long timeInMillis2 = monthEndCalendar.getTimeInMillis();
                ArrayList<EnergyFill> monthFills = new ArrayList<>();
                for (EnergyFill energyFill : list) {
                    long timestamp = energyFill.getTimestamp();
                    // Both month bounds are inclusive.
                    if (timeInMillis <= timestamp && timestamp <= timeInMillis2) {
                        monthFills.add(energyFill);
                    }
                }
                double monthTotal = 0.0d;
                for (EnergyFill energyFill2 : monthFills) {
                    // A fill without a cost adds 0 to its month.
                    Float fillCost = energyFill2.totalCost();
                    monthTotal += (double) (fillCost != null ? fillCost.floatValue() : 0.0f);
                }
                // The pair holds the month's short name in the screen locale and its total. The
                // card reads them back through fields e and f.
                months.add(new ba2(new SimpleDateFormat("MMM", locale).format(new Date(timeInMillis)), Float.valueOf((float) monthTotal)));
            }
            // Takes the maximum over the twelve totals. months always has entries here, so maxCost
            // is set whenever the loop above has run.
            Iterator iterator = months.iterator();
            Float maxCost = null;
            if (iterator.hasNext()) {
                float max = ((Number) ((ba2) iterator.next()).f).floatValue();
                while (iterator.hasNext()) {
                    max = Math.max(max, ((Number) ((ba2) iterator.next()).f).floatValue());
                }
                maxCost = Float.valueOf(max);
            }
            // A peak of zero or less becomes 0, which flattens every bar and hides the peak
            // caption.
            final float peak = (maxCost != null && maxCost.floatValue() > 0.0f) ? maxCost.floatValue() : 0.0f;
            se1.b(ly2.g(wx1.a, 1.0F), zo2.a(12.0F), fd1.o(ei2.e(4280166715L), composerImpl, 6), null,
                    se1.H(751708185,
                    (j01) (cardScope, cardComposer, cardChanged) -> MonthlyHistogramCard$lambda$6(peak, months,
                    (r20) cardScope, (i60) cardComposer, (Integer) cardChanged), composerImpl), composerImpl, 196614, 24);
        } else {
            composerImpl.W();
        }
        fk2 updateScope = composerImpl.u();
        if (updateScope != null) {
            updateScope.d = new jp0(changed, 0, list);
        }
    }

    /**
     * Draws a fixed-height row of twelve bar columns under a title, then a peak caption when any
     * month has a positive total.
     */
    private static final fg3 MonthlyHistogramCard$lambda$6(float peak, List months, r20 cardScope, i60 composer, int changed) {
        dn topArrangement = fd1.e;
        boolean shouldRender = (changed & 17) != 16;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(changed & 1, shouldRender)) {
            wx1 modifier = wx1.a;
            zx1 padded = xd.F(modifier, 16.0F);
            q20 columnPolicy = o20.a(topArrangement, oa.r, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            ic2 localMap = composerImpl.m();
            zx1 materialized = ei2.E(composerImpl, padded);
            v60 nodeFactory = a60.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.o0();
            }
            si setMeasurePolicy = a60.f;
            be3.f(composerImpl, setMeasurePolicy, columnPolicy);
            si setLocalMap = a60.e;
            be3.f(composerImpl, setLocalMap, localMap);
            si setKeyHash = a60.g;
            be3.f(composerImpl, setKeyHash, Integer.valueOf(keyHash));
            cd applyKeyHash = a60.h;
            be3.e(composerImpl, applyKeyHash);
            si setModifier = a60.d;
            be3.f(composerImpl, setModifier, materialized);
            AppSettings appSettings = AppSettings.INSTANCE;
            String strLabel = appSettings.label("energy_stats_histogram_title");
            if (n33.z0(strLabel)) {
                strLabel = "12 derniers mois";
            }
            t93.b(strLabel, null, b20.c, hr0.B(16), null, az0.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597824, 0, 262058);
            fs0.e(composerImpl, ly2.i(modifier, 12.0F));
            zx1 chartModifier = ly2.i(ly2.g(modifier, 1.0F), 100.0F);
            zr bottomAlignment = oa.q;
            gp2 rowPolicy = fp2.a(fd1.h_2, bottomAlignment, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            ic2 rowLocalMap = composerImpl.m();
            zx1 rowMaterialized = ei2.E(composerImpl, chartModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.o0();
            }
            be3.f(composerImpl, setMeasurePolicy, rowPolicy);
            be3.f(composerImpl, setLocalMap, rowLocalMap);
            w13.r(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            be3.f(composerImpl, setModifier, rowMaterialized);
            composerImpl.b0(1516424619);
            for (ba2 month : (List<ba2>) months) {
                String monthLabel = (String) month.e;
                float monthCost = ((Number) month.f).floatValue();
                // Each bar is sized against the peak: with a peak of 200 €, a 50 € month gives
                // ratio 0.25, so its height argument is 25 inside the row's height of 100.
                float ratio = peak > 0.0f ? monthCost / peak : 0.0f;
                yr centerHorizontally = oa.s;
                zx1 barModifier = ly2.r(modifier, 22.0F);
                q20 barPolicy = o20.a(topArrangement, centerHorizontally, composerImpl, 48);
                int barKeyHash = Long.hashCode(composerImpl.T);
                ic2 barLocalMap = composerImpl.m();
                zx1 barMaterialized = ei2.E(composerImpl, barModifier);
                v60 barNodeFactory = a60.b;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.l(barNodeFactory);
                } else {
                    composerImpl.o0();
                }
                be3.f(composerImpl, a60.f, barPolicy);
                be3.f(composerImpl, a60.e, barLocalMap);
                be3.f(composerImpl, a60.g, Integer.valueOf(barKeyHash));
                be3.e(composerImpl, a60.h);
                be3.f(composerImpl, a60.d, barMaterialized);
                // The bar's width argument is 14 inside a column of 22. Months with no cost get a
                // different colour from months with a positive total.
                pt.a(ou1.h(ly2.i(ly2.r(modifier, 14.0F), ratio * 100.0F), monthCost > 0.0f ? ei2.e(4278630100L) : ei2.e(4281549141L), zo2.a(2.0F)), composerImpl, 0);
                fs0.e(composerImpl, ly2.i(modifier, 4.0F));
                t93.b(monthLabel, null, ei2.e(4287931320L), hr0.B(9), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24960, 0, 262122);
                composerImpl.q(true);
            }
            composerImpl.q(false);
            composerImpl.q(true);
            fs0.e(composerImpl, ly2.i(modifier, 6.0F));
            // The fallback label is a format string with one %s. Any label from AppSettings must
            // keep exactly one such slot, or String.format throws. The peak is rounded first:
            // 187.6 becomes "188".
            if (peak > 0.0f) {
                composerImpl.b0(1587493874);
                String strLabel2 = appSettings.label("energy_stats_histogram_peak");
                if (n33.z0(strLabel2)) {
                    strLabel2 = "Pic : %s\u20ac";
                }
                t93.b(String.format(strLabel2, Arrays.copyOf(new Object[]{String.format("%.0f", Arrays.copyOf(new Object[]{Float.valueOf(peak)}, 1))}, 1)), null, ei2.e(4287931320L), hr0.B(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24960, 0, 262122);
                composerImpl.q(false);
            } else {
                composerImpl.b0(1587802355);
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    public static final fg3 MonthlyHistogramCard$lambda$7(List list, int changed, i60 composer, int ignored) {
        MonthlyHistogramCard(list, composer, fs0.C(changed | 1));
        return fg3.a;
    }

    /**
     * Draws a full-width card whose content comes from getEmptyStatsLambda. The drawing branch
     * depends only on `changed`, since there are no parameters.
     */
    private static final void EmptyState(i60 composer, int changed) {
        d11 composerImpl = (d11) composer;
        composerImpl.d0(708840844);
        if (composerImpl.T(changed & 1, changed != 0)) {
            se1.b(ly2.g(wx1.a, 1.0F), zo2.a(12.0F), fd1.o(ei2.e(4280166715L), composerImpl, 6), null, ComposableSingletons$EnergyStatsScreenKt.INSTANCE.getEmptyStatsLambda(), composerImpl, 196614, 24);
        } else {
            composerImpl.W();
        }
        fk2 updateScope = composerImpl.u();
        if (updateScope != null) {
            updateScope.d = new f5(changed, 4);
        }
    }

    /**
     * Lists each fill as a row with its date and description on the left and its cost on the
     * right, in the order received. The caller passes newest first.
     */
    public static final fg3 RecentFillsCard$lambda$0(List list, SimpleDateFormat simpleDateFormat, FuelKind fuelKind, r20 cardScope, i60 composer, int changed) {
        yr startAlignment = oa.r;
        dn topArrangement = fd1.e;
        boolean shouldRender = (changed & 17) != 16;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(changed & 1, shouldRender)) {
            wx1 modifier = wx1.a;
            zx1 padded = xd.F(modifier, 16.0F);
            q20 columnPolicy = o20.a(topArrangement, startAlignment, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            ic2 localMap = composerImpl.m();
            zx1 materialized = ei2.E(composerImpl, padded);
            v60 nodeFactory = a60.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.o0();
            }
            be3.f(composerImpl, a60.f, columnPolicy);
            be3.f(composerImpl, a60.e, localMap);
            be3.f(composerImpl, a60.g, Integer.valueOf(keyHash));
            be3.e(composerImpl, a60.h);
            be3.f(composerImpl, a60.d, materialized);
            AppSettings appSettings = AppSettings.INSTANCE;
            String strLabel = appSettings.label("energy_stats_recent_title");
            if (n33.z0(strLabel)) {
                strLabel = "Derniers ravitaillements";
            }
            t93.b(strLabel, null, b20.c, hr0.B(16), null, az0.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597824, 0, 262058);
            fs0.e(composerImpl, ly2.i(modifier, 8.0F));
            composerImpl.b0(197716612);
            int index = 0;
            for (Object obj : list) {
                int nextIndex = index + 1;
                if (index < 0) {
                    ev1.J();
                    throw null;
                }
                EnergyFill energyFill = (EnergyFill) obj;
                // A divider is drawn before every row except the first, so n fills give n - 1
                // dividers. Both branches still open a group, closed right after.
                if (index > 0) {
                    composerImpl.b0(-1085464291);
                    ev1.e(null, 0.0F, ei2.e(4281549141L), composerImpl, 384, 3);
                } else {
                    composerImpl.b0(710387633);
                }
                composerImpl.q(false);
                zx1 rowModifier = xd.H(ly2.g(modifier, 1.0F), 0.0F, 8.0F, 1);
                gp2 rowPolicy = fp2.a(fd1.h_2, oa.p, composerImpl, 54);
                int rowKeyHash = Long.hashCode(composerImpl.T);
                ic2 rowLocalMap = composerImpl.m();
                zx1 rowMaterialized = ei2.E(composerImpl, rowModifier);
                v60 rowNodeFactory = a60.b;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.l(rowNodeFactory);
                } else {
                    composerImpl.o0();
                }
                si setMeasurePolicy = a60.f;
                be3.f(composerImpl, setMeasurePolicy, rowPolicy);
                si setLocalMap = a60.e;
                be3.f(composerImpl, setLocalMap, rowLocalMap);
                si setKeyHash = a60.g;
                be3.f(composerImpl, setKeyHash, Integer.valueOf(rowKeyHash));
                cd applyKeyHash = a60.h;
                be3.e(composerImpl, applyKeyHash);
                si setModifier = a60.d;
                be3.f(composerImpl, setModifier, rowMaterialized);
                q20 textColumnPolicy = o20.a(topArrangement, startAlignment, composerImpl, 0);
                int textKeyHash = Long.hashCode(composerImpl.T);
                ic2 textLocalMap = composerImpl.m();
                zx1 textMaterialized = ei2.E(composerImpl, modifier);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.l(rowNodeFactory);
                } else {
                    composerImpl.o0();
                }
                be3.f(composerImpl, setMeasurePolicy, textColumnPolicy);
                be3.f(composerImpl, setLocalMap, textLocalMap);
                w13.r(textKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                be3.f(composerImpl, setModifier, textMaterialized);
                // Uses the remembered "dd MMM" formatter, so a fill shows as day and short month,
                // for example "07" followed by the month's short name.
                String str = simpleDateFormat.format(new Date(energyFill.getTimestamp()));
                az0 bold = az0.i;
                t93.b(str, null, b20.c, hr0.B(13), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597824, 0, 262058);
                t93.b(describeFill(energyFill, fuelKind), null, ei2.e(4287931320L), hr0.B(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24960, 0, 262122);
                composerImpl.q(true);
                // The cost is shown with two decimals and a euro sign, or as an em dash in a
                // different colour when totalCost() returns null.
                Float fillCost = energyFill.totalCost();
                if (fillCost != null) {
                    composerImpl.b0(-1096255743);
                    t93.b(String.format("%.2f \u20ac", Arrays.copyOf(new Object[]{fillCost}, 1)), null, ei2.e(4279286145L), hr0.B(14), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597824, 0, 262058);
                    composerImpl.q(false);
                } else {
                    composerImpl.b0(-1095958329);
                    t93.b("\u2014", null, ei2.e(4284773515L), hr0.B(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24966, 0, 262122);
                    composerImpl.q(false);
                }
                composerImpl.q(true);
                index = nextIndex;
            }
            composerImpl.q(false);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    public static final fg3 RecentFillsCard$lambda$1(List list, FuelKind fuelKind, int changed, i60 composer, int ignored) {
        RecentFillsCard(list, fuelKind, composer, fs0.C(changed | 1));
        return fg3.a;
    }

    /**
     * Describes a fill by its kind, ignoring fuelKind: a 42.5 L fill at 1.879 €/L reads "42.5 L à
     * 1.879 €/L". Without a price only the amount is shown, and a SOC charge shows its amount as a
     * percentage.
     */
    private static final String describeFill(EnergyFill energyFill, FuelKind fuelKind) {
        switch (energyFill.getKind()) {
            case FUEL_PLEIN:
                // String.format here uses the default locale, so the decimal separator follows the
                // device settings.
                return energyFill.getPricePerUnit() != null ? String.format("%.1f L \u00e0 %.3f \u20ac/L", Arrays.copyOf(new Object[]{Float.valueOf(energyFill.getAmount()), energyFill.getPricePerUnit()}, 2)) : String.format("%.1f L", Arrays.copyOf(new Object[]{Float.valueOf(energyFill.getAmount())}, 1));
            case CHARGE_KWH:
                return energyFill.getPricePerUnit() != null ? String.format("%.1f kWh \u00e0 %.3f \u20ac/kWh", Arrays.copyOf(new Object[]{Float.valueOf(energyFill.getAmount()), energyFill.getPricePerUnit()}, 2)) : String.format("%.1f kWh", Arrays.copyOf(new Object[]{Float.valueOf(energyFill.getAmount())}, 1));
            case CHARGE_SOC:
                return String.format("Charge \u00e0 %.0f %%", Arrays.copyOf(new Object[]{Float.valueOf(energyFill.getAmount())}, 1));
            default:
                h.c();
                return null;
        }
    }

    /**
     * Adds each fill's totalCost, counting null as 0: 45.20 + null + 30.00 gives 75.2. A total of
     * zero or less returns null, which formatCost turns into a dash. fuelKind is not read.
     */
    private static final Float sumCost(List<EnergyFill> list, FuelKind fuelKind) {
        double total = 0.0d;
        for (EnergyFill energyFill : list) {
            Float fillCost = energyFill.totalCost();
            total += (double) (fillCost != null ? fillCost.floatValue() : 0.0f);
        }
        float f = (float) total;
        if (f > 0.0f) {
            return Float.valueOf(f);
        }
        return null;
    }

    // Consumption per 100 km, from fills that follow a trip of more than 50 km
    private static final Float adaptiveConsoFromFills(List<EnergyFill> list, FuelKind fuelKind) {
        ArrayList<EnergyFill> consoFills = new ArrayList<>();
        switch (fuelKind) {
            // BEV counts only kWh charges. Every other fuel kind, PHEV included, counts only full
            // fuel fills.
            case BEV:
                for (EnergyFill energyFill : list) {
                    if (energyFill.getKind() == EnergyFill.FillKind.CHARGE_KWH && energyFill.getDistanceSinceLastFillKm() > 50.0f) {
                        consoFills.add(energyFill);
                    }
                }
                break;
            default:
                for (EnergyFill energyFill : list) {
                    if (energyFill.getKind() == EnergyFill.FillKind.FUEL_PLEIN && energyFill.getDistanceSinceLastFillKm() > 50.0f) {
                        consoFills.add(energyFill);
                    }
                }
                break;
        }
        if (consoFills.isEmpty()) {
            return null;
        }
        // The result is the ratio of sums, not an average of per-fill ratios: 40 L over 600 km
        // plus 35 L over 500 km gives 75 / 1100 × 100 ≈ 6.82 L/100km.
        double totalAmount = 0.0d;
        for (EnergyFill energyFill : consoFills) {
            totalAmount += (double) energyFill.getAmount();
        }
        double totalDistance = 0.0d;
        for (EnergyFill energyFill : consoFills) {
            totalDistance += (double) energyFill.getDistanceSinceLastFillKm();
        }
        if (totalDistance <= 0.0d) {
            return null;
        }
        return Float.valueOf((float) ((totalAmount / totalDistance) * 100.0d));
    }

    /**
     * Applies the same 50 km filter and ratio-of-sums formula as adaptiveConsoFromFills, but for
     * one fill kind chosen by the caller. It returns null when no fill qualifies.
     */
    private static final Float adaptiveConsoSpecific(List<EnergyFill> list, EnergyFill.FillKind fillKind) {
        ArrayList<EnergyFill> consoFills = new ArrayList<>();
        for (EnergyFill energyFill : list) {
            if (energyFill.getKind() == fillKind && energyFill.getDistanceSinceLastFillKm() > 50.0f) {
                consoFills.add(energyFill);
            }
        }
        if (consoFills.isEmpty()) {
            return null;
        }
        double totalAmount = 0.0d;
        for (EnergyFill energyFill : consoFills) {
            totalAmount += (double) energyFill.getAmount();
        }
        double totalDistance = 0.0d;
        for (EnergyFill energyFill : consoFills) {
            totalDistance += (double) energyFill.getDistanceSinceLastFillKm();
        }
        if (totalDistance <= 0.0d) {
            return null;
        }
        return Float.valueOf((float) ((totalAmount / totalDistance) * 100.0d));
    }

    /**
     * Two decimals and a euro sign in the default locale, e.g. 75.2 becomes "75.20 €"; a null
     * total becomes an em dash.
     */
    private static final String formatCost(Float f) {
        return f != null ? String.format("%.2f \u20ac", Arrays.copyOf(new Object[]{f}, 1)) : "\u2014";
    }
}
