/*
 * Renders a road-sign style gantry panel: a rounded, bordered box coloured by the panel kind, an
 * optional title strip, and a row of equal-width lane columns. Each lane column stacks its
 * direction arrows, sorted from sharp left to sharp right, above its destination entries. Each
 * entry shows a city, an optional distance and an optional road badge. Each arrow is drawn on a
 * canvas by rotating one upward-pointing outline by an angle chosen for its direction.
 * parseTurnLanes builds the GantryLane list from a raw turn-lane string, mapping each token
 * through osmDirToArrow. All three composables store a replay lambda on their update scope so they
 * can be run again with the same arguments.
 */
package com.eltatec.app.ui.components;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.ComposeNodeSetters;
import unnamed.ColorTokens;
import unnamed.ColorUtils;
import unnamed.ComposeNodeCompanion;
import unnamed.CommonHelpers;
import unnamed.Shape;
import unnamed.NodeSetter;
import unnamed.ComposerImpl;
import unnamed.ColorFactory;
import unnamed.LayoutWeightElement;
import unnamed.BorderModifiers;
import unnamed.ArrayListUtils;
import unnamed.Arrangement2;
import unnamed.Unit2;
import unnamed.ScopeUpdateScope2;
import unnamed.SpringConfig;
import unnamed.BoxLayout;
import unnamed.RecomposeUtils;
import unnamed.BoxMeasurePolicy;
import unnamed.ErrorHelper;
import unnamed.ComposerEmptyHolder;
import unnamed.TextConstants;
import unnamed.Composer2;
import unnamed.CompositionLocalMap2;
import unnamed.ComposePath;
import unnamed.GantryArrowLambda;
import unnamed.GantryArrowReplay;
import unnamed.ModifierExtensions;
import unnamed.AndroidPathFactory;
import unnamed.StringUtil;
import unnamed.GraphicsHelper;
import unnamed.ColumnMeasurePolicyFactory;
import unnamed.Alignment3;
import unnamed.BackgroundModifiers;
import unnamed.TextFontFamily;
import unnamed.BoxMeasureHelper;
import unnamed.MeasurePolicy2;
import unnamed.LaneGantryPanelReplay;
import unnamed.ValueSetter;
import unnamed.TextComposables;
import unnamed.CollectionsKt2;
import unnamed.DrawScope;
import unnamed.DrawCallback;
import unnamed.CollectionUtils;
import unnamed.StrokeStyle;
import unnamed.NodeFactory;
import unnamed.EmptyListHolder;
import unnamed.BoxMeasureResult;
import unnamed.CanvasUtils;
import unnamed.ModifierCompanion;
import unnamed.PaddingHelper;
import unnamed.VerticalAlignment;
import unnamed.ClipModifiers;
import unnamed.DpFactory;
import unnamed.HorizontalAlignment;
import unnamed.Modifier2;

/**
 * Border-framed lane gantry panel.
 */
public final class LaneGantryPanelKt {

    /**
     * Draws one direction arrow in colour fg. Each parameter owns a 3-bit slot in $changed: 6 for
     * dir, 48 for fg and 384 for modifier. When a slot is empty, the composer compares the value
     * and writes the higher value (4, 32, 256) for changed or the lower one (2, 16, 128) for
     * unchanged. Bit 4 of $default means the caller omitted modifier, so ModifierCompanion.a is
     * used instead.
     */
    private static final void GantryArrow(final DirectionArrow dir, final long fg, Modifier2 modifier, Composer2 $composer, final int $changed, final int $default) {
        int $dirty;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.d0(1156716087);
        int $dirty2 = $changed;
        if (($changed & 6) == 0) {
            $dirty2 |= $composer2.e(dir.ordinal()) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty2 |= $composer2.f(fg) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty2 |= 384;
        } else if (($changed & 384) == 0) {
            $dirty2 |= $composer2.g(modifier) ? 256 : 128;
        }
        Modifier2 modifier2;
        // The body is skipped only when (dirty & 147) == 146, meaning all three slots read
        // unchanged (2+16+128) and bit 1 is clear. For example, dirty 2|32|128 = 162 gives 162 &
        // 147 = 130, so the body runs because fg changed.
        if ($composer2.T($dirty2 & 1, ($dirty2 & 147) != 146)) {
            modifier2 = ($default & 4) == 0 ? modifier : ModifierCompanion.a;
            $dirty = $dirty2 & 14;
            // The draw callback is rebuilt when the dir slot reads 4 or the fg slot reads 32, or
            // when the stored object is ComposerEmptyHolder.a. Otherwise the callback kept from
            // the previous pass is reused.
            boolean invalid$iv$iv = ($dirty == 4) | (($dirty2 & 112) == 32);
            Object it$iv = $composer2.Q();
            if (invalid$iv$iv || it$iv == ComposerEmptyHolder.a) {
                Object value$iv = new GantryArrowLambda(dir, fg, 1);
                $composer2.l0(value$iv);
                it$iv = value$iv;
            }
            // Shifting by 6 moves modifier's slot down to the first position, so the callee still
            // receives its stability bits; for example, 256 >> 6 = 4.
            PaddingHelper.b(($dirty2 >> 6) & 14, $composer2, (DrawCallback) it$iv, modifier2);
        } else {
            $composer2.W();
            modifier2 = modifier;
        }
        // The replay captures modifier2, the modifier actually used in this pass, so a re-run does
        // not resolve the default again.
        ScopeUpdateScope2 it = $composer2.u();
        if (it != null) {
            it.d = new GantryArrowReplay(dir, fg, modifier2, $changed, $default, 1);
        }
    }

