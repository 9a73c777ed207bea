/*
 * Shows a rounded panel near the top centre of the caller's box with an uppercased toll-road title
 * over a distance line. The distance is in metres below 1000 and in kilometres from 1000 up. The
 * panel's top offset starts at 60 plus tollPanelTopExtra. It is pushed further down when
 * hasCorSnackbar is true, by a larger amount in portrait. The outer function places a Surface and
 * hands its content to a composable lambda built from TollPanelBody. The body itself lives in the
 * private lambda method, which tollPanelContent exposes. A restart scope replays the outer call
 * with the same arguments and $default.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;

import java.util.Arrays;
import java.util.Locale;

import unnamed.Alignment;
import unnamed.Arrangement;
import unnamed.BoxScope;
import unnamed.ColorFactory;
import unnamed.ColorUtils;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnMeasurePolicyFactory;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeNodeSetters;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.CornerShapes;
import unnamed.FontWeight;
import unnamed.HorizontalAlignment;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.NodeFactory;
import unnamed.PaddingKt;
import unnamed.RecomposeUtils;
import unnamed.RestartScope;
import unnamed.SurfaceHelper;
import unnamed.TextComposables;
import unnamed.TextUnits;
import unnamed.TollPanelBody;
import unnamed.Unit;
import unnamed.Updater;

public final class TollPanelKt {
    public static final void TollPanel_FJfuzF0(BoxScope boxScope, int tollResultDistance, boolean isLandscape,
            boolean hasCorSnackbar, float tollPanelTopExtra, Composer composer, int $changed, int $default) {
        int dirty = $changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(449248119);
        if (($changed & 6) == 0) {
            dirty = (composerImpl.changed(boxScope) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composerImpl.changed(tollResultDistance) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composerImpl.changed(isLandscape) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(hasCorSnackbar) ? 2048 : 1024;
        }
        // Bit 8 of $default marks tollPanelTopExtra as omitted. Its group is then set to 0x6000 so
        // it never counts as changed, and the value is replaced by 0 inside the body.
        int topExtraDefault = $default & 8;
        if (topExtraDefault != 0) {
            dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(tollPanelTopExtra) ? 16384 : 8192;
        }
        // The body runs unless the force bit is clear and all five "same" bits are set, which is
        // when dirty masks to 9362. Otherwise skipToGroupEnd keeps the previous panel.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (topExtraDefault != 0) {
                tollPanelTopExtra = 0.0F;
            }
            float tollPanelTop = 60.0F + tollPanelTopExtra;
            // Move the panel below the snackbar when one is shown
            float topOffset = hasCorSnackbar ? tollPanelTop + (isLandscape ? 64.0F : 96.0F) + 8.0F : tollPanelTop;
            Modifier padding = PaddingKt.paddingDefault(boxScope.align(ModifierCompanion.INSTANCE, Alignment.topCenter),
                    0.0F, topOffset, 16.0F, 0.0F, 9);
            long backgroundColor = ColorUtils.withAlpha(0.95F, ColorFactory.color(4294947584L));
            // The content is wrapped in a keyed composable lambda holding tollResultDistance and
            // isLandscape, so the panel body picks up those two values.
            SurfaceHelper.Surface(padding, CornerShapes.roundedCornerShape(8.0F), backgroundColor, 0L, 0.0F, 0.0F, null,
                    ComposableLambdaFactory.composableLambda(1771462354,
                            new TollPanelBody(tollResultDistance, isLandscape), composerImpl),
                    composerImpl, 12583296, 120);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart block needs an effectively final copy because tollPanelTopExtra may have
            // been reassigned above. $default is passed along too, so the default is applied again
            // on restart.
            float topExtra = tollPanelTopExtra;
            restartScope.block = (restartComposer, force) -> lambda$made$0(boxScope, tollResultDistance, isLandscape,
                    hasCorSnackbar, topExtra, $changed, $default, (Composer) restartComposer, (Integer) force);
        }
    }

    private static final Unit TollPanel_FJfuzF0$lambda$0(boolean isLandscape, int tollResultDistance,
            Composer composer, int $changed) {
        // The lambda receives a 2-bit change word: it skips only when the force bit is clear and
        // the word says unchanged (2).
        boolean shouldRun = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Modifier modifier = PaddingKt.paddingSymmetric(ModifierCompanion.INSTANCE, 12.0F, 6.0F);
            HorizontalAlignment centerHorizontally = Alignment.centerHorizontally;
            // The column is padded 12 horizontally and 6 vertically, stacks from the top and
            // centres its children horizontally.
            ColumnMeasurePolicy columnMeasurePolicy = ColumnMeasurePolicyFactory.columnMeasurePolicy(Arrangement.top,
                    centerHorizontally, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ColorFactory.materialize(composerImpl, modifier);
            NodeFactory constructor = ComposeNodeSetters.Constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeNodeSetters.SetMeasurePolicy, columnMeasurePolicy);
            Updater.set(composerImpl, ComposeNodeSetters.SetCompositionLocals, currentCompositionLocalMap);
            Integer compositeKeyHashValue = compositeKeyHash;
            Updater.set(composerImpl, ComposeNodeSetters.SetCompositeHash, compositeKeyHashValue);
            Updater.init(composerImpl, ComposeNodeSetters.InitNode);
            Updater.set(composerImpl, ComposeNodeSetters.SetApplier, materialized);
            // Uppercasing with Locale.ROOT gives the same title whatever the device locale.
            String title = AppSettings.INSTANCE.label("toll_road").toUpperCase(Locale.ROOT);
            long textColor = ColorUtils.black;
            TextComposables.Text(title, null, textColor, isLandscape ? TextUnits.sp(14) : TextUnits.sp(16), null,
                    FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1573248, 0, 262058);
            // From 1000 up the distance is shown in kilometres with one decimal, so 1530 becomes
            // "1.5 km"; 999 becomes "999 m". String.format uses the default locale, so the decimal
            // separator can differ between devices.
            TextComposables.Text(tollResultDistance >= 1000
                    ? String.format("%.1f km", Arrays.copyOf(new Object[]{Float.valueOf(tollResultDistance / 1000.0F)}, 1))
                    : String.format("%d m", Arrays.copyOf(new Object[]{Integer.valueOf(tollResultDistance)}, 1)), null,
                    textColor, isLandscape ? TextUnits.sp(12) : TextUnits.sp(14), null, FontWeight.medium, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 1573248, 0, 262058);
            // Closes the column node opened above.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit TollPanel_FJfuzF0$lambda$1(BoxScope boxScope, int tollResultDistance,
            boolean isLandscape, boolean hasCorSnackbar, float tollPanelTopExtra, int $changed, int $default,
            Composer composer, int force) {
        // Like the other restart helpers, this sets the force bit and reuses $default so defaults
        // resolve the same way.
        TollPanel_FJfuzF0(boxScope, tollResultDistance, isLandscape, hasCorSnackbar, tollPanelTopExtra, composer,
                RecomposeUtils.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static Unit lambda$made$0(BoxScope boxScope, int tollResultDistance, boolean isLandscape,
            boolean hasCorSnackbar, float tollPanelTopExtra, int $changed, int $default, Composer composer, int force) {
        return TollPanel_FJfuzF0$lambda$1(boxScope, tollResultDistance, isLandscape, hasCorSnackbar, tollPanelTopExtra,
                $changed, $default, composer, force);
    }

    /**
     * Forwards to the panel body with the same arguments and change flags.
     */
    public static Unit tollPanelContent(boolean isLandscape, int tollResultDistance, Composer composer, int $changed) {
        return TollPanel_FJfuzF0$lambda$0(isLandscape, tollResultDistance, composer, $changed);
    }
}
