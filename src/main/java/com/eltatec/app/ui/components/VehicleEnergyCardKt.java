/*
 * Builds the vehicle energy card, a Compose UI with a fuel-kind dropdown, capacity and consumption
 * fields, an estimated-state line and optional action buttons. VehicleEnergyCard collects the
 * config and state flows of VehicleEnergyStore and the vehicle-type flow of AppSettings as state,
 * then rebuilds the card content from their current values on each run. The text-change handlers
 * in this file parse the typed text with NumberParser.toFloatOrNull and pass the result to a
 * VehicleEnergyStore setter; the fuel-kind handler passes the chosen kind to setKind. Each
 * composable opens a restart group, packs its parameter change flags into a dirty mask, then runs
 * or skips its body. It ends by registering an update block that can call it again. The public
 * static methods only forward to private ones so that outside content and scope classes can reach
 * them.
 */
package com.eltatec.app.ui.components;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.data.vehicle.EnergyAutonomyEngine;
import com.eltatec.app.data.vehicle.FuelKind;
import com.eltatec.app.data.vehicle.VehicleEnergyConfig;
import com.eltatec.app.data.vehicle.VehicleEnergyState;
import com.eltatec.app.data.vehicle.VehicleEnergyStore;

import java.util.Arrays;

import unnamed.AngleMath;
import unnamed.Alignment3;
import unnamed.Arrangement2;
import unnamed.BoxLayout;
import unnamed.BoxMeasurePolicy;
import unnamed.Callback;
import unnamed.CallbackStub;
import unnamed.CanvasUtils;
import unnamed.CardScopeUpdate;
import unnamed.ColorFactory;
import unnamed.ColorTokens;
import unnamed.ColorUtils;
import unnamed.ColumnMeasurePolicyFactory;
import unnamed.ColumnScope;
import unnamed.ComposableLambda;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeDefaults;
import unnamed.ComposeNodeSetters;
import unnamed.CommonHelpers;
import unnamed.Composer2;
import unnamed.ComposerApi;
import unnamed.ComposerEmpty;
import unnamed.ComposerEmptyHolder;
import unnamed.CompositionLocalMap2;
import unnamed.DropdownDefaults;
import unnamed.DropdownDismissAction;
import unnamed.DropdownMenuComposables;
import unnamed.DropdownScope;
import unnamed.EnergyCardContent;
import unnamed.EnergyFieldContent;
import unnamed.ErrorHelper;
import unnamed.ExpandedMenuContent;
import unnamed.FuelKindDropdownScope;
import unnamed.FuelKindItemContent;
import unnamed.FuelKindMenuContent;
import unnamed.FuelKindSelectAction;
import unnamed.GraphicsHelper;
import unnamed.IconComposables;
import unnamed.IconDefaults;
import unnamed.KeyboardConfig;
import unnamed.MathUtils;
import unnamed.MeasurePolicy2;
import unnamed.MenuDismissAction;
import unnamed.MenuItemComposables;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.MutableState2;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.NumberParser;
import unnamed.RecomposeUtils;
import unnamed.ScopeUpdate;
import unnamed.ScopeUpdateScope2;
import unnamed.ShapeConfig;
import unnamed.State2;
import unnamed.StateHelpers;
import unnamed.StringUtil;
import unnamed.TextComposables;
import unnamed.TextFieldColors;
import unnamed.TextFieldComposables;
import unnamed.TrailingIconContent;
import unnamed.Unit2;
import unnamed.ValueCallback;
import unnamed.ValueSetter;
import unnamed.VerticalAlignment;

/**
 * Carte « Véhicule — Énergie » : choix du type d'énergie, capacités et consommations
 * du véhicule, puis état estimé (carburant restant, batterie, autonomie).
 */
public final class VehicleEnergyCardKt
{

