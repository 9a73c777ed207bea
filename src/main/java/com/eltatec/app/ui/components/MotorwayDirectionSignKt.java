/*
 * Draws motorway direction signs with a composer. MotorwayGantryRow lays out up to three
 * MotorwayDirectionSign panels in a row. Each panel stacks optional road-reference badges,
 * destination rows from DestRow, a row of lane arrows from SignArrow and an optional sub-panel.
 * Colours come from paletteForSign by panel kind, and signArrowOrder sets the order of arrows
 * within a lane. Each composable method builds a dirty bitmask from changed and defaults, runs or
 * skips its body, then stores an update object in the composer's scope; the matching lambda helper
 * re-enters the method with bit 0 of changed set, and the public static bridges only forward to
 * those helpers.
 */
package com.eltatec.app.ui.components;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.DestinationRowUpdate;
import unnamed.MotorwayDirectionSignUpdate;
import unnamed.MotorwayGantryUpdate;
import unnamed.SignArrowContent;
import unnamed.SignArrowUpdate;
import unnamed.a60;
import unnamed.as;
import unnamed.az0;
import unnamed.b20;
import unnamed.be3;
import unnamed.c71;
import unnamed.ca1;
import unnamed.cd;
import unnamed.d11;
import unnamed.da1;
import unnamed.dn;
import unnamed.ei2;
import unnamed.ek1;
import unnamed.et;
import unnamed.fd1;
import unnamed.fg3;
import unnamed.fk2;
import unnamed.fn;
import unnamed.fp2;
import unnamed.fs0;
import unnamed.g13;
import unnamed.gp2;
import unnamed.h;
import unnamed.h60;
import unnamed.hr0;
import unnamed.i60;
import unnamed.ic2;
import unnamed.jg;
import unnamed.ly2;
import unnamed.mg;
import unnamed.nd0;
import unnamed.ni0;
import unnamed.nz0;
import unnamed.o20;
import unnamed.oa;
import unnamed.ou1;
import unnamed.p53;
import unnamed.pt;
import unnamed.q20;
import unnamed.r91;
import unnamed.s11;
import unnamed.si;
import unnamed.sq0;
import unnamed.t93;
import unnamed.u10;
import unnamed.ul0;
import unnamed.uz0;
import unnamed.v60;
import unnamed.vu1;
import unnamed.w13;
import unnamed.wx1;
import unnamed.xd;
import unnamed.xv2;
import unnamed.yr;
import unnamed.yy0;
import unnamed.z62;
import unnamed.zf3;
import unnamed.zo2;
import unnamed.zr;
import unnamed.zx1;