    /**
     * Canvas body for GantryArrow. It derives the arrow size from the canvas, rotates seven
     * outline points about the centre and draws the resulting path twice. It returns Unit2.a, or
     * null after ErrorHelper.c() for a direction none of the cases match.
     */
    private static final Unit2 drawArrowShape(DirectionArrow dir, long fg, DrawScope $this$Canvas) {
        DrawScope drawScope = $this$Canvas;
        // drawScope.d() packs the width as float bits in the high 32 bits and the height in the
        // low 32 bits. Halving each gives the centre, e.g. a 30x30 canvas gives (15, 15).
        float cx = (Float.intBitsToFloat((int) ((drawScope.d() >> 32) & 4294967295L))) / 2.0f;
        float cy = (Float.intBitsToFloat((int) (drawScope.d() & 4294967295L))) / 2.0f;
        // Half the shorter side bounds the arrow, so it also fits a non-square canvas; arrowLen at
        // 0.92 of that leaves a margin. On 30x30 this gives 15 and 13.8.
        float shaftR = (Math.min(Float.intBitsToFloat((int) ((drawScope.d() >> 32) & 4294967295L)), Float.intBitsToFloat((int) (drawScope.d() & 4294967295L)))) / 2.0f;
        float arrowLen = shaftR * 0.92f;

        float angle;
        // Angles are degrees measured from straight up, negative to the left. They rise in the
        // same order as arrowOrder, so a lane's sorted arrows also sweep from left to right.
        switch (dir) {
            case SHARP_LEFT: angle = -135.0f; break;
            case LEFT: angle = -90.0f; break;
            case EXIT_LEFT: angle = -45.0f; break;
            case AHEAD: angle = 0.0f; break;
            case EXIT_RIGHT: angle = 45.0f; break;
            case RIGHT: angle = 90.0f; break;
            case SHARP_RIGHT: angle = 135.0f; break;
            default: {
                ErrorHelper.c();
                return null;
            }
        }

        double rad = Math.toRadians(angle);
        float cosA = (float) Math.cos(rad);
        float sinA = (float) Math.sin(rad);

        // Arrow outline pointing up (negative y), rotated by the direction angle around the centre.
        long tip = rotatePoint(cosA, sinA, cx, cy, 0.0f, -arrowLen);
        // The wings sit 0.65·arrowLen either side of the axis, just above the centre (0.05). The
        // shaft is 0.26·arrowLen wide on each side and runs down to 0.85·arrowLen below the
        // centre. For AHEAD on 30x30, the tip lands at (15, 1.2) and the shaft bottom at y 26.73.
        long wingL = rotatePoint(cosA, sinA, cx, cy, (-arrowLen) * 0.65f, (-arrowLen) * 0.05f);
        long wingR = rotatePoint(cosA, sinA, cx, cy, arrowLen * 0.65f, (-arrowLen) * 0.05f);
        long shaftL = rotatePoint(cosA, sinA, cx, cy, (-arrowLen) * 0.26f, (-arrowLen) * 0.05f);
        long shaftRPt = rotatePoint(cosA, sinA, cx, cy, arrowLen * 0.26f, (-arrowLen) * 0.05f);
        long shaftBotL = rotatePoint(cosA, sinA, cx, cy, (-arrowLen) * 0.26f, arrowLen * 0.85f);
        long shaftBotR = rotatePoint(cosA, sinA, cx, cy, arrowLen * 0.26f, arrowLen * 0.85f);

        // The outline is visited in the order tip, right wing, right shoulder, bottom right,
        // bottom left, left shoulder, left wing, and only then is composePath.c() called.
        ComposePath composePath = AndroidPathFactory.a();
        composePath.g(Float.intBitsToFloat((int) (tip >> 32)), Float.intBitsToFloat((int) (tip & 4294967295L)));
        composePath.f(Float.intBitsToFloat((int) (wingR >> 32)), Float.intBitsToFloat((int) (wingR & 4294967295L)));
        composePath.f(Float.intBitsToFloat((int) (shaftRPt >> 32)), Float.intBitsToFloat((int) (shaftRPt & 4294967295L)));
        composePath.f(Float.intBitsToFloat((int) (shaftBotR >> 32)), Float.intBitsToFloat((int) (shaftBotR & 4294967295L)));
        composePath.f(Float.intBitsToFloat((int) (shaftBotL >> 32)), Float.intBitsToFloat((int) (shaftBotL & 4294967295L)));
        composePath.f(Float.intBitsToFloat((int) (shaftL >> 32)), Float.intBitsToFloat((int) (shaftL & 4294967295L)));
        composePath.f(Float.intBitsToFloat((int) (wingL >> 32)), Float.intBitsToFloat((int) (wingL & 4294967295L)));
        composePath.c();

        // The same path is drawn twice: first with fg and no stroke style, then with
        // ColorUtils.b(0.0f, fg) and a 0.5 StrokeStyle.
        DrawScope.N($this$Canvas, composePath, fg, null, 60);
        DrawScope.N($this$Canvas, composePath, ColorUtils.b(0.0f, fg), new StrokeStyle(0.5f, 0.0f, 0, 0, null, 30), 52);
        return Unit2.a;
    }

