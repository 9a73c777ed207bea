/*
 * Draws a row inside the caller's box, anchored at centre-start 16 from the start and tempBtnY
 * from the top. The row holds weatherTemp as large text, a 6-wide spacer, then outTempVal followed
 * by a degree sign. onTempBtnClick and useTripLeftPad may be omitted through $default, which
 * resolves them to null and false. A null handler leaves the row unclickable. With useTripLeftPad
 * the row gets a rounded dark backing with inner padding and a white temperature. A restart scope
 * replays the call using the resolved values.
 */
package com.eltatec.app.ui.screens;

import unnamed.Alignment;
import unnamed.Arrangement;
import unnamed.BackgroundModifiers;
import unnamed.BiasAlignment;
import unnamed.BoxScope;
import unnamed.Clickables;
import unnamed.ColorFactory;
import unnamed.ColorUtils;
import unnamed.ComposeNodeSetters;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.CornerShapes;
import unnamed.FontWeight;
import unnamed.Function0;
import unnamed.GraphicsHelper;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.NodeFactory;
import unnamed.PaddingHelper;
import unnamed.PaddingKt;
import unnamed.RecomposeUtils;
import unnamed.RestartScope;
import unnamed.RowMeasurePolicy;
import unnamed.RowMeasurePolicyFactory;
import unnamed.TextComposables;
import unnamed.TextUnits;
import unnamed.TintColors;
import unnamed.Unit;
import unnamed.Updater;
import unnamed.VerticalAlignment;

