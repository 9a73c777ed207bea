/*
 * Builds the offline-packs screen from composer calls: a header with a back button, a stored-size
 * summary, a Wi-Fi-only switch, an around-me card with radius chips, and two lists of region cards
 * split by whether the region id starts with "fr_". OfflinePacksScreen collects the manager's
 * download state and pack map and keeps the radius, the Wi-Fi flag and the id of the pack awaiting
 * removal in remembered state. RegionCard and AroundMeCard each keep only the Running or
 * WaitingForWifi state whose region matches their own and hand it to ActionRow, which draws
 * progress, cancel, forget or start controls. A non-null selected id opens a confirm dialog whose
 * confirm button calls forget.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.data.OfflinePackManager;
import com.eltatec.app.data.OfflineRegion;
import com.eltatec.app.data.OfflineRegionCatalog;
import com.eltatec.app.ui.theme.TokensKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import unnamed.ActionRowUpdate;
import unnamed.Alignment3;
import unnamed.Arrangement2;
import unnamed.AroundMeCardUpdate;
import unnamed.AroundMeStartThunk;
import unnamed.BackgroundModifiers;
import unnamed.BoxLayout;
import unnamed.BoxMeasurePolicy;
import unnamed.ButtonColorDefaults;
import unnamed.ButtonColorSet;
import unnamed.ButtonDefaults;
import unnamed.Callback;
import unnamed.CancelThunk;
import unnamed.ChipDefaults;
import unnamed.ChipLambda;
import unnamed.ClearThunk;
import unnamed.ClickAction;
import unnamed.ClickLambda;
import unnamed.ClickLambda2;
import unnamed.ClipHelper;
import unnamed.ColorFactory;
import unnamed.ColorSchemeLocals;
import unnamed.ColorUtils;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnMeasurePolicyFactory;
import unnamed.CommonHelpers;
import unnamed.ComposableLambda;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeNodeCompanion;
import unnamed.ComposeNodeSetters;
import unnamed.Composer2;
import unnamed.ComposerEmpty;
import unnamed.ComposerEmptyHolder;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalKey;
import unnamed.CompositionLocalMap2;
import unnamed.ConfirmForgetThunk;
import unnamed.CornerSize;
import unnamed.DpFactory;
import unnamed.Equality;
import unnamed.FlagUpdate;
import unnamed.FloatStateFactory;
import unnamed.FontWeightKeys;
import unnamed.ForgetLambda;
import unnamed.Function22;
import unnamed.HorizontalAlignment;
import unnamed.IconComposables;
import unnamed.IconResources;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.IntState;
import unnamed.LayoutShortcuts;
import unnamed.LayoutWeightElement;
import unnamed.LocationIcons;
import unnamed.AlignmentFunction;
import unnamed.Marker2;
import unnamed.MathUtils;
import unnamed.MeasurePolicy2;
import unnamed.MiscHelpers;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.MutableFloatState2;
import unnamed.MutableIntState;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.PaddingHelper;
import unnamed.PathBuilder;
import unnamed.PathFillTypes;
import unnamed.PlaceholderIconCallback;
import unnamed.Preconditions;
import unnamed.ProgressIndicators;
import unnamed.ProgressThunk;
import unnamed.RadiusCallback;
import unnamed.RegionCardUpdate;
import unnamed.RegionStartThunk;
import unnamed.RegionToggleThunk;
import unnamed.RoundedShape;
import unnamed.ScopeUpdateScope2;
import unnamed.ScreenUpdate;
import unnamed.SectionUpdate;
import unnamed.SolidColorBrush;
import unnamed.SpacedArrangement;
import unnamed.SpacerIcons;
import unnamed.Spacers;
import unnamed.State2;
import unnamed.StringExt;
import unnamed.StringMath;
import unnamed.SurfaceCard;
import unnamed.SwitchDefaults;
import unnamed.TextComposables;
import unnamed.ThemeColors;
import unnamed.ToggleLambda;
import unnamed.TotalCardLambda;
import unnamed.UiHelpers;
import unnamed.Unit2;
import unnamed.ValueSetter;
import unnamed.Vertical;
import unnamed.VerticalAlignment;
import unnamed.VerticalArrangement;
import unnamed.WifiIcons;

/**
 * Holds only static members. The private methods named after a composable hold the real bodies,
 * and the public one-line methods forward to them with the same parameter order. Changing a
 * private signature therefore means changing its public forwarder as well, and every caller that
 * builds the update and thunk objects with those arguments.
 */
public final class OfflinePacksScreenKt {
    // Entry points invoked by the generated lambda and restart classes.
    public static Unit2 onFrRegionCancel(OfflinePackManager manager) {
        return OfflinePacksScreen$lambda$9$12$0(manager);
    }

