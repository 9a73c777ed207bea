/*
 * Builds road-direction sign panels for a composer-based UI, and turns delimited destination
 * strings into the entries those panels show. DirectionPanelStack lays panels out in a spaced
 * column. Each DirectionPanel draws a coloured rounded box that holds an arrow glyph and a column
 * of destination rows. ArrowGlyph_3IgeMak hands a cached draw block to a canvas, which rotates a
 * seven-point arrow outline. All three composable functions check their arguments against
 * per-parameter change flags, skip their body when nothing changed, and register a restart block
 * that re-enters through the public draw* bridges; parseOsmDestinations and splitOsmList are plain
 * list helpers that touch no composer state.
 */
package com.eltatec.app.ui.components;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.BackgroundModifiers;
import unnamed.BoxPolicies;
import unnamed.ClipModifiers;
import unnamed.CollectionUtils;
import unnamed.ColorValues;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.ComposeDefaults;
import unnamed.ComposeUtils;
import unnamed.ComposerApi;
import unnamed.ComposerEmptyHolder;
import unnamed.ComposerRuntime;
import unnamed.DrawingScope;
import unnamed.EmptyLists;
import unnamed.EmptyUiModifier;
import unnamed.FontFamilies;
import unnamed.FontWeights;
import unnamed.GraphicsPath;
import unnamed.HorizontalArrangement;
import unnamed.IndexChecks;
import unnamed.LayoutPolicy;
import unnamed.ListUtils;
import unnamed.LocalsMap;
import unnamed.NodeAction;
import unnamed.NodeConstructor;
import unnamed.NodeHelpers;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.PathFactory;
import unnamed.RestartScope;
import unnamed.RoundedShapes;
import unnamed.RowPolicies;
import unnamed.RowPolicy;
import unnamed.Shapes;
import unnamed.SharedHelpers;
import unnamed.SingleArgFunction;
import unnamed.SizeModifiers;
import unnamed.SpacedArrangement;
import unnamed.StringUtil;
import unnamed.TextUnits;
import unnamed.TextViews;
import unnamed.UiHelpers;
import unnamed.UiModifier;
import unnamed.UiNodeCompanion;
import unnamed.UiNodeSetters;
import unnamed.UnitValue;
import unnamed.VerticalAlignment;

/**
 * Has only static members and no instance state, so all state between calls lives in the composer
 * runtime's groups and remembered slots.
 */
public final class DirectionPanelKt {