public final class WeatherChipKt {
    public static final void WeatherChip__b7W0Lw(BoxScope boxScope, String weatherTemp, int outTempVal, float tempBtnY,
            boolean isLandscape, Function0 onTempBtnClick, boolean useTripLeftPad, Composer composer, int $changed,
            int $default) {
        int dirty = $changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(423491266);
        if (($changed & 6) == 0) {
            dirty = (composerImpl.changed(boxScope) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composerImpl.changed(weatherTemp) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composerImpl.changed(outTempVal) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(tempBtnY) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(isLandscape) ? 16384 : 8192;
        }
        // Bit 0x10 of $default marks the click handler as omitted. Its group is then fixed as
        // unchanged, and it becomes null inside the body. All three branches start from the passed
        // handler; only the middle one compares it with the previous one.
        int clickDefault = $default & 0x10;
        Function0 onClick;
        if (clickDefault != 0) {
            dirty |= 0x30000;
            onClick = onTempBtnClick;
        } else if ((0x30000 & $changed) == 0) {
            onClick = onTempBtnClick;
            dirty |= composerImpl.changedInstance(onTempBtnClick) ? 131072 : 65536;
        } else {
            onClick = onTempBtnClick;
        }
        // Bit 0x20 of $default does the same for useTripLeftPad, which then defaults to false.
        int padDefault = $default & 0x20;
        if (padDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & $changed) == 0) {
            dirty |= composerImpl.changed(useTripLeftPad) ? 1048576 : 524288;
        }
        // The mask 0x92493 covers the force bit and the "same" bits of all seven parameters. The
        // body is skipped only when dirty masks to 599186.
        if (composerImpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            if (clickDefault != 0) {
                onClick = null;
            }
            if (padDefault != 0) {
                useTripLeftPad = false;
            }
            BiasAlignment centerStart = Alignment.centerStart;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier padding = PaddingKt.paddingDefault(boxScope.align(modifier, centerStart), 16.0F, tempBtnY, 0.0F, 0.0F, 12);
            // With the flag set, the row is first offset, then clipped to a 12-corner rounded
            // shape, filled, and finally given 10 by 6 inner padding. The padding comes after the
            // fill, so the text stays inside the backing.
            if (useTripLeftPad) {
                // Rounded dark chip background
                padding = PaddingKt.paddingSymmetric(BackgroundModifiers.background(
                        PaddingHelper.clip(padding, CornerShapes.roundedCornerShape(12.0F)),
                        ColorFactory.color(3859828590L), GraphicsHelper.RectangleShape), 10.0F, 6.0F);
            }
            // The row is clickable only when a handler exists, so an omitted handler leaves it
            // without any click behaviour.
            Modifier chipModifier = onClick != null ? Clickables.clickable(padding, false, null, onClick, 15) : padding;
            VerticalAlignment centerVertically = Alignment.centerVertically;
            RowMeasurePolicy rowMeasurePolicy = RowMeasurePolicyFactory.rowMeasurePolicy(Arrangement.start,
                    centerVertically, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ColorFactory.materialize(composerImpl, chipModifier);
            NodeFactory constructor = ComposeNodeSetters.Constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeNodeSetters.SetMeasurePolicy, rowMeasurePolicy);
            Updater.set(composerImpl, ComposeNodeSetters.SetCompositionLocals, currentCompositionLocalMap);
            Integer compositeKeyHashValue = compositeKeyHash;
            Updater.set(composerImpl, ComposeNodeSetters.SetCompositeHash, compositeKeyHashValue);
            Updater.init(composerImpl, ComposeNodeSetters.InitNode);
            Updater.set(composerImpl, ComposeNodeSetters.SetApplier, materialized);
            // Shifting dirty right by 3 moves weatherTemp's group (bits 4 to 6) into Text's first
            // slot. For example, a changed string (32) becomes 4, so Text treats it as changed.
            TextComposables.Text(weatherTemp, null, 0L, TextUnits.sp(isLandscape ? 28 : 38), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composerImpl, dirty >> 3 & 0xe, 0, 262126);
            RecomposeUtils.Spacer(composerImpl, ModifierExtensions.width(modifier, 6.0F));
            // Integer concatenation, so -3 gives "-3°".
            String temperatureText = outTempVal + "\u00b0";
            long temperatureColor;
            // The white branch opens and closes an empty replace group; the other branch takes a
            // tint from tintColorAt under its own key. This keeps the slot table consistent when
            // the flag flips.
            if (useTripLeftPad) {
                composerImpl.startReplaceGroup(-200605597);
                composerImpl.end(false);
                temperatureColor = ColorUtils.white;
            } else {
                temperatureColor = TintColors.tintColorAt(composerImpl, -200605239, composerImpl, 0, false);
            }
            TextComposables.Text(temperatureText, null, temperatureColor, isLandscape ? TextUnits.sp(24) : TextUnits.sp(32),
                    null, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572864, 0,
                    262058);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Both values may have been replaced by defaults above, so they are copied into final
            // locals for the restart block. Because $default is replayed as well, the defaults
            // still apply on restart.
            Function0 clickHandler = onClick;
            boolean showBackground = useTripLeftPad;
            restartScope.block = (restartComposer, force) -> lambda$made$0(boxScope, weatherTemp, outTempVal, tempBtnY,
                    isLandscape, clickHandler, showBackground, $changed, $default, (Composer) restartComposer,
                    (Integer) force);
        }
    }

    private static final Unit WeatherChip__b7W0Lw$lambda$3(BoxScope boxScope, String weatherTemp, int outTempVal,
            float tempBtnY, boolean isLandscape, Function0 onTempBtnClick, boolean useTripLeftPad, int $changed,
            int $default, Composer composer, int force) {
        // Sets the force bit and replays $default, so the resolved defaults are computed the same
        // way again.
        WeatherChip__b7W0Lw(boxScope, weatherTemp, outTempVal, tempBtnY, isLandscape, onTempBtnClick, useTripLeftPad,
                composer, RecomposeUtils.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static Unit lambda$made$0(BoxScope boxScope, String weatherTemp, int outTempVal, float tempBtnY,
            boolean isLandscape, Function0 onTempBtnClick, boolean useTripLeftPad, int $changed, int $default,
            Composer composer, int force) {
        // Forwards every argument unchanged to the restart helper above.
        return WeatherChip__b7W0Lw$lambda$3(boxScope, weatherTemp, outTempVal, tempBtnY, isLandscape, onTempBtnClick,
                useTripLeftPad, $changed, $default, composer, force);
    }
}