public final class MotorwayDirectionSignKt {
    /**
     * Draws one destination line as a row: an optional point-of-interest icon, sized 20 for the
     * primary line and 16 otherwise, then the upper-cased name. changed packs one bit group per
     * parameter: 0x6 for line, 0x30 for color and 0x180 for primary. When the caller leaves a
     * group at zero, the composer is queried and the group is set to 4, 32 or 256 on true, or 2,
     * 16 or 128 on false.
     */
    private static final void DestRow_iJQMabo(DestinationLine line, long color, boolean primary, i60 parentComposer,
            int changed) {
        d11 composer = (d11) parentComposer;
        composer.d0(-639691907);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(line) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(color) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(primary) ? 256 : 128;
        }
        // The second argument is false only when all three groups hold their false flag and bit 0
        // is clear. For example, dirty = 2|16|128 = 146 gives 146 & 0x93 = 146, so the argument is
        // false. With dirty = 148 (line flagged 4), the mask gives 0x90 and the argument is true.
        // When T returns false, the else branch calls W() instead of drawing.
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            zr rowAlignment = oa.p;
            gp2 rowPolicy = fp2.a(fd1.c, rowAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            ic2 localMap = composer.m();
            wx1 baseModifier = wx1.a;
            zx1 materialized = ei2.E(composer, baseModifier);
            v60 factory = a60.b;
            // Every nested row, column and box in this file uses this opening sequence. It calls
            // f0, then l(factory) when composer.S is set or o0 otherwise, then five be3 calls for
            // policy, locals, key hash and modifier, always in this order.
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.o0();
            }
            be3.f(composer, a60.f, rowPolicy);
            be3.f(composer, a60.e, localMap);
            be3.f(composer, a60.g, Integer.valueOf(keyHash));
            be3.e(composer, a60.h);
            be3.f(composer, a60.d, materialized);
            // Only AIRPORT, TRAIN and FERRY draw an icon, and each of those also emits fs0.e with
            // a 6.0 modifier before the name. Each branch opens with its own b0 constant and
            // closes with q(false), and a new branch needs the same pairing.
            SignPoi poi = line.getPoi();
            float iconSize = 20.0F;
            switch (poi) {
                case AIRPORT:
                    composer.b0(-1522534026);
                    // dirty << 6 & 0x1c00 moves the color group from 0x70 into the 0x1c00 group of
                    // r91.a's flags, so a color flagged 32 arrives as 2048. The | 0x30 fills the
                    // group of the second argument, which is always null here.
                    r91.a(xv2.s(), null, ly2.n(baseModifier, !primary ? 16.0F : iconSize), color, composer,
                            dirty << 6 & 0x1c00 | 0x30, 0);
                    fs0.e(composer, ly2.r(baseModifier, 6.0F));
                    composer.q(false);
                    break;
                case TRAIN:
                    composer.b0(-1522326729);
                    r91.a(sq0.I(), null, ly2.n(baseModifier, !primary ? 16.0F : iconSize), color, composer,
                            dirty << 6 & 0x1c00 | 0x30, 0);
                    fs0.e(composer, ly2.r(baseModifier, 6.0F));
                    composer.q(false);
                    break;
                case FERRY:
                    {
                        composer.b0(-1522120114);
                        // Boat icon is built once and cached
                        da1 boatIcon = xd.x;
                        if (boatIcon == null) {
                            ca1 builder = new ca1("Filled.DirectionsBoat", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            g13 fill = new g13(b20.b);
                            nz0 path = ni0.h(20.0F, 21.0F);
                            path.d(-1.39F, 0.0F, -2.78F, -0.47F, -4.0F, -1.32F);
                            path.d(-2.44F, 1.71F, -5.56F, 1.71F, -8.0F, 0.0F);
                            path.c(6.78F, 20.53F, 5.39F, 21.0F, 4.0F, 21.0F);
                            path.f(2.0F);
                            path.n(2.0F);
                            path.g(2.0F);
                            path.d(1.38F, 0.0F, 2.74F, -0.35F, 4.0F, -0.99F);
                            path.d(2.52F, 1.29F, 5.48F, 1.29F, 8.0F, 0.0F);
                            path.d(1.26F, 0.65F, 2.62F, 0.99F, 4.0F, 0.99F);
                            path.g(2.0F);
                            path.n(-2.0F);
                            path.g(-2.0F);
                            path.b();
                            path.j(3.95F, 19.0F);
                            path.f(4.0F);
                            path.d(1.6F, 0.0F, 3.02F, -0.88F, 4.0F, -2.0F);
                            path.d(0.98F, 1.12F, 2.4F, 2.0F, 4.0F, 2.0F);
                            path.l(3.02F, -0.88F, 4.0F, -2.0F);
                            path.d(0.98F, 1.12F, 2.4F, 2.0F, 4.0F, 2.0F);
                            path.g(0.05F);
                            path.i(1.89F, -6.68F);
                            path.d(0.08F, -0.26F, 0.06F, -0.54F, -0.06F, -0.78F);
                            path.l(-0.34F, -0.42F, -0.6F, -0.5F);
                            path.h(20.0F, 10.62F);
                            path.m(6.0F);
                            path.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.g(-3.0F);
                            path.m(1.0F);
                            path.f(9.0F);
                            path.n(3.0F);
                            path.f(6.0F);
                            path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.n(4.62F);
                            path.i(-1.29F, 0.42F);
                            path.d(-0.26F, 0.08F, -0.48F, 0.26F, -0.6F, 0.5F);
                            path.l(-0.15F, 0.52F, -0.06F, 0.78F);
                            path.h(3.95F, 19.0F);
                            path.b();
                            path.j(6.0F, 6.0F);
                            path.g(12.0F);
                            path.n(3.97F);
                            path.h(12.0F, 8.0F);
                            path.h(6.0F, 9.97F);
                            path.m(6.0F);
                            path.b();
                            // The finished path and fill go into the builder before builder.b()
                            // produces the vector. Because the vector is then stored in the static
                            // xd.x, every later FERRY row, in this sign or any other, skips this
                            // whole block.
                            ca1.a(builder, path.a, fill);
                            boatIcon = builder.b();
                            xd.x = boatIcon;
                        }
                        r91.a(boatIcon, null, ly2.n(baseModifier, !primary ? 16.0F : iconSize), color, composer,
                                dirty << 6 & 0x1c00 | 0x30, 0);
                        fs0.e(composer, ly2.r(baseModifier, 6.0F));
                        composer.q(false);
                        break;
                    }
                case NONE:
                    composer.b0(-1521911577);
                    composer.q(false);
                    break;
                // Any other SignPoi value closes its own b0 group, calls h.c() and returns before
                // the name is drawn.
                default:
                    composer.b0(920716271);
                    composer.q(false);
                    h.c();
                    return;
            }
            // Locale.ROOT gives the same letters on every device. Under a Turkish default locale,
            // for example, a lower-case i would otherwise become a dotted capital.
            String name = line.getName().toUpperCase(Locale.ROOT);
            // Primary lines use 22 with az0.k and spacing 0.5; secondary lines use 16 with az0.i
            // and 0.3.
            long fontSize = primary ? hr0.B(22) : hr0.B(16);
            az0 fontWeight = primary ? az0.k : az0.i;
            // The italic flag reaches yy0 as 1 or 0.
            int italic = line.getItalic() ? 1 : 0;
            long letterSpacing = hr0.A(primary ? 0.5 : 0.3);
            // dirty << 3 & 0x380 moves color's 0x30 bits into the third parameter's group, which
            // matches color's third position in t93.b.
            t93.b(name, null, color, fontSize, new yy0(italic), fontWeight, p53.b, letterSpacing, null, null, 0L, 0,
                    false, 1, 0, null, composer, dirty << 3 & 0x380, 24576, 245258);
            // q(true) closes the row opened above.
            composer.q(true);
        } else {
            composer.W();
        }
        // If the composer returns a scope, that scope keeps a DestinationRowUpdate with the same
        // arguments and the caller's original changed value, not dirty.
        fk2 scope = composer.u();
        if (scope != null) {
            scope.d = new DestinationRowUpdate(line, color, primary, changed, 0);
        }
    }

    /**
     * fs0.C(changed | 1) forces bit 0 on, and DestRow passes that bit to T as dirty & 1. The force
     * argument is not used, and the result is always fg3.a.
     */
    private static final fg3 DestRow_iJQMabo$lambda$1(DestinationLine line, long color, boolean primary, int changed,
            i60 composer, int force) {
        DestRow_iJQMabo(line, color, primary, composer, fs0.C(changed | 1));
        return fg3.a;
    }

    /**
     * Draws one sign as a column: an optional badge row, then a panel holding the destination rows
     * and lane arrows, then an optional sub-panel. Bit 2 of defaults marks badgeHint as omitted,
     * and it becomes null. Bit 4 marks modifier as omitted, and it becomes wx1.a. An omitted
     * parameter's group is set to 0x30 or 0x180 without querying the composer.
     */
    public static final void MotorwayDirectionSign(MotorwaySign sign, String badgeHint, zx1 modifier,
            i60 parentComposer, int changed, int defaults) {
        // These layout values are shared by the panel, the content column, the arrow rows and the
        // sub-panel below.
        c71 backgroundShape = nd0.g;
        as boxAlignment = oa.f;
        dn columnArrangement = fd1.e;
        yr columnAlignment = oa.s;
        zr rowAlignment = oa.p;
        d11 composer = (d11) parentComposer;
        composer.d0(887616835);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(sign) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int hintDefault = defaults & 2;
        String hint;
        if (hintDefault != 0) {
            dirty |= 0x30;
            hint = badgeHint;
        } else if ((changed & 0x30) == 0) {
            hint = badgeHint;
            dirty |= composer.g(badgeHint) ? 32 : 16;
        } else {
            hint = badgeHint;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.g(modifier) ? 256 : 128;
        }
        zx1 actualModifier;
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            // hint becomes null only when the defaults bit is set, so an omitted badgeHint reaches
            // RoadBadge as null even if a value was passed in.
            hint = hintDefault != 0 ? null : hint;
            wx1 baseModifier = wx1.a;
            if (modifierDefault != 0) {
                actualModifier = baseModifier;
            } else {
                actualModifier = modifier;
            }
            // The palette is chosen once per call. Its foreground colour is reused for unparsed
            // references, destination rows and all main arrows, and its background goes into the
            // panel modifier.
            SignPalette palette = paletteForSign(sign.getKind());
            q20 columnPolicy = o20.a(columnArrangement, columnAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            ic2 localMap = composer.m();
            zx1 materialized = ei2.E(composer, actualModifier);
            v60 factory = a60.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.o0();
            }
            si setPolicy = a60.f;
            be3.f(composer, setPolicy, columnPolicy);
            si setLocals = a60.e;
            be3.f(composer, setLocals, localMap);
            si setKeyHash = a60.g;
            be3.f(composer, setKeyHash, Integer.valueOf(keyHash));
            cd applyKeyHash = a60.h;
            be3.e(composer, applyKeyHash);
            si setModifier = a60.d;
            be3.f(composer, setModifier, materialized);
            // With no references, no badge row is created, so the panel becomes the first child of
            // the column.
            if (!sign.getRefs().isEmpty()) {
                composer.b0(1214051043);
                fn refsArrangement = new fn(4.0F, true, new h(12));
                zx1 refsModifier = xd.H(ou1.K(zf3.d(baseModifier, 1.0F), 11.0F, 1), 10.0F, 0.0F, 2);
                gp2 refsPolicy = fp2.a(refsArrangement, rowAlignment, composer, 54);
                int refsKeyHash = Long.hashCode(composer.T);
                ic2 refsLocalMap = composer.m();
                zx1 refsMaterialized = ei2.E(composer, refsModifier);
                composer.f0();
                if (composer.S) {
                    composer.l(factory);
                } else {
                    composer.o0();
                }
                be3.f(composer, setPolicy, refsPolicy);
                be3.f(composer, setLocals, refsLocalMap);
                w13.r(refsKeyHash, composer, setKeyHash, composer, applyKeyHash);
                be3.f(composer, setModifier, refsMaterialized);
                composer.b0(522893741);
                // Each raw reference is tried with RoadBadgeKt.parseRoadRef. A parsed reference
                // becomes a RoadBadge carrying the hint. A null result falls back to the raw
                // string, drawn as size-12 text in the palette foreground, so an unrecognised
                // reference still appears.
                for (String rawRef : sign.getRefs()) {
                    ParsedRoadRef parsed = RoadBadgeKt.parseRoadRef(rawRef);
                    if (parsed != null) {
                        composer.b0(1430916056);
                        // dirty & 0x70 forwards the caller's badgeHint flags into RoadBadge's
                        // second parameter group. defaults 4 marks its third argument as omitted,
                        // which is why null is passed there.
                        RoadBadgeKt.RoadBadge(parsed, hint, null, composer, dirty & 0x70, 4);
                        composer.q(false);
                    } else {
                        composer.b0(1431024587);
                        t93.b(rawRef, null, palette.getFg_0d7_KjU(), hr0.B(12), null, az0.j, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                        composer.q(false);
                    }
                }
                w13.x(composer, false, true, false);
            } else {
                composer.b0(1214927785);
                composer.q(false);
            }
            // zo2.a(6.0F) is passed twice, once to z62.f and once to et.e, so changing the panel
            // shape means changing both.
            zx1 panelModifier = et.e(ou1.h(z62.f(ly2.g(baseModifier, 1.0F), zo2.a(6.0F)), palette.getBg_0d7_KjU(),
                    backgroundShape), 2.0F, b20.b(0.9F, b20.c), zo2.a(6.0F));
            vu1 panelPolicy = pt.d(boxAlignment, false);
            int panelKeyHash = Long.hashCode(composer.T);
            ic2 panelLocalMap = composer.m();
            zx1 panelMaterialized = ei2.E(composer, panelModifier);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.o0();
            }
            be3.f(composer, setPolicy, panelPolicy);
            be3.f(composer, setLocals, panelLocalMap);
            be3.f(composer, setKeyHash, Integer.valueOf(panelKeyHash));
            be3.e(composer, applyKeyHash);
            be3.f(composer, setModifier, panelMaterialized);
            // The content column inside the panel uses xd.G with 14.0 and 16.0 and the same column
            // policy as the outer column.
            zx1 contentModifier = xd.G(baseModifier, 14.0F, 16.0F);
            q20 contentPolicy = o20.a(columnArrangement, columnAlignment, composer, 48);
            int contentKeyHash = Long.hashCode(composer.T);
            ic2 contentLocalMap = composer.m();
            zx1 contentMaterialized = ei2.E(composer, contentModifier);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.o0();
            }
            be3.f(composer, setPolicy, contentPolicy);
            be3.f(composer, setLocals, contentLocalMap);
            w13.r(contentKeyHash, composer, setKeyHash, composer, applyKeyHash);
            be3.f(composer, setModifier, contentMaterialized);
            // The primary line is always drawn with primary = true. changed 384 (0x180) fills the
            // primary group with both bits, leaving line and color for DestRow to check.
            DestRow_iJQMabo(sign.getPrimary(), palette.getFg_0d7_KjU(), true, composer, 384);
            composer.b0(-780986119);
            // u10.m0 with 4 is the same call the gantry uses with 3 to limit its signs, so at most
            // four secondary lines appear under the primary one.
            Iterator secondaryLines = u10.m0(sign.getSecondary(), 4).iterator();
            while (secondaryLines.hasNext()) {
                DestRow_iJQMabo((DestinationLine) secondaryLines.next(), palette.getFg_0d7_KjU(), false, composer,
                        384);
            }
            composer.q(false);
            // This fs0.e with ly2.i and 10.0 sits between the destination lines and the arrow row.
            fs0.e(composer, ly2.i(baseModifier, 10.0F));
            // The arrow row uses fn with 10.0 between lanes, against 2.0 between arrows within one
            // lane.
            gp2 arrowsPolicy = fp2.a(new fn(10.0F, true, new h(12)), rowAlignment, composer, 54);
            int arrowsKeyHash = Long.hashCode(composer.T);
            ic2 arrowsLocalMap = composer.m();
            zx1 arrowsMaterialized = ei2.E(composer, baseModifier);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.o0();
            }
            be3.f(composer, setPolicy, arrowsPolicy);
            be3.f(composer, setLocals, arrowsLocalMap);
            be3.f(composer, setKeyHash, Integer.valueOf(arrowsKeyHash));
            be3.e(composer, applyKeyHash);
            be3.f(composer, setModifier, arrowsMaterialized);
            // Per-lane arrows take precedence. When sign.getPerLaneArrows() has any lane,
            // sign.getArrow() and sign.getLaneCount() are ignored, and only the first five lanes
            // pass u10.m0.
            if (!sign.getPerLaneArrows().isEmpty()) {
                composer.b0(-293689002);
                Iterator lanes = u10.m0(sign.getPerLaneArrows(), 5).iterator();
                while (lanes.hasNext()) {
                    // Each lane's Set is sorted with signArrowOrder, from SHARP_LEFT (0) to
                    // SHARP_RIGHT (6). A lane holding RIGHT and AHEAD is therefore drawn AHEAD
                    // first, then RIGHT.
                    List arrows = u10.l0((Iterable) (Set) lanes.next(), new Comparator() {
                        @Override
                        public final int compare(Object first, Object second) {
                            return nd0.m(MotorwayDirectionSignKt.signArrowOrder((DirectionArrow) first),
                                    MotorwayDirectionSignKt.signArrowOrder((DirectionArrow) second));
                        }
                    });
                    // An empty lane emits fs0.e with 24.0, the size of a single arrow, and
                    // continue skips the lane row below.
                    if (arrows.isEmpty()) {
                        composer.b0(-1539104281);
                        fs0.e(composer, ly2.n(baseModifier, 24.0F));
                        composer.q(false);
                        continue;
                    }
                    composer.b0(-1538985799);
                    // A lane with one arrow draws it at 24.0; a lane with two or more draws each
                    // at 18.0. So a lane with AHEAD and RIGHT shows two 18.0 arrows placed 2.0
                    // apart.
                    float arrowSize = arrows.size() == 1 ? 24.0F : 18.0F;
                    gp2 lanePolicy = fp2.a(new fn(2.0F, true, new h(12)), rowAlignment, composer, 54);
                    int laneKeyHash = Long.hashCode(composer.T);
                    ic2 laneLocalMap = composer.m();
                    zx1 laneMaterialized = ei2.E(composer, baseModifier);
                    composer.f0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.o0();
                    }
                    be3.f(composer, setPolicy, lanePolicy);
                    be3.f(composer, setLocals, laneLocalMap);
                    be3.f(composer, setKeyHash, Integer.valueOf(laneKeyHash));
                    be3.e(composer, applyKeyHash);
                    be3.f(composer, setModifier, laneMaterialized);
                    composer.b0(2055435836);
                    Iterator laneArrows = arrows.iterator();
                    while (laneArrows.hasNext()) {
                        // Lane arrows pass changed 0, so SignArrow checks every parameter itself.
                        SignArrow_3IgeMak((DirectionArrow) laneArrows.next(), palette.getFg_0d7_KjU(),
                                ly2.n(baseModifier, arrowSize), composer, 0, 0);
                    }
                    // w13.x ends this lane's row before the next lane starts.
                    w13.x(composer, false, true, false);
                }
                composer.q(false);
            } else {
                // Without per-lane data, the single sign arrow is repeated for each lane. The lane
                // count passes through hr0.j with 1 and 5, the same upper figure as the five-lane
                // cap above. changed 384 marks the modifier group.
                composer.b0(-292079110);
                int arrowCount = hr0.j(sign.getLaneCount(), 1, 5);
                for (int lane = 0; lane < arrowCount; lane++) {
                    SignArrow_3IgeMak(sign.getArrow(), palette.getFg_0d7_KjU(), ly2.n(baseModifier, 24.0F), composer,
                            384, 0);
                }
                composer.q(false);
            }
            // These three q(true) calls close, in reverse order of opening, the arrow row, the
            // content column and the panel box. The sub-panel below is therefore composed back in
            // the outer column.
            composer.q(true);
            composer.q(true);
            composer.q(true);
            // The sub-panel appears only when getSubPanel() is non-null, and the same getter is
            // read again for the text, the arrow and the distance.
            if (sign.getSubPanel() != null) {
                w13.v(composer, 1218599704, baseModifier, 2.0F, composer);
                // ly2.g gets 0.92 here against 1.0 for the panel, and the shapes use 4.0 against
                // 6.0. The fixed background and border colours are the same two values as the
                // LOCAL palette, not values taken from the sign's kind.
                zx1 subPanelModifier = xd.G(et.e(ou1.h(z62.f(ly2.g(baseModifier, 0.92F), zo2.a(4.0F)),
                        ei2.e(4294638330L), backgroundShape), 2.0F, ei2.e(4280361249L), zo2.a(4.0F)), 10.0F, 6.0F);
                vu1 subPanelPolicy = pt.d(boxAlignment, false);
                int subPanelKeyHash = Long.hashCode(composer.T);
                ic2 subPanelLocalMap = composer.m();
                zx1 subPanelMaterialized = ei2.E(composer, subPanelModifier);
                composer.f0();
                if (composer.S) {
                    composer.l(factory);
                } else {
                    composer.o0();
                }
                be3.f(composer, setPolicy, subPanelPolicy);
                be3.f(composer, setLocals, subPanelLocalMap);
                be3.f(composer, setKeyHash, Integer.valueOf(subPanelKeyHash));
                be3.e(composer, applyKeyHash);
                be3.f(composer, setModifier, subPanelMaterialized);
                gp2 subRowPolicy = fp2.a(fd1.c, rowAlignment, composer, 48);
                int subRowKeyHash = Long.hashCode(composer.T);
                ic2 subRowLocalMap = composer.m();
                zx1 subRowMaterialized = ei2.E(composer, baseModifier);
                composer.f0();
                if (composer.S) {
                    composer.l(factory);
                } else {
                    composer.o0();
                }
                be3.f(composer, setPolicy, subRowPolicy);
                be3.f(composer, setLocals, subRowLocalMap);
                w13.r(subRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                be3.f(composer, setModifier, subRowMaterialized);
                String text = sign.getSubPanel().getText();
                long textColor = ei2.e(4280361249L);
                long textSize = hr0.B(13);
                az0 textWeight = az0.i;
                // The label receives ek1(1.0F, true) as its modifier, and the row then continues
                // with the arrow and the distance text. The label passes 1 where the distance text
                // passes 0.
                ek1 fillWeight = new ek1(1.0F, true);
                s11 fontFamily = p53.b;
                t93.b(text, fillWeight, textColor, textSize, null, textWeight, fontFamily, 0L, null, null, 0L, 0,
                        false, 1, 0, null, composer, 1597824, 24576, 245544);
                // The sub-panel arrow uses the same fixed colour as its text, not the palette.
                // changed 432 (0x1B0) fills both the color group and the modifier group.
                SignArrow_3IgeMak(sign.getSubPanel().getArrow(), ei2.e(4280361249L), ly2.n(baseModifier, 18.0F),
                        composer, 432, 0);
                fs0.e(composer, ly2.r(baseModifier, 6.0F));
                t93.b(sign.getSubPanel().getDistance(), null, ei2.e(4280361249L), hr0.B(13), null, az0.j,
                        fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 261930);
                w13.x(composer, true, true, false);
            } else {
                composer.b0(1220030633);
                composer.q(false);
            }
            // Closes the outer column opened at the start of the body.
            composer.q(true);
        } else {
            // On skip, modifier is kept exactly as passed, so the stored update repeats the
            // caller's values.
            composer.W();
            actualModifier = modifier;
        }
        // The update stores hint and actualModifier as resolved in this call, together with the
        // original changed and defaults.
        fk2 scope = composer.u();
        if (scope != null) {
            scope.d = new MotorwayDirectionSignUpdate(sign, hint, actualModifier, changed, defaults, 7);
        }
    }

    private static final fg3 MotorwayDirectionSign$lambda$1(MotorwaySign sign, String badgeHint, zx1 modifier,
            int changed, int defaults, i60 composer, int force) {
        MotorwayDirectionSign(sign, badgeHint, modifier, composer, fs0.C(changed | 1), defaults);
        return fg3.a;
    }

    /**
     * Lays out up to three signs side by side in one row spaced 8.0, and hands each sign the
     * shared badge hint. It follows the same defaults rule as MotorwayDirectionSign: bit 2 turns
     * badgeHint into null, and bit 4 replaces modifier with wx1.a.
     */
    public static final void MotorwayGantryRow(List<MotorwaySign> signs, String badgeHint, zx1 modifier,
            i60 parentComposer, int changed, int defaults) {
        d11 composer = (d11) parentComposer;
        composer.d0(-1629967469);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(signs) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int hintDefault = defaults & 2;
        if (hintDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.g(badgeHint) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.g(modifier) ? 256 : 128;
        }
        fk2 scope;
        String hint;
        zx1 actualModifier;
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            hint = hintDefault != 0 ? null : badgeHint;
            if (modifierDefault != 0) {
                actualModifier = wx1.a;
            } else {
                actualModifier = modifier;
            }
            // An empty list composes nothing. It records a MotorwayGantryUpdate with marker 1 and
            // returns before the row is opened, so no matching close is needed.
            if (signs.isEmpty()) {
                scope = composer.u();
                if (scope != null) {
                    scope.d = new MotorwayGantryUpdate(signs, hint, actualModifier, changed, defaults, 1);
                    return;
                }
                return;
            }
            // oa.o is used here where sign rows use oa.p, and the fn spacing uses h(13) against
            // h(12) elsewhere.
            gp2 rowPolicy = fp2.a(new fn(8.0F, true, new h(13)), oa.o, composer, 54);
            int keyHash = Long.hashCode(composer.T);
            ic2 localMap = composer.m();
            zx1 materialized = ei2.E(composer, actualModifier);
            v60 factory = a60.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.o0();
            }
            be3.f(composer, a60.f, rowPolicy);
            be3.f(composer, a60.e, localMap);
            be3.f(composer, a60.g, Integer.valueOf(keyHash));
            be3.e(composer, a60.h);
            be3.f(composer, a60.d, materialized);
            composer.b0(33305347);
            // At most three signs share one gantry
            Iterator shownSigns = u10.m0(signs, 3).iterator();
            while (shownSigns.hasNext()) {
                // Each sign gets ek1(1.0F, true) as its modifier; the gantry's own modifier goes
                // only to the row. dirty & 0x70 carries the hint flags, and defaults 0 means the
                // resolved hint is passed even when it is null.
                MotorwayDirectionSign((MotorwaySign) shownSigns.next(), hint, new ek1(1.0F, true), composer,
                        dirty & 0x70, 0);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.W();
            hint = badgeHint;
            actualModifier = modifier;
        }
        // Both the skipped path and the composed path record an update with marker 2, unlike the
        // marker 1 used for an empty list.
        scope = composer.u();
        if (scope == null) {
            return;
        }
        scope.d = new MotorwayGantryUpdate(signs, hint, actualModifier, changed, defaults, 2);
    }

    /**
     * Both gantry helpers have the same body: each sets bit 0 of changed and re-enters
     * MotorwayGantryRow with the stored defaults.
     */
    private static final fg3 MotorwayGantryRow$lambda$0(List signs, String badgeHint, zx1 modifier, int changed,
            int defaults, i60 composer, int force) {
        MotorwayGantryRow(signs, badgeHint, modifier, composer, fs0.C(changed | 1), defaults);
        return fg3.a;
    }

    private static final fg3 MotorwayGantryRow$lambda$2(List signs, String badgeHint, zx1 modifier, int changed,
            int defaults, i60 composer, int force) {
        MotorwayGantryRow(signs, badgeHint, modifier, composer, fs0.C(changed | 1), defaults);
        return fg3.a;
    }

    /**
     * Draws a single arrow through a draw block kept in the composer's slot. The arrow group is
     * checked through arrow.ordinal() rather than the enum object.
     */
    private static final void SignArrow_3IgeMak(DirectionArrow arrow, long color, zx1 modifier, i60 parentComposer,
            int changed, int defaults) {
        d11 composer = (d11) parentComposer;
        composer.d0(-753172132);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.e(arrow.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(color) ? 32 : 16;
        }
        // Bit 4 of defaults marks modifier as omitted, and it is replaced with wx1.a only inside
        // the body.
        int modifierDefault = defaults & 4;
        zx1 actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composer.g(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        // The skip test works as in DestRow, with the arrow in 0x6, color in 0x30 and modifier in
        // 0x180.
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            if (modifierDefault != 0) {
                actualModifier = wx1.a;
            }
            // The block is rebuilt when the arrow group equals 4, the color group equals 32, or
            // the slot still holds h60.a. With arrow flagged 2 and color flagged 16, the previous
            // block is reused. Both operands of the non-short-circuit | are evaluated.
            boolean invalid = (dirty & 0xe) == 4 | (dirty & 0x70) == 32;
            Object drawBlock = composer.Q();
            if (invalid || drawBlock == h60.a) {
                drawBlock = new SignArrowContent(arrow, color, 2);
                composer.l0(drawBlock);
            }
            // dirty >> 6 & 0xe moves the modifier group from 0x180 down to the lowest parameter
            // group, so a modifier flagged 256 arrives as 4.
            xd.b(dirty >> 6 & 0xe, composer, (uz0) drawBlock, actualModifier);
        } else {
            composer.W();
        }
        fk2 scope = composer.u();
        if (scope != null) {
            scope.d = new SignArrowUpdate(arrow, color, actualModifier, changed, defaults, 2);
        }
    }

    /**
     * Defines an upward arrow around the centre of the drawing area and rotates it to the
     * direction's angle. drawScope.d() packs the width's float bits in the high 32 bits and the
     * height's in the low 32 bits, and the next two lines unpack them.
     */
    private static final fg3 SignArrow_3IgeMak$lambda$0$0(DirectionArrow arrow, long color, ul0 drawScope) {
        float width = Float.intBitsToFloat((int) (drawScope.d() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL));
        float centerX = width / 2.0F;
        float centerY = height / 2.0F;
        // The 0.92 factor leaves an 8% margin. A 24 by 24 area gives centre (12, 12) and radius 12
        // × 0.92 = 11.04. A 24 by 18 area uses the smaller side: 9 × 0.92 = 8.28.
        float radius = Math.min(width, height) / 2.0F * 0.92F;
        float angle = -90.0F;
        // Angles are degrees clockwise from straight up on screen. LEFT and SHARP_LEFT share -90,
        // and RIGHT and SHARP_RIGHT share 90, so each sharp variant looks the same as the plain
        // turn. EXIT_LEFT and EXIT_RIGHT point diagonally at -45 and 45.
        switch (arrow) {
            case SHARP_LEFT:
            case LEFT:
                break;
            case EXIT_LEFT:
                angle = -45.0F;
                break;
            case AHEAD:
                angle = 0.0F;
                break;
            case EXIT_RIGHT:
                angle = 45.0F;
                break;
            case RIGHT:
            case SHARP_RIGHT:
                angle = 90.0F;
                break;
            default:
                h.c();
                return null;
        }
        double toRadians = Math.toRadians(angle);
        float cos = (float) Math.cos(toRadians);
        float sin = (float) Math.sin(toRadians);
        // Points use a frame where negative y is up, with the tip at (0, -radius). tipY also
        // stands in for -radius in the x values below, so tipY * 0.65 places the left head corner
        // at -0.65 radius.
        float tipY = -radius;
        long tip = SignArrow_3IgeMak$lambda$0$0$rot(cos, sin, centerX, centerY, 0.0F, tipY);
        // For radius 11.04 before rotation, the head corners sit at x ±7.176, y -0.552, and the
        // shaft sides run at x ±2.4288 from that y down to 9.384. For AHEAD, adding the centre
        // (12, 12) puts the tip at (12, 0.96) and the shaft end at y 21.384.
        float headBaseY = 0.05F * tipY;
        long headLeft = SignArrow_3IgeMak$lambda$0$0$rot(cos, sin, centerX, centerY, tipY * 0.65F, headBaseY);
        long headRight = SignArrow_3IgeMak$lambda$0$0$rot(cos, sin, centerX, centerY, radius * 0.65F, headBaseY);
        float shaftLeftX = tipY * 0.22F;
        long shaftTopLeft = SignArrow_3IgeMak$lambda$0$0$rot(cos, sin, centerX, centerY, shaftLeftX, headBaseY);
        float shaftRightX = radius * 0.22F;
        long shaftTopRight = SignArrow_3IgeMak$lambda$0$0$rot(cos, sin, centerX, centerY, shaftRightX, headBaseY);
        float shaftEndY = radius * 0.85F;
        long shaftBottomLeft = SignArrow_3IgeMak$lambda$0$0$rot(cos, sin, centerX, centerY, shaftLeftX, shaftEndY);
        long shaftBottomRight = SignArrow_3IgeMak$lambda$0$0$rot(cos, sin, centerX, centerY, shaftRightX, shaftEndY);
        // The seven points go to path as one outline: tip, right head corner, right shaft top,
        // right shaft bottom, left shaft bottom, left shaft top, left head corner, then c().
        // Reordering them would make the outline cross itself.
        jg path = mg.a();
        path.g(Float.intBitsToFloat((int) (tip >> 32)), Float.intBitsToFloat((int) (tip & 0xffffffffL)));
        path.f(Float.intBitsToFloat((int) (headRight >> 32)), Float.intBitsToFloat((int) (headRight & 0xffffffffL)));
        path.f(Float.intBitsToFloat((int) (shaftTopRight >> 32)),
                Float.intBitsToFloat((int) (shaftTopRight & 0xffffffffL)));
        path.f(Float.intBitsToFloat((int) (shaftBottomRight >> 32)),
                Float.intBitsToFloat((int) (shaftBottomRight & 0xffffffffL)));
        path.f(Float.intBitsToFloat((int) (shaftBottomLeft >> 32)),
                Float.intBitsToFloat((int) (shaftBottomLeft & 0xffffffffL)));
        path.f(Float.intBitsToFloat((int) (shaftTopLeft >> 32)),
                Float.intBitsToFloat((int) (shaftTopLeft & 0xffffffffL)));
        path.f(Float.intBitsToFloat((int) (headLeft >> 32)), Float.intBitsToFloat((int) (headLeft & 0xffffffffL)));
        path.c();
        // The path is passed to ul0.N with the arrow colour, and fg3.a is returned.
        ul0.N(drawScope, path, color, null, 60);
        return fg3.a;
    }

    // Rotates (dx, dy) by the given cos/sin around the centre and packs the result as an offset
    private static final long SignArrow_3IgeMak$lambda$0$0$rot(float cos, float sin, float centerX, float centerY,
            float dx, float dy) {
        // With angle 90 (cos 0, sin 1), the tip offset (0, -11.04) maps to (centerX + 11.04,
        // centerY), so the arrow points right. The y bits are masked with 0xffffffffL so that sign
        // extension cannot overwrite x in the high half.
        return (long) Float.floatToRawIntBits(centerX + (dx * cos - dy * sin)) << 32
                | Float.floatToRawIntBits(centerY + (dy * cos + dx * sin)) & 0xffffffffL;
    }

    private static final fg3 SignArrow_3IgeMak$lambda$1(DirectionArrow arrow, long color, zx1 modifier, int changed,
            int defaults, i60 composer, int force) {
        SignArrow_3IgeMak(arrow, color, modifier, composer, fs0.C(changed | 1), defaults);
        return fg3.a;
    }

    /**
     * The draw bridge forwards to the arrow-drawing lambda, and the bridges below forward to the
     * re-entry helpers.
     */
    public static fg3 drawArrow$DirectionArrowsKt(DirectionArrow arrow, long color, ul0 drawScope) {
        return SignArrow_3IgeMak$lambda$0$0(arrow, color, drawScope);
    }

    public static fg3 destinationRowContent(DestinationLine line, long color, boolean primary, int changed,
            i60 composer, int force) {
        return DestRow_iJQMabo$lambda$1(line, color, primary, changed, composer, force);
    }

    /**
     * Takes modifier before badgeHint and swaps them back when forwarding to
     * MotorwayGantryRow$lambda$0. motorwayGantryRowContentAlt does the same for $lambda$2.
     */
    public static fg3 motorwayGantryRowContent(List signs, zx1 modifier, String badgeHint, int changed, int defaults,
            i60 composer, int force) {
        return MotorwayGantryRow$lambda$0(signs, badgeHint, modifier, changed, defaults, composer, force);
    }

    public static fg3 motorwayDirectionSignContent(MotorwaySign sign, String badgeHint, zx1 modifier, int changed,
            int defaults, i60 composer, int force) {
        return MotorwayDirectionSign$lambda$1(sign, badgeHint, modifier, changed, defaults, composer, force);
    }

    public static fg3 signArrowContent(DirectionArrow arrow, long color, zx1 modifier, int changed, int defaults,
            i60 composer, int force) {
        return SignArrow_3IgeMak$lambda$1(arrow, color, modifier, changed, defaults, composer, force);
    }

    public static fg3 motorwayGantryRowContentAlt(List signs, zx1 modifier, String badgeHint, int changed,
            int defaults, i60 composer, int force) {
        return MotorwayGantryRow$lambda$2(signs, badgeHint, modifier, changed, defaults, composer, force);
    }

    /**
     * Maps a turn token to an arrow regardless of case, so "Sharp_Left" gives SHARP_LEFT.
     * turnToken must not be null, because toLowerCase is called on it. Unknown tokens give null.
     */
    public static final DirectionArrow osmTurnTokenToArrow(String turnToken) {
        String token = turnToken.toLowerCase(Locale.ROOT);
        String ignored;
        // Each case compares with equals before returning, to rule out another string with the
        // same hash. merge_to_right, slight_right and right break out to the RIGHT return at the
        // end. slight_left and merge_to_left map to LEFT.
        switch (token.hashCode()) {
            case -1473287364:
                if (!token.equals("sharp_left")) {
                    return null;
                }
                return DirectionArrow.SHARP_LEFT;
            case -1425082497:
                if (!token.equals("merge_to_right")) {
                    return null;
                }
                break;
            case -1369791864:
                if (!token.equals("exit_left")) {
                    return null;
                }
                return DirectionArrow.EXIT_LEFT;
            case -1337619771:
                if (!token.equals("through")) {
                    return null;
                }
                return DirectionArrow.AHEAD;
            case -699781565:
                if (!token.equals("slight_left")) {
                    return null;
                }
                return DirectionArrow.LEFT;
            case -212731040:
                if (!token.equals("slight_right")) {
                    return null;
                }
                break;
            case -184700348:
                if (token.equals("merge_to_left")) {
                    return DirectionArrow.LEFT;
                }
                return null;
            case 0:
                if (!token.equals("")) {
                    return null;
                }
                return DirectionArrow.AHEAD;
            case 3127582:
                if (!token.equals("exit")) {
                    return null;
                }
                return DirectionArrow.EXIT_RIGHT;
            case 3317767:
                if (!token.equals("left")) {
                    return null;
                }
                return DirectionArrow.LEFT;
            // This case and the reverse case return null whether or not the equals call matches,
            // so "none" and "reverse" both give no arrow.
            case 3387192:
                {
                    ignored = "none";
                    token.equals(ignored);
                    return null;
                }
            case 108511772:
                if (!token.equals("right")) {
                    return null;
                }
                break;
            case 491786171:
                if (!token.equals("exit_right")) {
                    return null;
                }
                return DirectionArrow.EXIT_RIGHT;
            case 1099846370:
                {
                    ignored = "reverse";
                    token.equals(ignored);
                    return null;
                }
            case 1578392967:
                if (!token.equals("sharp_right")) {
                    return null;
                }
                return DirectionArrow.SHARP_RIGHT;
            default:
                return null;
        }
        // Reached only through the three cases that break: merge_to_right, slight_right and right.
        return DirectionArrow.RIGHT;
    }

    /**
     * MOTORWAY, PRIMARY and TOURISM differ only in their first colour and share b20.c as the
     * second. LOCAL uses its own pair, the same two values as the sub-panel. Every kind passes
     * null as the third argument.
     */
    private static final SignPalette paletteForSign(DirectionPanelKind kind) {
        switch (kind) {
            case MOTORWAY:
                return new SignPalette(ei2.e(4279983648L), b20.c, null);
            case PRIMARY:
                return new SignPalette(ei2.e(4279060385L), b20.c, null);
            case TOURISM:
                return new SignPalette(ei2.e(4284301367L), b20.c, null);
            case LOCAL:
                return new SignPalette(ei2.e(4294638330L), ei2.e(4280361249L), null);
            default:
                h.c();
                return null;
        }
    }

    /**
     * Ranks arrows left to right for sorting a lane: 0 for SHARP_LEFT up to 6 for SHARP_RIGHT,
     * with AHEAD at 3 between the two exit arrows.
     */
    private static final int signArrowOrder(DirectionArrow arrow) {
        switch (arrow) {
            case SHARP_LEFT:
                return 0;
            case LEFT:
                return 1;
            case EXIT_LEFT:
                return 2;
            case AHEAD:
                return 3;
            case EXIT_RIGHT:
                return 4;
            case RIGHT:
                return 5;
            case SHARP_RIGHT:
                return 6;
            default:
                h.c();
                return 0;
        }
    }
}
