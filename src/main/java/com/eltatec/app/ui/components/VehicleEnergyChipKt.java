/*
 * Draws a rounded chip that reports the vehicle's fuel and battery levels. It reads the
 * configuration and energy state from the VehicleEnergyStore flows and the range estimate from
 * EnergyAutonomyEngine. VehicleEnergyChip picks a layout from the configured FuelKind and passes
 * the levels to BatteryBar or FuelBar, which each turn their input into a 0..1 fraction for
 * ProgressBar_WMci_g0. Every composable here opens a restart group, folds per-parameter change
 * bits into a dirty mask, runs or skips its body, then registers a restart block. Nodes opened
 * with startReusableNode are closed with end(true) in the same nesting order, and replace groups
 * with end(false).
 */
package com.eltatec.app.ui.components;

import com.eltatec.app.data.vehicle.EnergyAutonomyEngine;
import com.eltatec.app.data.vehicle.FuelKind;
import com.eltatec.app.data.vehicle.VehicleEnergyConfig;
import com.eltatec.app.data.vehicle.VehicleEnergyState;
import com.eltatec.app.data.vehicle.VehicleEnergyStore;

import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.BackgroundModifiers;
import unnamed.BoxMeasureHelper;
import unnamed.ChipRecomposeBlock;
import unnamed.ChipUiSupport;
import unnamed.ClipModifiers;
import unnamed.CollectedState;
import unnamed.ColorFactory;
import unnamed.Colors;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnMeasurePolicyFactory;
import unnamed.ComposeSupport;
import unnamed.ComposerApi;
import unnamed.ComposerImpl;
import unnamed.FloatStateFactory;
import unnamed.FontWeights;
import unnamed.FuelIcons;
import unnamed.GraphicsHelper;
import unnamed.IconComposables;
import unnamed.KeyHashHook;
import unnamed.LayoutMeasurePolicy;
import unnamed.LocalValuesMap;
import unnamed.ModifierCompanion;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.OutlineShape;
import unnamed.OutlinedCalls;
import unnamed.RestartScope;
import unnamed.RowLayouts;
import unnamed.RowMeasurePolicy;
import unnamed.Shapes;
import unnamed.SizeModifiers;
import unnamed.TextComposables;
import unnamed.TextConcat;
import unnamed.UiModifier;
import unnamed.UiNodeSetters;
import unnamed.UnitMath;
import unnamed.UnitValue;
import unnamed.ValueState;
import unnamed.VectorIcon;
import unnamed.VerticalAlignment;