    /**
     * The changed argument packs one slot per parameter: 0x6 for arrow, 0x30 for color and 0x180
     * for modifier. Within a slot, the low value (2, 16, 128) records an unchanged comparison and
     * the high value (4, 32, 256) a changed one; bit 0 comes in from a restart. A defaults value
     * containing 4 means the caller left modifier out.
     */
    private static final void ArrowGlyph_3IgeMak(DirectionArrow arrow, long color, UiModifier modifier,
            ComposerApi composer, int changed, int defaults) {
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.beginRestartGroup(1263064030);
        int dirty;
        // The arrow is compared only when the caller left its slot empty; a caller that already
        // knows the state passes it through as is. The comparison uses the ordinal, not the enum
        // object.
        if ((changed & 6) == 0) {
            dirty = (runtime.changedInt(arrow.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= runtime.changedLong(color) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        // An omitted modifier sets both slot bits (0x180). Since 0x180 & 0x93 is 0x80, the same as
        // an unchanged 128, a defaulted modifier counts as unchanged in the skip test.
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= runtime.changedObject(modifier) ? 256 : 128;
        }
        int colorChangedFlag = 1;
        UiModifier appliedModifier;
        // The body is skipped only when dirty & 0x93 equals 146 (0x92), meaning bit 0 is clear and
        // the arrow, colour and modifier slots all read unchanged. For example, dirty 0x92 skips,
        // while 0x94 (arrow changed) gives 0x90 and runs.
        if (runtime.shouldRun(dirty & 1, (dirty & 0x93) != 146)) {
            if (modifierDefault != 0) {
                appliedModifier = EmptyUiModifier.INSTANCE;
            } else {
                appliedModifier = modifier;
            }
            // The cached draw block is rebuilt when the arrow or the colour changed.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) != 32 ? 0 : colorChangedFlag);
            Object cached = runtime.rememberedSlot();
            // A first composition finds the EMPTY marker in the slot, so the block is built then
            // too. Otherwise the previous lambda, with the arrow and colour it captured, is
            // reused.
            if (invalid != 0 || cached == ComposerEmptyHolder.EMPTY) {
                SingleArgFunction drawBlock = drawScope -> drawArrowShape(arrow, color, (DrawingScope) drawScope);
                cached = drawBlock;
                runtime.updateRememberedSlot(cached);
            }
            // dirty >> 6 & 0xe moves the modifier's 0x180 bits down to 0x6 before they are handed
            // to canvas.
            ComposeDefaults.canvas(dirty >> 6 & 0xe, runtime, (SingleArgFunction) cached, appliedModifier);
        } else {
            // When skipped, no draw block is looked up or replaced, and the restart block below
            // receives the caller's modifier.
            runtime.skipGroup();
            appliedModifier = modifier;
        }
        RestartScope restartScope = runtime.endRestartGroup();
        // A null scope leaves nothing to register. Otherwise the block re-runs this function with
        // the original arguments, and the restartChanged value it gets is ignored by the bridge.
        if (restartScope != null) {
            restartScope.updateBlock = (restartComposer, restartChanged) -> drawArrowGlyph(arrow, color,
                    appliedModifier, changed, defaults, (ComposerApi) restartComposer, (Integer) restartChanged);
        }
    }

    /**
     * Builds the outline in a local frame where the tip points up (negative y), rotates every
     * point about the canvas centre by the direction's angle, and fills the closed path in the
     * given colour. Because y grows downward, angles turn clockwise on screen: 90 points the tip
     * right and -90 points it left.
     */
    private static final UnitValue ArrowGlyph_3IgeMak$lambda$0$0(DirectionArrow arrow, long color,
            DrawingScope drawScope) {
        drawScope.getClass();
        // sizePacked holds the width's float bits in the high 32 bits and the height's in the low
        // 32, the same packing that rot produces.
        float width = Float.intBitsToFloat((int) (drawScope.sizePacked() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.sizePacked() & 0xffffffffL));
        float centerX = width / 2.0F;
        float centerY = height / 2.0F;
        // The radius is 85% of half the smaller side. A 28×28 canvas gives centre (14, 14) and
        // radius 11.9, leaving a margin at the edges.
        float radius = Math.min(width, height) / 2.0F * 0.85F;
        float degrees;
        switch (arrow) {
            case AHEAD:
                degrees = 0.0F;
                break;
            case RIGHT:
                degrees = 90.0F;
                break;
            case EXIT_RIGHT:
                degrees = 45.0F;
                break;
            case SHARP_RIGHT:
                degrees = 135.0F;
                break;
            case LEFT:
                degrees = -90.0F;
                break;
            case EXIT_LEFT:
                degrees = -45.0F;
                break;
            case SHARP_LEFT:
                degrees = -135.0F;
                break;
            default:
                SharedHelpers.noWhenBranchMatched();
                return null;
        }
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        // Local points, as multiples of radius r: tip (0, -r), wings (±0.55r, -0.1r), stem
        // shoulders (±0.18r, -0.1r) and stem tail (±0.18r, 0.85r). For RIGHT (cos 0, sin 1), r
        // 11.9 and centre (14, 14), the tip (0, -11.9) lands at (25.9, 14).
        float top = -radius;
        long tip = ArrowGlyph_3IgeMak$lambda$0$0$rot(cos, sin, centerX, centerY, 0.0F, top);
        float shoulderY = 0.1F * top;
        long leftWing = ArrowGlyph_3IgeMak$lambda$0$0$rot(cos, sin, centerX, centerY, top * 0.55F, shoulderY);
        long rightWing = ArrowGlyph_3IgeMak$lambda$0$0$rot(cos, sin, centerX, centerY, radius * 0.55F, shoulderY);
        float leftStemX = top * 0.18F;
        long leftShoulder = ArrowGlyph_3IgeMak$lambda$0$0$rot(cos, sin, centerX, centerY, leftStemX, shoulderY);
        float rightStemX = radius * 0.18F;
        long rightShoulder = ArrowGlyph_3IgeMak$lambda$0$0$rot(cos, sin, centerX, centerY, rightStemX, shoulderY);
        float tailY = radius * 0.85F;
        long leftTail = ArrowGlyph_3IgeMak$lambda$0$0$rot(cos, sin, centerX, centerY, leftStemX, tailY);
        long rightTail = ArrowGlyph_3IgeMak$lambda$0$0$rot(cos, sin, centerX, centerY, rightStemX, tailY);
        // Points are visited tip, right wing, right shoulder, right tail, left tail, left
        // shoulder, left wing, so close() completes a seven-vertex outline whose edges do not
        // cross.
        GraphicsPath path = PathFactory.create();
        path.moveTo(Float.intBitsToFloat((int) (tip >> 32)), Float.intBitsToFloat((int) (tip & 0xffffffffL)));
        path.lineTo(Float.intBitsToFloat((int) (rightWing >> 32)), Float.intBitsToFloat((int) (rightWing & 0xffffffffL)));
        path.lineTo(Float.intBitsToFloat((int) (rightShoulder >> 32)),
                Float.intBitsToFloat((int) (rightShoulder & 0xffffffffL)));
        path.lineTo(Float.intBitsToFloat((int) (rightTail >> 32)), Float.intBitsToFloat((int) (rightTail & 0xffffffffL)));
        path.lineTo(Float.intBitsToFloat((int) (leftTail >> 32)), Float.intBitsToFloat((int) (leftTail & 0xffffffffL)));
        path.lineTo(Float.intBitsToFloat((int) (leftShoulder >> 32)),
                Float.intBitsToFloat((int) (leftShoulder & 0xffffffffL)));
        path.lineTo(Float.intBitsToFloat((int) (leftWing >> 32)), Float.intBitsToFloat((int) (leftWing & 0xffffffffL)));
        path.close();
        DrawingScope.drawPathDefault(drawScope, path, color, null, 60);
        return UnitValue.INSTANCE;
    }

    // Rotates (x, y) by the angle given as cos/sin, moves it to the centre and packs both floats into a long.
    private static final long ArrowGlyph_3IgeMak$lambda$0$0$rot(float cos, float sin, float centerX, float centerY,
            float x, float y) {
        // The low word is masked with 0xffffffffL because a negative float's bits form a negative
        // int. Without the mask, its sign extension would overwrite the high word that holds x.
        return (long) Float.floatToRawIntBits(centerX + (x * cos - y * sin)) << 32
                | Float.floatToRawIntBits(centerY + (y * cos + x * sin)) & 0xffffffffL;
    }

    /**
     * Restart entry: ORs bit 0 into the caller's original flags before passing them through
     * updateChangedFlags, and keeps the original defaults. The ignoredChanged argument is not
     * used.
     */
    private static final UnitValue ArrowGlyph_3IgeMak$lambda$1(DirectionArrow arrow, long color, UiModifier modifier,
            int changed, int defaults, ComposerApi composer, int ignoredChanged) {
        ArrowGlyph_3IgeMak(arrow, color, modifier, composer, ComposeUtils.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws one panel: a box clipped to 8-unit rounded corners and filled with the kind's
     * background, holding a row padded 10 by 8. The row contains a 28-unit arrow, a 10-unit gap
     * and a column of destination rows spaced 2 apart. Slots are panel 0x6, modifier 0x30 and
     * badgeStyle 0x180; defaults value 2 omits the modifier, and 4 omits badgeStyle, which then
     * becomes null.
     */
    public static final void DirectionPanel(DirectionPanel panel, UiModifier modifier, String badgeStyle,
            ComposerApi composer, int changed, int defaults) {
        HorizontalArrangement rowArrangement = Arrangements.ROW_START;
        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
        // panel.getClass() throws NullPointerException for a null panel before any group is
        // opened.
        panel.getClass();
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.beginRestartGroup(-505524601);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (runtime.changedInstance(panel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier appliedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            appliedModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            appliedModifier = modifier;
            dirty |= runtime.changedObject(modifier) ? 32 : 16;
        } else {
            appliedModifier = modifier;
        }
        int styleDefault = defaults & 4;
        String appliedStyle;
        if (styleDefault != 0) {
            dirty |= 0x180;
            appliedStyle = badgeStyle;
        } else if ((changed & 0x180) == 0) {
            appliedStyle = badgeStyle;
            dirty |= runtime.changedObject(badgeStyle) ? 256 : 128;
        } else {
            appliedStyle = badgeStyle;
        }
        // Same skip test as in ArrowGlyph_3IgeMak, here applied to the panel, modifier and
        // badgeStyle slots.
        if (runtime.shouldRun(dirty & 1, (dirty & 0x93) != 146)) {
            EmptyUiModifier empty = EmptyUiModifier.INSTANCE;
            if (modifierDefault != 0) {
                appliedModifier = empty;
            }
            // A null style is handed on as is to each RoadBadge call below.
            if (styleDefault != 0) {
                appliedStyle = null;
            }
            // The palette's foreground colours the arrow and the city text, and at 85% alpha the
            // distance text.
            PanelPalette palette = paletteFor(panel.getKind());
            UiModifier boxModifier = BackgroundModifiers.background(
                    ClipModifiers.clip(appliedModifier, RoundedShapes.of(8.0F)), palette.getBg_0d7_KjU(),
                    Shapes.DEFAULT_SHAPE);
            LayoutPolicy boxPolicy = BoxPolicies.forAlignment(Alignments.DEFAULT_BOX, false);
            int boxHash = Long.hashCode(runtime.compoundHash);
            LocalsMap boxLocals = runtime.currentLocals();
            UiModifier boxMaterialized = UiHelpers.materialize(runtime, boxModifier);
            UiNodeCompanion.INSTANCE.getClass();
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            // Every layout node follows the same sequence: start a reusable node, create it while
            // the runtime is inserting or reuse the existing one otherwise, then set measure
            // policy, locals and key hash, run APPLY_NODE, and set the materialized modifier last.
            // Its matching endGroup(true) comes after all its children.
            runtime.startReusableNode();
            if (runtime.inserting) {
                runtime.createNode(constructor);
            } else {
                runtime.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.setProperty(runtime, setPolicy, boxPolicy);
            NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
            NodeUpdater.setProperty(runtime, setLocals, boxLocals);
            Integer boxHashValue = boxHash;
            NodeSetter setHash = UiNodeSetters.SET_KEY_HASH;
            NodeUpdater.setProperty(runtime, setHash, boxHashValue);
            NodeAction applyNode = UiNodeSetters.APPLY_NODE;
            NodeUpdater.runAction(runtime, applyNode);
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            NodeUpdater.setProperty(runtime, setModifier, boxMaterialized);
            // The row's padding is built on the empty modifier, so the caller's modifier reaches
            // only the outer box.
            UiModifier rowModifier = ComposeDefaults.paddingSymmetric(empty, 10.0F, 8.0F);
            RowPolicy rowPolicy = RowPolicies.create(rowArrangement, centerVertically, runtime, 48);
            int rowHash = Long.hashCode(runtime.compoundHash);
            LocalsMap rowLocals = runtime.currentLocals();
            UiModifier rowMaterialized = UiHelpers.materialize(runtime, rowModifier);
            runtime.startReusableNode();
            if (runtime.inserting) {
                runtime.createNode(constructor);
            } else {
                runtime.useNode();
            }
            NodeUpdater.setProperty(runtime, setPolicy, rowPolicy);
            NodeUpdater.setProperty(runtime, setLocals, rowLocals);
            NodeHelpers.setKeyHashAndApply(rowHash, runtime, setHash, runtime, applyNode);
            NodeUpdater.setProperty(runtime, setModifier, rowMaterialized);
            // 384 is 0x180, with both modifier bits set, so ArrowGlyph_3IgeMak does not compare
            // the size modifier. The arrow and colour slots are left at zero, so it compares
            // those.
            ArrowGlyph_3IgeMak(panel.getArrow(), palette.getFg_0d7_KjU(), SizeModifiers.size(empty, 28.0F), runtime,
                    384, 0);
            ComposeUtils.spacer(runtime, SizeModifiers.width(empty, 10.0F));
            ColumnPolicy columnPolicy = ColumnPolicies.create(
                    new SpacedArrangement(2.0F, true, new SharedHelpers(12)), Alignments.START_HORIZONTAL, runtime, 6);
            int columnHash = Long.hashCode(runtime.compoundHash);
            LocalsMap columnLocals = runtime.currentLocals();
            UiModifier columnMaterialized = UiHelpers.materialize(runtime, empty);
            runtime.startReusableNode();
            if (runtime.inserting) {
                runtime.createNode(constructor);
            } else {
                runtime.useNode();
            }
            NodeUpdater.setProperty(runtime, setPolicy, columnPolicy);
            NodeUpdater.setProperty(runtime, setLocals, columnLocals);
            NodeHelpers.setKeyHashAndApply(columnHash, runtime, setHash, runtime, applyNode);
            NodeUpdater.setProperty(runtime, setModifier, columnMaterialized);
            // This replace group wraps the loop, so the varying number of entry rows sits inside
            // one group, closed by the endGroup(false) after the loop.
            runtime.startReplaceGroup(1208899044);
            // One row per entry, in list order; an empty list leaves the column with no children.
            for (DirectionEntry entry : panel.getEntries()) {
                RowPolicy entryPolicy = RowPolicies.create(rowArrangement, centerVertically, runtime, 48);
                int entryHash = Long.hashCode(runtime.compoundHash);
                LocalsMap entryLocals = runtime.currentLocals();
                UiModifier entryMaterialized = UiHelpers.materialize(runtime, empty);
                UiNodeCompanion.INSTANCE.getClass();
                NodeConstructor entryConstructor = UiNodeSetters.CONSTRUCTOR;
                runtime.startReusableNode();
                if (runtime.inserting) {
                    runtime.createNode(entryConstructor);
                } else {
                    runtime.useNode();
                }
                NodeUpdater.setProperty(runtime, UiNodeSetters.SET_MEASURE_POLICY, entryPolicy);
                NodeUpdater.setProperty(runtime, UiNodeSetters.SET_LOCALS, entryLocals);
                Integer entryHashValue = entryHash;
                NodeUpdater.setProperty(runtime, UiNodeSetters.SET_KEY_HASH, entryHashValue);
                NodeUpdater.runAction(runtime, UiNodeSetters.APPLY_NODE);
                NodeUpdater.setProperty(runtime, UiNodeSetters.SET_MODIFIER, entryMaterialized);
                // City text uses 16sp, the primary weight and family, and the panel foreground.
                TextViews.text(entry.getCity(), null, palette.getFg_0d7_KjU(), TextUnits.sp(16), null,
                        FontWeights.PRIMARY_WEIGHT, FontFamilies.PRIMARY, 0L, null, null, 0L, 0, false, 1, 0, null,
                        runtime, 1597440, 24576, 245546);
                // Both branches open a replace group with its own key, even the empty one, so the
                // present and absent cases each take a group with a distinct key.
                if (entry.getDistanceKm() != null) {
                    runtime.startReplaceGroup(1499829535);
                    ComposeUtils.spacer(runtime, SizeModifiers.width(empty, 8.0F));
                    // The distance is shown as String.valueOf its intValue, with no unit text;
                    // getDistanceKm is read once for the null check and again here.
                    TextViews.text(String.valueOf(entry.getDistanceKm().intValue()), null,
                            ColorValues.withAlpha(0.85F, palette.getFg_0d7_KjU()), TextUnits.sp(13), null,
                            FontWeights.SECONDARY_WEIGHT, null, 0L, null, null, 0L, 0, false, 0, 0, null, runtime,
                            1597440, 0, 262058);
                    runtime.endGroup(false);
                } else {
                    runtime.startReplaceGroup(1500212013);
                    runtime.endGroup(false);
                }
                if (entry.getRoadRef() != null) {
                    runtime.startReplaceGroup(1500282197);
                    ComposeUtils.spacer(runtime, SizeModifiers.width(empty, 8.0F));
                    // The 8-unit spacer is emitted before parsing, so a roadRef that parseRoadRef
                    // rejects still leaves the gap, with no badge after it.
                    ParsedRoadRef ref = RoadBadgeKt.parseRoadRef(entry.getRoadRef());
                    if (ref != null) {
                        runtime.startReplaceGroup(1500723451);
                        // dirty >> 3 & 0x70 moves the badgeStyle bits from 0x180 down to 0x30, the
                        // slot matching appliedStyle's place as second argument.
                        RoadBadgeKt.RoadBadge(ref, appliedStyle, null, runtime, dirty >> 3 & 0x70, 4);
                        runtime.endGroup(false);
                    } else {
                        runtime.startReplaceGroup(1500833005);
                        runtime.endGroup(false);
                    }
                    runtime.endGroup(false);
                } else {
                    runtime.startReplaceGroup(1500858797);
                    runtime.endGroup(false);
                }
                // Closes this entry's row node.
                runtime.endGroup(true);
            }
            // Closes the replace group around the loop; the three endGroup(true) calls then close
            // the column, row and box nodes, innermost first.
            runtime.endGroup(false);
            runtime.endGroup(true);
            runtime.endGroup(true);
            runtime.endGroup(true);
        } else {
            // When skipped, appliedModifier and appliedStyle keep the caller's values, which the
            // restart block receives.
            runtime.skipGroup();
        }
        RestartScope restartScope = runtime.endRestartGroup();
        if (restartScope != null) {
            // The lambda captures copies because appliedModifier and appliedStyle are reassigned
            // above, and Java lambdas may only capture effectively final locals.
            UiModifier restartModifier = appliedModifier;
            String restartStyle = appliedStyle;
            restartScope.updateBlock = (restartComposer, restartChanged) -> drawDirectionPanel(panel,
                    restartModifier, restartStyle, changed, defaults, (ComposerApi) restartComposer,
                    (Integer) restartChanged);
        }
    }

    /**
     * Restart entry for DirectionPanel, working the same way as the one for ArrowGlyph_3IgeMak.
     */
    private static final UnitValue DirectionPanel$lambda$1(DirectionPanel panel, UiModifier modifier,
            String badgeStyle, int changed, int defaults, ComposerApi composer, int ignoredChanged) {
        DirectionPanel(panel, modifier, badgeStyle, composer, ComposeUtils.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Stacks panels top to bottom in a column with 4-unit spacing; each panel fills the full
     * width, and the caller's modifier goes on the column. The slot layout matches DirectionPanel:
     * panels 0x6, modifier 0x30, badgeStyle 0x180.
     */
    public static final void DirectionPanelStack(List<DirectionPanel> panels, UiModifier modifier, String badgeStyle,
            ComposerApi composer, int changed, int defaults) {
        // Throws NullPointerException on a null list before the restart group opens.
        panels.getClass();
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.beginRestartGroup(-1745221058);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (runtime.changedInstance(panels) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= runtime.changedObject(modifier) ? 32 : 16;
        }
        int styleDefault = defaults & 4;
        String appliedStyle;
        if (styleDefault != 0) {
            dirty |= 0x180;
            appliedStyle = badgeStyle;
        } else if ((changed & 0x180) == 0) {
            appliedStyle = badgeStyle;
            dirty |= runtime.changedObject(badgeStyle) ? 256 : 128;
        } else {
            appliedStyle = badgeStyle;
        }
        UiModifier appliedModifier;
        if (runtime.shouldRun(dirty & 1, (dirty & 0x93) != 146)) {
            EmptyUiModifier empty = EmptyUiModifier.INSTANCE;
            if (modifierDefault != 0) {
                appliedModifier = empty;
            } else {
                appliedModifier = modifier;
            }
            if (styleDefault != 0) {
                appliedStyle = null;
            }
            ColumnPolicy columnPolicy = ColumnPolicies.create(
                    new SpacedArrangement(4.0F, true, new SharedHelpers(12)), Alignments.START_HORIZONTAL, runtime, 6);
            int columnHash = Long.hashCode(runtime.compoundHash);
            LocalsMap columnLocals = runtime.currentLocals();
            UiModifier columnMaterialized = UiHelpers.materialize(runtime, appliedModifier);
            UiNodeCompanion.INSTANCE.getClass();
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            runtime.startReusableNode();
            if (runtime.inserting) {
                runtime.createNode(constructor);
            } else {
                runtime.useNode();
            }
            NodeUpdater.setProperty(runtime, UiNodeSetters.SET_MEASURE_POLICY, columnPolicy);
            NodeUpdater.setProperty(runtime, UiNodeSetters.SET_LOCALS, columnLocals);
            Integer columnHashValue = columnHash;
            NodeUpdater.setProperty(runtime, UiNodeSetters.SET_KEY_HASH, columnHashValue);
            NodeUpdater.runAction(runtime, UiNodeSetters.APPLY_NODE);
            NodeUpdater.setProperty(runtime, UiNodeSetters.SET_MODIFIER, columnMaterialized);
            runtime.startReplaceGroup(1373969516);
            Iterator<DirectionPanel> iterator = panels.iterator();
            while (iterator.hasNext()) {
                // dirty & 0x380 | 0x30 passes the badgeStyle bits on and marks the modifier slot
                // as known. The panel slot 0x6 stays empty, so DirectionPanel compares each panel
                // itself; defaults 0 means both modifier and style are supplied.
                DirectionPanel(iterator.next(), SizeModifiers.fillWidth(empty, 1.0F), appliedStyle, runtime,
                        dirty & 0x380 | 0x30, 0);
            }
            // Closes the loop's replace group, then the column node.
            runtime.endGroup(false);
            runtime.endGroup(true);
        } else {
            runtime.skipGroup();
            // When skipped, the restart block gets the caller's modifier rather than
            // EmptyUiModifier.
            appliedModifier = modifier;
        }
        RestartScope restartScope = runtime.endRestartGroup();
        if (restartScope != null) {
            String restartStyle = appliedStyle;
            restartScope.updateBlock = (restartComposer, restartChanged) -> drawDirectionPanelStack(panels,
                    appliedModifier, restartStyle, changed, defaults, (ComposerApi) restartComposer,
                    (Integer) restartChanged);
        }
    }

    private static final UnitValue DirectionPanelStack$lambda$1(List panels, UiModifier modifier, String badgeStyle,
            int changed, int defaults, ComposerApi composer, int ignoredChanged) {
        DirectionPanelStack(panels, modifier, badgeStyle, composer, ComposeUtils.updateChangedFlags(changed | 1),
                defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Bridge called by ArrowGlyph_3IgeMak's restart block; forwards every argument, including the
     * unused ignoredChanged, to the private restart method.
     */
    public static UnitValue drawArrowGlyph(DirectionArrow arrow, long color, UiModifier modifier, int changed,
            int defaults, ComposerApi composer, int ignoredChanged) {
        return ArrowGlyph_3IgeMak$lambda$1(arrow, color, modifier, changed, defaults, composer, ignoredChanged);
    }

    /**
     * Bridge called by DirectionPanel's restart block, forwarding unchanged.
     */
    public static UnitValue drawDirectionPanel(DirectionPanel panel, UiModifier modifier, String badgeStyle,
            int changed, int defaults, ComposerApi composer, int ignoredChanged) {
        return DirectionPanel$lambda$1(panel, modifier, badgeStyle, changed, defaults, composer, ignoredChanged);
    }

    /**
     * Bridge called by DirectionPanelStack's restart block, forwarding unchanged.
     */
    public static UnitValue drawDirectionPanelStack(List panels, UiModifier modifier, String badgeStyle,
            int changed, int defaults, ComposerApi composer, int ignoredChanged) {
        return DirectionPanelStack$lambda$1(panels, modifier, badgeStyle, changed, defaults, composer,
                ignoredChanged);
    }

    /**
     * Target of the cached draw block remembered in ArrowGlyph_3IgeMak.
     */
    public static UnitValue drawArrowShape(DirectionArrow arrow, long color, DrawingScope drawScope) {
        return ArrowGlyph_3IgeMak$lambda$0$0(arrow, color, drawScope);
    }

    /**
     * MOTORWAY, PRIMARY and TOURISM differ only in background and all use white as foreground,
     * while LOCAL sets both colours itself. The third PanelPalette argument is null in every case.
     */
    private static final PanelPalette paletteFor(DirectionPanelKind kind) {
        switch (kind) {
            case MOTORWAY:
                {
                    long background = UiHelpers.colorFromLong(4279983648L);
                    int stable = ColorValues.STABLE_FLAG;
                    long foreground = ColorValues.WHITE;
                    return new PanelPalette(background, foreground, null);
                }
            case PRIMARY:
                {
                    long background = UiHelpers.colorFromLong(4279060385L);
                    int stable = ColorValues.STABLE_FLAG;
                    long foreground = ColorValues.WHITE;
                    return new PanelPalette(background, foreground, null);
                }
            case TOURISM:
                {
                    long background = UiHelpers.colorFromLong(4284301367L);
                    int stable = ColorValues.STABLE_FLAG;
                    long foreground = ColorValues.WHITE;
                    return new PanelPalette(background, foreground, null);
                }
            case LOCAL:
                {
                    long background = UiHelpers.colorFromLong(4294638330L);
                    long foreground = UiHelpers.colorFromLong(4280361249L);
                    return new PanelPalette(background, foreground, null);
                }
            default:
                SharedHelpers.noWhenBranchMatched();
                return null;
        }
    }

    // Pairs each destination with the road at the same index; without destinations every road becomes an entry.
    public static final List<DirectionEntry> parseOsmDestinations(String cities, String roads) {
        // Both strings go through splitOsmList, so null, blank or delimiter-only input becomes an
        // empty list; if both lists are empty, the result is empty too.
        List<String> cityList = splitOsmList(cities);
        List<String> roadList = splitOsmList(roads);
        // For example, blank cities and roads "A7|B9" give two entries, each with the road string
        // as first argument and null as second.
        if (cityList.isEmpty()) {
            ArrayList<DirectionEntry> entries = new ArrayList<>(CollectionUtils.sizeOrDefault(roadList));
            for (String road : roadList) {
                entries.add(new DirectionEntry(road, null, null, 4, null));
            }
            return entries;
        }
        // For example, cities "Lyon;Paris" and roads "A6" pair Lyon with A6 at index 0. Roads past
        // the last city are never read, since the loop walks only the city list.
        ArrayList<DirectionEntry> entries = new ArrayList<>(CollectionUtils.sizeOrDefault(cityList));
        Iterator<String> iterator = cityList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // index goes negative only if the counter wraps past Integer.MAX_VALUE.
            if (index < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            String city = (String) next;
            entries.add(new DirectionEntry(city, (String) ListUtils.getOrNull(roadList, index), null, 4, null));
            index = nextIndex;
        }
        return entries;
    }

    /**
     * Splits on ';', ',' and '|', trims each part, and keeps the non-empty parts in order; for
     * example, " Paris ; ;Lyon|" yields [Paris, Lyon]. Null or blank input returns
     * EmptyLists.EMPTY instead of a new list.
     */
    private static final List<String> splitOsmList(String value) {
        if (value != null && !StringUtil.isBlank(value)) {
            Iterable parts = StringUtil.split(value, new char[]{';', ',', '|'});
            ArrayList trimmed = new ArrayList<>(CollectionUtils.sizeOrDefault(parts));
            for (String part : (Iterable<String>) parts) {
                trimmed.add(StringUtil.trim(part).toString());
            }
            ArrayList nonEmpty = new ArrayList<>();
            int size = trimmed.size();
            int i = 0;
            // Index loop over the trimmed list; parts of length 0, left by adjacent or trailing
            // separators, are dropped here.
            while (i < size) {
                Object item = trimmed.get(i);
                i++;
                if (((String) item).length() > 0) {
                    nonEmpty.add(item);
                }
            }
            return nonEmpty;
        }
        return EmptyLists.EMPTY;
    }
}