    /**
     * Draws one full-width outlined numeric text field for a capacity or consumption value.
     * changed packs two flag bits per parameter: label in mask 6, value in 0x30 and onChange in
     * 0x180. In each slot 4, 32 or 256 marks the argument as changed and 2, 16 or 128 marks it as
     * unchanged.
     */
    private static final void EnergyField(String label, String value, ValueCallback onChange, ComposerApi composer, int changed)
    {
        Composer2 comp = (Composer2) composer;
        // The restart group must be closed by the endRestartGroup below on both the run and the
        // skip path.
        comp.startRestartGroup(1717646717);

        int dirty;
        // A zero slot means the caller gave no change information, so the label is compared here.
        // Any nonzero slot is kept as the caller passed it.
        if ((changed & 6) == 0)
        {
            dirty = (comp.changed(label) ? 4 : 2) | changed;
        }
        else
        {
            dirty = changed;
        }
        if ((changed & 0x30) == 0)
        {
            // value is compared by equality, while onChange is compared by instance on the next
            // check.
            dirty |= comp.changed(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0)
        {
            dirty |= comp.changedInstance(onChange) ? 256 : 128;
        }

        // The test is false only when the masked bits equal 146 (2+16+128 with bit 0 clear),
        // meaning all three arguments reported unchanged. In that case skipToGroupEnd keeps the
        // previous output.
        if (comp.shouldExecute(dirty & 1, (dirty & 0x93) != 146))
        {
            KeyboardConfig keyboard = new KeyboardConfig(9, 123);
            long color = ColorUtils.DEFAULT;
            // The same colour value is passed twice to build the field colours.
            TextFieldColors colors = StateHelpers.textFieldColors(color, color, comp);
            Modifier2 modifier = ModifierExtensions.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            // The field's label slot is a composable block built around label and keyed by a fixed
            // group key, so it stays the same group across recompositions.
            ComposableLambda labelContent = ComposableLambdaFactory.composableLambda(678052899, new EnergyFieldContent(label, 7), comp);
            // Shifting right by 3 moves the value flags from 0x30 down to 0x6 and the onChange
            // flags from 0x180 down to 0x30. These are the first two parameter slots of the text
            // field. For example, dirty 0x120 gives 0x24, which keeps 4 (value changed) and 0x20
            // (onChange changed).
            int shifted = dirty >> 3;

            TextFieldComposables.outlinedTextField(value, onChange, modifier, false, false, null, labelContent, null, null, null, null, keyboard, null, true, 0, 0, null, colors, comp,
                    shifted & 0xe | 0x180180 | shifted & 0x70, 12779520, 4030392);
        }
        else
        {
            comp.skipToGroupEnd();
        }

        // endRestartGroup returns null when nothing in this group can trigger a recomposition, so
        // the update block is only set on a non-null scope.
        ScopeUpdateScope2 scope = comp.endRestartGroup();
        if (scope != null)
        {
            scope.updateBlock = new ScopeUpdate(label, value, onChange, changed, 19);
        }
    }

    /**
     * Draws label as plain text with default style. When bits 0 and 1 read "unchanged" (changed &
     * 3 equals 2) and bit 0 is clear, the group is skipped.
     */
    private static final Unit2 EnergyField$lambda$0(String label, ComposerApi composer, int changed)
    {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer2 comp = (Composer2) composer;
        if (comp.shouldExecute(force, shouldRun))
        {
            TextComposables.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
        }
        else
        {
            comp.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Re-entry point for EnergyField: it sets bit 0 of the saved flags before updateChangedFlags,
     * and bit 0 is what the body hands to shouldExecute first. The last parameter is ignored.
     */
    private static final Unit2 EnergyField$lambda$1(String label, String value, ValueCallback onChange, int changed, ComposerApi composer, int ignored)
    {
        EnergyField(label, value, onChange, composer, RecomposeUtils.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }

    /**
     * Draws a row with remaining litres and battery percentage stacked on the left and the
     * estimated range on the right. Only litersEst (mask 0x30) and socPct (mask 0x180) are
     * compared, and the body reads nothing from cfg.
     */
    private static final void EnergyStateLine(VehicleEnergyConfig cfg, Float litersEst, Float socPct, ComposerApi composer, int changed)
    {
        Composer2 comp = (Composer2) composer;
        comp.startRestartGroup(694444213);

        int dirty;
        if ((changed & 0x30) == 0)
        {
            dirty = (comp.changed(litersEst) ? 32 : 16) | changed;
        }
        else
        {
            dirty = changed;
        }
        if ((changed & 0x180) == 0)
        {
            dirty |= comp.changed(socPct) ? 256 : 128;
        }

        // Mask 0x91 keeps bit 0 and the "unchanged" bits of both compared arguments. The body is
        // skipped only when they total 144 (16+128).
        if (comp.shouldExecute(dirty & 1, (dirty & 0x91) != 144))
        {
            // The range comes from EnergyAutonomyEngine, not from the arguments, so a range change
            // alone does not flip the dirty bits checked above.
            Float range = EnergyAutonomyEngine.INSTANCE.estimatedRangeKm();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;

            // Ligne : quantités restantes à gauche, autonomie à droite
            Modifier2 rowInput = ModifierExtensions.fillMaxWidth(modifier, 1.0F);
            BoxMeasurePolicy rowPolicy = BoxLayout.rowMeasurePolicy(Arrangement2.stateRowArrangement, Alignment3.stateRowAlignment, comp, 6);
            // The compound key hash is folded from long to int before the node stores it.
            int rowKeyHash = Long.hashCode(comp.compoundKeyHash);
            CompositionLocalMap2 rowLocals = comp.currentLocalMap();
            Modifier2 rowModifier = ColorFactory.materializeModifier(comp, rowInput);
            NodeFactory constructor = ComposeNodeSetters.constructor;
            // A reusable node is created on first insertion and reused afterwards. Measure policy,
            // locals, key hash and modifier are then set in that order on the current node.
            comp.startReusableNode();
            if (comp.inserting)
            {
                comp.createNode(constructor);
            }
            else
            {
                comp.useNode();
            }
            ValueSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            CommonHelpers.set(comp, setMeasurePolicy, rowPolicy);
            ValueSetter setLocals = ComposeNodeSetters.setLocalMap;
            CommonHelpers.set(comp, setLocals, rowLocals);
            Integer rowKeyHashBoxed = rowKeyHash;
            ValueSetter setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            CommonHelpers.set(comp, setKeyHash, rowKeyHashBoxed);
            NodeSetter applyKeyHash = ComposeNodeSetters.applyKeyHash;
            CommonHelpers.updateNode(comp, applyKeyHash);
            ValueSetter setModifier = ComposeNodeSetters.setModifier;
            CommonHelpers.set(comp, setModifier, rowModifier);

            // The inner column is opened inside the row node, so the first end(true) below closes
            // the column and the second closes the row.
            MeasurePolicy2 columnPolicy = ColumnMeasurePolicyFactory.columnMeasurePolicy(Arrangement2.columnArrangement, Alignment3.columnAlignment, comp, 0);
            int columnKeyHash = Long.hashCode(comp.compoundKeyHash);
            CompositionLocalMap2 columnLocals = comp.currentLocalMap();
            Modifier2 columnModifier = ColorFactory.materializeModifier(comp, modifier);
            comp.startReusableNode();
            if (comp.inserting)
            {
                comp.createNode(constructor);
            }
            else
            {
                comp.useNode();
            }
            CommonHelpers.set(comp, setMeasurePolicy, columnPolicy);
            CommonHelpers.set(comp, setLocals, columnLocals);
            CanvasUtils.applyCompositeKeyHash(columnKeyHash, comp, setKeyHash, comp, applyKeyHash);
            CommonHelpers.set(comp, setModifier, columnModifier);

            // A replace group is opened in both branches so the groups that follow keep stable
            // positions whether or not the line is present. The same pattern recurs for every
            // optional part of this file.
            if (litersEst != null)
            {
                comp.startReplaceGroup(862660674);
                // String.format without a Locale uses the default format locale, so the decimal
                // separator can be a comma. For example, 12.34 gives "12.3 L restants".
                TextComposables.text(String.format("%.1f L restants", Arrays.copyOf(new Object[] {litersEst}, 1)), null, ColorFactory.color(4291548641L),
                        MathUtils.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 24960, 0, 262122);
                comp.end(false);
            }
            else
            {
                comp.startReplaceGroup(862849991);
                comp.end(false);
            }

            if (socPct != null)
            {
                comp.startReplaceGroup(862888772);
                // "%%" prints a literal percent sign, and "%.0f" rounds half-up, so 79.6 gives "80
                // % batterie".
                TextComposables.text(String.format("%.0f %% batterie", Arrays.copyOf(new Object[] {socPct}, 1)), null, ColorFactory.color(4291548641L),
                        MathUtils.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 24960, 0, 262122);
                comp.end(false);
            }
            else
            {
                comp.startReplaceGroup(863076167);
                comp.end(false);
            }

            // Closes the column node, so the range text that follows is placed in the row beside
            // the column.
            comp.end(true);

            // A null or non-positive range shows nothing rather than "~0 km".
            if (range != null && range > 0.0F)
            {
                comp.startReplaceGroup(-282820873);
                // The int cast truncates toward zero, so 312.7 becomes "~312 km".
                String rangeText = "~" + (int) range.floatValue() + " km";
                long rangeColor = ColorFactory.color(4279286145L);
                ColorTokens weight = ColorTokens.titleWeight;
                TextComposables.text(rangeText, null, rangeColor, MathUtils.sp(14), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 1597824, 0,
                        262058);
                comp.end(false);
            }
            else
            {
                comp.startReplaceGroup(-282632207);
                comp.end(false);
            }

            // Closes the row node opened at the start of the body.
            comp.end(true);
        }
        else
        {
            comp.skipToGroupEnd();
        }

        ScopeUpdateScope2 scope = comp.endRestartGroup();
        if (scope != null)
        {
            // Stores cfg, litersEst and socPct with the original flags so the line can be redrawn
            // later with the same arguments.
            scope.updateBlock = new ScopeUpdate(cfg, litersEst, socPct, changed, 20);
        }
    }

    /**
     * Re-entry point for EnergyStateLine; it sets bit 0 of changed the same way as the EnergyField
     * re-entry.
     */
    private static final Unit2 EnergyStateLine$lambda$1(VehicleEnergyConfig cfg, Float litersEst, Float socPct, int changed, ComposerApi composer,
            int ignored)
    {
        EnergyStateLine(cfg, litersEst, socPct, composer, RecomposeUtils.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }

    /**
     * Shows the current fuel kind in an exposed dropdown box, with a menu listing every FuelKind.
     * kind uses flag mask 6 and onSelect uses mask 0x30.
     */
    private static final void FuelKindDropdown(FuelKind kind, ValueCallback onSelect, ComposerApi composer, int changed)
    {
        Composer2 comp = (Composer2) composer;
        comp.startRestartGroup(-909504228);

        int dirty;
        if ((changed & 6) == 0)
        {
            // The kind is compared through its ordinal as an int, so two equal enum constants
            // always compare as unchanged.
            dirty = (comp.changedInt(kind.ordinal()) ? 4 : 2) | changed;
        }
        else
        {
            dirty = changed;
        }
        if ((changed & 0x30) == 0)
        {
            dirty |= comp.changedInstance(onSelect) ? 32 : 16;
        }

        // The body is skipped only when kind and onSelect both report unchanged (2+16 = 18) and
        // bit 0 is clear.
        if (comp.shouldExecute(dirty & 1, (dirty & 0x13) != 18))
        {
            // On first composition rememberedValue returns the EMPTY marker, so the expanded flag
            // is created once as false and then reused on every later run.
            Object remembered = comp.rememberedValue();
            ComposerEmpty empty = ComposerEmptyHolder.EMPTY;
            if (remembered == empty)
            {
                remembered = StateHelpers.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(remembered);
            }
            MutableState2 expanded = (MutableState2) remembered;
            boolean isExpanded = FuelKindDropdown$lambda$1(expanded);

            // The expand handler is stored in the next remembered slot. Slots are matched by
            // position, so this read must stay after the expanded-state read.
            Object toggle = comp.rememberedValue();
            if (toggle == empty)
            {
                toggle = new DropdownDismissAction(expanded, 26);
                comp.updateRememberedValue(toggle);
            }

            // The box receives the current open flag, the remembered handler and a content block
            // that captures onSelect, the expanded state and kind.
            DropdownMenuComposables.exposedDropdownMenuBox(isExpanded, (ValueCallback) toggle, null,
                    ComposableLambdaFactory.composableLambda(1807413062, new FuelKindMenuContent(0, onSelect, expanded, kind), comp), comp, 3120);
        }
        else
        {
            comp.skipToGroupEnd();
        }

        ScopeUpdateScope2 scope = comp.endRestartGroup();
        if (scope != null)
        {
            // The saved update block lets the dropdown be called again with the same kind,
            // onSelect and original flags.
            scope.updateBlock = new FuelKindDropdownScope(kind, onSelect, changed, 0);
        }
    }

    /**
     * Reads the expanded flag. The cast assumes the state was created from a Boolean, as it is
     * above.
     */
    private static final boolean FuelKindDropdown$lambda$1(MutableState2 expanded)
    {
        return (Boolean) expanded.getValue();
    }

    private static final void FuelKindDropdown$lambda$2(MutableState2 expanded, boolean value)
    {
        expanded.setValue(value);
    }

    /**
     * Ignores the requested value and inverts the stored one, so a closed menu (false) becomes
     * open (true) and an open one becomes closed.
     */
    private static final Unit2 FuelKindDropdown$lambda$3$0(MutableState2 expanded, boolean requested)
    {
        FuelKindDropdown$lambda$2(expanded, !FuelKindDropdown$lambda$1(expanded));
        return Unit2.INSTANCE;
    }

    /**
     * Content of the dropdown box: a read-only anchor field showing the kind's label, followed by
     * the menu itself. The scope flag is compared by equality or by instance depending on bit 8 of
     * changed.
     */
    private static final Unit2 FuelKindDropdown$lambda$4(FuelKind kind, MutableState2 expanded, ValueCallback onSelect, DropdownScope scope,
            ComposerApi composer, int changed)
    {
        if ((changed & 6) == 0)
        {
            // With bit 8 clear scope is compared by equality, otherwise by instance. The result
            // sets 4 (changed) or 2 (unchanged).
            changed |= ((changed & 8) == 0 ? ((Composer2) composer).changed(scope) : ((Composer2) composer).changedInstance(scope)) ? 4 : 2;
        }
        // Mask 0x13 keeps bit 0, the scope "unchanged" bit and bit 4. The body is skipped only at
        // 18 (2+16).
        boolean shouldRun = (changed & 0x13) != 18;
        int force = changed & 1;
        Composer2 comp = (Composer2) composer;
        if (comp.shouldExecute(force, shouldRun))
        {
            // The field text is the label for the current kind, with the AppSettings override or
            // the built-in fallback.
            String label = labelFor(kind, comp, 0);
            DropdownDefaults defaults = DropdownDefaults.INSTANCE;
            long color = ColorUtils.DEFAULT;
            TextFieldColors colors = DropdownDefaults.textFieldColors(color, color, comp);
            // The anchor modifier comes from the dropdown scope, so the menu can position itself
            // against this field.
            Modifier2 modifier = ModifierExtensions.fillMaxWidth(scope.anchorModifier(), 1.0F);

            // The field needs a change handler even though it is read-only, so one instance is
            // remembered and handed back unchanged on every run.
            Object onValueChange = comp.rememberedValue();
            ComposerEmpty empty = ComposerEmptyHolder.EMPTY;
            if (onValueChange == empty)
            {
                onValueChange = new CallbackStub(21);
                comp.updateRememberedValue(onValueChange);
            }

            // Champ en lecture seule servant d'ancre au menu déroulant
            TextFieldComposables.outlinedTextField(label, (ValueCallback) onValueChange, modifier, false, true, null,
                    ComposableSingletons$VehicleEnergyCardKt.INSTANCE.getLambda$948961004$app(), null, null,
                    ComposableLambdaFactory.composableLambda(1317672815, new TrailingIconContent(expanded, 23), comp), null, null, null, false, 0, 0, null, colors, comp, 806903856, 0,
                    4193704);

            // Read again here, so the menu uses the same expanded value that the trailing icon
            // reads.
            boolean isExpanded = FuelKindDropdown$lambda$1(expanded);
            Object onDismiss = comp.rememberedValue();
            if (onDismiss == empty)
            {
                onDismiss = new MenuDismissAction(expanded, 28);
                comp.updateRememberedValue(onDismiss);
            }

            // The dismiss handler is remembered once. The scope flag is shifted by 3 and masked to
            // 0x70 so it lands in the menu call's flag slot.
            scope.dropdownMenu(isExpanded, (Callback) onDismiss, null, null, false, null, 0L, 0.0F,
                    ComposableLambdaFactory.composableLambda(798621640, new ExpandedMenuContent(onSelect, expanded, 15), comp), comp, 48,
                    6 | changed << 3 & 0x70);
        }
        else
        {
            comp.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Discards the typed text; the field shows the kind label only.
     */
    private static final Unit2 FuelKindDropdown$lambda$4$0$0(String text)
    {
        return Unit2.INSTANCE;
    }

    /**
     * Draws the trailing icon from the current expanded flag.
     */
    private static final Unit2 FuelKindDropdown$lambda$4$1(MutableState2 expanded, ComposerApi composer, int changed)
    {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer2 comp = (Composer2) composer;
        if (comp.shouldExecute(force, shouldRun))
        {
            DropdownDefaults.INSTANCE.trailingIcon(FuelKindDropdown$lambda$1(expanded), null, comp, 0);
        }
        else
        {
            comp.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Closes the menu by storing false, whatever the current value.
     */
    private static final Unit2 FuelKindDropdown$lambda$4$2$0(MutableState2 expanded)
    {
        FuelKindDropdown$lambda$2(expanded, false);
        return Unit2.INSTANCE;
    }

    /**
     * Adds one menu item per FuelKind entry, in enum order. The group is skipped when (changed &
     * 0x11) equals 16.
     */
    private static final Unit2 FuelKindDropdown$lambda$4$3(ValueCallback onSelect, MutableState2 expanded, ColumnScope scope, ComposerApi composer, int changed)
    {
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        Composer2 comp = (Composer2) composer;
        if (comp.shouldExecute(force, shouldRun))
        {
            // The remembered slots inside this loop are matched by position. A change in the
            // number of entries therefore shifts which slot each item reads.
            for (FuelKind entry : (Iterable<FuelKind>) FuelKind.getEntries())
            {
                ComposableLambda itemText = ComposableLambdaFactory.composableLambda(1100653967, new FuelKindItemContent(entry, 0), comp);
                // The click handler is rebuilt when onSelect changes or the entry at this position
                // has a different ordinal. Otherwise the remembered one is reused.
                boolean invalid = comp.changed(onSelect) | comp.changedInt(entry.ordinal());
                Object onClick = comp.rememberedValue();
                if (invalid || onClick == ComposerEmptyHolder.EMPTY)
                {
                    onClick = new FuelKindSelectAction(0, onSelect, expanded, entry);
                    comp.updateRememberedValue(onClick);
                }
                // Each item shows its own entry's label and calls its own handler.
                MenuItemComposables.dropdownMenuItem(itemText, (Callback) onClick, null, false, null, null, comp, 6);
            }
        }
        else
        {
            comp.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the label of one menu entry as plain text.
     */
    private static final Unit2 FuelKindDropdown$lambda$4$3$0$0(FuelKind kind, ComposerApi composer, int changed)
    {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer2 comp = (Composer2) composer;
        if (comp.shouldExecute(force, shouldRun))
        {
            TextComposables.text(labelFor(kind, comp, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0,
                    0, 262142);
        }
        else
        {
            comp.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Reports the chosen kind first and then closes the menu. The caller receives the kind even if
     * closing is later observed by the UI.
     */
    private static final Unit2 FuelKindDropdown$lambda$4$3$0$1$0(ValueCallback onSelect, FuelKind kind, MutableState2 expanded)
    {
        onSelect.invoke(kind);
        FuelKindDropdown$lambda$2(expanded, false);
        return Unit2.INSTANCE;
    }

    /**
     * Re-entry point for FuelKindDropdown; it sets bit 0 of the saved flags as the other re-entry
     * points do.
     */
    private static final Unit2 FuelKindDropdown$lambda$5(FuelKind kind, ValueCallback onSelect, int changed, ComposerApi composer, int ignored)
    {
        FuelKindDropdown(kind, onSelect, composer, RecomposeUtils.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }

    /**
     * Public entry for the card. defaults marks omitted arguments: bit value 1 for modifier, 2 for
     * onMarkFullTank and 4 for onMarkCharge. An omitted modifier becomes
     * ModifierCompanion.INSTANCE and an omitted callback becomes null, which hides its button.
     */
    public static final void VehicleEnergyCard(Modifier2 modifier, Callback onMarkFullTank, Callback onMarkCharge, ComposerApi composer, int changed, int defaults)
    {
        Composer2 comp = (Composer2) composer;
        comp.startRestartGroup(1269273329);

        int modifierDefault = defaults & 1;
        int dirty;
        Modifier2 actualModifier;
        // An omitted argument fills its whole flag slot, 6 here and 0x30 or 0x180 below, so no
        // comparison is made for it.
        if (modifierDefault != 0)
        {
            dirty = changed | 6;
            actualModifier = modifier;
        }
        else if ((changed & 6) == 0)
        {
            actualModifier = modifier;
            dirty = (comp.changed(modifier) ? 4 : 2) | changed;
        }
        else
        {
            actualModifier = modifier;
            dirty = changed;
        }

        // For example, defaults 6 sets 0x30 and 0x180 in dirty and later turns both callbacks to
        // null, so neither action button is shown.
        int fullTankDefault = defaults & 2;
        Callback fullTank;
        if (fullTankDefault != 0)
        {
            dirty |= 0x30;
            fullTank = onMarkFullTank;
        }
        else if ((changed & 0x30) == 0)
        {
            fullTank = onMarkFullTank;
            dirty |= comp.changedInstance(onMarkFullTank) ? 32 : 16;
        }
        else
        {
            fullTank = onMarkFullTank;
        }

        int chargeDefault = defaults & 4;
        Callback charge;
        if (chargeDefault != 0)
        {
            dirty |= 0x180;
            charge = onMarkCharge;
        }
        else if ((changed & 0x180) == 0)
        {
            charge = onMarkCharge;
            dirty |= comp.changedInstance(onMarkCharge) ? 256 : 128;
        }
        else
        {
            charge = onMarkCharge;
        }

        // The body is skipped only when modifier, onMarkFullTank and onMarkCharge all read
        // unchanged (2+16+128 = 146) with bit 0 clear.
        if (comp.shouldExecute(dirty & 1, (dirty & 0x93) != 146))
        {
            // Default values are applied only on the run path. The skip path keeps the arguments
            // as passed, and they also go into the update block.
            if (modifierDefault != 0)
            {
                actualModifier = ModifierCompanion.INSTANCE;
            }
            if (fullTankDefault != 0)
            {
                fullTank = null;
            }
            if (chargeDefault != 0)
            {
                charge = null;
            }

            VehicleEnergyStore store = VehicleEnergyStore.INSTANCE;
            // Both store flows are collected as state. A new config or energy state triggers a
            // redraw of the content that reads them.
            MutableState2 configState = StateHelpers.collectAsState(store.getConfigFlow(), comp, 0);
            MutableState2 energyState = StateHelpers.collectAsState(store.getStateFlow(), comp, 0);

            // The card fills the width with 12 dp rounded corners. Its content block receives
            // charge before fullTank together with both collected states.
            ComposableLambdaFactory.card(ModifierExtensions.fillMaxWidth(actualModifier, 1.0F), ShapeConfig.roundedCorner(12.0F),
                    Arrangement2.cardColors(ColorFactory.color(4280166715L), comp, 6), null,
                    ComposableLambdaFactory.composableLambda(2116262883, new EnergyCardContent(charge, fullTank, configState, energyState, 6), comp), comp, 196608, 24);
        }
        else
        {
            comp.skipToGroupEnd();
        }

        ScopeUpdateScope2 scope = comp.endRestartGroup();
        if (scope != null)
        {
            // Stores the resolved modifier and callbacks with the original changed and defaults
            // values for later calls.
            scope.updateBlock = new CardScopeUpdate(actualModifier, fullTank, charge, changed, defaults, 9);
        }
    }

    /**
     * Current vehicle configuration, read from the collected config state.
     */
    private static final VehicleEnergyConfig VehicleEnergyCard$lambda$0(State2 state)
    {
        return (VehicleEnergyConfig) state.getValue();
    }

    /**
     * Current estimated energy state, read from the collected state.
     */
    private static final VehicleEnergyState VehicleEnergyCard$lambda$1(State2 state)
    {
        return (VehicleEnergyState) state.getValue();
    }

    /**
     * Card body: a padded column with the header, dropdown, optional helper text, fields for the
     * tank and battery, the state line and the action buttons. Each read of configState inside it
     * is a fresh getValue call.
     */
    private static final Unit2 VehicleEnergyCard$lambda$2(Callback onMarkCharge, Callback onMarkFullTank, State2 configState, State2 energyState, ColumnScope scope,
            ComposerApi composer, int changed)
    {
        // The group is skipped only when (changed & 0x11) equals 16, meaning the scope reports
        // unchanged and bit 0 is clear.
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        Composer2 comp = (Composer2) composer;
        if (comp.shouldExecute(force, shouldRun))
        {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // 16 dp padding around the whole column.
            Modifier2 padded = ComposeDefaults.padding(modifier, 16.0F);

            MeasurePolicy2 columnPolicy = ColumnMeasurePolicyFactory.columnMeasurePolicy(Arrangement2.columnArrangement, Alignment3.columnAlignment, comp, 0);
            int columnKeyHash = Long.hashCode(comp.compoundKeyHash);
            CompositionLocalMap2 columnLocals = comp.currentLocalMap();
            Modifier2 columnModifier = ColorFactory.materializeModifier(comp, padded);
            NodeFactory constructor = ComposeNodeSetters.constructor;
            // Same node sequence as in EnergyStateLine: create or reuse the node, then set measure
            // policy, locals, key hash and modifier.
            comp.startReusableNode();
            if (comp.inserting)
            {
                comp.createNode(constructor);
            }
            else
            {
                comp.useNode();
            }
            ValueSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            CommonHelpers.set(comp, setMeasurePolicy, columnPolicy);
            ValueSetter setLocals = ComposeNodeSetters.setLocalMap;
            CommonHelpers.set(comp, setLocals, columnLocals);
            Integer columnKeyHashBoxed = columnKeyHash;
            ValueSetter setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            CommonHelpers.set(comp, setKeyHash, columnKeyHashBoxed);
            NodeSetter applyKeyHash = ComposeNodeSetters.applyKeyHash;
            CommonHelpers.updateNode(comp, applyKeyHash);
            ValueSetter setModifier = ComposeNodeSetters.setModifier;
            CommonHelpers.set(comp, setModifier, columnModifier);

            // En-tête : icône + titre
            VerticalAlignment headerAlignment = Alignment3.headerRowAlignment;
            // The header row holds the icon, an 8 dp gap and the title.
            BoxMeasurePolicy rowPolicy = BoxLayout.rowMeasurePolicy(Arrangement2.headerRowArrangement, headerAlignment, comp, 48);
            int rowKeyHash = Long.hashCode(comp.compoundKeyHash);
            CompositionLocalMap2 rowLocals = comp.currentLocalMap();
            Modifier2 rowModifier = ColorFactory.materializeModifier(comp, modifier);
            comp.startReusableNode();
            if (comp.inserting)
            {
                comp.createNode(constructor);
            }
            else
            {
                comp.useNode();
            }
            CommonHelpers.set(comp, setMeasurePolicy, rowPolicy);
            CommonHelpers.set(comp, setLocals, rowLocals);
            CanvasUtils.applyCompositeKeyHash(rowKeyHash, comp, setKeyHash, comp, applyKeyHash);
            CommonHelpers.set(comp, setModifier, rowModifier);

            // Any kind whose hasPluggableBattery is true shows the electric icon; every other kind
            // shows the fuel icon.
            IconComposables.icon(VehicleEnergyCard$lambda$0(configState).getKind().hasPluggableBattery() ? ComposeDefaults.electricIcon() : IconDefaults.fuelIcon(), null, null,
                    ColorFactory.color(4278630100L), comp, 3120, 4);
            RecomposeUtils.spacer(comp, ModifierExtensions.width(modifier, 8.0F));

            // Texts are looked up by key in AppSettings, and a blank result falls back to the
            // built-in French text. The same rule is used for every label below.
            AppSettings settings = AppSettings.INSTANCE;
            String title = settings.label("vehicle_energy_title");
            String titleText = StringUtil.isBlank(title) ? "Mon v\u00e9hicule \u2014 \u00c9nergie" : title;
            long titleSize = MathUtils.sp(16);
            ColorTokens weight = ColorTokens.titleWeight;
            TextComposables.text(titleText, null, ColorUtils.DEFAULT, titleSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 1597824, 0, 262058);
            // Closes the header row and adds a 4 dp gap before the subtitle.
            CanvasUtils.endNodeThenSpacer(comp, true, modifier, 4.0F, comp);

            String subtitle = settings.label("vehicle_energy_subtitle");
            String subtitleText = StringUtil.isBlank(subtitle)
                    ? "Indique ton type d'\u00e9nergie + capacit\u00e9 + conso pour activer le suivi vocal (\u00ab j'ai fait le plein \u00bb, \u00ab autonomie ? \u00bb)."
                    : subtitle;
            long subtitleSize = MathUtils.sp(12);
            TextComposables.text(subtitleText, null, ColorFactory.color(4287931320L), subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp,
                    24960, 0, 262122);
            RecomposeUtils.spacer(comp, ModifierExtensions.height(modifier, 16.0F));

            // The dropdown handler is remembered once. The flag value 48 fills the onSelect slot
            // (0x30), so only the kind is compared inside the dropdown.
            FuelKind kind = VehicleEnergyCard$lambda$0(configState).getKind();
            Object onKindChange = comp.rememberedValue();
            ComposerEmpty empty = ComposerEmptyHolder.EMPTY;
            if (onKindChange == empty)
            {
                onKindChange = new CallbackStub(22);
                comp.updateRememberedValue(onKindChange);
            }
            FuelKindDropdown(kind, (ValueCallback) onKindChange, comp, 48);

            // Aide spécifique aux motorisations hybrides et électriques
            FuelKind currentKind = VehicleEnergyCard$lambda$0(configState).getKind();
            String helper;
            // Only HYBRID, PHEV and BEV have a helper text. Any other kind leaves helper null and
            // only an empty group is emitted.
            switch (currentKind)
            {
                case HYBRID:
                    helper = settings.label("fuel_hybrid_helper");
                    if (StringUtil.isBlank(helper))
                    {
                        helper = "\ud83d\udd04 L'hybride auto-rechargeant se recharge tout seul en roulant. Tu n'as pas besoin de d\u00e9clarer la recharge \u2014 seulement les pleins essence.";
                    }
                    break;
                case PHEV:
                    helper = settings.label("fuel_phev_helper");
                    if (StringUtil.isBlank(helper))
                    {
                        helper = "\ud83d\udd0c L'hybride rechargeable a une vraie prise. Tu d\u00e9clares les deux sources : les pleins essence ET les recharges batterie.";
                    }
                    break;
                case BEV:
                    helper = settings.label("fuel_bev_helper");
                    if (StringUtil.isBlank(helper))
                    {
                        helper = "\u26a1 100 % \u00e9lectrique. Tu d\u00e9clares les recharges (\u00ab j'ai recharg\u00e9 \u00e0 80 % \u00bb ou \u00ab j'ai mis 25 kWh \u00bb).";
                    }
                    break;
                default:
                    helper = null;
                    break;
            }
            // The helper is preceded by an 8 dp gap and drawn at 11 sp with 14 sp line height.
            if (helper != null)
            {
                CanvasUtils.startGroupThenSpacer(comp, -885895360, modifier, 8.0F, comp);
                TextComposables.text(helper, null, ColorFactory.color(4287931320L), MathUtils.sp(11), null, null, null, 0L, null, null, MathUtils.sp(14), 0, false, 0,
                        0, null, comp, 24960, 48, 260074);
                comp.end(false);
            }
            else
            {
                comp.startReplaceGroup(-885640695);
                comp.end(false);
            }

            // The tank fields appear only for kinds whose hasFuelTank returns true. The battery
            // block below is tested separately, so a kind can show both blocks, one of them, or
            // neither.
            if (VehicleEnergyCard$lambda$0(configState).getKind().hasFuelTank())
            {
                CanvasUtils.startGroupThenSpacer(comp, -885498498, modifier, 12.0F, comp);

                String tankLabel = settings.label("vehicle_tank_capacity_l");
                if (StringUtil.isBlank(tankLabel))
                {
                    tankLabel = "Capacit\u00e9 r\u00e9servoir (litres)";
                }
                // A null capacity shows as an empty field. A stored value shows through
                // String.valueOf, so 50 litres appears as "50.0".
                Float tankCapacityL = VehicleEnergyCard$lambda$0(configState).getTankCapacityL();
                String tankValue = tankCapacityL != null ? String.valueOf(tankCapacityL.floatValue()) : null;
                if (tankValue == null)
                {
                    tankValue = "";
                }
                Object onTankChange = comp.rememberedValue();
                if (onTankChange == empty)
                {
                    onTankChange = new CallbackStub(23);
                    comp.updateRememberedValue(onTankChange);
                }
                // The flag value 384 (0x180) fills the onChange slot, so EnergyField compares only
                // the label and the value.
                EnergyField(tankLabel, tankValue, (ValueCallback) onTankChange, comp, 384);

                // Adds an 8 dp gap before the consumption field and looks up its label.
                String consLabel = AngleMath.spacerThenLabel(modifier, 8.0F, comp, settings, "vehicle_cons_l_100");
                if (StringUtil.isBlank(consLabel))
                {
                    consLabel = "Conso moyenne (L/100km)";
                }
                Float consLitersPer100 = VehicleEnergyCard$lambda$0(configState).getConsLitersPer100();
                String consValue = consLitersPer100 != null ? String.valueOf(consLitersPer100.floatValue()) : null;
                if (consValue == null)
                {
                    consValue = "";
                }
                Object onConsChange = comp.rememberedValue();
                if (onConsChange == empty)
                {
                    onConsChange = new CallbackStub(18);
                    comp.updateRememberedValue(onConsChange);
                }
                EnergyField(consLabel, consValue, (ValueCallback) onConsChange, comp, 384);
                comp.end(false);
            }
            else
            {
                comp.startReplaceGroup(-884626871);
                comp.end(false);
            }

            // The battery fields follow the same null-to-empty and String.valueOf rules as the
            // tank fields.
            if (VehicleEnergyCard$lambda$0(configState).getKind().hasPluggableBattery())
            {
                CanvasUtils.startGroupThenSpacer(comp, -884476831, modifier, 12.0F, comp);

                String batteryLabel = settings.label("vehicle_battery_kwh");
                if (StringUtil.isBlank(batteryLabel))
                {
                    batteryLabel = "Capacit\u00e9 batterie (kWh)";
                }
                // Reads the battery capacity from the current configuration; null leaves the field
                // empty.
                Float batteryCapacityKwh = VehicleEnergyCard$lambda$0(configState).getBatteryCapacityKwh();
                String batteryValue = batteryCapacityKwh != null ? String.valueOf(batteryCapacityKwh.floatValue()) : null;
                if (batteryValue == null)
                {
                    batteryValue = "";
                }
                Object onBatteryChange = comp.rememberedValue();
                if (onBatteryChange == empty)
                {
                    onBatteryChange = new CallbackStub(19);
                    comp.updateRememberedValue(onBatteryChange);
                }
                // Same 384 flag as above, so only the label and value of the battery field are
                // compared.
                EnergyField(batteryLabel, batteryValue, (ValueCallback) onBatteryChange, comp, 384);

                String consLabel = AngleMath.spacerThenLabel(modifier, 8.0F, comp, settings, "vehicle_cons_kwh_100");
                if (StringUtil.isBlank(consLabel))
                {
                    consLabel = "Conso \u00e9lec (kWh/100km)";
                }
                Float consKwhPer100 = VehicleEnergyCard$lambda$0(configState).getConsKwhPer100();
                String consValue = consKwhPer100 != null ? String.valueOf(consKwhPer100.floatValue()) : null;
                if (consValue == null)
                {
                    consValue = "";
                }
                Object onConsChange = comp.rememberedValue();
                if (onConsChange == empty)
                {
                    onConsChange = new CallbackStub(20);
                    comp.updateRememberedValue(onConsChange);
                }
                EnergyField(consLabel, consValue, (ValueCallback) onConsChange, comp, 384);
                comp.end(false);
            }
            else
            {
                comp.startReplaceGroup(-883608087);
                comp.end(false);
            }

            // The state line is drawn when at least one of the remaining litres or the battery
            // percentage is known.
            if (VehicleEnergyCard$lambda$1(energyState).getCurrentLitersEst() == null
                    && VehicleEnergyCard$lambda$1(energyState).getCurrentSocPercent() == null)
            {
                comp.startReplaceGroup(-883196407);
                comp.end(false);
            }
            else
            {
                // Adds a 16 dp gap, then draws the state line from the current litres and
                // percentage.
                CanvasUtils.startGroupThenSpacer(comp, -883446267, modifier, 16.0F, comp);
                EnergyStateLine(VehicleEnergyCard$lambda$0(configState), VehicleEnergyCard$lambda$1(energyState).getCurrentLitersEst(),
                        VehicleEnergyCard$lambda$1(energyState).getCurrentSocPercent(), comp, 0);
                comp.end(false);
            }

            // Le premier bouton n'a de sens que pour un véhicule motorisé
            MutableState2 vehicleTypeState = StateHelpers.collectAsState(settings.getVehicleTypeFlow(), comp, 0);
            // VehicleType is read from its own collected flow. Any type other than BICYCLE and
            // PEDESTRIAN counts as motorized.
            boolean motorized = VehicleEnergyCard$lambda$2$0$14(vehicleTypeState) != AppSettings.VehicleType.BICYCLE
                    && VehicleEnergyCard$lambda$2$0$14(vehicleTypeState) != AppSettings.VehicleType.PEDESTRIAN;
            // The primary button needs both a non-null callback and a motorized vehicle type.
            if (onMarkCharge != null && motorized)
            {
                CanvasUtils.startGroupThenSpacer(comp, -882640949, modifier, 12.0F, comp);
                GraphicsHelper.primaryButton(onMarkCharge, ModifierExtensions.fillMaxWidth(modifier, 1.0F), false, null, null, null, null,
                        ComposableSingletons$VehicleEnergyCardKt.INSTANCE.getLambda$_313030688$app(), comp, 805306416, 508);
                comp.end(false);
            }
            else
            {
                comp.startReplaceGroup(-881781815);
                comp.end(false);
            }

            // The outlined button depends only on its callback being non-null, whatever the
            // vehicle type.
            if (onMarkFullTank != null)
            {
                CanvasUtils.startGroupThenSpacer(comp, -881646593, modifier, 12.0F, comp);
                GraphicsHelper.outlinedButton(onMarkFullTank, ModifierExtensions.fillMaxWidth(modifier, 1.0F), false, null, null, null,
                        ComposableSingletons$VehicleEnergyCardKt.INSTANCE.getLambda$_1847130260$app(), comp, 805306416,
                        508);
                comp.end(false);
            }
            else
            {
                comp.startReplaceGroup(-880806679);
                comp.end(false);
            }

            // Closes the padded column opened at the start of the body.
            comp.end(true);
        }
        else
        {
            comp.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Parses the battery capacity text and stores the result. What the store receives for blank or
     * non-numeric text depends on NumberParser.toFloatOrNull.
     */
    private static final Unit2 VehicleEnergyCard$lambda$2$0$11$0(String text)
    {
        VehicleEnergyStore.INSTANCE.setBatteryCapacityKwh(NumberParser.toFloatOrNull(text));
        return Unit2.INSTANCE;
    }

    private static final Unit2 VehicleEnergyCard$lambda$2$0$13$0(String text)
    {
        VehicleEnergyStore.INSTANCE.setConsKwhPer100(NumberParser.toFloatOrNull(text));
        return Unit2.INSTANCE;
    }

    /**
     * Current vehicle type, read from the collected settings state.
     */
    private static final AppSettings.VehicleType VehicleEnergyCard$lambda$2$0$14(State2 state)
    {
        return (AppSettings.VehicleType) state.getValue();
    }

    /**
     * Stores the chosen fuel kind in the store.
     */
    private static final Unit2 VehicleEnergyCard$lambda$2$0$2$0(FuelKind kind)
    {
        VehicleEnergyStore.INSTANCE.setKind(kind);
        return Unit2.INSTANCE;
    }

    /**
     * Parses the tank capacity text and stores the result, with the same parsing rule as the
     * battery field.
     */
    private static final Unit2 VehicleEnergyCard$lambda$2$0$7$0(String text)
    {
        VehicleEnergyStore.INSTANCE.setTankCapacityL(NumberParser.toFloatOrNull(text));
        return Unit2.INSTANCE;
    }

    /**
     * Parses the litres-per-100-km text and stores the result.
     */
    private static final Unit2 VehicleEnergyCard$lambda$2$0$9$0(String text)
    {
        VehicleEnergyStore.INSTANCE.setConsLitersPer100(NumberParser.toFloatOrNull(text));
        return Unit2.INSTANCE;
    }

    /**
     * Re-entry point for the card: it passes defaults through unchanged, so omitted arguments are
     * resolved again on the next run.
     */
    private static final Unit2 VehicleEnergyCard$lambda$3(Modifier2 modifier, Callback onMarkFullTank, Callback onMarkCharge, int changed, int defaults,
            ComposerApi composer, int ignored)
    {
        VehicleEnergyCard(modifier, onMarkFullTank, onMarkCharge, composer, RecomposeUtils.updateChangedFlags(changed | 1), defaults);
        return Unit2.INSTANCE;
    }

    /**
     * Public forwarder to the EnergyField re-entry point.
     */
    public static Unit2 energyFieldRecompose(String label, String value, ValueCallback onChange, int changed, ComposerApi composer, int ignored)
    {
        return EnergyField$lambda$1(label, value, onChange, changed, composer, ignored);
    }

    /**
     * Public forwarder that draws the trailing icon from the expanded flag.
     */
    public static Unit2 expandedIconContent(MutableState2 expanded, ComposerApi composer, int changed)
    {
        return FuelKindDropdown$lambda$4$1(expanded, composer, changed);
    }

    public static Unit2 fuelKindItemText(FuelKind kind, ComposerApi composer, int changed)
    {
        return FuelKindDropdown$lambda$4$3$0$0(kind, composer, changed);
    }

    /**
     * Public forwarder for the expanded toggle; requested has no effect on the result.
     */
    public static Unit2 toggleExpanded(MutableState2 expanded, boolean requested)
    {
        return FuelKindDropdown$lambda$3$0(expanded, requested);
    }

    public static Unit2 energyStateLineRecompose(VehicleEnergyConfig cfg, Float litersEst, Float socPct, int changed, ComposerApi composer, int ignored)
    {
        return EnergyStateLine$lambda$1(cfg, litersEst, socPct, changed, composer, ignored);
    }

    /**
     * Public forwarder to the card re-entry point.
     */
    public static Unit2 vehicleEnergyCardRecompose(Modifier2 modifier, Callback onMarkFullTank, Callback onMarkCharge, int changed, int defaults,
            ComposerApi composer, int ignored)
    {
        return VehicleEnergyCard$lambda$3(modifier, onMarkFullTank, onMarkCharge, changed, defaults, composer, ignored);
    }

    /**
     * Public forwarder for the litres-per-100-km text handler.
     */
    public static Unit2 onConsLitersPer100Changed(String text)
    {
        return VehicleEnergyCard$lambda$2$0$9$0(text);
    }

    public static Unit2 energyFieldLabel(String label, ComposerApi composer, int changed)
    {
        return EnergyField$lambda$0(label, composer, changed);
    }

    public static Unit2 fuelKindMenuItems(ValueCallback onSelect, MutableState2 expanded, ColumnScope scope, ComposerApi composer, int changed)
    {
        return FuelKindDropdown$lambda$4$3(onSelect, expanded, scope, composer, changed);
    }

    public static Unit2 onBatteryCapacityChanged(String text)
    {
        return VehicleEnergyCard$lambda$2$0$11$0(text);
    }

    public static Unit2 fuelKindDropdownBox(FuelKind kind, MutableState2 expanded, ValueCallback onSelect, DropdownScope scope, ComposerApi composer, int changed)
    {
        return FuelKindDropdown$lambda$4(kind, expanded, onSelect, scope, composer, changed);
    }

    public static Unit2 onFuelKindChanged(FuelKind kind)
    {
        return VehicleEnergyCard$lambda$2$0$2$0(kind);
    }

    /**
     * Maps each of the seven handled kinds to its AppSettings label, or to a built-in fallback
     * when that label is blank. composer and changed are not read.
     */
    private static final String labelFor(FuelKind kind, ComposerApi composer, int changed)
    {
        String label;
        switch (kind)
        {
            case HYBRID:
                label = AppSettings.INSTANCE.label("fuel_hybrid");
                if (StringUtil.isBlank(label))
                {
                    label = "\ud83d\ude97 Hybride auto-rechargeant";
                }
                break;
            case PHEV:
                label = AppSettings.INSTANCE.label("fuel_phev");
                if (StringUtil.isBlank(label))
                {
                    label = "\ud83d\udd0c Hybride rechargeable (PHEV)";
                }
                break;
            case BEV:
                label = AppSettings.INSTANCE.label("fuel_bev");
                if (StringUtil.isBlank(label))
                {
                    label = "\ud83d\udd0b 100 % \u00e9lectrique";
                }
                break;
            case GASOLINE:
                label = AppSettings.INSTANCE.label("fuel_gasoline");
                if (StringUtil.isBlank(label))
                {
                    label = "\u26fd Essence (SP95/SP98/E10)";
                }
                break;
            case DIESEL:
                label = AppSettings.INSTANCE.label("fuel_diesel");
                if (StringUtil.isBlank(label))
                {
                    label = "\u26fd Diesel / Gazole";
                }
                break;
            case LPG:
                label = AppSettings.INSTANCE.label("fuel_lpg");
                if (StringUtil.isBlank(label))
                {
                    label = "\u26fd GPL";
                }
                break;
            case CNG:
                label = AppSettings.INSTANCE.label("fuel_cng");
                if (StringUtil.isBlank(label))
                {
                    label = "\u26fd GNV / CNG";
                }
                break;
            // Reached only for a constant that none of the seven cases above handles.
            default:
                ErrorHelper.noWhenBranchMatched();
                return null;
        }
        return label;
    }

    public static Unit2 onConsKwhPer100Changed(String text)
    {
        return VehicleEnergyCard$lambda$2$0$13$0(text);
    }

    public static Unit2 fuelKindDropdownRecompose(FuelKind kind, ValueCallback onSelect, int changed, ComposerApi composer, int ignored)
    {
        return FuelKindDropdown$lambda$5(kind, onSelect, changed, composer, ignored);
    }

    /**
     * Public forwarder that closes the menu.
     */
    public static Unit2 dismissMenu(MutableState2 expanded)
    {
        return FuelKindDropdown$lambda$4$2$0(expanded);
    }

    public static Unit2 vehicleEnergyCardContent(Callback onMarkCharge, Callback onMarkFullTank, State2 configState, State2 energyState, ColumnScope scope,
            ComposerApi composer, int changed)
    {
        return VehicleEnergyCard$lambda$2(onMarkCharge, onMarkFullTank, configState, energyState, scope, composer, changed);
    }

    public static Unit2 onTankCapacityChanged(String text)
    {
        return VehicleEnergyCard$lambda$2$0$7$0(text);
    }

    /**
     * Public forwarder for a menu click: it reports the kind and then closes the menu.
     */
    public static Unit2 onFuelKindItemSelected(ValueCallback onSelect, FuelKind kind, MutableState2 expanded)
    {
        return FuelKindDropdown$lambda$4$3$0$1$0(onSelect, kind, expanded);
    }

    /**
     * Public forwarder for the anchor field's change handler, which discards the text.
     */
    public static Unit2 ignoreTextChange(String text)
    {
        return FuelKindDropdown$lambda$4$0$0(text);
    }
}