    // Rotates (dx, dy) around (cx, cy) and packs the resulting x/y floats into one long.
    private static final long rotatePoint(float cos, float sin, float cx, float cy, float dx, float dy) {
        // Because y grows downward, a positive angle turns clockwise on screen. For RIGHT, cos 0
        // and sin 1 map the tip offset (0, -13.8) to (+13.8, 0), so the arrow points right.
        float rx = cx + (dx * cos - dy * sin);
        float ry = cy + (dx * sin + dy * cos);
        // Masking the y bits with 0xFFFFFFFFL stops a negative int pattern from sign-extending
        // into the x half. Callers unpack the point with >> 32 and & 4294967295L.
        return ((long) Float.floatToRawIntBits(rx) << 32) | (Float.floatToRawIntBits(ry) & 0xFFFFFFFFL);
    }

    /**
     * Replay target for GantryArrow. It runs GantryArrow again with RecomposeUtils.C applied to
     * $changed with its lowest bit set, and the same $default; i is not read.
     */
    private static final Unit2 gantryArrowReplay(DirectionArrow dir, long fg, Modifier2 modifier, int $changed, int $default, Composer2 it, int i) {
        GantryArrow(dir, fg, modifier, it, RecomposeUtils.C($changed | 1), $default);
        return Unit2.a;
    }