public final class VehicleEnergyChipKt {
    /**
     * Draws a row of battery icon, progress bar and percentage label for a charge given in
     * percent. In the changed and dirty masks, bits 1-2 describe socPercent, bits 4-5 rangeKm and
     * bits 7-8 compact. In each slot the higher bit (4, 32, 256) is set when composerImpl.changed
     * reports a difference and the lower bit (2, 16, 128) when it does not. Bit 2 of defaults
     * (value 4) means compact was omitted, and it then resolves to false.
     */
    private static final void BatteryBar(float socPercent, Float rangeKm, boolean compact, ComposerApi composer, int changed, int defaults) {
        int dirty = changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1908496130);
        // A zero slot means the caller supplied no change information, so the value is compared
        // here; a non-zero slot is kept as passed and no comparison is made.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(socPercent) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(rangeKm) ? 32 : 16;
        }
        // An omitted compact fills its whole slot (0x180), which sets only the unchanged bit that
        // the skip test reads, so it never forces the body to run.
        int compactDefault = defaults & 4;
        if (compactDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(compact) ? 256 : 128;
        }
        // The second argument is false only when bit 0 is clear and every slot's low bit is set:
        // dirty 0x92 (2|16|128) gives false, while a changed socPercent (4|16|128 = 0x94) gives
        // true.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The default is applied only inside the executed body, after the comparisons, so the
            // resolved false never enters the dirty mask.
            if (compactDefault != 0) {
                compact = false;
            }
            // Scales percent to a fraction and clamps it, e.g. 62.5 gives 0.625 and 130 gives 1.0.
            float level = UnitMath.coerceIn(socPercent / 100.0F, 0.0F, 1.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayouts.rememberRowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
            // The compound key hash is folded to an int and stored on the node below, together
            // with the local map, measure policy and modifier.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap localMap = composerImpl.currentCompositionLocalMap();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            UiModifier materialized = ColorFactory.materializeModifier(composerImpl, modifier);
            NodeFactory constructor = UiNodeSetters.constructor;
            // Opens the row node: a new node is created while inserting, otherwise the existing
            // one is reused. The end(true) below closes it after its children.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiNodeSetters.setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composerImpl, UiNodeSetters.setLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(composerImpl, UiNodeSetters.setCompositeKeyHash, boxedKeyHash);
            NodeUpdater.initialize(composerImpl, UiNodeSetters.applyKeyHash);
            NodeUpdater.set(composerImpl, UiNodeSetters.setModifier, materialized);
            VectorIcon icon = ChipUiSupport.batteryIcon();
            long white = Colors.white;
            // The icon is 14 units when compact and 18 otherwise.
            IconComposables.icon(icon, null, SizeModifiers.size(modifier, compact ? 14.0F : 18.0F), white, composerImpl, 3120, 0);
            ComposeSupport.spacer(composerImpl, SizeModifiers.width(modifier, 6.0F));
            // Changed 0 makes the progress bar compare the level itself. Defaults 6 (bits 1 and 2)
            // leaves width and height at its defaults of 70 by 7.
            ProgressBar_WMci_g0(level, 0.0F, 0.0F, composerImpl, 0, 6);
            ComposeSupport.spacer(composerImpl, SizeModifiers.width(modifier, 6.0F));
            // The range is shown only for a non-compact bar with a known estimate, and both
            // numbers are truncated. Level 0.625 with range 183.7 gives "62 %  ~183km"; compact or
            // no range gives "62 %".
            TextComposables.text(rangeKm != null && !compact ? (int) (level * 100.0F) + " %  ~" + (int) rangeKm.floatValue() + "km"
                    : TextConcat.intWithSuffix((int) (level * 100.0F), " %"), null, white, UnitMath.sp(compact ? 11 : 12), null, FontWeights.medium, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composerImpl, 1573248, 0, 262058);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup may return null, and then no restart block is registered. Otherwise the
        // block replays the call with the same arguments and the original changed and defaults
        // values.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The captured compact is the resolved value, but the original defaults are passed
            // too, so a restart applies the default again.
            boolean compactFinal = compact;
            scope.block = (nextComposer, nextChanged) -> restartBatteryBar(socPercent, rangeKm, compactFinal, changed, defaults, (ComposerApi) nextComposer, (Integer) nextChanged);
        }
    }

    /**
     * Calls BatteryBar again with bit 0 of the changed flags set through updateChangedFlags, then
     * returns the unit value.
     */
    private static final UnitValue BatteryBar$lambda$1(float socPercent, Float rangeKm, boolean compact, int changed, int defaults, ComposerApi composer, int force) {
        BatteryBar(socPercent, rangeKm, compact, composer, ComposeSupport.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the same row as BatteryBar, with a fuel icon and a level taken from liters over
     * capacity. Slots: liters in bits 1-2, capacityLiters in bits 4-5, rangeKm in bits 7-8 and
     * compact in bits 10-11. Bit 3 of defaults (value 8) marks compact as omitted.
     */
    private static final void FuelBar(float liters, float capacityLiters, Float rangeKm, boolean compact, ComposerApi composer, int changed, int defaults) {
        int dirty = changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1167185801);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(liters) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(capacityLiters) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(rangeKm) ? 256 : 128;
        }
        int compactDefault = defaults & 8;
        if (compactDefault != 0) {
            // An omitted compact fills slot 0xc00, whose low bit 1024 reads as unchanged in the
            // skip test.
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(compact) ? 2048 : 1024;
        }
        // Mask 0x493 adds compact's low bit (1024) to the three-slot test, so 0x492 =
        // 2|16|128|1024 is the only pattern that lets shouldExecute skip.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (compactDefault != 0) {
                compact = false;
            }
            // 30 L in a 50 L tank gives 0.6, and more fuel than capacity is clamped to 1.0.
            float level = UnitMath.coerceIn(liters / capacityLiters, 0.0F, 1.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayouts.rememberRowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap localMap = composerImpl.currentCompositionLocalMap();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            UiModifier materialized = ColorFactory.materializeModifier(composerImpl, modifier);
            NodeFactory constructor = UiNodeSetters.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiNodeSetters.setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composerImpl, UiNodeSetters.setLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(composerImpl, UiNodeSetters.setCompositeKeyHash, boxedKeyHash);
            NodeUpdater.initialize(composerImpl, UiNodeSetters.applyKeyHash);
            NodeUpdater.set(composerImpl, UiNodeSetters.setModifier, materialized);
            VectorIcon icon = FuelIcons.fuelIcon();
            long white = Colors.white;
            IconComposables.icon(icon, null, SizeModifiers.size(modifier, compact ? 14.0F : 18.0F), white, composerImpl, 3120, 0);
            ComposeSupport.spacer(composerImpl, SizeModifiers.width(modifier, 6.0F));
            ProgressBar_WMci_g0(level, 0.0F, 0.0F, composerImpl, 0, 6);
            ComposeSupport.spacer(composerImpl, SizeModifiers.width(modifier, 6.0F));
            // Uses the same label rule as BatteryBar: 0.6 with range 412.9 gives "60 %  ~412km",
            // and compact or an unknown range gives "60 %".
            TextComposables.text(rangeKm != null && !compact ? (int) (100.0F * level) + " %  ~" + (int) rangeKm.floatValue() + "km"
                    : TextConcat.intWithSuffix((int) (100.0F * level), " %"), null, white, UnitMath.sp(compact ? 11 : 12), null, FontWeights.medium, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composerImpl, 1573248, 0, 262058);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            boolean compactFinal = compact;
            // Captures liters, capacity and range as passed, and the resolved compact alongside
            // the original defaults.
            scope.block = (nextComposer, nextChanged) -> restartFuelBar(liters, capacityLiters, rangeKm, compactFinal, changed, defaults, (ComposerApi) nextComposer, (Integer) nextChanged);
        }
    }

    /**
     * Calls FuelBar again with bit 0 of the changed flags forced, as BatteryBar$lambda$1 does.
     */
    private static final UnitValue FuelBar$lambda$1(float liters, float capacityLiters, Float rangeKm, boolean compact, int changed, int defaults, ComposerApi composer, int force) {
        FuelBar(liters, capacityLiters, rangeKm, compact, composer, ComposeSupport.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a rounded track with a fill whose width is fraction times the track width. Slots:
     * fraction in bits 1-2, width in bits 4-5 and height in bits 7-8. Defaults bits 1 (value 2)
     * and 2 (value 4) mark width and height as omitted, and they resolve to 70 and 7. Both callers
     * clamp fraction to 0..1 before passing it.
     */
    private static final void ProgressBar_WMci_g0(float fraction, float width, float height, ComposerApi composer, int changed, int defaults) {
        int dirty = changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1117498454);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(fraction) ? 4 : 2) | changed;
        }
        int widthDefault = defaults & 2;
        if (widthDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(width) ? 32 : 16;
        }
        int heightDefault = defaults & 4;
        if (heightDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(height) ? 256 : 128;
        }
        // Uses the same three-slot skip test as BatteryBar, with 0x92 as the all-unchanged
        // pattern.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (widthDefault != 0) {
                width = 70.0F;
            }
            if (heightDefault != 0) {
                height = 7.0F;
            }
            // Fill colour steps from red to green as the level rises.
            long fillColor = fraction < 0.15F ? ColorFactory.color(4293870660L)
                    : fraction < 0.25F ? ColorFactory.color(4294538006L) : fraction < 0.5F ? ColorFactory.color(4294286859L) : ColorFactory.color(4279286145L);
            // The colour thresholds above are strict: 0.1 takes the first colour, 0.15 or 0.2 the
            // second, 0.25 up to just below 0.5 the third, and 0.5 or more the last.
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The track is sized width by height and clipped to 4-unit rounded corners before its
            // background is painted.
            UiModifier trackClip = ClipModifiers.clip(SizeModifiers.height(SizeModifiers.width(modifier, width), height), Shapes.rounded(4.0F));
            // The track is white at 20% alpha.
            long trackColor = Colors.withAlpha(0.2F, Colors.white);
            OutlineShape rectangleShape = GraphicsHelper.rectangleShape;
            UiModifier trackModifier = BackgroundModifiers.background(trackClip, trackColor, rectangleShape);
            // A box aligned at top start holds the fill child against the track's start edge.
            LayoutMeasurePolicy boxPolicy = BoxMeasureHelper.rememberBoxMeasurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap localMap = composerImpl.currentCompositionLocalMap();
            UiModifier materialized = ColorFactory.materializeModifier(composerImpl, trackModifier);
            NodeFactory constructor = UiNodeSetters.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiNodeSetters.setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composerImpl, UiNodeSetters.setLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(composerImpl, UiNodeSetters.setCompositeKeyHash, boxedKeyHash);
            NodeUpdater.initialize(composerImpl, UiNodeSetters.applyKeyHash);
            NodeUpdater.set(composerImpl, UiNodeSetters.setModifier, materialized);
            // The fill box is width times fraction wide, e.g. 70 × 0.6 = 42 units. It has the same
            // height and corner radius and is painted in the chosen colour.
            BoxMeasureHelper.box(BackgroundModifiers.background(ClipModifiers.clip(SizeModifiers.height(SizeModifiers.width(modifier, width * fraction), height), Shapes.rounded(4.0F)), fillColor, rectangleShape), composerImpl, 0);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            float widthFinal = width;
            float heightFinal = height;
            // The restart block replays with the resolved width and height plus the original
            // defaults.
            scope.block = (nextComposer, nextChanged) -> restartProgressBar(fraction, widthFinal, heightFinal, changed, defaults, (ComposerApi) nextComposer, (Integer) nextChanged);
        }
    }

    /**
     * Calls the progress bar again with bit 0 of the changed flags forced.
     */
    private static final UnitValue ProgressBar_WMci_g0$lambda$1(float fraction, float width, float height, int changed, int defaults, ComposerApi composer, int force) {
        ProgressBar_WMci_g0(fraction, width, height, composer, ComposeSupport.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Compact chip showing the fuel and/or battery level of the configured vehicle.
     * Renders nothing while the configuration is unusable or no level is known.
     */
    public static final void VehicleEnergyChip(UiModifier modifier, ComposerApi composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1176731895);
        // Bit 0 of defaults means modifier was omitted. Its slot (bits 1-2) is then filled with 6,
        // and the companion modifier is substituted inside the body.
        int modifierDefault = defaults & 1;
        int dirty;
        UiModifier chipModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            chipModifier = modifier;
        } else if ((changed & 6) == 0) {
            chipModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            chipModifier = modifier;
            dirty = changed;
        }
        // The body can be skipped only when bit 0 is clear and the modifier slot reads unchanged,
        // i.e. dirty & 3 equals 2.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                chipModifier = companion;
            }
            VehicleEnergyStore store = VehicleEnergyStore.INSTANCE;
            // Both store flows are collected into state holders, which are read back through the
            // $lambda$0 and $lambda$1 casts.
            CollectedState configState = FloatStateFactory.collectAsState(store.getConfigFlow(), composerImpl, 0);
            CollectedState energyState = FloatStateFactory.collectAsState(store.getStateFlow(), composerImpl, 0);
            // An unusable configuration ends the restart group at once and emits no node. Its
            // restart block carries tag 5 and the resolved modifier.
            if (!VehicleEnergyChip$lambda$0(configState).isUsable()) {
                RestartScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.block = new ChipRecomposeBlock(changed, defaults, 5, chipModifier);
                    return;
                }
                return;
            }
            // With a usable configuration but neither a liters estimate nor a charge level,
            // nothing is drawn and the block carries tag 6. One known value is enough to go on.
            if (VehicleEnergyChip$lambda$1(energyState).getCurrentLitersEst() == null
                    && VehicleEnergyChip$lambda$1(energyState).getCurrentSocPercent() == null) {
                RestartScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.block = new ChipRecomposeBlock(changed, defaults, 6, chipModifier);
                    return;
                }
                return;
            }
            // The chip container takes the caller's modifier, clips it to 12-unit corners, fills
            // it with a fixed background colour and pads it by 10 and 6.
            UiModifier boxModifier = ChipUiSupport.padding(BackgroundModifiers.background(ClipModifiers.clip(chipModifier, Shapes.rounded(12.0F)), ColorFactory.color(3859828590L), GraphicsHelper.rectangleShape), 10.0F, 6.0F);
            LayoutMeasurePolicy boxPolicy = BoxMeasureHelper.rememberBoxMeasurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap localMap = composerImpl.currentCompositionLocalMap();
            UiModifier materialized = ColorFactory.materializeModifier(composerImpl, boxModifier);
            NodeFactory constructor = UiNodeSetters.constructor;
            // Opens the outer box node, which the second end(true) after the switch closes.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            NodeUpdater.set(composerImpl, setLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            NodeSetter setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash;
            NodeUpdater.set(composerImpl, setCompositeKeyHash, boxedKeyHash);
            KeyHashHook applyKeyHash = UiNodeSetters.applyKeyHash;
            NodeUpdater.initialize(composerImpl, applyKeyHash);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(composerImpl, setModifier, materialized);
            // The inner column stacks its children from the top and aligns them to the end edge,
            // so bars and labels of different widths line up on that side.
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicyFactory.rememberColumnMeasurePolicy(Arrangements.top, Alignments.end, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap columnLocalMap = composerImpl.currentCompositionLocalMap();
            UiModifier columnMaterialized = ColorFactory.materializeModifier(composerImpl, companion);
            // Opens the column node inside the box. The first end(true) after the switch closes
            // it, which keeps the two nodes nested.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, columnLocalMap);
            // Applies the column's key hash through the same setter and hook used for the box.
            OutlinedCalls.setKeyHash(columnKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyKeyHash);
            NodeUpdater.set(composerImpl, setModifier, columnMaterialized);
            FuelKind kind = VehicleEnergyChip$lambda$0(configState).getKind();
            // Used when a level is null, giving an empty bar and "0 %".
            float fallbackLevel = 0.0F;
            // Each branch runs inside its own replace group with a distinct key, so the content
            // for different kinds is kept in separate groups.
            switch (kind) {
                case BEV:
                    {
                        // BEV draws one full-size battery bar with the range estimate. Changed 0
                        // makes BatteryBar compare all three arguments, and defaults 4 leaves
                        // compact at false.
                        composerImpl.startReplaceGroup(244389321);
                        Float currentSocPercent = VehicleEnergyChip$lambda$1(energyState).getCurrentSocPercent();
                        BatteryBar(currentSocPercent != null ? currentSocPercent.floatValue() : fallbackLevel,
                                EnergyAutonomyEngine.INSTANCE.estimatedRangeKm(), false, composerImpl, 0, 4);
                        composerImpl.end(false);
                        break;
                    }
                case PHEV:
                    {
                        // PHEV draws up to three stacked items. Each sits in a group that also
                        // exists on the empty path, so the group sequence is the same whether or
                        // not a value is present.
                        composerImpl.startReplaceGroup(-1013632674);
                        // The fuel bar needs both the liters estimate and the tank capacity,
                        // because this branch has no fallback for either.
                        if (VehicleEnergyChip$lambda$1(energyState).getCurrentLitersEst() != null
                                && VehicleEnergyChip$lambda$0(configState).getTankCapacityL() != null) {
                            composerImpl.startReplaceGroup(-1013522717);
                            Float currentLitersEst = VehicleEnergyChip$lambda$1(energyState).getCurrentLitersEst();
                            float liters = currentLitersEst;
                            Float tankCapacityL = VehicleEnergyChip$lambda$0(configState).getTankCapacityL();
                            // Draws a compact fuel bar without a range. Changed 3456 fills the
                            // rangeKm and compact slots (384 + 3072), so FuelBar compares only
                            // liters and capacity.
                            FuelBar(liters, tankCapacityL, null, true, composerImpl, 3456, 0);
                            composerImpl.end(false);
                        } else {
                            // This empty group keeps the group sequence the same as on the path
                            // that draws the fuel bar.
                            composerImpl.startReplaceGroup(-1013190211);
                            composerImpl.end(false);
                        }
                        if (VehicleEnergyChip$lambda$1(energyState).getCurrentSocPercent() != null) {
                            // Opens the group that the end(false) below closes, passing the
                            // companion modifier and 4.0 along with the group key.
                            OutlinedCalls.spacedGroup(composerImpl, -1013123530, companion, 4.0F, composerImpl);
                            Float currentSocPercent = VehicleEnergyChip$lambda$1(energyState).getCurrentSocPercent();
                            // Draws a compact battery bar without a range. Changed 432 fills the
                            // rangeKm and compact slots (48 + 384), so only the charge is
                            // compared.
                            BatteryBar(currentSocPercent, null, true, composerImpl, 432, 0);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceGroup(-1012840035);
                            composerImpl.end(false);
                        }
                        // Both compact bars get a null range, so the estimate is shown once as its
                        // own line under them.
                        Number rangeKm = EnergyAutonomyEngine.INSTANCE.estimatedRangeKm();
                        // The null and non-null paths use group keys that differ by one, which
                        // keeps them apart.
                        if (rangeKm == null) {
                            composerImpl.startReplaceGroup(-1012707790);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceGroup(-1012707789);
                            float range = rangeKm.floatValue();
                            ComposeSupport.spacer(composerImpl, SizeModifiers.height(companion, 4.0F));
                            // The range is truncated to whole kilometres before it is joined with
                            // "~" and " km", e.g. 57.9 becomes 57.
                            TextComposables.text(OutlinedCalls.prefixIntSuffix("~", (int) range, " km"), null, Colors.white, UnitMath.sp(12), null, FontWeights.medium, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597824, 0, 262058);
                            composerImpl.end(false);
                        }
                        composerImpl.end(false);
                        break;
                    }
                default:
                    {
                        // Any other kind draws one full-size fuel bar with the range estimate, and
                        // defaults 8 leaves compact at false.
                        composerImpl.startReplaceGroup(244439493);
                        Float currentLitersEst = VehicleEnergyChip$lambda$1(energyState).getCurrentLitersEst();
                        // A missing liters estimate falls back to the zero level.
                        float liters = currentLitersEst != null ? currentLitersEst.floatValue() : fallbackLevel;
                        Float tankCapacityL = VehicleEnergyChip$lambda$0(configState).getTankCapacityL();
                        // A missing capacity becomes 1.0, so FuelBar always divides by a non-zero
                        // value.
                        FuelBar(liters, tankCapacityL != null ? tankCapacityL.floatValue() : 1.0F,
                                EnergyAutonomyEngine.INSTANCE.estimatedRangeKm(), false, composerImpl, 0, 8);
                        composerImpl.end(false);
                        break;
                    }
            }
            // Closes the column and then the box, in the reverse of the order they were opened.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Reached after drawing or skipping, and registers the restart block with tag 7 and the
        // resolved modifier.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ChipRecomposeBlock(changed, defaults, 7, chipModifier);
        }
    }

    /**
     * Reads the current configuration from the collected state and casts it to
     * VehicleEnergyConfig.
     */
    private static final VehicleEnergyConfig VehicleEnergyChip$lambda$0(ValueState state) {
        return (VehicleEnergyConfig) state.getValue();
    }

    /**
     * Reads the current energy state from the collected state and casts it to VehicleEnergyState.
     */
    private static final VehicleEnergyState VehicleEnergyChip$lambda$1(ValueState state) {
        return (VehicleEnergyState) state.getValue();
    }

    /**
     * This lambda and the two below share one body: each calls VehicleEnergyChip again with bit 0
     * of the flags forced and the original defaults.
     */
    private static final UnitValue VehicleEnergyChip$lambda$2(UiModifier modifier, int changed, int defaults, ComposerApi composer, int force) {
        VehicleEnergyChip(modifier, composer, ComposeSupport.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    private static final UnitValue VehicleEnergyChip$lambda$3(UiModifier modifier, int changed, int defaults, ComposerApi composer, int force) {
        VehicleEnergyChip(modifier, composer, ComposeSupport.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    private static final UnitValue VehicleEnergyChip$lambda$5(UiModifier modifier, int changed, int defaults, ComposerApi composer, int force) {
        VehicleEnergyChip(modifier, composer, ComposeSupport.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Public forwarder to FuelBar$lambda$1, called by the restart block that FuelBar registers.
     */
    public static UnitValue restartFuelBar(float liters, float capacityLiters, Float rangeKm, boolean compact, int changed, int defaults, ComposerApi composer, int force) {
        return FuelBar$lambda$1(liters, capacityLiters, rangeKm, compact, changed, defaults, composer, force);
    }

    /**
     * Public forwarder to ProgressBar_WMci_g0$lambda$1, called by the progress bar's restart
     * block.
     */
    public static UnitValue restartProgressBar(float fraction, float width, float height, int changed, int defaults, ComposerApi composer, int force) {
        return ProgressBar_WMci_g0$lambda$1(fraction, width, height, changed, defaults, composer, force);
    }

    /**
     * Public forwarder to BatteryBar$lambda$1, called by the restart block that BatteryBar
     * registers.
     */
    public static UnitValue restartBatteryBar(float socPercent, Float rangeKm, boolean compact, int changed, int defaults, ComposerApi composer, int force) {
        return BatteryBar$lambda$1(socPercent, rangeKm, compact, changed, defaults, composer, force);
    }

    /**
     * Forwards to VehicleEnergyChip$lambda$3. The three chip forwarders reach lambdas with the
     * same body, so the choice among them does not change the replayed call.
     */
    public static UnitValue restartAfterEmptyLevels(UiModifier modifier, int changed, int defaults, ComposerApi composer, int force) {
        return VehicleEnergyChip$lambda$3(modifier, changed, defaults, composer, force);
    }

    /**
     * Forwards to VehicleEnergyChip$lambda$5 with the arguments unchanged.
     */
    public static UnitValue restartAfterContent(UiModifier modifier, int changed, int defaults, ComposerApi composer, int force) {
        return VehicleEnergyChip$lambda$5(modifier, changed, defaults, composer, force);
    }

    /**
     * Forwards to VehicleEnergyChip$lambda$2 with the arguments unchanged.
     */
    public static UnitValue restartAfterUnusableConfig(UiModifier modifier, int changed, int defaults, ComposerApi composer, int force) {
        return VehicleEnergyChip$lambda$2(modifier, changed, defaults, composer, force);
    }
}