    /**
     * Draws the bottom row of a card in one of three forms: a waiting row when waiting is
     * non-null, a progress row when running is non-null, and otherwise a start button with an
     * optional forget button before it. waiting is tested first, so it wins when both are
     * non-null. Both callers pass whether the pack is already stored as selectedStartedFromHere:
     * RegionCard passes its isCurrent and AroundMeCard its pickMode. The isCurrent argument ends
     * up as the start button's third argument; RegionCard always passes true and AroundMeCard
     * passes lat != null.
     */
    private static final void ActionRow(OfflinePackManager.DownloadState.Running running,
            OfflinePackManager.DownloadState.WaitingForWifi waiting, boolean selectedStartedFromHere,
            boolean isCurrent, ClickAction startAction, ClickAction cancelAction, ClickAction forgetAction,
            Composer2 composer, int changed, int defaults) {
        Vertical startArrangement = Arrangement2.start;
        HorizontalAlignment centerVertically = Alignment3.centerVertically;
        ComposerImpl impl = (ComposerImpl) composer;
        // Opens the restart group closed by endRestartGroup. The waiting branch closes it itself
        // and returns early, and the other paths close it in the shared tail, so each normal path
        // reaches endRestartGroup once.
        impl.startRestartGroup(798409734);
        int dirty;
        // Each parameter owns a three-bit slot in dirty; slot k starts at bit 3k+1, and 2 shifted
        // by 3k means unchanged while 4 shifted by 3k means changed. If the caller already filled
        // a slot in changed, that value is kept as is; otherwise the composer compares the
        // argument with the last one. running is slot 0, so it yields 2 or 4.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(running) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 1 of defaults means the caller left waiting at its default. Its slot is then filled
        // with 0x30, both bits set, whose low bit reads as unchanged in the skip test below, and
        // waiting2 is replaced with null once the body runs.
        int waitingDefaulted = defaults & 2;
        OfflinePackManager.DownloadState.WaitingForWifi waiting2;
        if (waitingDefaulted != 0) {
            dirty |= 0x30;
            waiting2 = waiting;
        } else if ((changed & 0x30) == 0) {
            waiting2 = waiting;
            dirty |= impl.changed(waiting) ? 32 : 16;
        } else {
            waiting2 = waiting;
        }
        // selectedStartedFromHere is slot 2 (bits 7 to 9) and isCurrent slot 3 (bits 10 to 12),
        // hence 128 or 256 and 1024 or 2048.
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedBoolean(selectedStartedFromHere) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedBoolean(isCurrent) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changedInstance(startAction) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.changedInstance(cancelAction) ? 131072 : 65536;
        }
        // forgetAction is slot 6 (bits 19 to 21), hence 524288 for unchanged and 1048576 for
        // changed; startAction and cancelAction take slots 4 and 5 above.
        int dirty2 = (0x180000 & changed) == 0 ? dirty | (impl.changedInstance(forgetAction) ? 1048576 : 524288)
                : dirty;
        ScopeUpdateScope2 scope;
        ActionRowUpdate update;
        // 0x92493 keeps bit 0 and the low bit of each of the seven slots; the masked value equals
        // 599186 (0x92492) only when every slot reads unchanged and bit 0 is clear. The second
        // argument is therefore true when at least one argument changed, and bit 0 travels
        // separately as the force flag. Example: if only isCurrent flipped, its slot holds 2048,
        // bit 10 is clear, the masked value differs, and the body runs.
        if (impl.shouldExecute(dirty2 & 1, (dirty2 & 0x92493) != 599186)) {
            if (waitingDefaulted != 0) {
                waiting2 = null;
            }
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            ComposerEmpty empty = ComposerEmptyHolder.EMPTY;
            // Stays 0 when total is zero or negative, so no division by zero happens; the running
            // branch reuses this same 0 as its fallback.
            float progress = 0.0F;
            if (waiting2 != null) {
                impl.startReplaceGroup(-104148918);
                if (waiting2.getTotal() > 0) {
                    // Both counts are cast before dividing, so the fraction is not truncated.
                    // Example: done 30 and total 120 give 0.25; done 120 and total 120 give 1.0.
                    progress = (float) waiting2.getDone() / waiting2.getTotal();
                }
                // Every layout node in this class follows one sequence: build the measure policy,
                // read the composite key hash and the current local map, materialize the modifier,
                // then startNode, createNode while inserting or useNode when reusing, and push
                // policy, locals, key hash and modifier through the node setters. The matching
                // end(true) closes the node; end(false) closes a plain group.
                BoxMeasurePolicy rowPolicy = BoxLayout.rowPolicy(startArrangement, centerVertically, impl, 48);
                int keyHash = Long.hashCode(impl.compositeKeyHash);
                CompositionLocalMap2 localMap = impl.currentCompositionLocalMap();
                Modifier2 materialized = ColorFactory.materialize(impl, modifier);
                ComposeNodeCompanion.Companion.getClass();
                NodeFactory factory = ComposeNodeSetters.factory;
                impl.startNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                NodeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                CommonHelpers.updateValue(impl, setMeasurePolicy, rowPolicy);
                NodeSetter setLocalMap = ComposeNodeSetters.setLocalMap;
                CommonHelpers.updateValue(impl, setLocalMap, localMap);
                Integer keyHashBoxed = keyHash;
                NodeSetter setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                CommonHelpers.updateValue(impl, setKeyHash, keyHashBoxed);
                ValueSetter initialize = ComposeNodeSetters.initialize;
                CommonHelpers.attachListener(impl, initialize);
                NodeSetter setModifier = ComposeNodeSetters.setModifier;
                CommonHelpers.updateValue(impl, setModifier, materialized);
                ImageVector waitingIcon = IconResources.noWifiIcon();
                CompositionLocalKey colorsKey = ColorSchemeLocals.current;
                // Icon and label both take the variant color from the theme read through the
                // composition local, while the progress fill below uses the same variant; the
                // running branch uses the accent token instead.
                long variant = ((ThemeColors) impl.consume(colorsKey)).variant;
                IconComposables.icon(waitingIcon, null, ModifierExtensions.squareSize(modifier, 20.0F), variant, impl,
                        432, 0);
                Spacers.spacer(impl, ModifierExtensions.width(modifier, 6.0F));
                TextComposables.text(AppSettings.INSTANCE.label("offline_waiting_for_wifi"), null,
                        ((ThemeColors) impl.consume(colorsKey)).variant, MathUtils.sp(12), null, FontWeightKeys.bold,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1597440, 0, 262058);
                LayoutShortcuts.endThenSpacer(impl, true, modifier, 6.0F, impl);
                // The progress thunk is rebuilt only when progress differs from the value seen
                // last time or on the first pass, so the indicator keeps the same instance while
                // the value holds. Removing the changedFloat key would freeze the bar at its first
                // value.
                boolean progressChanged = impl.changedFloat(progress);
                Object remembered = impl.rememberedValue();
                if (progressChanged || remembered == empty) {
                    remembered = new ProgressThunk(progress, 7);
                    impl.updateRememberedValue(remembered);
                }
                // The track is the muted text color at 20 percent alpha, shared with the running
                // branch so both bars look alike apart from the fill.
                ProgressIndicators.linearProgress((ClickAction) remembered, ModifierExtensions.fillMaxWidth(modifier, 1.0F),
                        ((ThemeColors) impl.consume(colorsKey)).variant,
                        ColorUtils.withAlpha(0.2F, TokensKt.getTextMuted(impl, 0)), 0, 0.0F, null, impl, 48, 112);
                Spacers.spacer(impl, ModifierExtensions.height(modifier, 6.0F));
                BoxMeasurePolicy rowPolicy2 = BoxLayout.rowPolicy(startArrangement, centerVertically, impl, 48);
                int keyHash2 = Long.hashCode(impl.compositeKeyHash);
                CompositionLocalMap2 localMap2 = impl.currentCompositionLocalMap();
                Modifier2 materialized2 = ColorFactory.materialize(impl, modifier);
                impl.startNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                CommonHelpers.updateValue(impl, setMeasurePolicy, rowPolicy2);
                CommonHelpers.updateValue(impl, setLocalMap, localMap2);
                LayoutShortcuts.applyKeyHash(keyHash2, impl, setKeyHash, impl, initialize);
                CommonHelpers.updateValue(impl, setModifier, materialized2);
                // waiting2 is non-null inside this branch, so the counts are read directly and
                // shown raw, e.g. "30 / 120" for 30 done of 120.
                TextComposables.text(waiting2.getDone() + " / " + waiting2.getTotal(), null,
                        TokensKt.getTextPrimary(impl, 0), MathUtils.sp(13), null, FontWeightKeys.semiBold, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, impl, 1597440, 0, 262058);
                // A weight-1 spacer takes the remaining width of the row, so the cancel button
                // sits at its end whatever the count text's width.
                Spacers.spacer(impl, new LayoutWeightElement(1.0F, true));
                // dirty2 >> 15 & 0xe moves cancelAction's slot (bits 16 to 18) down to slot 0
                // (bits 1 to 3), which is the slot of the button's first parameter, so the button
                // can reuse this comparison instead of comparing cancelAction again.
                ButtonDefaults.textButton(cancelAction, null, false, null, null, null,
                        ComposableSingletons$OfflinePacksScreenKt.INSTANCE.getLambda$245215417$app(), impl,
                        dirty2 >> 15 & 0xe | 0x30000000, 510);
                // end(true) closes the counts row node; the end(false) after it closes the replace
                // group opened for the waiting branch.
                impl.end(true);
                impl.end(false);
                // This branch closes the restart group and installs its own update, then returns,
                // so the shared tail at the bottom of the method does not call endRestartGroup a
                // second time. The update captures waiting2, which here is the non-null waiting
                // state.
                scope = impl.endRestartGroup();
                if (scope != null) {
                    update = new ActionRowUpdate(running, waiting2, selectedStartedFromHere, isCurrent, startAction,
                            cancelAction, forgetAction, changed, defaults, 0);
                    scope.block = update;
                    return;
                }
                return;
            }
            // The non-waiting path still opens and closes a keyed group, so the group sequence
            // stays balanced whichever way the waiting test goes.
            impl.startReplaceGroup(-102501764);
            impl.end(false);
            if (running != null) {
                impl.startReplaceGroup(-102420141);
                // Same rule as the waiting bar: a total of zero or less falls back to the 0 held
                // in progress, otherwise done is divided by total as floats.
                float runningProgress = running.getTotal() > 0 ? (float) running.getDone() / running.getTotal()
                        : progress;
                OfflinePackManager.Phase phase = running.getPhase();
                String phaseLabel;
                // The phase decides which label key is shown above the bar: OVERPASS and RASTER
                // each have their own key.
                switch (phase) {
                    case OVERPASS:
                        phaseLabel = AppSettings.INSTANCE.label("offline_phase_overpass");
                        break;
                    case RASTER:
                        phaseLabel = AppSettings.INSTANCE.label("offline_phase_raster");
                        break;
                    default:
                        Marker2.noWhenBranchMatched();
                        return;
                }
                long accent = TokensKt.getAccent();
                long phaseSize = MathUtils.sp(11);
                FontWeightKeys bold = FontWeightKeys.bold;
                // The phase label gets 4 of bottom padding and is drawn in the accent color, so it
                // reads as a caption for the bar that follows.
                TextComposables.text(phaseLabel, PaddingHelper.paddingEach(modifier, 0.0F, 0.0F, 0.0F, 4.0F, 7), accent,
                        phaseSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1597872, 0, 262056);
                boolean progressChanged = impl.changedFloat(runningProgress);
                Object remembered = impl.rememberedValue();
                if (progressChanged || remembered == empty) {
                    remembered = new ProgressThunk(runningProgress, 8);
                    impl.updateRememberedValue(remembered);
                }
                ProgressIndicators.linearProgress((ClickAction) remembered, ModifierExtensions.fillMaxWidth(modifier, 1.0F),
                        TokensKt.getAccent(), ColorUtils.withAlpha(0.2F, TokensKt.getTextMuted(impl, 0)), 0, 0.0F, null,
                        impl, 432, 112);
                Spacers.spacer(impl, ModifierExtensions.height(modifier, 6.0F));
                BoxMeasurePolicy rowPolicy = BoxLayout.rowPolicy(startArrangement, centerVertically, impl, 48);
                int keyHash = Long.hashCode(impl.compositeKeyHash);
                CompositionLocalMap2 localMap = impl.currentCompositionLocalMap();
                Modifier2 materialized = ColorFactory.materialize(impl, modifier);
                ComposeNodeCompanion.Companion.getClass();
                NodeFactory factory = ComposeNodeSetters.factory;
                impl.startNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                CommonHelpers.updateValue(impl, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
                CommonHelpers.updateValue(impl, ComposeNodeSetters.setLocalMap, localMap);
                Integer keyHashBoxed = keyHash;
                CommonHelpers.updateValue(impl, ComposeNodeSetters.setCompositeKeyHash, keyHashBoxed);
                CommonHelpers.attachListener(impl, ComposeNodeSetters.initialize);
                CommonHelpers.updateValue(impl, ComposeNodeSetters.setModifier, materialized);
                TextComposables.text(running.getDone() + " / " + running.getTotal(), null,
                        TokensKt.getTextPrimary(impl, 0), MathUtils.sp(13), null, FontWeightKeys.semiBold, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, impl, 1597440, 0, 262058);
                // The extra counters appear only when skipped or failed is positive; otherwise an
                // empty keyed group keeps the group structure the same.
                if (running.getSkipped() <= 0 && running.getFailed() <= 0) {
                    impl.startReplaceGroup(-402405210);
                    impl.end(false);
                } else {
                    impl.startReplaceGroup(-402721379);
                    AppSettings settings = AppSettings.INSTANCE;
                    // The skipped part is always present once this branch runs, and the failed
                    // part is appended only when failed is positive. Example: skipped 3 and failed
                    // 0 give "  · <skipped> 3"; skipped 0 and failed 2 give "  · <skipped> 0  ·
                    // <failed> 2".
                    TextComposables.text("  \u00b7 " + settings.label("offline_skipped") + " " + running.getSkipped()
                            + (running.getFailed() > 0
                            ? "  \u00b7 " + settings.label("offline_failed") + " " + running.getFailed() : ""), null,
                            TokensKt.getTextMuted(impl, 0), MathUtils.sp(11), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, impl, 24576, 0, 262122);
                    impl.end(false);
                }
                Spacers.spacer(impl, new LayoutWeightElement(1.0F, true));
                ButtonDefaults.textButton(cancelAction, null, false, null, null, null,
                        ComposableSingletons$OfflinePacksScreenKt.INSTANCE.getLambda$_146432327$app(), impl,
                        dirty2 >> 15 & 0xe | 0x30000000, 510);
                impl.end(true);
                impl.end(false);
            } else {
                // No download belongs to this card, so the row offers actions instead of progress.
                impl.startReplaceGroup(-100633735);
                BoxMeasurePolicy rowPolicy = BoxLayout.rowPolicy(startArrangement, centerVertically, impl, 48);
                int keyHash = Long.hashCode(impl.compositeKeyHash);
                CompositionLocalMap2 localMap = impl.currentCompositionLocalMap();
                Modifier2 materialized = ColorFactory.materialize(impl, modifier);
                ComposeNodeCompanion.Companion.getClass();
                NodeFactory factory = ComposeNodeSetters.factory;
                impl.startNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                CommonHelpers.updateValue(impl, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
                CommonHelpers.updateValue(impl, ComposeNodeSetters.setLocalMap, localMap);
                Integer keyHashBoxed = keyHash;
                CommonHelpers.updateValue(impl, ComposeNodeSetters.setCompositeKeyHash, keyHashBoxed);
                CommonHelpers.attachListener(impl, ComposeNodeSetters.initialize);
                CommonHelpers.updateValue(impl, ComposeNodeSetters.setModifier, materialized);
                float weight = Float.MAX_VALUE;
                // Both callers pass whether the pack is stored here, so the forget button is drawn
                // only for stored packs, and it comes before the spacer that pushes the start
                // button to the row's end.
                if (selectedStartedFromHere) {
                    impl.startReplaceGroup(-46461413);
                    ComposableSingletons$OfflinePacksScreenKt singletons = ComposableSingletons$OfflinePacksScreenKt.INSTANCE;
                    // dirty2 >> 18 & 0xe moves forgetAction's slot (bits 19 to 21) into slot 0,
                    // matching forgetAction's first position in the button call.
                    ButtonDefaults.textButton(forgetAction, null, false, null, null, null,
                            singletons.getLambda$_1674439139$app(), impl, dirty2 >> 18 & 0xe | 0x30000000, 510);
                    if (!(1.0F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    Spacers.spacer(impl, new LayoutWeightElement(weight = !(1.0F > Float.MAX_VALUE) ? 1.0F : weight, true));
                    ButtonColorSet colorDefaults = ButtonColorDefaults.instance;
                    // For a stored pack the start button uses the accent at 40 percent alpha.
                    // dirty2 >> 12 & 0xe moves startAction's slot (bits 13 to 15) into slot 0, and
                    // dirty2 >> 3 & 0x380 moves isCurrent's slot (bits 10 to 12) into slot 2 (bits
                    // 7 to 9), matching isCurrent's third position in the call.
                    ButtonDefaults.button(startAction, null, isCurrent, null,
                            ButtonColorDefaults.buttonColors(ColorUtils.withAlpha(0.4F, TokensKt.getAccent()), 0L, impl, 14),
                            null, null, null, singletons.getLambda$1178151312$app(), impl,
                            dirty2 >> 12 & 0xe | 0x30000000 | dirty2 >> 3 & 0x380, 490);
                    impl.end(false);
                } else {
                    impl.startReplaceGroup(-45633744);
                    if (!(1.0F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    Spacers.spacer(impl, new LayoutWeightElement(weight = !(1.0F > Float.MAX_VALUE) ? 1.0F : weight, true));
                    ButtonColorSet colorDefaults = ButtonColorDefaults.instance;
                    // For a pack not yet stored the start button uses the full accent as its first
                    // color and bgDark as its second; the change bits are forwarded the same way
                    // as in the stored branch.
                    ButtonDefaults.button(startAction, null, isCurrent, null,
                            ButtonColorDefaults.buttonColors(TokensKt.getAccent(), TokensKt.getBgDark(impl, 0), impl, 12),
                            null, null, null,
                            ComposableSingletons$OfflinePacksScreenKt.INSTANCE.getLambda$_1297091751$app(), impl,
                            dirty2 >> 12 & 0xe | 0x30000000 | dirty2 >> 3 & 0x380, 490);
                    impl.end(false);
                }
                // end(true) closes the actions row node and end(false) closes the replace group
                // opened for the no-download branch.
                impl.end(true);
                impl.end(false);
            }
        } else {
            // Nothing this row reads has changed and no force bit is set, so the composer skips to
            // the group end and keeps the output from the last pass.
            impl.skipToGroupEnd();
        }
        scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The shared tail registers an update holding the original changed and defaults, so a
        // restart re-enters with the same default handling for waiting; its last argument is 1,
        // where the waiting branch passes 0.
        update = new ActionRowUpdate(running, waiting2, selectedStartedFromHere, isCurrent, startAction, cancelAction,
                forgetAction, changed, defaults, 1);
        scope.block = update;
    }

    /**
     * Returns the progress value unchanged; reached through waitingProgress.
     */
    private static final float ActionRow$lambda$1$0(float progress) {
        return progress;
    }

    /**
     * Re-runs ActionRow with the stored arguments. OR-ing 1 into changed sets bit 0, which
     * ActionRow passes to shouldExecute as the force flag, so the body runs even when no argument
     * changed. ActionRow$lambda$7 has the same body.
     */
    private static final Unit2 ActionRow$lambda$3(OfflinePackManager.DownloadState.Running running,
            OfflinePackManager.DownloadState.WaitingForWifi waiting, boolean selectedStartedFromHere,
            boolean isCurrent, ClickAction startAction, ClickAction cancelAction, ClickAction forgetAction,
            int changed, int defaults, Composer2 composer, int force) {
        ActionRow(running, waiting, selectedStartedFromHere, isCurrent, startAction, cancelAction, forgetAction,
                composer, Spacers.updateChangedFlags(changed | 1), defaults);
        return Unit2.INSTANCE;
    }

    /**
     * Returns the progress value unchanged; reached through runningProgress.
     */
    private static final float ActionRow$lambda$4$0(float progress) {
        return progress;
    }

    /**
     * Same re-run as ActionRow$lambda$3: the stored arguments with bit 0 of changed set to force
     * the body.
     */
    private static final Unit2 ActionRow$lambda$7(OfflinePackManager.DownloadState.Running running,
            OfflinePackManager.DownloadState.WaitingForWifi waiting, boolean selectedStartedFromHere,
            boolean isCurrent, ClickAction startAction, ClickAction cancelAction, ClickAction forgetAction,
            int changed, int defaults, Composer2 composer, int force) {
        ActionRow(running, waiting, selectedStartedFromHere, isCurrent, startAction, cancelAction, forgetAction,
                composer, Spacers.updateChangedFlags(changed | 1), defaults);
        return Unit2.INSTANCE;
    }

    /**
     * Draws the around-me card. It keeps the Running or WaitingForWifi state only when that
     * state's region id is "around_me", builds the around-me region from the catalog when both
     * coordinates are known, and hands all of it to aroundMeCardContent inside a rounded card
     * surface. The screen passes whether an "around_me" pack is stored as pickMode.
     */
    private static final void AroundMeCard(Double lat, Double lon, int radius, Callback onRadiusChange,
            OfflinePackManager.DownloadState state, ClickAction startAroundMe, ClickAction cancelAroundMe,
            boolean pickMode, ClickAction clearSelection, Composer2 composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-755697314);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(lat) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(lon) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInt(radius) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(onRadiusChange) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(state) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.changedInstance(startAroundMe) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= impl.changedInstance(cancelAroundMe) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= impl.changedBoolean(pickMode) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= impl.changedInstance(clearSelection) ? 67108864 : 33554432;
        }
        // Nine slots this time: 0x2492493 against 38347922 (0x2492492) is true once any of the
        // nine arguments is marked changed, with bit 0 again passed as the force flag.
        if (impl.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            OfflinePackManager.DownloadState.Running running;
            if (state instanceof OfflinePackManager.DownloadState.Running) {
                running = (OfflinePackManager.DownloadState.Running) state;
            } else {
                running = null;
            }
            OfflinePackManager.DownloadState.WaitingForWifi waiting;
            if (state instanceof OfflinePackManager.DownloadState.WaitingForWifi) {
                waiting = (OfflinePackManager.DownloadState.WaitingForWifi) state;
            } else {
                waiting = null;
            }
            OfflineRegion runningRegion;
            String runningId;
            // A state that is not Running, or a Running state whose region is null, leaves
            // runningId null, and areEqual(null, "around_me") is false; so only a download of the
            // around-me region marks this card as running. The waiting check below follows the
            // same rule.
            if (running != null && (runningRegion = running.getRegion()) != null) {
                runningId = runningRegion.getId();
            } else {
                runningId = null;
            }
            boolean running2 = Equality.areEqual(runningId, "around_me");
            OfflineRegion waitingRegion;
            String waitingId;
            if (waiting != null && (waitingRegion = waiting.getRegion()) != null) {
                waitingId = waitingRegion.getId();
            } else {
                waitingId = null;
            }
            boolean waiting2 = Equality.areEqual(waitingId, "around_me");
            OfflineRegion aroundMe;
            // aroundMe stays null unless both coordinates are present; the radius, in km as chosen
            // by the chips, is passed unchanged to the catalog.
            if (lat != null && lon != null) {
                aroundMe = OfflineRegionCatalog.INSTANCE.aroundMe(lat, lon, radius);
            } else {
                aroundMe = null;
            }
            Modifier2 modifierG = ModifierExtensions.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            CornerSize roundedCornerShape = DpFactory.roundedShape(14.0F);
            long cardDark = TokensKt.getCardDark(impl, 0);
            OfflinePackManager.DownloadState.Running running3 = running;
            OfflinePackManager.DownloadState.WaitingForWifi waiting3 = waiting;
            OfflineRegion aroundMe2 = aroundMe;
            // The lambda captures the local copies made just above, and the card's content then
            // runs through aroundMeCardContent with the surface's own composer and changed value.
            SurfaceCard.surface(modifierG, roundedCornerShape, cardDark, 0L, 0.0F, 0.0F, null,
                    ComposableLambdaFactory.composableLambda(-1373246919,
                    (Function22) (content, contentChanged) -> aroundMeCardContent(lat, running2, running3, waiting2,
                    waiting3, pickMode, startAroundMe, cancelAroundMe, clearSelection, aroundMe2, radius,
                    onRadiusChange, (Composer2) content, (Integer) contentChanged), impl), impl, 12582918, 120);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope2 scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new AroundMeCardUpdate(lat, lon, radius, onRadiusChange, state, startAroundMe, cancelAroundMe,
                    pickMode, clearSelection, changed);
        }
    }

    /**
     * Lays out the card body: a header row with the location icon, the title and the stats line,
     * then the radius chips when a latitude is known, then the shared ActionRow. selectedNow and
     * waitingNow gate which state objects reach ActionRow, so a download of another region shows
     * here as no download.
     */
    private static final Unit2 AroundMeCard$lambda$0(Double lat, boolean selectedNow,
            OfflinePackManager.DownloadState.Running running, boolean waitingNow,
            OfflinePackManager.DownloadState.WaitingForWifi waitingFor, boolean pickMode, ClickAction startAroundMe,
            ClickAction cancelAroundMe, ClickAction clearSelection, OfflineRegion aroundMe, int radius,
            Callback onRadiusChange, Composer2 composer, int changed) {
        // changed & 3 equal to 2 means the caller marked the content unchanged, which lets
        // shouldExecute skip; bit 0 is the force flag. The other content lambdas in this class use
        // the same test.
        boolean canSkip = (changed & 3) != 2;
        int forced = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forced, canSkip)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 modifierF = PaddingHelper.paddingAll(modifier, 14.0F);
            VerticalArrangement verticalArrangement = Arrangement2.top;
            VerticalAlignment verticalAlignment = Alignment3.start;
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicyFactory.columnPolicy(verticalArrangement,
                    verticalAlignment, impl, 0);
            int keyHash = Long.hashCode(impl.compositeKeyHash);
            CompositionLocalMap2 localMap = impl.currentCompositionLocalMap();
            Modifier2 materialized = ColorFactory.materialize(impl, modifierF);
            ComposeNodeCompanion.Companion.getClass();
            NodeFactory factory = ComposeNodeSetters.factory;
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            CommonHelpers.updateValue(impl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = ComposeNodeSetters.setLocalMap;
            CommonHelpers.updateValue(impl, setLocalMap, localMap);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            CommonHelpers.updateValue(impl, setKeyHash, keyHashBoxed);
            ValueSetter initialize = ComposeNodeSetters.initialize;
            CommonHelpers.attachListener(impl, initialize);
            NodeSetter setModifier = ComposeNodeSetters.setModifier;
            CommonHelpers.updateValue(impl, setModifier, materialized);
            HorizontalAlignment centerVertically = Alignment3.centerVertically;
            BoxMeasurePolicy rowPolicy = BoxLayout.rowPolicy(Arrangement2.start, centerVertically, impl, 48);
            int keyHash2 = Long.hashCode(impl.compositeKeyHash);
            CompositionLocalMap2 localMap2 = impl.currentCompositionLocalMap();
            Modifier2 materialized2 = ColorFactory.materialize(impl, modifier);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            CommonHelpers.updateValue(impl, setMeasurePolicy, rowPolicy);
            CommonHelpers.updateValue(impl, setLocalMap, localMap2);
            LayoutShortcuts.applyKeyHash(keyHash2, impl, setKeyHash, impl, initialize);
            CommonHelpers.updateValue(impl, setModifier, materialized2);
            // The icon sits in a 40-square box clipped to a circle and filled with the accent at
            // 18 percent alpha, drawn centred by the box policy below.
            Modifier2 iconBackground = BackgroundModifiers.background(
                    ClipHelper.clip(ModifierExtensions.squareSize(modifier, 40.0F), DpFactory.circleShape),
                    ColorUtils.withAlpha(0.18F, TokensKt.getAccent()), ButtonDefaults.rectangleShape);
            MeasurePolicy2 boxPolicy = PlaceholderIconCallback.boxPolicy(Alignment3.center, false);
            int keyHash3 = Long.hashCode(impl.compositeKeyHash);
            CompositionLocalMap2 localMap3 = impl.currentCompositionLocalMap();
            Modifier2 materialized3 = ColorFactory.materialize(impl, iconBackground);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            CommonHelpers.updateValue(impl, setMeasurePolicy, boxPolicy);
            CommonHelpers.updateValue(impl, setLocalMap, localMap3);
            LayoutShortcuts.applyKeyHash(keyHash3, impl, setKeyHash, impl, initialize);
            CommonHelpers.updateValue(impl, setModifier, materialized3);
            ImageVector locationIcon = LocationIcons.myLocation;
            if (locationIcon == null) {
                // Lazily built "my location" icon, cached for later use.
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.MyLocation", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                        0, false, 96);
                int fillType = PathFillTypes.defaultFill;
                SolidColorBrush fill = new SolidColorBrush(ColorUtils.black);
                PathBuilder path = MiscHelpers.pathStartingAt(12.0F, 8.0F);
                path.curveToRelative(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
                path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
                path.reflectiveCurveToRelative(4.0F, -1.79F, 4.0F, -4.0F);
                path.reflectiveCurveToRelative(-1.79F, -4.0F, -4.0F, -4.0F);
                path.close();
                path.moveTo(20.94F, 11.0F);
                path.curveToRelative(-0.46F, -4.17F, -3.77F, -7.48F, -7.94F, -7.94F);
                path.lineTo(13.0F, 1.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(2.06F);
                path.curveTo(6.83F, 3.52F, 3.52F, 6.83F, 3.06F, 11.0F);
                path.lineTo(1.0F, 11.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(2.06F);
                path.curveToRelative(0.46F, 4.17F, 3.77F, 7.48F, 7.94F, 7.94F);
                path.lineTo(11.0F, 23.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(-2.06F);
                path.curveToRelative(4.17F, -0.46F, 7.48F, -3.77F, 7.94F, -7.94F);
                path.lineTo(23.0F, 13.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(-2.06F);
                path.close();
                path.moveTo(12.0F, 19.0F);
                path.curveToRelative(-3.87F, 0.0F, -7.0F, -3.13F, -7.0F, -7.0F);
                path.reflectiveCurveToRelative(3.13F, -7.0F, 7.0F, -7.0F);
                path.reflectiveCurveToRelative(7.0F, 3.13F, 7.0F, 7.0F);
                path.reflectiveCurveToRelative(-3.13F, 7.0F, -7.0F, 7.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                // The chained assignment stores the built icon in the static field and in the
                // local, so this pass draws it and later passes skip the build.
                locationIcon = LocationIcons.myLocation = builder.build();
            }
            IconComposables.icon(locationIcon, null, null, TokensKt.getAccent(), impl, 3120, 4);
            impl.end(true);
            Spacers.spacer(impl, ModifierExtensions.width(modifier, 12.0F));
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            ColumnMeasurePolicy columnPolicy2 = ColumnMeasurePolicyFactory.columnPolicy(verticalArrangement,
                    verticalAlignment, impl, 0);
            int keyHash4 = Long.hashCode(impl.compositeKeyHash);
            CompositionLocalMap2 localMap4 = impl.currentCompositionLocalMap();
            Modifier2 materialized4 = ColorFactory.materialize(impl, weight);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            CommonHelpers.updateValue(impl, setMeasurePolicy, columnPolicy2);
            CommonHelpers.updateValue(impl, setLocalMap, localMap4);
            LayoutShortcuts.applyKeyHash(keyHash4, impl, setKeyHash, impl, initialize);
            CommonHelpers.updateValue(impl, setModifier, materialized4);
            AppSettings settings = AppSettings.INSTANCE;
            TextComposables.text(settings.label("offline_around_me"), null, TokensKt.getTextPrimary(impl, 0),
                    MathUtils.sp(16), null, FontWeightKeys.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    impl, 1597440, 0, 262058);
            // Status text: no latitude shows the no-fix label; a built region shows its estimates
            // from regionStats; a latitude without a longitude leaves aroundMe null and shows an
            // em dash.
            String value;
            if (lat == null) {
                value = settings.label("offline_no_fix");
            } else if (aroundMe != null) {
                value = regionStats(aroundMe);
                if (value == null) {
                    value = "\u2014";
                }
            } else {
                value = "\u2014";
            }
            TextComposables.text(value, null, TokensKt.getTextMuted(impl, 0), MathUtils.sp(12), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262122);
            impl.end(true);
            impl.end(true);
            Spacers.spacer(impl, ModifierExtensions.height(modifier, 10.0F));
            boolean noFlag;
            // The radius chips appear only with a latitude; with none, an empty keyed group takes
            // their place.
            if (lat != null) {
                impl.startReplaceGroup(1669605078);
                // Chips are spaced 8 apart and aligned to the row's top.
                BoxMeasurePolicy chipRowPolicy = BoxLayout.rowPolicy(new SpacedArrangement(8.0F, true, new AlignmentFunction(12)),
                        Alignment3.top, impl, 6);
                int keyHash5 = Long.hashCode(impl.compositeKeyHash);
                CompositionLocalMap2 localMap5 = impl.currentCompositionLocalMap();
                Modifier2 materialized5 = ColorFactory.materialize(impl, modifier);
                impl.startNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                CommonHelpers.updateValue(impl, setMeasurePolicy, chipRowPolicy);
                CommonHelpers.updateValue(impl, setLocalMap, localMap5);
                LayoutShortcuts.applyKeyHash(keyHash5, impl, setKeyHash, impl, initialize);
                CommonHelpers.updateValue(impl, setModifier, materialized5);
                // The chip loop runs inside its own replace group, so its remembered values stay
                // together whatever follows.
                impl.startReplaceGroup(-2018715414);
                // Three fixed options in km. Example: with radius 50 the middle chip is selected;
                // tapping 100 sends 100 to onRadiusChange, the screen stores it in its radius
                // state, and the next pass arrives with radius 100 and the last chip selected.
                Iterator iterator = UiHelpers.listOf(new Integer[]{25, 50, 100}).iterator();
                while (iterator.hasNext()) {
                    int option = ((Number) iterator.next()).intValue();
                    boolean selected = radius == option;
                    // The chips receive !pickMode, so their state follows whether an around-me
                    // pack is already stored.
                    boolean enabled = !pickMode;
                    // The click lambda is rebuilt when the callback or the option changes. The
                    // remember step runs once per chip in the list's fixed order, so each slot
                    // stays paired with the same option across passes.
                    boolean optionChanged = impl.changed(onRadiusChange) | impl.changedInt(option);
                    Object remembered = impl.rememberedValue();
                    if (optionChanged || remembered == ComposerEmptyHolder.EMPTY) {
                        remembered = new ClickLambda(option, 1, onRadiusChange);
                        impl.updateRememberedValue(remembered);
                    }
                    ChipDefaults.filterChip(selected, (ClickAction) remembered,
                            ComposableLambdaFactory.composableLambda(7003961, new ChipLambda(option, 7), impl), null,
                            enabled, null, null, null, null, null, impl, 384, 4072);
                }
                noFlag = false;
                impl.end(false);
                impl.end(true);
                Spacers.spacer(impl, ModifierExtensions.height(modifier, 10.0F));
                impl.end(false);
            } else {
                noFlag = false;
                impl.startReplaceGroup(1670105759);
                impl.end(false);
            }
            // ActionRow gets pickMode as its stored flag, so the forget button shows only once an
            // around-me pack exists. noFlag is false on both paths, so the fourth argument is
            // simply whether a latitude is known. With changed and defaults both 0, ActionRow
            // compares every argument itself.
            ActionRow(selectedNow ? running : null, waitingNow ? waitingFor : null, pickMode,
                    lat != null ? true : noFlag, startAroundMe, cancelAroundMe, clearSelection, impl, 0, 0);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Passes the chip's option to the screen's radius callback.
     */
    private static final Unit2 AroundMeCard$lambda$0$0$1$0$0$0(Callback onRadiusChange, int radius) {
        onRadiusChange.invoke(radius);
        return Unit2.INSTANCE;
    }

    /**
     * Chip label built by StringMath.joinInt from the option and " km"; the label has no other
     * argument, so only the option drives it.
     */
    private static final Unit2 AroundMeCard$lambda$0$0$1$0$1(int radius, Composer2 composer, int changed) {
        boolean canSkip = (changed & 3) != 2;
        int forced = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forced, canSkip)) {
            TextComposables.text(StringMath.joinInt(radius, " km"), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Re-runs AroundMeCard with the stored arguments and bit 0 of changed set, so the body runs as
     * forced.
     */
    private static final Unit2 AroundMeCard$lambda$1(Double lat, Double lon, int radius, Callback onRadiusChange,
            OfflinePackManager.DownloadState state, ClickAction startAroundMe, ClickAction cancelAroundMe,
            boolean pickMode, ClickAction clearSelection, int changed, Composer2 composer, int force) {
        AroundMeCard(lat, lon, radius, onRadiusChange, state, startAroundMe, cancelAroundMe, pickMode, clearSelection,
                composer, Spacers.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }

    /**
     * Forwards to the body that sets the selection to null, which removes the dialog on the next
     * pass.
     */
    public static Unit2 onDialogDismiss(MutableFloatState2 selectedRegion) {
        return OfflinePacksScreen$lambda$10$0(selectedRegion);
    }

    /**
     * Section heading in 18 sp bold primary text above a 40 by 2 accent bar. title is its only
     * parameter, so a single slot decides whether the body runs.
     */
    private static final void BigSectionTitle(String title, Composer2 composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1016377246);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (impl.changed(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 modifierG = PaddingHelper.paddingEach(modifier, 4.0F, 4.0F, 0.0F, 4.0F, 4);
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicyFactory.columnPolicy(Arrangement2.top,
                    Alignment3.start, impl, 0);
            int keyHash = Long.hashCode(impl.compositeKeyHash);
            CompositionLocalMap2 localMap = impl.currentCompositionLocalMap();
            Modifier2 materialized = ColorFactory.materialize(impl, modifierG);
            ComposeNodeCompanion.Companion.getClass();
            NodeFactory factory = ComposeNodeSetters.factory;
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            CommonHelpers.updateValue(impl, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
            CommonHelpers.updateValue(impl, ComposeNodeSetters.setLocalMap, localMap);
            Integer keyHashBoxed = keyHash;
            CommonHelpers.updateValue(impl, ComposeNodeSetters.setCompositeKeyHash, keyHashBoxed);
            CommonHelpers.attachListener(impl, ComposeNodeSetters.initialize);
            CommonHelpers.updateValue(impl, ComposeNodeSetters.setModifier, materialized);
            // dirty & 0xe forwards the title's slot as slot 0 of the text call, so the text can
            // reuse this comparison.
            TextComposables.text(title, null, TokensKt.getTextPrimary(impl, 0), MathUtils.sp(18), null,
                    FontWeightKeys.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, dirty & 0xe | 0x186000,
                    0, 262058);
            PlaceholderIconCallback.box(BackgroundModifiers.background(ModifierExtensions.width(
                    ModifierExtensions.height(PaddingHelper.paddingEach(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 2.0F),
                    40.0F), TokensKt.getAccent(), ButtonDefaults.rectangleShape), impl, 6);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope2 scope = impl.endRestartGroup();
        if (scope != null) {
            // SectionUpdate is also used by SectionTitle; the integer passed here is 2 and there
            // 3.
            scope.block = new SectionUpdate(changed, 2, title);
        }
    }

    /**
     * Re-runs BigSectionTitle with bit 0 of changed set, forcing the body.
     */
    private static final Unit2 BigSectionTitle$lambda$1(String title, int changed, Composer2 composer, int force) {
        BigSectionTitle(title, composer, Spacers.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }

    public static Unit2 restartFlagBadge(OfflineRegion region, int changed, Composer2 composer, int force) {
        return FlagBadge$lambda$0(region, changed, composer, force);
    }

    /**
     * Forwards to the confirm button content of the removal dialog.
     */
    public static Unit2 confirmButtonContent(OfflinePackManager manager, String selectedId,
            MutableFloatState2 selectedRegion, Composer2 composer, int changed) {
        return OfflinePacksScreen$lambda$11(manager, selectedId, selectedRegion, composer, changed);
    }

    /**
     * Forwards to the body that forgets the selected pack and then clears the selection.
     */
    public static Unit2 onDialogConfirm(OfflinePackManager manager, String selectedId,
            MutableFloatState2 selectedRegion) {
        return OfflinePacksScreen$lambda$11$0$0(manager, selectedId, selectedRegion);
    }

    public static Unit2 restartRegionCard(OfflineRegion region, OfflinePackManager.DownloadState state,
            boolean isCurrent, ClickAction startAction, ClickAction cancelAction, ClickAction forgetAction,
            int changed, Composer2 composer, int force) {
        return RegionCard$lambda$1(region, state, isCurrent, startAction, cancelAction, forgetAction, changed, composer,
                force);
    }

    /**
     * Draws the small flag on a region card. region is its only parameter, so one slot decides
     * whether it runs again.
     */
    private static final void FlagBadge(OfflineRegion region, Composer2 composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1059081638);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(region) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // A resource id of 0 means no drawable. The emoji is tried next, and with neither a
            // blank 36 by 24 box is placed, the same size as the image, so the card row keeps the
            // same layout.
            int flagRes = region.getFlagDrawableRes();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            if (flagRes != 0) {
                impl.startReplaceGroup(-271235773);
                // The flag image is 36 by 24 with corners rounded by 3; getFlagDrawableRes is read
                // a second time here instead of reusing flagRes.
                FloatStateFactory.image(IconResources.painterResource(impl, region.getFlagDrawableRes()),
                        ClipHelper.clip(ModifierExtensions.size(modifier, 36.0F, 24.0F), DpFactory.roundedShape(3.0F)),
                        null, null, 0.0F, null, impl, 56, 120);
                impl.end(false);
            } else if (region.getFlagEmoji().length() > 0) {
                impl.startReplaceGroup(-270881040);
                TextComposables.text(region.getFlagEmoji(), null, 0L, MathUtils.sp(28), null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, impl, 24576, 0, 262126);
                impl.end(false);
            } else {
                impl.startReplaceGroup(-270814607);
                PlaceholderIconCallback.box(ModifierExtensions.size(modifier, 36.0F, 24.0F), impl, 6);
                impl.end(false);
            }
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope2 scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new FlagUpdate(changed, 4, region);
        }
    }

    /**
     * Re-runs FlagBadge with bit 0 of changed set, forcing the body.
     */
    private static final Unit2 FlagBadge$lambda$0(OfflineRegion region, int changed, Composer2 composer, int force) {
        FlagBadge(region, composer, Spacers.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }

    /**
     * Screen entry point. It reads the manager's state and pack map, keeps radius, Wi-Fi flag and
     * the selected removal id in remembered state, and builds the header, summary, Wi-Fi card,
     * around-me card, both region lists and the optional dialog. lat and lon may be null when no
     * position is known; onOpen drives both the back handler and the header's icon button.
     */
    public static final void OfflinePacksScreen(OfflinePackManager manager, Double lat, Double lon, ClickAction onOpen,
            Composer2 composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-601429762);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changedInstance(manager) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(lat) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(lon) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(onOpen) ? 2048 : 1024;
        }
        // Four slots: 0x493 against 1170 (0x492) is true once manager, lat, lon or onOpen is
        // marked changed.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // dirty >> 6 & 0x70 moves onOpen's slot (bits 10 to 12) into slot 1 (bits 4 to 6), the
            // position of onOpen in the back handler call.
            BackgroundModifiers.backHandler(false, onOpen, impl, dirty >> 6 & 0x70, 1);
            // Both manager streams become state here; reading them through the $lambda$0 and
            // $lambda$1 helpers during this function ties this pass to their current values.
            MutableFloatState2 downloadState$delegate = FloatStateFactory.collectAsState(manager.getState(), impl, 0);
            MutableFloatState2 packMeta$delegate = FloatStateFactory.collectAsState(manager.getPacks(), impl, 0);
            Object rememberedRadius = impl.rememberedValue();
            ComposerEmpty empty = ComposerEmptyHolder.EMPTY;
            // Radius starts at 50 km; the state object is created only when its slot is still
            // empty and is reused on every later pass.
            if (rememberedRadius == empty) {
                rememberedRadius = new MutableIntState(50);
                impl.updateRememberedValue(rememberedRadius);
            }
            IntState radius = (IntState) rememberedRadius;
            Object rememberedSelection = impl.rememberedValue();
            if (rememberedSelection == empty) {
                // Holds the id of the pack whose removal awaits confirmation; null means no dialog
                // is shown.
                rememberedSelection = FloatStateFactory.mutableStateOf(null);
                impl.updateRememberedValue(rememberedSelection);
            }
            MutableFloatState2 selectedRegion = (MutableFloatState2) rememberedSelection;
            int packCount = OfflinePacksScreen$lambda$1(packMeta$delegate).size();
            OfflinePackManager.DownloadState downloadState = OfflinePacksScreen$lambda$0(downloadState$delegate);
            // The stored-bytes total is recomputed only when the pack count or the download state
            // changes, or on the first pass; otherwise the remembered number is reused and the
            // manager is not asked again.
            boolean pinnedChanged = impl.changedInt(packCount) | impl.changed(downloadState);
            Object rememberedPinned = impl.rememberedValue();
            if (pinnedChanged || rememberedPinned == empty) {
                rememberedPinned = manager.totalPinnedBytes();
                impl.updateRememberedValue(rememberedPinned);
            }
            long totalPinned = ((Number) rememberedPinned).longValue();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The column fills the screen on the dark background, applies the insets padding,
            // scrolls vertically with a remembered scroll state, and gets 16 of horizontal
            // padding.
            Modifier2 screenModifier = PaddingHelper.paddingAxes(ClipHelper.verticalScroll(Arrangement2.insetsPadding(
                    BackgroundModifiers.background(ModifierExtensions.fillMaxSize(modifier, 1.0F),
                    TokensKt.getBgDark(impl, 0), ButtonDefaults.rectangleShape)), ClipHelper.rememberScrollState(impl),
                    true), 16.0F, 0.0F, 2);
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicyFactory.columnPolicy(Arrangement2.top,
                    Alignment3.start, impl, 0);
            int keyHash = Long.hashCode(impl.compositeKeyHash);
            CompositionLocalMap2 localMap = impl.currentCompositionLocalMap();
            Modifier2 materialized = ColorFactory.materialize(impl, screenModifier);
            ComposeNodeCompanion.Companion.getClass();
            NodeFactory factory = ComposeNodeSetters.factory;
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            CommonHelpers.updateValue(impl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = ComposeNodeSetters.setLocalMap;
            CommonHelpers.updateValue(impl, setLocalMap, localMap);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            CommonHelpers.updateValue(impl, setKeyHash, keyHashBoxed);
            ValueSetter initialize = ComposeNodeSetters.initialize;
            CommonHelpers.attachListener(impl, initialize);
            NodeSetter setModifier = ComposeNodeSetters.setModifier;
            CommonHelpers.updateValue(impl, setModifier, materialized);
            Modifier2 headerModifier = PaddingHelper.paddingEach(ModifierExtensions.fillMaxWidth(modifier, 1.0F), 0.0F,
                    8.0F, 0.0F, 12.0F, 5);
            HorizontalAlignment centerVertically = Alignment3.centerVertically;
            BoxMeasurePolicy rowPolicy = BoxLayout.rowPolicy(Arrangement2.start, centerVertically, impl, 48);
            int keyHash2 = Long.hashCode(impl.compositeKeyHash);
            CompositionLocalMap2 localMap2 = impl.currentCompositionLocalMap();
            Modifier2 materialized2 = ColorFactory.materialize(impl, headerModifier);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            CommonHelpers.updateValue(impl, setMeasurePolicy, rowPolicy);
            CommonHelpers.updateValue(impl, setLocalMap, localMap2);
            LayoutShortcuts.applyKeyHash(keyHash2, impl, setKeyHash, impl, initialize);
            CommonHelpers.updateValue(impl, setModifier, materialized2);
            // dirty >> 9 & 0xe moves onOpen's slot (bits 10 to 12) into slot 0 of the icon button,
            // whose first parameter is onOpen.
            UiHelpers.iconButton(onOpen, null, false, null, null,
                    ComposableSingletons$OfflinePacksScreenKt.INSTANCE.getLambda$287551878$app(), impl,
                    dirty >> 9 & 0xe | 0x180000, 62);
            AppSettings settings = AppSettings.INSTANCE;
            TextComposables.text(settings.label("offline_packs_title"), null, TokensKt.getTextPrimary(impl, 0),
                    MathUtils.sp(22), null, FontWeightKeys.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl,
                    1597440, 0, 262058);
            impl.end(true);
            String headerSubtitle = settings.label("offline_packs_subtitle");
            long textMuted = TokensKt.getTextMuted(impl, 0);
            long subtitleSize = MathUtils.sp(13);
            TextComposables.text(headerSubtitle, PaddingHelper.paddingSymmetric(modifier, 4.0F, 4.0F), textMuted,
                    subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 24624, 0, 262120);
            // The summary card appears only when some bytes are stored; otherwise an empty keyed
            // group keeps the structure balanced.
            if (totalPinned > 0L) {
                impl.startReplaceGroup(1395596827);
                Spacers.spacer(impl, ModifierExtensions.height(modifier, 8.0F));
                // Bytes to megabytes, rounded to the nearest.
                long totalMb = (totalPinned + 524288L) / 1048576L;
                // Example: 1,572,864 bytes give (1,572,864 + 524,288) / 1,048,576 = 2; 100,000
                // bytes pass the > 0 test above yet show 0.
                SurfaceCard.surface(ModifierExtensions.fillMaxWidth(modifier, 1.0F), DpFactory.roundedShape(10.0F),
                        ColorUtils.withAlpha(0.12F, TokensKt.getAccent()), 0L, 0.0F, 0.0F, null,
                        ComposableLambdaFactory.composableLambda(45202130, new TotalCardLambda(0, totalMb), impl), impl,
                        12583302, 120);
                impl.end(false);
            } else {
                impl.startReplaceGroup(1396887450);
                impl.end(false);
            }
            Spacers.spacer(impl, ModifierExtensions.height(modifier, 12.0F));
            // The Wi-Fi flag is read from AppSettings only when its slot is empty; after that it
            // changes through the switch, whose callback updates this state and the stored setting
            // together.
            Object rememberedWifi = impl.rememberedValue();
            if (rememberedWifi == empty) {
                rememberedWifi = FloatStateFactory.mutableStateOf(settings.getOfflineDownloadWifiOnly());
                impl.updateRememberedValue(rememberedWifi);
            }
            MutableFloatState2 wifiState = (MutableFloatState2) rememberedWifi;
            SurfaceCard.surface(ModifierExtensions.fillMaxWidth(modifier, 1.0F), DpFactory.roundedShape(14.0F),
                    TokensKt.getCardDark(impl, 0), 0L, 0.0F, 0.0F, null,
                    ComposableLambdaFactory.composableLambda(2021260493, new ClickLambda2(wifiState, 9), impl), impl,
                    12582918, 120);
            // SectionTitle uppercases the around-me label before drawing it.
            SectionTitle(StringMath.spacerThenLabel(modifier, 16.0F, impl, settings, "offline_around_me"), impl, 0);
            int radiusKm = OfflinePacksScreen$lambda$3(radius);
            Object rememberedRadiusChange = impl.rememberedValue();
            if (rememberedRadiusChange == empty) {
                // The radius callback is remembered once with no keys; it holds the radius state
                // object, which is itself created once, so it never needs rebuilding.
                rememberedRadiusChange = new RadiusCallback(24, radius);
                impl.updateRememberedValue(rememberedRadiusChange);
            }
            Callback onRadiusChange = (Callback) rememberedRadiusChange;
            OfflinePackManager.DownloadState candidateState = OfflinePacksScreen$lambda$0(downloadState$delegate);
            // (dirty & 0x70) == 32 and (dirty & 0x380) == 256 test whether lat and lon were marked
            // changed, reusing the screen's own comparisons; manager is compared here. Radius is
            // not a key because the thunk holds the radius state and reads its value at click
            // time.
            boolean startChanged = (dirty & 0x70) == 32 | (dirty & 0x380) == 256 | impl.changedInstance(manager);
            Object rememberedStart = impl.rememberedValue();
            if (startChanged || rememberedStart == empty) {
                rememberedStart = new AroundMeStartThunk((Object) lat, (Object) lon, (Object) manager, (Object) radius, 5);
                impl.updateRememberedValue(rememberedStart);
            }
            ClickAction startAroundMe = (ClickAction) rememberedStart;
            // The cancel thunk depends only on manager, so it is rebuilt only when a different
            // manager arrives.
            boolean cancelChanged = impl.changedInstance(manager);
            Object rememberedCancel = impl.rememberedValue();
            if (cancelChanged || rememberedCancel == empty) {
                rememberedCancel = new CancelThunk(manager, 0);
                impl.updateRememberedValue(rememberedCancel);
            }
            ClickAction cancelAroundMe = (ClickAction) rememberedCancel;
            // The around-me card's stored flag is whether the pack map has an "around_me" key.
            boolean aroundMeDownloaded = OfflinePacksScreen$lambda$1(packMeta$delegate).containsKey("around_me");
            Object rememberedClear = impl.rememberedValue();
            if (rememberedClear == empty) {
                // Remembered once from the selection state and passed to AroundMeCard as
                // clearSelection, which ActionRow places on its forget button.
                rememberedClear = new ClearThunk(selectedRegion, 6);
                impl.updateRememberedValue(rememberedClear);
            }
            ClickAction clearSelection = (ClickAction) rememberedClear;
            int shiftedDirty = dirty >> 3;
            // dirty >> 3 moves lat's slot (bits 4 to 6) to slot 0 via & 0xe and lon's slot (bits 7
            // to 9) to slot 1 via & 0x70. 0x6000c00 fills slot 3 (onRadiusChange) and slot 8
            // (clearSelection) up front, since both are remembered once and never change.
            AroundMeCard(lat, lon, radiusKm, onRadiusChange, candidateState, startAroundMe, cancelAroundMe,
                    aroundMeDownloaded, clearSelection, impl, shiftedDirty & 0x70 | (shiftedDirty & 0xe | 0x6000c00));
            BigSectionTitle(StringMath.spacerThenLabel(modifier, 28.0F, impl, settings, "offline_regions_fr"), impl, 0);
            String frHelp = settings.label("offline_regions_fr_help");
            long frHelpColor = TokensKt.getTextMuted(impl, 0);
            long frHelpSize = MathUtils.sp(12);
            TextComposables.text(frHelp, PaddingHelper.paddingEach(modifier, 4.0F, 0.0F, 0.0F, 8.0F, 6), frHelpColor,
                    frHelpSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 24624, 0, 262120);
            // The French list runs in its own replace group, so the varying number of cards and
            // their remembered thunks stay inside one group.
            impl.startReplaceGroup(-1478852526);
            Iterable regions = OfflineRegionCatalog.INSTANCE.getRegions();
            // Keeps catalog order and takes ids starting with "fr_"; the second list below takes
            // every id that does not, so each catalog region lands in exactly one section.
            ArrayList frRegions = new ArrayList<>();
            for (Object candidate : regions) {
                if (StringExt.startsWith(((OfflineRegion) candidate).getId(), "fr_", false)) {
                    frRegions.add(candidate);
                }
            }
            int frCount = frRegions.size();
            int frIndex = 0;
            while (frIndex < frCount) {
                Object item = frRegions.get(frIndex);
                frIndex++;
                OfflineRegion region = (OfflineRegion) item;
                // Every card gets the same download state; RegionCard itself compares region ids
                // to decide whether that state is its own.
                OfflinePackManager.DownloadState candidateState2 = OfflinePacksScreen$lambda$0(downloadState$delegate);
                // Whether the pack map holds this region's id; passed on as RegionCard's
                // isCurrent.
                boolean downloaded = OfflinePacksScreen$lambda$1(packMeta$delegate).containsKey(region.getId());
                // The start thunk is keyed on manager and region, so each card keeps the thunk for
                // its own region.
                boolean startRegionChanged = impl.changedInstance(manager) | impl.changed(region);
                Object rememberedStartRegion = impl.rememberedValue();
                if (startRegionChanged || rememberedStartRegion == empty) {
                    rememberedStartRegion = new RegionStartThunk(manager, region, 0);
                    impl.updateRememberedValue(rememberedStartRegion);
                }
                ClickAction startRegion = (ClickAction) rememberedStartRegion;
                boolean cancelRegionChanged = impl.changedInstance(manager);
                Object rememberedCancelRegion = impl.rememberedValue();
                if (cancelRegionChanged || rememberedCancelRegion == empty) {
                    rememberedCancelRegion = new CancelThunk(manager, 1);
                    impl.updateRememberedValue(rememberedCancelRegion);
                }
                ClickAction cancelRegion = (ClickAction) rememberedCancelRegion;
                boolean toggleChanged = impl.changed(region);
                Object rememberedToggle = impl.rememberedValue();
                if (toggleChanged || rememberedToggle == empty) {
                    // The toggle thunk, passed as RegionCard's forgetAction, is keyed only on
                    // region because selectedRegion is the same remembered object on every pass.
                    rememberedToggle = new RegionToggleThunk(region, selectedRegion, 0);
                    impl.updateRememberedValue(rememberedToggle);
                }
                RegionCard(region, candidateState2, downloaded, startRegion, cancelRegion, (ClickAction) rememberedToggle,
                        impl, 0);
                // An 8 gap follows every card, including the last one in the list.
                Spacers.spacer(impl, ModifierExtensions.height(modifier, 8.0F));
            }
            LayoutShortcuts.endThenSpacer(impl, false, modifier, 20.0F, impl);
            AppSettings settings2 = AppSettings.INSTANCE;
            // The second section has no spacer call before its title here; the endThenSpacer call
            // just above supplies the 20 gap.
            BigSectionTitle(settings2.label("offline_regions_eu"), impl, 0);
            String euHelp = settings2.label("offline_regions_eu_help");
            long euHelpColor = TokensKt.getTextMuted(impl, 0);
            long euHelpSize = MathUtils.sp(12);
            TextComposables.text(euHelp, PaddingHelper.paddingEach(modifier, 4.0F, 0.0F, 0.0F, 8.0F, 6), euHelpColor,
                    euHelpSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 24624, 0, 262120);
            // Same loop as the French list, in its own keyed group, with thunks built with 1 and 2
            // instead of 0 and 1.
            impl.startReplaceGroup(-1478827757);
            Iterable regions2 = OfflineRegionCatalog.INSTANCE.getRegions();
            ArrayList otherRegions = new ArrayList<>();
            for (Object candidate : regions2) {
                if (!StringExt.startsWith(((OfflineRegion) candidate).getId(), "fr_", false)) {
                    otherRegions.add(candidate);
                }
            }
            int otherCount = otherRegions.size();
            int otherIndex = 0;
            while (otherIndex < otherCount) {
                Object item = otherRegions.get(otherIndex);
                otherIndex++;
                OfflineRegion region2 = (OfflineRegion) item;
                OfflinePackManager.DownloadState candidateState3 = OfflinePacksScreen$lambda$0(downloadState$delegate);
                boolean downloaded2 = OfflinePacksScreen$lambda$1(packMeta$delegate).containsKey(region2.getId());
                boolean startRegionChanged = impl.changedInstance(manager) | impl.changed(region2);
                Object rememberedStartRegion = impl.rememberedValue();
                if (startRegionChanged || rememberedStartRegion == empty) {
                    rememberedStartRegion = new RegionStartThunk(manager, region2, 1);
                    impl.updateRememberedValue(rememberedStartRegion);
                }
                ClickAction startRegion = (ClickAction) rememberedStartRegion;
                boolean cancelRegionChanged = impl.changedInstance(manager);
                Object rememberedCancelRegion = impl.rememberedValue();
                if (cancelRegionChanged || rememberedCancelRegion == empty) {
                    rememberedCancelRegion = new CancelThunk(manager, 2);
                    impl.updateRememberedValue(rememberedCancelRegion);
                }
                ClickAction cancelRegion = (ClickAction) rememberedCancelRegion;
                boolean toggleChanged = impl.changed(region2);
                Object rememberedToggle = impl.rememberedValue();
                if (toggleChanged || rememberedToggle == empty) {
                    rememberedToggle = new RegionToggleThunk(region2, selectedRegion, 1);
                    impl.updateRememberedValue(rememberedToggle);
                }
                RegionCard(region2, candidateState3, downloaded2, startRegion, cancelRegion,
                        (ClickAction) rememberedToggle, impl, 0);
                Spacers.spacer(impl, ModifierExtensions.height(modifier, 8.0F));
            }
            LayoutShortcuts.endThenSpacer(impl, false, modifier, 24.0F, impl);
            // Closes the screen's column node; the dialog below is emitted after the column,
            // outside the scrolling content.
            impl.end(true);
            // The dialog exists only while an id is selected. onDismiss is remembered once; the
            // confirm and dismiss button contents are built each pass with their own keys.
            if (OfflinePacksScreen$lambda$6(selectedRegion) != null) {
                impl.startReplaceGroup(1417527340);
                String selectedId = OfflinePacksScreen$lambda$6(selectedRegion);
                // The id was just checked for null; the second read is asserted before the confirm
                // content captures it.
                Objects.requireNonNull(selectedId);
                Object rememberedDismiss = impl.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ClearThunk(selectedRegion, 8);
                    impl.updateRememberedValue(rememberedDismiss);
                }
                ClickAction onDismiss = (ClickAction) rememberedDismiss;
                ComposableLambda confirmButton = ComposableLambdaFactory.composableLambda(-2116811765,
                        new ForgetLambda(manager, selectedId, selectedRegion, 8), impl);
                ComposableLambda dismissButton = ComposableLambdaFactory.composableLambda(-1771983603,
                        new ClickLambda2(selectedRegion, 8), impl);
                ComposableSingletons$OfflinePacksScreenKt singletons = ComposableSingletons$OfflinePacksScreenKt.INSTANCE;
                ComposableLambdaFactory.alertDialog(onDismiss, confirmButton, null, dismissButton,
                        singletons.getLambda$_1427155441$app(), singletons.getLambda$_1254741360$app(), null, 0L, 0L,
                        0L, 0L, null, impl, 1772598, 16276);
                impl.end(false);
            } else {
                impl.startReplaceGroup(1418349956);
                impl.end(false);
            }
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope2 scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenUpdate(manager, lat, lon, onOpen, changed, 6);
        }
    }

    /**
     * Unchecked cast; the manager's state stream must hold DownloadState values.
     */
    private static final OfflinePackManager.DownloadState OfflinePacksScreen$lambda$0(State2 state) {
        return (OfflinePackManager.DownloadState) state.getValue();
    }

    /**
     * Unchecked cast; the pack stream must hold a map keyed by region id, which every containsKey
     * check in this class relies on.
     */
    private static final Map<String, OfflinePackManager.PackMetadata> OfflinePacksScreen$lambda$1(State2 state) {
        return (Map) state.getValue();
    }

    /**
     * Dismissing the dialog sets the selection to null, which removes the dialog on the next pass.
     */
    private static final Unit2 OfflinePacksScreen$lambda$10$0(MutableFloatState2 selectedRegion) {
        OfflinePacksScreen$lambda$7(selectedRegion, null);
        return Unit2.INSTANCE;
    }

    /**
     * Confirm button content of the removal dialog. Its click thunk is rebuilt when manager or the
     * selected id changes, so the button never forgets a stale id.
     */
    private static final Unit2 OfflinePacksScreen$lambda$11(OfflinePackManager manager, String selectedId,
            MutableFloatState2 selectedRegion, Composer2 composer, int changed) {
        boolean canSkip = (changed & 3) != 2;
        int forced = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forced, canSkip)) {
            boolean confirmChanged = impl.changedInstance(manager) | impl.changed(selectedId);
            Object remembered = impl.rememberedValue();
            if (confirmChanged || remembered == ComposerEmptyHolder.EMPTY) {
                remembered = new ConfirmForgetThunk(manager, selectedId, selectedRegion, 10);
                impl.updateRememberedValue(remembered);
            }
            ButtonDefaults.textButton((ClickAction) remembered, null, false, null, null, null,
                    ComposableSingletons$OfflinePacksScreenKt.INSTANCE.getLambda$_115877368$app(), impl, 805306368, 510);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 OfflinePacksScreen$lambda$11$0$0(OfflinePackManager manager, String selectedId,
            MutableFloatState2 selectedRegion) {
        // forget runs before the selection is cleared, so the dialog closes only after the manager
        // was told; if forget throws, the selection stays and the dialog remains.
        manager.forget(selectedId);
        OfflinePacksScreen$lambda$7(selectedRegion, null);
        return Unit2.INSTANCE;
    }

    /**
     * Dismiss button content. Its thunk is remembered once, as it only holds the selection state.
     */
    private static final Unit2 OfflinePacksScreen$lambda$12(MutableFloatState2 selectedRegion, Composer2 composer,
            int changed) {
        boolean canSkip = (changed & 3) != 2;
        int forced = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forced, canSkip)) {
            Object remembered = impl.rememberedValue();
            if (remembered == ComposerEmptyHolder.EMPTY) {
                remembered = new ClearThunk(selectedRegion, 7);
                impl.updateRememberedValue(remembered);
            }
            ButtonDefaults.textButton((ClickAction) remembered, null, false, null, null, null,
                    ComposableSingletons$OfflinePacksScreenKt.INSTANCE.getLambda$228950794$app(), impl, 805306374, 510);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 OfflinePacksScreen$lambda$12$0$0(MutableFloatState2 selectedRegion) {
        OfflinePacksScreen$lambda$7(selectedRegion, null);
        return Unit2.INSTANCE;
    }

    private static final Unit2 OfflinePacksScreen$lambda$13(OfflinePackManager manager, Double lat, Double lon,
            ClickAction onOpen, int changed, Composer2 composer, int force) {
        // Re-runs OfflinePacksScreen with bit 0 of changed set, forcing the body.
        OfflinePacksScreen(manager, lat, lon, onOpen, composer, Spacers.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }

    private static final int OfflinePacksScreen$lambda$3(IntState radius) {
        // The cast holds because the radius state is created as a MutableIntState when first
        // remembered.
        return ((MutableIntState) radius).getIntValue();
    }

    private static final void OfflinePacksScreen$lambda$4(IntState radius, int value) {
        ((MutableIntState) radius).setIntValue(value);
    }

    private static final String OfflinePacksScreen$lambda$6(MutableFloatState2 selectedRegion) {
        // Unchecked cast; the state is only ever set to null, "around_me" or a region id.
        return (String) selectedRegion.getValue();
    }

    private static final void OfflinePacksScreen$lambda$7(MutableFloatState2 selectedRegion, String regionId) {
        selectedRegion.setValue(regionId);
    }

    /**
     * Content of the summary card: a check icon, then a weighted column with the total line and a
     * help line. Example: totalMb 2 gives "<total label> : 2 <megabytes label>".
     */
    private static final Unit2 OfflinePacksScreen$lambda$9$1(long totalMb, Composer2 composer, int changed) {
        boolean canSkip = (changed & 3) != 2;
        int forced = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forced, canSkip)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 modifierG = PaddingHelper.paddingSymmetric(modifier, 14.0F, 10.0F);
            HorizontalAlignment centerVertically = Alignment3.centerVertically;
            BoxMeasurePolicy rowPolicy = BoxLayout.rowPolicy(Arrangement2.start, centerVertically, impl, 48);
            int keyHash = Long.hashCode(impl.compositeKeyHash);
            CompositionLocalMap2 localMap = impl.currentCompositionLocalMap();
            Modifier2 materialized = ColorFactory.materialize(impl, modifierG);
            ComposeNodeCompanion.Companion.getClass();
            NodeFactory factory = ComposeNodeSetters.factory;
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            CommonHelpers.updateValue(impl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = ComposeNodeSetters.setLocalMap;
            CommonHelpers.updateValue(impl, setLocalMap, localMap);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            CommonHelpers.updateValue(impl, setKeyHash, keyHashBoxed);
            ValueSetter initialize = ComposeNodeSetters.initialize;
            CommonHelpers.attachListener(impl, initialize);
            NodeSetter setModifier = ComposeNodeSetters.setModifier;
            CommonHelpers.updateValue(impl, setModifier, materialized);
            ImageVector checkIcon = SpacerIcons.checkIcon();
            long accent = TokensKt.getAccent();
            IconComposables.icon(checkIcon, null, ModifierExtensions.squareSize(modifier, 18.0F), accent, impl, 3504, 0);
            LayoutWeightElement weight = MiscHelpers.spacerThenWeight(modifier, 10.0F, impl, 1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicyFactory.columnPolicy(Arrangement2.top,
                    Alignment3.start, impl, 0);
            int keyHash2 = Long.hashCode(impl.compositeKeyHash);
            CompositionLocalMap2 localMap2 = impl.currentCompositionLocalMap();
            Modifier2 materialized2 = ColorFactory.materialize(impl, weight);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            CommonHelpers.updateValue(impl, setMeasurePolicy, columnPolicy);
            CommonHelpers.updateValue(impl, setLocalMap, localMap2);
            LayoutShortcuts.applyKeyHash(keyHash2, impl, setKeyHash, impl, initialize);
            CommonHelpers.updateValue(impl, setModifier, materialized2);
            AppSettings settings = AppSettings.INSTANCE;
            TextComposables.text(settings.label("offline_packs_total") + " : " + totalMb + " "
                    + settings.label("offline_megabytes"), null, TokensKt.getTextPrimary(impl, 0), MathUtils.sp(13),
                    null, FontWeightKeys.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1597440, 0,
                    262058);
            // The help line sets a line height of 14 for 11 sp text, so wrapped lines stay close
            // together.
            TextComposables.text(settings.label("offline_packs_separate_storage_help"), null,
                    TokensKt.getTextMuted(impl, 0), MathUtils.sp(11), null, null, null, 0L, null, null, MathUtils.sp(14),
                    0, false, 0, 0, null, impl, 24576, 48, 260074);
            impl.end(true);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 OfflinePacksScreen$lambda$9$11$0(OfflinePackManager manager, OfflineRegion region) {
        // Starts downloading the given region; the result of start is not used.
        manager.start(region);
        return Unit2.INSTANCE;
    }

    private static final Unit2 OfflinePacksScreen$lambda$9$12$0(OfflinePackManager manager) {
        manager.cancel();
        return Unit2.INSTANCE;
    }

    private static final Unit2 OfflinePacksScreen$lambda$9$13$0(OfflineRegion region, MutableFloatState2 selectedRegion) {
        // Stores the region's id as the selection, which opens the removal dialog on the next
        // pass.
        OfflinePacksScreen$lambda$7(selectedRegion, region.getId());
        return Unit2.INSTANCE;
    }

    private static final Unit2 OfflinePacksScreen$lambda$9$15$0(OfflinePackManager manager, OfflineRegion region) {
        manager.start(region);
        return Unit2.INSTANCE;
    }

    private static final Unit2 OfflinePacksScreen$lambda$9$16$0(OfflinePackManager manager) {
        manager.cancel();
        return Unit2.INSTANCE;
    }

    private static final Unit2 OfflinePacksScreen$lambda$9$17$0(OfflineRegion region, MutableFloatState2 selectedRegion) {
        OfflinePacksScreen$lambda$7(selectedRegion, region.getId());
        return Unit2.INSTANCE;
    }

    private static final boolean OfflinePacksScreen$lambda$9$3(MutableFloatState2 wifiState) {
        // Unboxes the stored flag; the state starts from the settings boolean and is only set by
        // the switch callback.
        return (Boolean) wifiState.getValue();
    }

    private static final void OfflinePacksScreen$lambda$9$4(MutableFloatState2 wifiState, boolean wifiOnly) {
        wifiState.setValue(wifiOnly);
    }

    /**
     * Content of the Wi-Fi card: icon, a weighted column with title and help text, and the switch.
     * The icon, its color, the help key and the switch all read the same flag, so one toggle
     * updates them together.
     */
    private static final Unit2 OfflinePacksScreen$lambda$9$5(MutableFloatState2 wifiState, Composer2 composer,
            int changed) {
        boolean canSkip = (changed & 3) != 2;
        int forced = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forced, canSkip)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 modifierF = PaddingHelper.paddingAll(modifier, 14.0F);
            HorizontalAlignment centerVertically = Alignment3.centerVertically;
            BoxMeasurePolicy rowPolicy = BoxLayout.rowPolicy(Arrangement2.start, centerVertically, impl, 48);
            int keyHash = Long.hashCode(impl.compositeKeyHash);
            CompositionLocalMap2 localMap = impl.currentCompositionLocalMap();
            Modifier2 materialized = ColorFactory.materialize(impl, modifierF);
            ComposeNodeCompanion.Companion.getClass();
            NodeFactory factory = ComposeNodeSetters.factory;
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            CommonHelpers.updateValue(impl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = ComposeNodeSetters.setLocalMap;
            CommonHelpers.updateValue(impl, setLocalMap, localMap);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            CommonHelpers.updateValue(impl, setKeyHash, keyHashBoxed);
            ValueSetter initialize = ComposeNodeSetters.initialize;
            CommonHelpers.attachListener(impl, initialize);
            NodeSetter setModifier = ComposeNodeSetters.setModifier;
            CommonHelpers.updateValue(impl, setModifier, materialized);
            ImageVector wifiIcon;
            // Wi-Fi only shows the Wi-Fi icon, built once and cached in the static field;
            // otherwise the no-Wi-Fi icon comes from IconResources.
            if (OfflinePacksScreen$lambda$9$3(wifiState)) {
                wifiIcon = WifiIcons.wifi;
                if (wifiIcon == null) {
                    // Lazily built Wi-Fi icon, cached for later use.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Wifi", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                            false, 96);
                    int fillType = PathFillTypes.defaultFill;
                    SolidColorBrush fill = new SolidColorBrush(ColorUtils.black);
                    PathBuilder path = LayoutShortcuts.startPath(1.0F, 9.0F, 2.0F, 2.0F);
                    path.curveToRelative(4.97F, -4.97F, 13.03F, -4.97F, 18.0F, 0.0F);
                    path.lineToRelative(2.0F, -2.0F);
                    path.curveTo(16.93F, 2.93F, 7.08F, 2.93F, 1.0F, 9.0F);
                    path.close();
                    path.moveTo(9.0F, 17.0F);
                    path.lineToRelative(3.0F, 3.0F);
                    path.lineToRelative(3.0F, -3.0F);
                    path.curveToRelative(-1.65F, -1.66F, -4.34F, -1.66F, -6.0F, 0.0F);
                    path.close();
                    path.moveTo(5.0F, 13.0F);
                    path.lineToRelative(2.0F, 2.0F);
                    path.curveToRelative(2.76F, -2.76F, 7.24F, -2.76F, 10.0F, 0.0F);
                    path.lineToRelative(2.0F, -2.0F);
                    path.curveTo(15.14F, 9.14F, 8.87F, 9.14F, 5.0F, 13.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, fill);
                    wifiIcon = builder.build();
                    WifiIcons.wifi = wifiIcon;
                }
            } else {
                wifiIcon = IconResources.noWifiIcon();
            }
            long iconColor;
            // The on state takes its color from MiscHelpers.colorInGroup; the off state reads the
            // theme's variant color inside its own keyed group.
            if (OfflinePacksScreen$lambda$9$3(wifiState)) {
                iconColor = MiscHelpers.colorInGroup(impl, -2007563977, false);
            } else {
                impl.startReplaceGroup(-2007562762);
                iconColor = ((ThemeColors) impl.consume(ColorSchemeLocals.current)).variant;
                impl.end(false);
            }
            IconComposables.icon(wifiIcon, null, ModifierExtensions.squareSize(modifier, 26.0F), iconColor, impl, 432, 0);
            LayoutWeightElement weight = MiscHelpers.spacerThenWeight(modifier, 12.0F, impl, 1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicyFactory.columnPolicy(Arrangement2.top,
                    Alignment3.start, impl, 0);
            int keyHash2 = Long.hashCode(impl.compositeKeyHash);
            CompositionLocalMap2 localMap2 = impl.currentCompositionLocalMap();
            Modifier2 materialized2 = ColorFactory.materialize(impl, weight);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            CommonHelpers.updateValue(impl, setMeasurePolicy, columnPolicy);
            CommonHelpers.updateValue(impl, setLocalMap, localMap2);
            LayoutShortcuts.applyKeyHash(keyHash2, impl, setKeyHash, impl, initialize);
            CommonHelpers.updateValue(impl, setModifier, materialized2);
            AppSettings settings = AppSettings.INSTANCE;
            TextComposables.text(settings.label("offline_wifi_only"), null, TokensKt.getTextPrimary(impl, 0),
                    MathUtils.sp(15), null, FontWeightKeys.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    impl, 1597440, 0, 262058);
            // The help line switches between the Wi-Fi-only key and the mobile-data key with the
            // same flag that picks the icon.
            TextComposables.text(settings.label(OfflinePacksScreen$lambda$9$3(wifiState) ? "offline_wifi_only_help"
                    : "offline_mobile_data_help"), null, TokensKt.getTextMuted(impl, 0), MathUtils.sp(12), null, null,
                    null, 0L, null, null, MathUtils.sp(16), 0, false, 0, 0, null, impl, 24576, 48, 260074);
            impl.end(true);
            Spacers.spacer(impl, ModifierExtensions.width(modifier, 10.0F));
            boolean wifiOnly = OfflinePacksScreen$lambda$9$3(wifiState);
            Object remembered = impl.rememberedValue();
            // The toggle lambda is remembered once; it holds the state object, so it needs no
            // keys.
            if (remembered == ComposerEmptyHolder.EMPTY) {
                remembered = new ToggleLambda(wifiState, 27);
                impl.updateRememberedValue(remembered);
            }
            SwitchDefaults.toggleSwitch(wifiOnly, (Callback) remembered, null, false,
                    IconResources.switchColors(ColorUtils.white, TokensKt.getAccent(), 0L, 0L, 0L, impl, 65532), impl, 48,
                    92);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Updates the on-screen state first and then the stored setting, so the switch redraws even if
     * the setting write is slow; both take the same value.
     */
    private static final Unit2 OfflinePacksScreen$lambda$9$5$0$1$0(MutableFloatState2 wifiState, boolean wifiOnly) {
        OfflinePacksScreen$lambda$9$4(wifiState, wifiOnly);
        AppSettings.INSTANCE.setOfflineDownloadWifiOnly(wifiOnly);
        return Unit2.INSTANCE;
    }

    private static final Unit2 OfflinePacksScreen$lambda$9$6$0(IntState radius, int value) {
        // Writes the chosen radius into the state, which the next pass reads back for the card and
        // the chips.
        OfflinePacksScreen$lambda$4(radius, value);
        return Unit2.INSTANCE;
    }

    /**
     * Reads the radius at click time, so the latest chip choice is used. With either coordinate
     * null the click does nothing.
     */
    private static final Unit2 OfflinePacksScreen$lambda$9$7$0(Double lat, Double lon, OfflinePackManager manager,
            IntState radius) {
        if (lat != null && lon != null) {
            manager.start(OfflineRegionCatalog.INSTANCE.aroundMe(lat, lon, OfflinePacksScreen$lambda$3(radius)));
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 OfflinePacksScreen$lambda$9$8$0(OfflinePackManager manager) {
        manager.cancel();
        return Unit2.INSTANCE;
    }

    /**
     * Selects the "around_me" id, which opens the removal dialog for the around-me pack.
     */
    private static final Unit2 OfflinePacksScreen$lambda$9$9$0(MutableFloatState2 selectedRegion) {
        OfflinePacksScreen$lambda$7(selectedRegion, "around_me");
        return Unit2.INSTANCE;
    }

    /**
     * Draws one region card. It keeps the Running or WaitingForWifi state only when its region id
     * equals this card's id and hands them to regionCardContent inside a rounded card. The screen
     * passes whether the pack is stored as isCurrent.
     */
    private static final void RegionCard(OfflineRegion region, OfflinePackManager.DownloadState state,
            boolean isCurrent, ClickAction startAction, ClickAction cancelAction, ClickAction forgetAction,
            Composer2 composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(644222676);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(region) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedBoolean(isCurrent) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(startAction) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changedInstance(cancelAction) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.changedInstance(forgetAction) ? 131072 : 65536;
        }
        // Six slots: 0x12493 against 74898 (0x12492) is true once any of the six arguments is
        // marked changed.
        if (impl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            boolean isRunning = state instanceof OfflinePackManager.DownloadState.Running;
            String waitingId = null;
            OfflinePackManager.DownloadState.Running running;
            if (isRunning) {
                running = (OfflinePackManager.DownloadState.Running) state;
            } else {
                running = null;
            }
            OfflinePackManager.DownloadState.WaitingForWifi waiting;
            if (state instanceof OfflinePackManager.DownloadState.WaitingForWifi) {
                waiting = (OfflinePackManager.DownloadState.WaitingForWifi) state;
            } else {
                waiting = null;
            }
            OfflineRegion runningRegion;
            String runningId;
            if (running != null && (runningRegion = running.getRegion()) != null) {
                runningId = runningRegion.getId();
            } else {
                runningId = null;
            }
            // The card counts as running only when the running region's id equals this region's
            // id; a non-Running state or a null region gives a null id, which areEqual never
            // matches with a non-null id.
            boolean running3 = Equality.areEqual(runningId, region.getId());
            if (waiting != null) {
                OfflineRegion waitingRegion = waiting.getRegion();
                if (waitingRegion != null) {
                    waitingId = waitingRegion.getId();
                }
            }
            boolean waiting3 = Equality.areEqual(waitingId, region.getId());
            Modifier2 cardModifier = ModifierExtensions.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            CornerSize roundedCornerShape = DpFactory.roundedShape(14.0F);
            long cardDark = TokensKt.getCardDark(impl, 0);
            OfflinePackManager.DownloadState.Running running4 = running;
            OfflinePackManager.DownloadState.WaitingForWifi waiting4 = waiting;
            // The lambda captures the local copies made just above; the card content then runs
            // through regionCardContent with the surface's composer.
            SurfaceCard.surface(cardModifier, roundedCornerShape, cardDark, 0L, 0.0F, 0.0F, null,
                    ComposableLambdaFactory.composableLambda(-586017361,
                    (Function22) (content, contentChanged) -> regionCardContent(running3, running4, waiting3, waiting4,
                    isCurrent, startAction, cancelAction, forgetAction, region, (Composer2) content,
                    (Integer) contentChanged), impl), impl, 12582918, 120);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope2 scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new RegionCardUpdate(region, state, isCurrent, startAction, cancelAction, forgetAction,
                    changed);
        }
    }

    /**
     * Lays out the card body: a header row with the flag, a weighted column with name and stats,
     * and a check icon, then ActionRow. selectedNow and waitingNow gate which state objects reach
     * ActionRow, so another region's download shows here as no download.
     */
    private static final Unit2 RegionCard$lambda$0(boolean selectedNow, OfflinePackManager.DownloadState.Running running,
            boolean waitingNow, OfflinePackManager.DownloadState.WaitingForWifi waitingFor, boolean isCurrent,
            ClickAction startAction, ClickAction cancelAction, ClickAction forgetAction, OfflineRegion region,
            Composer2 composer, int changed) {
        boolean canSkip = (changed & 3) != 2;
        int forced = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forced, canSkip)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 modifierF = PaddingHelper.paddingAll(modifier, 14.0F);
            VerticalArrangement verticalArrangement = Arrangement2.top;
            VerticalAlignment verticalAlignment = Alignment3.start;
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicyFactory.columnPolicy(verticalArrangement,
                    verticalAlignment, impl, 0);
            int keyHash = Long.hashCode(impl.compositeKeyHash);
            CompositionLocalMap2 localMap = impl.currentCompositionLocalMap();
            Modifier2 materialized = ColorFactory.materialize(impl, modifierF);
            ComposeNodeCompanion.Companion.getClass();
            NodeFactory factory = ComposeNodeSetters.factory;
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            CommonHelpers.updateValue(impl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = ComposeNodeSetters.setLocalMap;
            CommonHelpers.updateValue(impl, setLocalMap, localMap);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            CommonHelpers.updateValue(impl, setKeyHash, keyHashBoxed);
            ValueSetter initialize = ComposeNodeSetters.initialize;
            CommonHelpers.attachListener(impl, initialize);
            NodeSetter setModifier = ComposeNodeSetters.setModifier;
            CommonHelpers.updateValue(impl, setModifier, materialized);
            HorizontalAlignment centerVertically = Alignment3.centerVertically;
            BoxMeasurePolicy rowPolicy = BoxLayout.rowPolicy(Arrangement2.start, centerVertically, impl, 48);
            int keyHash2 = Long.hashCode(impl.compositeKeyHash);
            CompositionLocalMap2 localMap2 = impl.currentCompositionLocalMap();
            Modifier2 materialized2 = ColorFactory.materialize(impl, modifier);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            CommonHelpers.updateValue(impl, setMeasurePolicy, rowPolicy);
            CommonHelpers.updateValue(impl, setLocalMap, localMap2);
            LayoutShortcuts.applyKeyHash(keyHash2, impl, setKeyHash, impl, initialize);
            CommonHelpers.updateValue(impl, setModifier, materialized2);
            FlagBadge(region, impl, 0);
            LayoutWeightElement weight = MiscHelpers.spacerThenWeight(modifier, 12.0F, impl, 1.0F, true);
            ColumnMeasurePolicy columnPolicy2 = ColumnMeasurePolicyFactory.columnPolicy(verticalArrangement,
                    verticalAlignment, impl, 0);
            int keyHash3 = Long.hashCode(impl.compositeKeyHash);
            CompositionLocalMap2 localMap3 = impl.currentCompositionLocalMap();
            Modifier2 materialized3 = ColorFactory.materialize(impl, weight);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            CommonHelpers.updateValue(impl, setMeasurePolicy, columnPolicy2);
            CommonHelpers.updateValue(impl, setLocalMap, localMap3);
            LayoutShortcuts.applyKeyHash(keyHash3, impl, setKeyHash, impl, initialize);
            CommonHelpers.updateValue(impl, setModifier, materialized3);
            // The region's name is looked up through AppSettings.label with the region's label
            // key, not read from the region directly.
            TextComposables.text(AppSettings.INSTANCE.label(region.getLabelKey()), null, TokensKt.getTextPrimary(impl, 0),
                    MathUtils.sp(16), null, FontWeightKeys.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    impl, 1597440, 0, 262058);
            TextComposables.text(regionStats(region), null, TokensKt.getTextMuted(impl, 0), MathUtils.sp(12), null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262122);
            impl.end(true);
            // The check icon marks a stored pack only while no download of it is running; during a
            // download the progress row replaces that signal.
            if (isCurrent && !selectedNow) {
                impl.startReplaceGroup(-1405825071);
                ImageVector checkIcon = SpacerIcons.checkIcon();
                long accent = TokensKt.getAccent();
                IconComposables.icon(checkIcon, null, ModifierExtensions.squareSize(modifier, 22.0F), accent, impl, 3504,
                        0);
                impl.end(false);
            } else {
                impl.startReplaceGroup(-1405657299);
                impl.end(false);
            }
            LayoutShortcuts.endThenSpacer(impl, true, modifier, 10.0F, impl);
            // isCurrent goes in as the stored flag, which decides the forget button, and the
            // fourth argument is always true. changed 3072 fills isCurrent's slot (0xc00), so
            // ActionRow skips comparing that constant.
            ActionRow(selectedNow ? running : null, waitingNow ? waitingFor : null, isCurrent, true, startAction,
                    cancelAction, forgetAction, impl, 3072, 0);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 RegionCard$lambda$1(OfflineRegion region, OfflinePackManager.DownloadState state,
            boolean isCurrent, ClickAction startAction, ClickAction cancelAction, ClickAction forgetAction,
            int changed, Composer2 composer, int force) {
        // Re-runs RegionCard with bit 0 of changed set, forcing the body.
        RegionCard(region, state, isCurrent, startAction, cancelAction, forgetAction, composer,
                Spacers.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }

    /**
     * Small muted section label, uppercased with Locale.ROOT so the casing does not depend on the
     * device language, drawn in 11 sp semi-bold.
     */
    private static final void SectionTitle(String title, Composer2 composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1933542502);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            String upperTitle = title.toUpperCase(Locale.ROOT);
            long textMuted = TokensKt.getTextMuted(impl, 0);
            long titleSize = MathUtils.sp(11);
            FontWeightKeys semiBold = FontWeightKeys.semiBold;
            TextComposables.text(upperTitle, PaddingHelper.paddingEach(ModifierCompanion.INSTANCE, 4.0F, 4.0F, 0.0F,
                    6.0F, 4), textMuted, titleSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl,
                    1597488, 0, 262056);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope2 scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionUpdate(changed, 3, title);
        }
    }

    private static final Unit2 SectionTitle$lambda$0(String title, int changed, Composer2 composer, int force) {
        // Re-runs SectionTitle with bit 0 of changed set, forcing the body.
        SectionTitle(title, composer, Spacers.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }

    /**
     * Forwards the around-me start click; it does nothing when either coordinate is null.
     */
    public static Unit2 onAroundMeStart(Double lat, Double lon, OfflinePackManager manager, IntState radius) {
        return OfflinePacksScreen$lambda$9$7$0(lat, lon, manager, radius);
    }

    /**
     * Forwards to the summary card content with the rounded megabyte count.
     */
    public static Unit2 totalCardContent(long totalMb, Composer2 composer, int changed) {
        return OfflinePacksScreen$lambda$9$1(totalMb, composer, changed);
    }

    /**
     * Forwards a radius choice into the radius state.
     */
    public static Unit2 onRadiusSelected(IntState radius, int value) {
        return OfflinePacksScreen$lambda$9$6$0(radius, value);
    }

    /**
     * Same cancel body as the French list: manager.cancel() with no region argument.
     */
    public static Unit2 onEuRegionCancel(OfflinePackManager manager) {
        return OfflinePacksScreen$lambda$9$16$0(manager);
    }

    /**
     * Forwards to the dismiss button content of the removal dialog.
     */
    public static Unit2 dismissButtonContent(MutableFloatState2 selectedRegion, Composer2 composer, int changed) {
        return OfflinePacksScreen$lambda$12(selectedRegion, composer, changed);
    }

    /**
     * Cancelling clears the selection, which closes the dialog without forgetting anything.
     */
    public static Unit2 onDialogCancel(MutableFloatState2 selectedRegion) {
        return OfflinePacksScreen$lambda$12$0$0(selectedRegion);
    }

    private static final String fmtDate(long epochMs) {
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(epochMs));
        return format;
    }

    public static Unit2 restartBigSectionTitle(String title, int changed, Composer2 composer, int force) {
        return BigSectionTitle$lambda$1(title, changed, composer, force);
    }

    /**
     * Forwards to the around-me card body with the values captured in AroundMeCard.
     */
    public static Unit2 aroundMeCardContent(Double lat, boolean selectedNow,
            OfflinePackManager.DownloadState.Running running, boolean waitingNow,
            OfflinePackManager.DownloadState.WaitingForWifi waitingFor, boolean pickMode, ClickAction startAroundMe,
            ClickAction cancelAroundMe, ClickAction clearSelection, OfflineRegion aroundMe, int radius,
            Callback onRadiusChange, Composer2 composer, int changed) {
        return AroundMeCard$lambda$0(lat, selectedNow, running, waitingNow, waitingFor, pickMode, startAroundMe,
                cancelAroundMe, clearSelection, aroundMe, radius, onRadiusChange, composer, changed);
    }

    public static Unit2 restartOfflinePacksScreen(OfflinePackManager manager, Double lat, Double lon,
            ClickAction onOpen, int changed, Composer2 composer, int force) {
        return OfflinePacksScreen$lambda$13(manager, lat, lon, onOpen, changed, composer, force);
    }

    /**
     * Starts the given French region through the manager.
     */
    public static Unit2 onFrRegionStart(OfflinePackManager manager, OfflineRegion region) {
        return OfflinePacksScreen$lambda$9$11$0(manager, region);
    }

    public static float runningProgress(float progress) {
        return ActionRow$lambda$4$0(progress);
    }

    /**
     * Selecting a non-French region for removal: sets its id, which opens the dialog.
     */
    public static Unit2 onEuRegionForget(OfflineRegion region, MutableFloatState2 selectedRegion) {
        return OfflinePacksScreen$lambda$9$17$0(region, selectedRegion);
    }

    /**
     * Marks the around-me pack for removal by setting the selection to "around_me".
     */
    public static Unit2 onAroundMeForget(MutableFloatState2 selectedRegion) {
        return OfflinePacksScreen$lambda$9$9$0(selectedRegion);
    }

    public static Unit2 onAroundMeCancel(OfflinePackManager manager) {
        return OfflinePacksScreen$lambda$9$8$0(manager);
    }

    /**
     * Forwards to the chip label content for one radius option.
     */
    public static Unit2 radiusChipLabel(int radius, Composer2 composer, int changed) {
        return AroundMeCard$lambda$0$0$1$0$1(radius, composer, changed);
    }

    /**
     * Starts the given non-French region through the manager.
     */
    public static Unit2 onEuRegionStart(OfflinePackManager manager, OfflineRegion region) {
        return OfflinePacksScreen$lambda$9$15$0(manager, region);
    }

    public static Unit2 restartWaitingActionRow(OfflinePackManager.DownloadState.Running running,
            OfflinePackManager.DownloadState.WaitingForWifi waiting, boolean selectedStartedFromHere,
            boolean isCurrent, ClickAction startAction, ClickAction cancelAction, ClickAction forgetAction,
            int changed, int defaults, Composer2 composer, int force) {
        return ActionRow$lambda$3(running, waiting, selectedStartedFromHere, isCurrent, startAction, cancelAction,
                forgetAction, changed, defaults, composer, force);
    }

    /**
     * Forwards the switch change, which updates both the screen state and AppSettings.
     */
    public static Unit2 onWifiOnlyChange(MutableFloatState2 wifiState, boolean wifiOnly) {
        return OfflinePacksScreen$lambda$9$5$0$1$0(wifiState, wifiOnly);
    }

    /**
     * Builds the estimate line from the catalog's tile count, seconds and megabytes for the
     * region's bounding box. Minutes come from integer division: under 1 shows "<1", under 60
     * shows "≈ N", otherwise hours and leftover minutes. Example: 3725 s gives 62 minutes, so "≈ 1
     * h 2 <minute>"; 45 s gives 0 minutes and "<1 <minute>".
     */
    private static final String regionStats(OfflineRegion region) {
        OfflineRegionCatalog catalog = OfflineRegionCatalog.INSTANCE;
        int estimatedTileCount = catalog.estimatedTileCount(region.getBbox());
        int estimatedSeconds = catalog.estimatedSeconds(region.getBbox());
        int estimatedMb = catalog.estimatedMb(region.getBbox());
        int minutes = estimatedSeconds / 60;
        AppSettings settings = AppSettings.INSTANCE;
        String tilesLabel = settings.label("offline_tiles");
        String megabytesLabel = settings.label("offline_megabytes");
        String duration;
        if (minutes < 1) {
            duration = LayoutShortcuts.concat("<1 ", settings.label("offline_minute"));
        } else if (minutes < 60) {
            duration = "\u2248 " + minutes + " " + settings.label("offline_minute");
        } else {
            int hours = minutes / 60;
            int remainingMinutes = minutes % 60;
            String minuteLabel = settings.label("offline_minute");
            duration = MiscHelpers.textBuilder("\u2248 ", hours, " h ", remainingMinutes, " ").append(minuteLabel)
                    .toString();
        }
        // The three parts are joined with middle dots, e.g. "1200 <tiles> · ≈ 35 <megabytes> · ≈ 4
        // <minute>".
        return estimatedTileCount + " " + tilesLabel + " \u00b7 \u2248 " + estimatedMb + " " + megabytesLabel
                + " \u00b7 " + duration;
    }

    /**
     * Forwards a restart of ActionRow to its re-run body with the stored arguments.
     */
    public static Unit2 restartActionRow(OfflinePackManager.DownloadState.Running running,
            OfflinePackManager.DownloadState.WaitingForWifi waiting, boolean selectedStartedFromHere,
            boolean isCurrent, ClickAction startAction, ClickAction cancelAction, ClickAction forgetAction,
            int changed, int defaults, Composer2 composer, int force) {
        return ActionRow$lambda$7(running, waiting, selectedStartedFromHere, isCurrent, startAction, cancelAction,
                forgetAction, changed, defaults, composer, force);
    }

    public static Unit2 restartSectionTitle(String title, int changed, Composer2 composer, int force) {
        return SectionTitle$lambda$0(title, changed, composer, force);
    }

    /**
     * Selecting a French region for removal: sets its id, which opens the dialog.
     */
    public static Unit2 onFrRegionForget(OfflineRegion region, MutableFloatState2 selectedRegion) {
        return OfflinePacksScreen$lambda$9$13$0(region, selectedRegion);
    }

    public static Unit2 restartAroundMeCard(Double lat, Double lon, int radius, Callback onRadiusChange,
            OfflinePackManager.DownloadState state, ClickAction startAroundMe, ClickAction cancelAroundMe,
            boolean pickMode, ClickAction clearSelection, int changed, Composer2 composer, int force) {
        return AroundMeCard$lambda$1(lat, lon, radius, onRadiusChange, state, startAroundMe, cancelAroundMe, pickMode,
                clearSelection, changed, composer, force);
    }

    /**
     * Forwards to the region card body with the values captured in RegionCard.
     */
    public static Unit2 regionCardContent(boolean selectedNow, OfflinePackManager.DownloadState.Running running,
            boolean waitingNow, OfflinePackManager.DownloadState.WaitingForWifi waitingFor, boolean isCurrent,
            ClickAction startAction, ClickAction cancelAction, ClickAction forgetAction, OfflineRegion region,
            Composer2 composer, int changed) {
        return RegionCard$lambda$0(selectedNow, running, waitingNow, waitingFor, isCurrent, startAction, cancelAction,
                forgetAction, region, composer, changed);
    }

    /**
     * Forwards a chip click with its option to the radius callback.
     */
    public static Unit2 onRadiusChipClick(Callback onRadiusChange, int radius) {
        return AroundMeCard$lambda$0$0$1$0$0$0(onRadiusChange, radius);
    }

    public static float waitingProgress(float progress) {
        return ActionRow$lambda$1$0(progress);
    }

    /**
     * Forwards to the Wi-Fi card content, which reads and toggles the shared flag.
     */
    public static Unit2 wifiCardContent(MutableFloatState2 wifiState, Composer2 composer, int changed) {
        return OfflinePacksScreen$lambda$9$5(wifiState, composer, changed);
    }
}