    /**
     * One lane column: a row of arrows on top, then the destination entries. A lane that is not
     * highlighted draws everything in ColorUtils.b(0.35f, fg) instead of fg. The $changed slots
     * are 6 for lane, 48 for palette, 384 for destIcon and 3072 for modifier; bit 8 of $default
     * defaults the modifier.
     */
    private static final void LaneColumn(GantryLane lane, GantryPalette palette, String destIcon, Modifier2 modifier, Composer2 $composer, int $changed, int $default) {
        int i = $changed;
        HorizontalAlignment horizontalAlignment = Alignment3.p;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.d0(224349772);
        if (($changed & 6) == 0) {
            i |= $composer2.i(lane) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            i |= $composer2.g(palette) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= $composer2.g(destIcon) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            i |= 3072;
        } else if (($changed & 3072) == 0) {
            i |= $composer2.g(modifier) ? 2048 : 1024;
        }
        Modifier2 laneModifier;
        // 1170 = 2+16+128+1024, which is all four slots reading unchanged. Only then, with bit 1
        // clear, is the body skipped.
        if ($composer2.T(i & 1, (i & 1171) != 1170)) {
            laneModifier = ($default & 8) != 0 ? ModifierCompanion.a : modifier;
            boolean highlighted = lane.getHighlighted();
            long fgColor = palette.getFg_0d7_KjU();
            long laneFg = highlighted ? fgColor : ColorUtils.b(0.35f, fgColor);
            // A SpringConfig built with 4.0 serves as the column's vertical arrangement between
            // the arrow row and the entries.
            SpringConfig verticalArrangement = new SpringConfig(4.0f, true, new ErrorHelper(12));
            Modifier2 modifier2 = PaddingHelper.H(laneModifier, 4.0f, 0.0f, 2);
            VerticalAlignment verticalAlignment = Alignment3.s;
            MeasurePolicy2 columnPolicy = ColumnMeasurePolicyFactory.a(verticalArrangement, verticalAlignment, $composer2, 54);
            // Emits the column node in the sequence repeated for every node in this file. First
            // the key hash, locals and materialised modifier are gathered. Then $composer2.S picks
            // between l(nodeFactory) and o0(). Finally the policy, locals, key hash and modifier
            // are written in that order.
            int compositeKeyHash$iv = Long.hashCode($composer2.T);
            CompositionLocalMap2 compositionLocalMap = $composer2.m();
            Modifier2 colModifier = ColorFactory.E($composer2, modifier2);
            ComposeNodeCompanion.c.getClass();
            NodeFactory nodeFactory = ComposeNodeSetters.b;
            $composer2.f0();
            if ($composer2.S) {
                $composer2.l(nodeFactory);
            } else {
                $composer2.o0();
            }
            ValueSetter valueSetter = ComposeNodeSetters.f;
            CommonHelpers.f($composer2, valueSetter, columnPolicy);
            ValueSetter valueSetter2 = ComposeNodeSetters.e;
            CommonHelpers.f($composer2, valueSetter2, compositionLocalMap);
            Integer valueOf = compositeKeyHash$iv;
            ValueSetter valueSetter3 = ComposeNodeSetters.g;
            CommonHelpers.f($composer2, valueSetter3, valueOf);
            NodeSetter nodeSetter = ComposeNodeSetters.h;
            CommonHelpers.e($composer2, nodeSetter);
            ValueSetter valueSetter4 = ComposeNodeSetters.d;
            CommonHelpers.f($composer2, valueSetter4, colModifier);

            // With at least one arrow, a full-width row of arrows is built. With none, a single
            // element sized 30.0 (the size a lone arrow gets) is emitted instead.
            if (!lane.getArrows().isEmpty()) {
                $composer2.b0(-304694615);
                Modifier2 rowModifier = ModifierExtensions.g(ModifierCompanion.a, 1.0f);
                HorizontalAlignment horizontal$iv = horizontalAlignment;
                BoxMeasurePolicy arrowPolicy = BoxLayout.a(Arrangement2.f, horizontal$iv, $composer2, 54);
                int compositeKeyHash$iv2 = Long.hashCode($composer2.T);
                CompositionLocalMap2 compositionLocalMap2 = $composer2.m();
                Modifier2 arrowRowModifier = ColorFactory.E($composer2, rowModifier);
                $composer2.f0();
                if ($composer2.S) {
                    $composer2.l(nodeFactory);
                } else {
                    $composer2.o0();
                }
                CommonHelpers.f($composer2, valueSetter, arrowPolicy);
                CommonHelpers.f($composer2, valueSetter2, compositionLocalMap2);
                CanvasUtils.r(compositeKeyHash$iv2, $composer2, valueSetter3, $composer2, nodeSetter);
                CommonHelpers.f($composer2, valueSetter4, arrowRowModifier);

                // Arrows are sorted by arrowOrder, so the order they arrive in never matters. For
                // example, a lane holding {RIGHT, AHEAD} draws AHEAD first, then RIGHT.
                List<DirectionArrow> sorted = CollectionsKt2.l0(lane.getArrows(), new Comparator() {
                    @Override
                    public final int compare(Object a, Object b) {
                        return GraphicsHelper.m(LaneGantryPanelKt.arrowOrder((DirectionArrow) a), LaneGantryPanelKt.arrowOrder((DirectionArrow) b));
                    }
                });
                // A single arrow is drawn at 30; two or more are drawn at 22 each. Three arrows
                // therefore take 3·22 plus two 2.0 gaps, 70 in total.
                float arrowSize = sorted.size() <= 1 ? 30.0f : 22.0f;
                $composer2.b0(836354682);
                int i2 = 0;
                for (Object obj : sorted) {
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        ArrayListUtils.J();
                        throw null;
                    }
                    DirectionArrow dir = (DirectionArrow) obj;
                    // Only arrows after the first are preceded by a 2.0 element, so n arrows get
                    // n−1 gaps.
                    if (i2 > 0) {
                        $composer2.b0(1511834054);
                        RecomposeUtils.e($composer2, ModifierExtensions.r(ModifierCompanion.a, 2.0f));
                    } else {
                        $composer2.b0(-377757672);
                    }
                    $composer2.q(false);
                    // Each arrow is passed $changed 0, so GantryArrow compares dir, fg and
                    // modifier itself.
                    GantryArrow(dir, laneFg, ModifierExtensions.n(ModifierCompanion.a, arrowSize), $composer2, 0, 0);
                    i2 = i3;
                }
                CanvasUtils.x($composer2, false, true, false);
            } else {
                CanvasUtils.v($composer2, -304003563, ModifierCompanion.a, 30.0f, $composer2);
                $composer2.q(false);
            }

            $composer2.b0(-425435108);
            List<DirectionEntry> destinations = CollectionsKt2.m0(lane.getDestinations(), 2);
            // Each destination entry is its own row: the city at text size 11, followed by the
            // distance at size 10 after a 4.0 element, but only when getDistanceKm is non-null.
            for (DirectionEntry entry : destinations) {
                BoxMeasurePolicy entryPolicy = BoxLayout.a(Arrangement2.c, horizontalAlignment, $composer2, 48);
                int compositeKeyHash$iv3 = Long.hashCode($composer2.T);
                CompositionLocalMap2 compositionLocalMap3 = $composer2.m();
                Modifier2 entryModifier$iv = ColorFactory.E($composer2, ModifierCompanion.a);
                ComposeNodeCompanion.c.getClass();
                NodeFactory constructor3 = ComposeNodeSetters.b;
                $composer2.f0();
                if ($composer2.S) {
                    $composer2.l(constructor3);
                } else {
                    $composer2.o0();
                }
                CommonHelpers.f($composer2, valueSetter, entryPolicy);
                CommonHelpers.f($composer2, valueSetter2, compositionLocalMap3);
                CommonHelpers.f($composer2, valueSetter3, compositeKeyHash$iv3);
                CommonHelpers.e($composer2, nodeSetter);
                CommonHelpers.f($composer2, valueSetter4, entryModifier$iv);
                TextComposables.b(entry.getCity(), null, laneFg, TextConstants.B(11), null, ColorTokens.i, TextFontFamily.b, 0L, null, null, 0L, 0, false, 1, 0, null, $composer2, 1597440, 24576, 245546);

                if (entry.getDistanceKm() != null) {
                    $composer2.b0(-1292578411);
                    RecomposeUtils.e($composer2, ModifierExtensions.r(ModifierCompanion.a, 4.0f));
                    // After the null check, the distance is unboxed and shown as a bare number, so
                    // 42 renders as "42".
                    int i4 = entry.getDistanceKm();
                    TextComposables.b(String.valueOf(i4), null, ColorUtils.b(0.85f, laneFg), TextConstants.B(10), null, ColorTokens.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer2, 1597440, 0, 262058);
                    $composer2.q(false);
                } else {
                    $composer2.b0(-1292266086);
                    $composer2.q(false);
                }

                $composer2.q(true);

                // A null road ref, or one that parseRoadRef turns into null, produces no badge;
                // the city and distance still show.
                String ref = entry.getRoadRef();
                if (ref == null) {
                    $composer2.b0(557029973);
                    $composer2.q(false);
                } else {
                    $composer2.b0(557029974);
                    ParsedRoadRef parsed = RoadBadgeKt.parseRoadRef(ref);
                    if (parsed != null) {
                        $composer2.b0(-745697598);
                        // (i >> 3) & 112 moves destIcon from this column's 384 slot into
                        // RoadBadge's second slot: 256 >> 3 = 32 and 128 >> 3 = 16.
                        RoadBadgeKt.RoadBadge(parsed, destIcon, null, $composer2, (i >> 3) & 112, 4);
                        $composer2.q(false);
                    } else {
                        $composer2.b0(-745611108);
                        $composer2.q(false);
                    }
                    $composer2.q(false);
                }
            }
            $composer2.q(false);
            $composer2.q(true);
        } else {
            $composer2.W();
            laneModifier = modifier;
        }

        ScopeUpdateScope2 it = $composer2.u();
        if (it != null) {
            Modifier2 m;
            m = laneModifier;
            // The replay captures laneModifier, the modifier in effect for this pass.
            it.d = (composer, i5) -> replayLaneColumn(lane, palette, destIcon, m, $changed, $default, (Composer2) composer, (Integer) i5);
        }
    }

    /**
     * Replay body for LaneColumn. It forwards every argument and sets the lowest bit of $changed
     * before RecomposeUtils.C; i is ignored.
     */
    private static final Unit2 LaneColumn$lambda$1(GantryLane lane, GantryPalette palette, String destIcon, Modifier2 modifier, int $changed, int $default, Composer2 it, int i) {
        LaneColumn(lane, palette, destIcon, modifier, it, RecomposeUtils.C($changed | 1), $default);
        return Unit2.a;
    }

    /**
     * Publicly reachable wrapper that forwards unchanged to LaneColumn$lambda$1.
     */
    public static Unit2 replayLaneColumn(GantryLane lane, GantryPalette palette, String destIcon, Modifier2 modifier, int $changed, int $default, Composer2 it, int i) {
        return LaneColumn$lambda$1(lane, palette, destIcon, modifier, $changed, $default, it, i);
    }

    /**
     * Public composable for the whole panel. Bit 2 of $default defaults the modifier, and bit 4
     * makes destIcon null. The slots are 6 for panel, 48 for modifier and 384 for destIcon, and
     * 146 again means all three read unchanged.
     */
    public static final void LaneGantryPanel(GantryPanel panel, Modifier2 modifier, String destIcon, Composer2 $composer, int $changed, int $default) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.d0(-79746957);
        int $dirty2 = $changed;
        if (($changed & 6) == 0) {
            $dirty2 |= $composer2.i(panel) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty2 |= 48;
        } else if (($changed & 48) == 0) {
            $dirty2 |= $composer2.g(modifier) ? 32 : 16;
        }
        String destIcon2 = destIcon;
        if (($default & 4) != 0) {
            $dirty2 |= 384;
        } else if (($changed & 384) == 0) {
            $dirty2 |= $composer2.g(destIcon2) ? 256 : 128;
        }
        Modifier2 boxModifier = modifier;
        if ($composer2.T($dirty2 & 1, ($dirty2 & 147) != 146)) {
            boxModifier = ($default & 2) == 0 ? modifier : ModifierCompanion.a;
            destIcon2 = ($default & 4) == 0 ? destIcon2 : null;
            // The palette comes from the panel kind alone. Both its bg and its fg feed the
            // background, the border, the title strip and every lane.
            GantryPalette gantryPalette = paletteForGantry(panel.getKind());
            // Modifiers are applied in this order: a clip of radius 10, then a background in bg
            // with GraphicsHelper.g, then a 2.0 border in ColorUtils.b(0.55f, fg) with the same
            // radius of 10.
            Modifier2 modifier2 = ClipModifiers.f(boxModifier, DpFactory.a(10.0f));
            Shape shape = GraphicsHelper.g;
            Modifier2 borderedModifier = BackgroundModifiers.h(modifier2, gantryPalette.getBg_0d7_KjU(), shape);
            Modifier2 framedModifier = BorderModifiers.e(borderedModifier, 2.0f, ColorUtils.b(0.55f, gantryPalette.getFg_0d7_KjU()), DpFactory.a(10.0f));
            BoxMeasureResult boxPolicy = BoxMeasureHelper.d(Alignment3.f, false);
            int compositeKeyHash$iv = Long.hashCode($composer2.T);
            CompositionLocalMap2 compositionLocalMap = $composer2.m();
            Modifier2 finalModifier = ColorFactory.E($composer2, framedModifier);
            ComposeNodeCompanion.c.getClass();
            NodeFactory nodeFactory = ComposeNodeSetters.b;
            $composer2.f0();
            if ($composer2.S) {
                $composer2.l(nodeFactory);
            } else {
                $composer2.o0();
            }
            ValueSetter valueSetter = ComposeNodeSetters.f;
            CommonHelpers.f($composer2, valueSetter, boxPolicy);
            ValueSetter valueSetter2 = ComposeNodeSetters.e;
            CommonHelpers.f($composer2, valueSetter2, compositionLocalMap);
            Integer valueOf = compositeKeyHash$iv;
            ValueSetter valueSetter3 = ComposeNodeSetters.g;
            CommonHelpers.f($composer2, valueSetter3, valueOf);
            NodeSetter nodeSetter = ComposeNodeSetters.h;
            CommonHelpers.e($composer2, nodeSetter);
            ValueSetter valueSetter4 = ComposeNodeSetters.d;
            CommonHelpers.f($composer2, valueSetter4, finalModifier);

            Modifier2 contentModifier = ModifierExtensions.g(ModifierCompanion.a, 1.0f);
            MeasurePolicy2 columnPolicy = ColumnMeasurePolicyFactory.a(Arrangement2.e, Alignment3.r, $composer2, 0);
            int compositeKeyHash$iv2 = Long.hashCode($composer2.T);
            CompositionLocalMap2 compositionLocalMap2 = $composer2.m();
            Modifier2 contentColModifier = ColorFactory.E($composer2, contentModifier);
            $composer2.f0();
            if ($composer2.S) {
                $composer2.l(nodeFactory);
            } else {
                $composer2.o0();
            }
            CommonHelpers.f($composer2, valueSetter, columnPolicy);
            CommonHelpers.f($composer2, valueSetter2, compositionLocalMap2);
            CanvasUtils.r(compositeKeyHash$iv2, $composer2, valueSetter3, $composer2, nodeSetter);
            CommonHelpers.f($composer2, valueSetter4, contentColModifier);

            String title = panel.getTitle();
            // A title for which StringUtil.z0 returns true is treated like null, so neither case
            // gets a title strip.
            if (title == null || StringUtil.z0(title)) {
                title = null;
            }
            if (title == null) {
                $composer2.b0(1948239868);
                $composer2.q(false);
            } else {
                $composer2.b0(1948239869);
                Modifier2 titleModifier = ModifierExtensions.g(ModifierCompanion.a, 1.0f);
                // The title strip spans the full width. Its background is ColorUtils.b(0.1f, fg),
                // and it is padded with 12.0 and 6.0 around text of size 14.
                Modifier2 titleBgModifier = BackgroundModifiers.h(titleModifier, ColorUtils.b(0.1f, gantryPalette.getFg_0d7_KjU()), shape);
                Modifier2 titlePadModifier = PaddingHelper.G(titleBgModifier, 12.0f, 6.0f);
                BoxMeasureResult titleBoxPolicy = BoxMeasureHelper.d(Alignment3.j, false);
                int titleCompKeyHash = Long.hashCode($composer2.T);
                CompositionLocalMap2 titleCompLocals = $composer2.m();
                Modifier2 titleFinalModifier = ColorFactory.E($composer2, titlePadModifier);
                $composer2.f0();
                if ($composer2.S) {
                    $composer2.l(nodeFactory);
                } else {
                    $composer2.o0();
                }
                CommonHelpers.f($composer2, valueSetter, titleBoxPolicy);
                CommonHelpers.f($composer2, valueSetter2, titleCompLocals);
                CanvasUtils.r(titleCompKeyHash, $composer2, valueSetter3, $composer2, nodeSetter);
                CommonHelpers.f($composer2, valueSetter4, titleFinalModifier);
                TextComposables.b(title, null, gantryPalette.getFg_0d7_KjU(), TextConstants.B(14), null, ColorTokens.j, TextFontFamily.b, 0L, null, null, 0L, 0, false, 1, 0, null, $composer2, 1597440, 24576, 245546);
                $composer2.q(true);
                $composer2.q(false);
            }

            // The lane row is built only when the panel has lanes; with an empty list, at most the
            // title strip remains.
            if (!panel.getLanes().isEmpty()) {
                $composer2.b0(1949131305);
                Modifier2 lanesModifier = ModifierExtensions.g(ModifierCompanion.a, 1.0f);
                Modifier2 lanesPadModifier = PaddingHelper.G(lanesModifier, 8.0f, 10.0f);
                // A SpringConfig built with 2.0 serves as the arrangement between lane columns in
                // the row.
                SpringConfig lanesVertArrangement = new SpringConfig(2.0f, true, new ErrorHelper(12));
                BoxMeasurePolicy lanesBoxPolicy = BoxLayout.a(lanesVertArrangement, Alignment3.o, $composer2, 6);
                int lanesCompKeyHash = Long.hashCode($composer2.T);
                CompositionLocalMap2 lanesCompLocals = $composer2.m();
                Modifier2 lanesFinalModifier = ColorFactory.E($composer2, lanesPadModifier);
                $composer2.f0();
                if ($composer2.S) {
                    $composer2.l(nodeFactory);
                } else {
                    $composer2.o0();
                }
                CommonHelpers.f($composer2, valueSetter, lanesBoxPolicy);
                CommonHelpers.f($composer2, valueSetter2, lanesCompLocals);
                CanvasUtils.r(lanesCompKeyHash, $composer2, valueSetter3, $composer2, nodeSetter);
                CommonHelpers.f($composer2, valueSetter4, lanesFinalModifier);

                $composer2.b0(-1032052656);
                Iterator<GantryLane> it = panel.getLanes().iterator();
                while (it.hasNext()) {
                    GantryLane lane = it.next();
                    // Every lane gets weight 1.0 with fill true, so the lanes share the row width
                    // equally; four lanes take a quarter each.
                    Modifier2 laneModifier = new LayoutWeightElement(1.0f, true);
                    // Only destIcon's bits pass through $dirty2 & 896. That slot sits at the same
                    // position as LaneColumn's destIcon, so no shift is needed, while lane and
                    // palette go in as 0 and are compared by LaneColumn.
                    LaneColumn(lane, gantryPalette, destIcon2, laneModifier, $composer2, $dirty2 & 896, 0);
                }
                CanvasUtils.x($composer2, false, true, false);
            } else {
                $composer2.b0(1949748267);
                $composer2.q(false);
            }

            $composer2.q(true);
            $composer2.q(true);
        } else {
            $composer2.W();
        }
        ScopeUpdateScope2 it2 = $composer2.u();
        if (it2 != null) {
            // The replay captures boxModifier and destIcon2, the values after defaults were
            // resolved.
            it2.d = new LaneGantryPanelReplay(panel, boxModifier, destIcon2, $changed, $default, 5);
        }
    }

    /**
     * Replay body for LaneGantryPanel. It sets the lowest bit of $changed before RecomposeUtils.C
     * and keeps $default; i is ignored.
     */
    private static final Unit2 LaneGantryPanel$lambda$1(GantryPanel panel, Modifier2 modifier, String destIcon, int $changed, int $default, Composer2 it, int i) {
        LaneGantryPanel(panel, modifier, destIcon, it, RecomposeUtils.C($changed | 1), $default);
        return Unit2.a;
    }

    /**
     * Publicly reachable wrapper around LaneGantryPanel$lambda$1.
     */
    public static Unit2 replayLaneGantryPanel(GantryPanel panel, Modifier2 modifier, String destIcon, int $changed, int $default, Composer2 it, int i) {
        return LaneGantryPanel$lambda$1(panel, modifier, destIcon, $changed, $default, it, i);
    }

    /**
     * Publicly reachable wrapper around gantryArrowReplay.
     */
    public static Unit2 replayGantryArrow(DirectionArrow dir, long fg, Modifier2 modifier, int $changed, int $default, Composer2 it, int i) {
        return gantryArrowReplay(dir, fg, modifier, $changed, $default, it, i);
    }

    /**
     * Publicly reachable wrapper that runs drawArrowShape on the given DrawScope.
     */
    public static Unit2 drawGantryArrowShape(DirectionArrow dir, long fg, DrawScope drawScope) {
        return drawArrowShape(dir, fg, drawScope);
    }

    /**
     * Ranks directions 0 to 6 from SHARP_LEFT to SHARP_RIGHT, in the same order as the angles in
     * drawArrowShape. LaneColumn's comparator feeds these ranks to GraphicsHelper.m. An unmatched
     * value calls ErrorHelper.c() and then ranks 0.
     */
    private static final int arrowOrder(DirectionArrow arrowOrder) {
        switch (arrowOrder) {
            case SHARP_LEFT: return 0;
            case LEFT: return 1;
            case EXIT_LEFT: return 2;
            case AHEAD: return 3;
            case EXIT_RIGHT: return 4;
            case RIGHT: return 5;
            case SHARP_RIGHT: return 6;
            default: {
                ErrorHelper.c();
                return 0;
            }
        }
    }

    /**
     * Maps one token to an arrow, or to null when the token has no arrow. Lowercasing with
     * Locale.ROOT makes "LEFT" and "left" match the same way on every device locale. The switch on
     * hashCode narrows the choice, and equals then confirms it, because different strings can
     * share a hash. Slight and merge variants fold into LEFT or RIGHT, and "exit" counts as
     * EXIT_RIGHT.
     */
    private static final DirectionArrow osmDirToArrow(String raw) {
        String lowerCase = raw.toLowerCase(Locale.ROOT);

        switch (lowerCase.hashCode()) {
            case 0: if (lowerCase.equals("")) return DirectionArrow.AHEAD; return null;
            case 3317767: if (lowerCase.equals("left")) return DirectionArrow.LEFT; return null;
            // A break leaves the switch and reaches the final return, so "right", "slight_right"
            // and "merge_to_right" all give RIGHT.
            case -1425082497: if (lowerCase.equals("merge_to_right")) break; return null;
            // These cases return null on the hash match alone, which is the same result unknown
            // tokens get from default.
            case 3387192: // "none" has no arrow
                return null;
            case -699781565: if (lowerCase.equals("slight_left")) return DirectionArrow.LEFT; return null;
            case 1099846370: // "reverse" has no arrow
                return null;
            case 108511772: if (lowerCase.equals("right")) break; return null;
            case -1473287364: if (lowerCase.equals("sharp_left")) return DirectionArrow.SHARP_LEFT; return null;
            case -1369791864: if (lowerCase.equals("exit_left")) return DirectionArrow.EXIT_LEFT; return null;
            case 491786171: if (lowerCase.equals("exit_right")) return DirectionArrow.EXIT_RIGHT; return null;
            case -1337619771: if (lowerCase.equals("through")) return DirectionArrow.AHEAD; return null;
            case 1578392967: if (lowerCase.equals("sharp_right")) return DirectionArrow.SHARP_RIGHT; return null;
            case -184700348: if (lowerCase.equals("merge_to_left")) return DirectionArrow.LEFT; return null;
            case -212731040: if (lowerCase.equals("slight_right")) break; return null;
            case 3127582:
                if (lowerCase.equals("exit")) {
                    return DirectionArrow.EXIT_RIGHT;
                }
                return null;
            default:
                return null;
        }
        return DirectionArrow.RIGHT;
    }

    /**
     * Picks the background and foreground for each panel kind. LOCAL has its own foreground from
     * ColorFactory.e, while the other three share ColorUtils.c; the third constructor argument is
     * always null. An unmatched kind calls ErrorHelper.c() and returns null.
     */
    private static final GantryPalette paletteForGantry(DirectionPanelKind kind) {
        switch (kind) {
            case MOTORWAY:
                return new GantryPalette(ColorFactory.e(0xFF1B5E20L), ColorUtils.c, null);
            case PRIMARY:
                return new GantryPalette(ColorFactory.e(0xFF0D47A1L), ColorUtils.c, null);
            case TOURISM:
                return new GantryPalette(ColorFactory.e(0xFF5D4037L), ColorUtils.c, null);
            case LOCAL:
                return new GantryPalette(ColorFactory.e(0xFFFAFAFAL), ColorFactory.e(0xFF212121L), null);
            default: {
                ErrorHelper.c();
                return null;
            }
        }
    }

    /**
     * Null input, or input for which StringUtil.z0 is true, returns EmptyListHolder.e. Otherwise
     * each item StringUtil.K0 returns for '|' becomes exactly one GantryLane, in order. Each lane
     * is created with highlighted false.
     */
    public static final List<GantryLane> parseTurnLanes(String raw) {
        if (raw == null || StringUtil.z0(raw)) {
            return EmptyListHolder.e;
        }
        Iterable<String> laneSpecs = StringUtil.K0(raw, new char[]{'|'});
        ArrayList laneList = new ArrayList(CollectionUtils.N(laneSpecs));

        for (String spec : laneSpecs) {
            Iterable<String> directionTokens = StringUtil.K0(spec, new char[]{';'});
            ArrayList arrows = new ArrayList();

            for (String token : directionTokens) {
                // Each token is trimmed by StringUtil.S0 and then mapped. Tokens that map to null
                // are dropped, but the lane is still added with whatever arrows remain, possibly
                // none, so lane positions stay aligned with the input.
                String trimmed = StringUtil.S0(token).toString();
                DirectionArrow arrow = osmDirToArrow(trimmed);
                if (arrow != null) arrows.add(arrow);
            }

            // Arrows end up in a Set, so tokens that map to the same arrow, such as "left" and
            // "slight_left", count once. The drawing order is settled later by arrowOrder, not by
            // this collection.
            Set directionSet = CollectionsKt2.t0(arrows);
            laneList.add(new GantryLane(directionSet, null, false, 6, null));
        }

        return laneList;
    }
}
