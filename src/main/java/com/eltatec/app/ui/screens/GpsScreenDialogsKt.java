/*
 * Builds three dialogs for the GPS screen and the rows they are made of: a business-client text
 * editor with recent-client chips, an icon legend, and a list of nearby points of interest whose
 * entries can open in an external maps app. Each public composable opens a restart group and folds
 * a change check for each argument into a flags word. It composes its content only when some
 * argument changed or a recompose is forced, then registers a restart block that calls it again
 * with the force bit set. Dialog bodies are passed as composable lambdas whose work is done in the
 * private methods, and the public methods at the end forward to those bodies and restart entry
 * points. The only state shared across calls is the remembered client-text value, which the text
 * field, the chips and the confirm button all read or write through the same state object.
 */
package com.eltatec.app.ui.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.engine.NearbyPoi;
import com.eltatec.app.engine.NearbyPois;
import com.eltatec.app.ui.theme.TokensKt;

import java.util.Arrays;
import java.util.List;

import unnamed.AlignmentLambda;
import unnamed.Alignments;
import unnamed.AndroidLocals;
import unnamed.Arrangements;
import unnamed.Backgrounds;
import unnamed.BoxPolicies;
import unnamed.BusinessClientDialogRestart;
import unnamed.Callback;
import unnamed.CallbackLambda;
import unnamed.CallbackRestart;
import unnamed.CallbackStateLambda;
import unnamed.CameraIcons;
import unnamed.ChargingIcons;
import unnamed.Chips;
import unnamed.ClickKit;
import unnamed.ClickScope;
import unnamed.ClickScopes;
import unnamed.ColorOps;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.ComposableContent;
import unnamed.ComposeBuilders;
import unnamed.ComposeShortcuts;
import unnamed.ComposerSentinels;
import unnamed.ConfirmAction;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.FieldColorKit;
import unnamed.FieldColors;
import unnamed.FieldKit;
import unnamed.HorizontalArrangement;
import unnamed.IceIcons;
import unnamed.IconViews;
import unnamed.InlineHelpers;
import unnamed.LayoutBits;
import unnamed.LayoutPolicy;
import unnamed.Layouts;
import unnamed.LegendRowRestart;
import unnamed.LegendSectionRestart;
import unnamed.ListCallbackStateLambda;
import unnamed.ListOps;
import unnamed.LocalsMap;
import unnamed.MaterialParts;
import unnamed.ModifierOps;
import unnamed.MutableValue;
import unnamed.NearbyPoiDialogRestart;
import unnamed.NearbyPoiLambda;
import unnamed.NearbyPoiSectionRestart;
import unnamed.NodeCallback;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.ParkingIcons;
import unnamed.PoiContextAction;
import unnamed.RecentClientAction;
import unnamed.RestartScope;
import unnamed.RoundedShape;
import unnamed.RowPolicies;
import unnamed.RowPolicy;
import unnamed.ScrollPosition;
import unnamed.ServiceIcons;
import unnamed.Shapes;
import unnamed.SignLegendRowRestart;
import unnamed.Sizing;
import unnamed.SpacedArrangement;
import unnamed.StateFactory;
import unnamed.StateSetterLambda;
import unnamed.StatusIcons;
import unnamed.Surfaces;
import unnamed.TextJoins;
import unnamed.TextLambda;
import unnamed.TextViews;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiHelpers;
import unnamed.UiModifier;
import unnamed.UiNodeOps;
import unnamed.Units;
import unnamed.ValueCallback;
import unnamed.VectorIcon;
import unnamed.VehicleIcons;
import unnamed.VerticalAlignment;
import unnamed.VoidResult;
import unnamed.WarningIcons;
import unnamed.WeatherIcons;
import unnamed.WeightModifier;
import unnamed.Weights;

/**
 * Has only static members and no fields, so all UI state here lives in the composer's remembered
 * slots rather than in this class.
 */
public final class GpsScreenDialogsKt {

    // ── Business Client Dialog ────────────────────────────────────────────────────

    public static final void BusinessClientDialog(
            String currentClient,
            List<String> recentClients,
            Callback onDismiss,
            ValueCallback onConfirm,
            Callback onCancel,
            UiComposer composerRef,
            int changed
    ) {
        // Layout of the flags word used in every composable here: bit 0 forces recomposition, and
        // each argument owns a three-bit slot starting at bit 1. The first argument uses bits 1-3,
        // the second bits 4-6, the third 7-9, the fourth 10-12 and the fifth 13-15.
        UiComposerImpl composer = (UiComposerImpl) composerRef;
        // The fixed key identifies this group among its siblings; the matching finishRestartGroup
        // runs after the if/else, so it is reached on both the compose and the skip branch.
        composer.beginRestartGroup(-1777667255);

        int flags = changed;
        // When the caller left slot 0 undecided (bits 1 and 2 both clear), the composer is asked
        // instead: 4 records currentClient as changed and 2 as the same. A caller that already
        // knows the answer sets those bits itself, and the query is skipped.
        if ((changed & 6) == 0) flags |= composer.hasChanged(currentClient) ? 4 : 2;
        // The same test repeats for each later slot with the mask and results shifted three bits
        // left; for onCancel, 24576 covers bits 13-14, 16384 means changed and 8192 means the
        // same.
        if ((changed & 48) == 0) flags |= composer.hasInstanceChanged(recentClients) ? 32 : 16;
        if ((changed & 384) == 0) flags |= composer.hasInstanceChanged(onDismiss) ? 256 : 128;
        if ((changed & 3072) == 0) flags |= composer.hasInstanceChanged(onConfirm) ? 2048 : 1024;
        if ((changed & 24576) == 0) flags |= composer.hasInstanceChanged(onCancel) ? 16384 : 8192;

        // 9363 keeps bit 0 plus the lower bit of every slot. If all five arguments reported the
        // same (2|16|128|1024|8192 = 9362) and no force bit is set, the test is false and the body
        // may be skipped; any changed argument, or bit 0, makes it compose.
        if (composer.shouldCompose(flags & 1, (flags & 9363) != 9362)) {
            // The editable text is created once, seeded from currentClient on first composition.
            // The remember has no key, so a later currentClient value leaves the held text as it
            // is while this group stays in the composition.
            Object rememberedState = composer.getRemembered();
            if (rememberedState == ComposerSentinels.EMPTY) {
                rememberedState = StateFactory.newMutableState(currentClient);
                composer.updateRemembered(rememberedState);
            }
            MutableValue businessClientText$delegate = (MutableValue) rememberedState;

            long bgColor = TokensKt.getCardDark(composer, 0);
            // The dialog receives onDismiss, a confirm lambda holding onConfirm and the text
            // state, a lambda holding onDismiss, a prebuilt singleton lambda, and a body lambda
            // holding the recent list, onCancel and the text state. Because the confirm and body
            // lambdas share one state object, text typed or picked in the body is what confirm
            // sees. (flags >> 6 & 14) moves onDismiss's slot from bits 7-9 down to bits 1-3, the
            // slot of the dialog's first argument.
            ComposeBuilders.alertDialog(
                    onDismiss,
                    ComposeBuilders.composableLambda(-1948017151,
                            new CallbackStateLambda(8, onConfirm, businessClientText$delegate), composer),
                    null,
                    ComposeBuilders.composableLambda(1023771199, new CallbackLambda(onDismiss, 3), composer),
                    ComposableSingletons$GpsScreenDialogsKt.INSTANCE.getLambda$_299407747$app(),
                    ComposeBuilders.composableLambda(-960997220,
                            new ListCallbackStateLambda(recentClients, onCancel, businessClientText$delegate), composer),
                    null, bgColor, 0L, 0L, 0L, null, composer,
                    (flags >> 6 & 14) | 1772592, 16020);
        } else {
            // Nothing changed and no force bit is set, so the previously emitted dialog is kept as
            // it is.
            composer.skipGroup();
        }

        // A null scope means no restart is registered. Otherwise the block re-enters this method
        // with the original changed word rather than the computed flags, so every argument is
        // checked again on that pass.
        RestartScope scopeUpdate = composer.finishRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new BusinessClientDialogRestart(currentClient, recentClients, onDismiss, onConfirm,
                    onCancel, changed);
        }
    }

    /**
     * Casts the held value to String; the seed above and the setter below both store Strings.
     */
    private static final String businessClientText(MutableValue textState) {
        return (String) textState.getValue();
    }

    /**
     * Both private update paths below, one for typed text and one for a picked recent client,
     * write through this setter.
     */
    private static final void setBusinessClientText(MutableValue textState, String businessClientText) {
        textState.setValue(businessClientText);
    }

    /**
     * Confirm button content. (changed & 3) != 2 composes unless bit 1 alone reports no change and
     * bit 0 is clear. The click action is remembered and rebuilt only when onConfirm changes. It
     * is given the state object rather than a string, so edits to the text do not require a new
     * action.
     */
    private static final VoidResult BusinessClientDialog$lambda$3(ValueCallback onConfirm, MutableValue textState,
            UiComposer composerRef, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipBit = changed & 1;
        UiComposerImpl composer = (UiComposerImpl) composerRef;
        if (composer.shouldCompose(skipBit, shouldRun)) {
            boolean callbackChanged = composer.hasChanged(onConfirm);
            Object rememberedAction = composer.getRemembered();
            if (callbackChanged || rememberedAction == ComposerSentinels.EMPTY) {
                rememberedAction = new ConfirmAction(onConfirm, textState, 1);
                composer.updateRemembered(rememberedAction);
            }
            MaterialParts.textButton((Callback) rememberedAction, null, false, null, null, null,
                    ComposableSingletons$GpsScreenDialogsKt.INSTANCE.getLambda$1477026852$app(), composer, 805306368,
                    510);
        } else {
            composer.skipGroup();
        }
        return VoidResult.INSTANCE;
    }

    /**
     * Passes the text held at the moment of the call to onConfirm with no trimming or check, so an
     * empty string is sent as is.
     */
    private static final VoidResult invokeBusinessClientCallback(ValueCallback onConfirm, MutableValue textState) {
        onConfirm.invoke(businessClientText(textState));
        return VoidResult.INSTANCE;
    }

    /**
     * Dismiss button content: onDismiss is used directly as the click action, so nothing needs
     * remembering.
     */
    private static final VoidResult BusinessClientDialog$lambda$4(Callback onDismiss, UiComposer composerRef,
            int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipBit = changed & 1;
        UiComposerImpl composer = (UiComposerImpl) composerRef;
        if (composer.shouldCompose(skipBit, shouldRun)) {
            MaterialParts.textButton(onDismiss, null, false, null, null, null,
                    ComposableSingletons$GpsScreenDialogsKt.INSTANCE.getLambda$153847906$app(), composer, 805306368,
                    510);
        } else {
            composer.skipGroup();
        }
        return VoidResult.INSTANCE;
    }

    /**
     * Dialog body: a column holding the outlined field, an optional labelled row of recent-client
     * chips, and a cancel button at the bottom, all reading or writing the shared text state.
     */
    private static final VoidResult BusinessClientDialog$lambda$5(List recentClients, Callback onCancel,
            MutableValue textState, UiComposer composerRef, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipBit = changed & 1;
        UiComposerImpl composer = (UiComposerImpl) composerRef;
        if (composer.shouldCompose(skipBit, shouldRun)) {
            // Node pattern repeated for every layout in this file: compute the measure policy, key
            // hash and locals, and materialize the modifier. Then start a node, create it on
            // insertion or reuse it otherwise, set the policy, locals and key hash, run the
            // deferred callback, set the modifier, emit the children, and close the node with
            // endGroup(true).
            ColumnPolicy columnPolicy = ColumnPolicies.column(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.groupKeyHash);
            LocalsMap compositionLocalMap = composer.currentLocals();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier sectionModifier = UiHelpers.materialize(composer, modifier);
            NodeFactory applier = UiNodeOps.constructor;
            composer.beginNode();
            // inserting is true when this position is composed for the first time; on later passes
            // the existing node is reused and the setters below update it.
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.reuseNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = UiNodeOps.setLocals;
            NodeUpdater.set(composer, setLocalMap, compositionLocalMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeOps.setKeyHash;
            NodeUpdater.set(composer, setKeyHash, keyHashValue);
            NodeCallback applyDeferred = UiNodeOps.applyDeferred;
            NodeUpdater.runCallback(composer, applyDeferred);
            NodeSetter setModifier = UiNodeOps.setModifier;
            NodeUpdater.set(composer, setModifier, sectionModifier);

            // The field shows the shared text, so a chip tap that writes the state also replaces
            // what the field displays.
            String text = businessClientText(textState);
            UiModifier fieldModifier = Sizing.fillWidth(modifier, 1.0F);
            long textPrimary = TokensKt.getTextPrimary(composer, 0);
            long textPrimary1 = TokensKt.getTextPrimary(composer, 0);
            long accent = TokensKt.getAccent();
            long textMuted = TokensKt.getTextMuted(composer, 0);
            // Only a few colour slots are set: primary text twice, the accent three times and
            // muted text twice. The remaining 0L and null arguments are left to the colour helper.
            FieldColors selectorColors = FieldColorKit.colors(textPrimary, textPrimary1, 0L, 0L, 0L, 0L, 0L, 0L,
                    TokensKt.getAccent(), 0L, null, accent,
                    textMuted, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, TokensKt.getAccent(),
                    TokensKt.getTextMuted(composer, 0), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    composer, 3072, 2122311420, 4095);
            // Remembered without a key because textState is itself remembered for the dialog's
            // lifetime, so one setter stays valid for every keystroke.
            Object rememberedSetter = composer.getRemembered();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (rememberedSetter == empty) {
                rememberedSetter = new StateSetterLambda(textState, 24);
                composer.updateRemembered(rememberedSetter);
            }
            // Typing goes through the remembered setter into the shared state, and the next pass
            // shows the new value read from textState.
            FieldKit.outlinedField(text, (ValueCallback) rememberedSetter, fieldModifier, false, false, null,
                    ComposableSingletons$GpsScreenDialogsKt.INSTANCE.getLambda$1382966284$app(), null, null, null, null,
                    null, null, true, 0, 0, null, selectorColors, composer, 1573296, 12582912, 4063160);
            // With no recent clients, the label, spacer, row and chips are all left out, and an
            // empty replace group under a different key stands in for them so that the group
            // structure differs between the two branches.
            if (!recentClients.isEmpty()) {
                ComposeShortcuts.beginGroupWithSpacer(composer, 1078412345, modifier, 12.0F, composer);
                TextViews.text(AppSettings.INSTANCE.label("business_client_recent"), null,
                        TokensKt.getTextMuted(composer, 0), Units.sp(12), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 24576, 0, 262122);
                LayoutBits.spacer(composer, Sizing.height(modifier, 6.0F));
                // Scroll state is remembered so the chip row keeps its offset across
                // recompositions when the chips do not fit the width.
                UiModifier scrollModifier = ModifierOps.scroll(modifier, ModifierOps.rememberScroll(composer), false);
                // The spaced arrangement puts 6 between adjacent chips.
                RowPolicy rowPolicy = RowPolicies.row(new SpacedArrangement(6.0F, true, new AlignmentLambda(12)),
                        Alignments.top, composer, 6);
                int rowKeyHash = Long.hashCode(composer.groupKeyHash);
                LocalsMap rowLocalMap = composer.currentLocals();
                UiModifier rowBase = UiHelpers.materialize(composer, scrollModifier);
                composer.beginNode();
                if (composer.inserting) {
                    composer.createNode(applier);
                } else {
                    composer.reuseNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composer, setLocalMap, rowLocalMap);
                ComposeShortcuts.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, applyDeferred);
                NodeUpdater.set(composer, setModifier, rowBase);
                composer.beginReplaceGroup(1054767473);
                // Only the ten most recent clients are offered as chips.
                for (String recentClient : (List<String>) ListOps.take(recentClients, 10)) {
                    // The pick action is rebuilt when this chip's client string differs from the
                    // previous pass, for example after the list order changes, so a chip does not
                    // write an earlier name into the text state.
                    boolean clientChanged = composer.hasChanged(recentClient);
                    Object rememberedPick = composer.getRemembered();
                    if (clientChanged || rememberedPick == empty) {
                        rememberedPick = new RecentClientAction(recentClient, textState, 0);
                        composer.updateRemembered(rememberedPick);
                    }
                    Chips.chip((Callback) rememberedPick,
                            ComposeBuilders.composableLambda(-660331558, new TextLambda(recentClient, 2), composer),
                            null, false, null, null, null, null, composer, 48);
                }
                // Ends the row node and the groups opened in this branch, before the spacer and
                // cancel button that both branches share.
                ComposeShortcuts.endGroups(composer, false, true, false);
            } else {
                composer.beginReplaceGroup(1079214780);
                composer.endGroup(false);
            }
            LayoutBits.spacer(composer, Sizing.height(modifier, 12.0F));
            // The cancel button calls onCancel, which the caller passes separately from onDismiss,
            // so cancelling and dismissing can be handled differently.
            MaterialParts.textButton(onCancel, null, false, null, null, null,
                    ComposableSingletons$GpsScreenDialogsKt.INSTANCE.getLambda$_868812279$app(), composer, 805306368,
                    510);
            // Closes the body column node opened at the top of this method.
            composer.endGroup(true);
        } else {
            composer.skipGroup();
        }
        return VoidResult.INSTANCE;
    }

    /**
     * Typed-text path: stores the field's new value unchanged.
     */
    private static final VoidResult BusinessClientDialog$lambda$5$0$0$0(MutableValue textState, String value) {
        setBusinessClientText(textState, value);
        return VoidResult.INSTANCE;
    }

    /**
     * Chip path: stores the picked client, replacing any typed text entirely; note that the value
     * comes first in this parameter list.
     */
    private static final VoidResult setBusinessClientTextFromRecent(String value, MutableValue textState) {
        setBusinessClientText(textState, value);
        return VoidResult.INSTANCE;
    }

    /**
     * Chip label content: the client string in the default text style.
     */
    private static final VoidResult BusinessClientDialog$lambda$5$0$1$0$1(String text, UiComposer composerRef,
            int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipBit = changed & 1;
        UiComposerImpl composer = (UiComposerImpl) composerRef;
        if (composer.shouldCompose(skipBit, shouldRun)) {
            TextViews.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 262142);
        } else {
            composer.skipGroup();
        }
        return VoidResult.INSTANCE;
    }

    /**
     * Restart entry: re-enters BusinessClientDialog with changed | 1, so bit 0 is set and the body
     * composes even if every argument reports the same.
     */
    private static final VoidResult BusinessClientDialog$lambda$6(String currentClient, List recentClients,
            Callback onDismiss, ValueCallback onConfirm, Callback onCancel, int changed, UiComposer composerRef,
            int forced) {
        BusinessClientDialog(currentClient, recentClients, onDismiss, onConfirm, onCancel, composerRef,
                LayoutBits.updateChangedFlags(changed | 1));
        return VoidResult.INSTANCE;
    }

    // ── Icon Legend Dialog ──────────────────────────────────────────────────────

    public static final void IconLegendDialog(Callback onClose, UiComposer composerRef, int changed) {
        // One argument, so only slot 0 is checked; (dirty & 3) != 2 composes unless onClose
        // reported the same and bit 0 is clear.
        UiComposerImpl composer = (UiComposerImpl) composerRef;
        composer.beginRestartGroup(-662998028);

        int dirty = changed;
        if ((changed & 6) == 0) dirty |= composer.hasInstanceChanged(onClose) ? 4 : 2;

        if (composer.shouldCompose(dirty & 1, (dirty & 3) != 2)) {
            // dirty & 14 forwards onClose's slot unchanged, because onClose is also the first
            // argument of the dialog call.
            Layouts.dialog(onClose, null,
                    ComposeBuilders.composableLambda(1319166027, new CallbackLambda(onClose, 5), composer),
                    composer, (dirty & 14) | 384, 2);
        } else {
            composer.skipGroup();
        }

        RestartScope scopeUpdate = composer.finishRestartGroup();
        if (scopeUpdate != null) {
            // The restart block stores the original changed word, so onClose is checked again when
            // the block runs.
            scopeUpdate.block = new CallbackRestart(onClose, changed, 3);
        }
    }

    /**
     * Card content: a surface with 20 rounded corners filling 94% of the available width, in the
     * dark card colour, hosting the legend body.
     */
    private static final VoidResult IconLegendDialog$lambda$0(Callback onClose, UiComposer composerRef, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipBit = changed & 1;
        UiComposerImpl composer = (UiComposerImpl) composerRef;
        if (composer.shouldCompose(skipBit, shouldRun)) {
            RoundedShape roundedShape = Shapes.rounded(20.0F);
            long cardBg = TokensKt.getCardDark(composer, 0);
            Surfaces.surface(Sizing.fillWidth(EmptyModifier.INSTANCE, 0.94F), roundedShape, cardBg, 0L, 0.0F, 0.0F,
                    null, ComposeBuilders.composableLambda(-892069978, new CallbackLambda(onClose, 4), composer),
                    composer, 12582918, 120);
        } else {
            composer.skipGroup();
        }
        return VoidResult.INSTANCE;
    }

    /**
     * Legend body: a scrollable, padded column listing every icon with its meaning, grouped into
     * sections and ending with a hint and a close button.
     */
    private static final VoidResult IconLegendDialog$lambda$0$0(Callback onClose, UiComposer composerRef,
            int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipBit = changed & 1;
        UiComposerImpl composer = (UiComposerImpl) composerRef;
        if (composer.shouldCompose(skipBit, shouldRun)) {
            // Scroll state is remembered so that a long legend keeps its position across
            // recompositions.
            ScrollPosition scrollState = ModifierOps.rememberScroll(composer);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier contentModifier = Layouts.padding(ModifierOps.scroll(modifier, scrollState, true), 20.0F,
                    20.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.column(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.groupKeyHash);
            LocalsMap compositionLocalMap = composer.currentLocals();
            UiModifier baseModifier = UiHelpers.materialize(composer, contentModifier);
            NodeFactory applier = UiNodeOps.constructor;
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.reuseNode();
            }
            NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, UiNodeOps.setLocals, compositionLocalMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, UiNodeOps.setKeyHash, keyHashValue);
            NodeUpdater.runCallback(composer, UiNodeOps.applyDeferred);
            NodeUpdater.set(composer, UiNodeOps.setModifier, baseModifier);
            // Every visible string is looked up by key through AppSettings.label, so the wording
            // follows what AppSettings returns.
            AppSettings settings = AppSettings.INSTANCE;
            TextViews.text(settings.label("legend_title"), null, TokensKt.getTextPrimary(composer, 0), Units.sp(20),
                    null, Weights.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            // Sections come in a fixed order: alerts, data state, then weather and tolls. Each
            // section title is produced by spacedLabel from a spacing and a label key.
            LegendSection(InlineHelpers.spacedLabel(modifier, 16.0F, composer, settings, "legend_alerts_section"),
                    composer, 0);
            // Alert rows pair a vector icon with a tint; some tints come from theme tokens and
            // others from fixed values passed to UiHelpers.color.
            LegendRow_iJQMabo(WarningIcons.warning(), UiHelpers.color(4294940672L), settings.label("alert_school"),
                    composer, 48);
            LegendRow_iJQMabo(CameraIcons.camera(), TokensKt.getErrRed(), settings.label("alert_speed_camera"),
                    composer, 48);
            LegendRow_iJQMabo(FieldKit.trainIcon(), UiHelpers.color(4294940672L),
                    settings.label("alert_level_crossing"), composer, 48);
            ComposableSingletons$GpsScreenDialogsKt singletons = ComposableSingletons$GpsScreenDialogsKt.INSTANCE;
            // These three signs are drawn by prebuilt composable lambdas rather than vector icons,
            // so they use SignLegendRow, which keeps the 34 box and 14 gap of LegendRow.
            SignLegendRow(singletons.getLambda$23064555$app(), settings.label("alert_dangerous_curve"), composer, 6);
            SignLegendRow(singletons.getLambda$_2053738348$app(), settings.label("alert_stop_sign"), composer, 6);
            SignLegendRow(singletons.getLambda$_1608201037$app(), settings.label("alert_traffic_signal"), composer,
                    6);
            LegendRow_iJQMabo(WarningIcons.warning(), TokensKt.getErrRed(), settings.label("alert_hazard"), composer,
                    48);
            // The same speed icon is used twice and told apart only by its tint: warning yellow
            // for a speed drop and error red for overspeed.
            LegendRow_iJQMabo(VehicleIcons.speed(), TokensKt.getWarnYellow(), settings.label("alert_speed_drop"),
                    composer, 48);
            LegendRow_iJQMabo(VehicleIcons.speed(), TokensKt.getErrRed(), settings.label("alert_overspeed"),
                    composer, 48);
            LegendRow_iJQMabo(IceIcons.snowflake(), UiHelpers.color(4280191205L), settings.label("alert_ice_risk"),
                    composer, 48);
            LegendSection(InlineHelpers.spacedLabel(modifier, 16.0F, composer, settings, "legend_data_section"),
                    composer, 0);
            LegendRow_iJQMabo(StatusIcons.available(), UiHelpers.color(4278241363L),
                    settings.label("legend_data_available"), composer, 48);
            LegendRow_iJQMabo(Arrangements.loadingIcon(), UiHelpers.color(4294947584L),
                    settings.label("legend_data_loading"), composer, 48);
            LegendRow_iJQMabo(MaterialParts.unavailableIcon(), UiHelpers.color(4293212469L),
                    settings.label("legend_data_unavailable"), composer, 48);
            LegendSection(InlineHelpers.spacedLabel(modifier, 16.0F, composer, settings, "legend_weather_section"),
                    composer, 0);
            LegendRow_iJQMabo(WeatherIcons.rain(), UiHelpers.color(4280191205L), settings.label("legend_rain_badge"),
                    composer, 48);
            LegendRow_iJQMabo(VehicleIcons.toll(), UiHelpers.color(4280391411L), settings.label("toll_road"),
                    composer, 48);
            LegendRow_iJQMabo(ClickKit.preciseIcon(), UiHelpers.color(4278255496L),
                    settings.label("toll_precise_legend"), composer, 48);
            // The hint uses spacedLabel with 20 rather than 16, in muted 12 sp text.
            TextViews.text(InlineHelpers.spacedLabel(modifier, 20.0F, composer, settings, "legend_hint"), null,
                    TokensKt.getTextMuted(composer, 0), Units.sp(12), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 24576, 0, 262122);
            LayoutBits.spacer(composer, Sizing.height(modifier, 16.0F));
            // The full-width close button calls onClose, the same callback the dialog receives for
            // dismissal.
            MaterialParts.filledButton(onClose, Sizing.fillWidth(modifier, 1.0F), false, null, null, null, null, null,
                    singletons.getLambda$_700180352$app(), composer, 805306416, 508);
            // Closes the legend column node.
            composer.endGroup(true);
        } else {
            composer.skipGroup();
        }
        return VoidResult.INSTANCE;
    }

    /**
     * Restart entry for IconLegendDialog; setting bit 0 forces the body to compose.
     */
    private static final VoidResult IconLegendDialog$lambda$1(Callback onClose, int changed, UiComposer composerRef,
            int forced) {
        IconLegendDialog(onClose, composerRef, LayoutBits.updateChangedFlags(changed | 1));
        return VoidResult.INSTANCE;
    }

    /**
     * Legend row: a full-width padded row with a 34 circular badge holding a 20 icon, a 14 gap,
     * and the label in 15 sp primary text. The 147 mask covers bit 0 and the lower bit of three
     * slots; if all three are the same, the flags hold 2|16|128 = 146 and the row may be skipped.
     */
    public static final void LegendRow_iJQMabo(VectorIcon icon, long iconColor, String label, UiComposer composerRef,
            int changed) {
        UiComposerImpl composer = (UiComposerImpl) composerRef;
        composer.beginRestartGroup(929965039);

        int dirty = changed;
        if ((changed & 6) == 0) dirty |= composer.hasChanged(icon) ? 4 : 2;
        // iconColor is a packed long, so it is compared with the long check rather than an object
        // check.
        if ((changed & 48) == 0) dirty |= composer.hasLongChanged(iconColor) ? 32 : 16;
        if ((changed & 384) == 0) dirty |= composer.hasChanged(label) ? 256 : 128;

        if (composer.shouldCompose(dirty & 1, (dirty & 147) != 146)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier legRowMod = Layouts.paddingDefaults(Sizing.fillWidth(modifier, 1.0F), 0.0F, 6.0F, 1);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy legRowPolicy = RowPolicies.row(Arrangements.start, centerVertically, composer, 48);
            int legRowKeyHash = Long.hashCode(composer.groupKeyHash);
            LocalsMap legRowLocalMap = composer.currentLocals();
            UiModifier legRowBase = UiHelpers.materialize(composer, legRowMod);
            NodeFactory applier = UiNodeOps.constructor;
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.reuseNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, legRowPolicy);
            NodeSetter setLocalMap = UiNodeOps.setLocals;
            NodeUpdater.set(composer, setLocalMap, legRowLocalMap);
            Integer keyHashValue = legRowKeyHash;
            NodeSetter setKeyHash = UiNodeOps.setKeyHash;
            NodeUpdater.set(composer, setKeyHash, keyHashValue);
            NodeCallback applyDeferred = UiNodeOps.applyDeferred;
            NodeUpdater.runCallback(composer, applyDeferred);
            NodeSetter setModifier = UiNodeOps.setModifier;
            NodeUpdater.set(composer, setModifier, legRowBase);
            // Round badge tinted with the icon colour at low alpha
            UiModifier legDotMod = Backgrounds.background(ModifierOps.clip(Sizing.size(modifier, 34.0F), Shapes.circle),
                    ColorOps.withAlpha(0.15F, iconColor), MaterialParts.rectangleShape);
            // The badge is a box that centres its single child, the icon.
            LayoutPolicy legDotPolicy = BoxPolicies.box(Alignments.center, false);
            int legDotKeyHash = Long.hashCode(composer.groupKeyHash);
            LocalsMap legDotLocalMap = composer.currentLocals();
            UiModifier legDotBase = UiHelpers.materialize(composer, legDotMod);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.reuseNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, legDotPolicy);
            NodeUpdater.set(composer, setLocalMap, legDotLocalMap);
            ComposeShortcuts.updateKeyHash(legDotKeyHash, composer, setKeyHash, composer, applyDeferred);
            NodeUpdater.set(composer, setModifier, legDotBase);
            // (dirty & 14) forwards icon's slot, and (dirty << 6 & 7168) moves iconColor from bits
            // 4-6 to bits 10-12, the slot of the icon call's fourth argument, where the colour is
            // passed; 432 fills the slots of the two arguments in between.
            IconViews.icon(icon, null, Sizing.size(modifier, 20.0F), iconColor, composer,
                    (dirty & 14) | 432 | (dirty << 6 & 7168), 0);
            // Closes the badge box before the spacer, so the spacer and label are siblings of the
            // badge inside the row.
            composer.endGroup(true);
            LayoutBits.spacer(composer, Sizing.width(modifier, 14.0F));
            TextViews.text(label, null, TokensKt.getTextPrimary(composer, 0), Units.sp(15), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, (dirty >> 6 & 14) | 24576, 0, 262122);
            composer.endGroup(true);
        } else {
            composer.skipGroup();
        }

        RestartScope scopeUpdate = composer.finishRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LegendRowRestart(icon, iconColor, label, changed);
        }
    }

    private static final VoidResult LegendRow_iJQMabo$lambda$1(VectorIcon icon, long iconColor, String label,
            int changed, UiComposer composerRef, int forced) {
        LegendRow_iJQMabo(icon, iconColor, label, composerRef, LayoutBits.updateChangedFlags(changed | 1));
        return VoidResult.INSTANCE;
    }

    /**
     * Section heading: the title in muted 12 sp semi-bold text, with padding whose only non-zero
     * value is 6 to separate it from the rows below.
     */
    public static final void LegendSection(String title, UiComposer composerRef, int changed) {
        UiComposerImpl composer = (UiComposerImpl) composerRef;
        composer.beginRestartGroup(422475889);

        int dirty = changed;
        if ((changed & 6) == 0) dirty |= composer.hasChanged(title) ? 4 : 2;

        if (composer.shouldCompose(dirty & 1, (dirty & 3) != 2)) {
            long textMuted = TokensKt.getTextMuted(composer, 0);
            long fontSize = Units.sp(12);
            Weights semiBold = Weights.semiBold;
            // (dirty & 14) forwards title's slot unchanged, since title is also the text call's
            // first argument.
            TextViews.text(title, Layouts.paddingEachDefaults(EmptyModifier.INSTANCE, 0.0F, 0.0F, 0.0F, 6.0F, 7),
                    textMuted, fontSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    (dirty & 14) | 1597488, 0, 262056);
        } else {
            composer.skipGroup();
        }

        RestartScope scopeUpdate = composer.finishRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LegendSectionRestart(changed, 0, title);
        }
    }

    private static final VoidResult LegendSection$lambda$0(String title, int changed, UiComposer composerRef,
            int forced) {
        LegendSection(title, composerRef, LayoutBits.updateChangedFlags(changed | 1));
        return VoidResult.INSTANCE;
    }

    // ── Nearby POI Dialog ───────────────────────────────────────────────────────

    public static final void NearbyPoiDialog(NearbyPois pois, Callback onClose, UiComposer composerRef, int changed) {
        // Two arguments: the 19 mask is bit 0 plus bits 1 and 4; 18 means both pois and onClose
        // reported the same.
        UiComposerImpl composer = (UiComposerImpl) composerRef;
        composer.beginRestartGroup(1501947881);

        int flags = changed;
        if ((changed & 6) == 0) flags |= composer.hasInstanceChanged(pois) ? 4 : 2;
        if ((changed & 48) == 0) flags |= composer.hasInstanceChanged(onClose) ? 32 : 16;

        if (composer.shouldCompose(flags & 1, (flags & 19) != 18)) {
            // (flags >> 3 & 14) moves onClose from bits 4-6 to bits 1-3, because the dialog takes
            // onClose as its first argument.
            Layouts.dialog(onClose, null,
                    ComposeBuilders.composableLambda(982324096, new NearbyPoiLambda(pois, onClose, 1), composer),
                    composer, (flags >> 3 & 14) | 384, 2);
        } else {
            composer.skipGroup();
        }

        RestartScope scopeUpdate = composer.finishRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new NearbyPoiDialogRestart(pois, onClose, changed, 0);
        }
    }

    /**
     * Card content: the same 94%-width rounded surface as the legend, hosting the POI body.
     */
    private static final VoidResult NearbyPoiDialog$lambda$0(NearbyPois pois, Callback onClose, UiComposer composerRef,
            int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipBit = changed & 1;
        UiComposerImpl composer = (UiComposerImpl) composerRef;
        if (composer.shouldCompose(skipBit, shouldRun)) {
            RoundedShape roundedShape = Shapes.rounded(20.0F);
            long cardBg = TokensKt.getCardDark(composer, 0);
            Surfaces.surface(Sizing.fillWidth(EmptyModifier.INSTANCE, 0.94F), roundedShape, cardBg, 0L, 0.0F, 0.0F,
                    null,
                    ComposeBuilders.composableLambda(1655903515, new NearbyPoiLambda(pois, onClose, 0), composer),
                    composer, 12582918, 120);
        } else {
            composer.skipGroup();
        }
        return VoidResult.INSTANCE;
    }

    /**
     * POI body: a scrollable, padded column with a title, one section per POI category chosen by
     * the settings, and a full-width close button.
     */
    private static final VoidResult NearbyPoiDialog$lambda$0$0(NearbyPois pois, Callback onClose,
            UiComposer composerRef, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipBit = changed & 1;
        UiComposerImpl composer = (UiComposerImpl) composerRef;
        if (composer.shouldCompose(skipBit, shouldRun)) {
            ScrollPosition scrollState = ModifierOps.rememberScroll(composer);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier contentModifier = Layouts.padding(ModifierOps.scroll(modifier, scrollState, true), 20.0F,
                    20.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.column(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.groupKeyHash);
            LocalsMap compositionLocalMap = composer.currentLocals();
            UiModifier baseModifier = UiHelpers.materialize(composer, contentModifier);
            NodeFactory applier = UiNodeOps.constructor;
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.reuseNode();
            }
            NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, UiNodeOps.setLocals, compositionLocalMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, UiNodeOps.setKeyHash, keyHashValue);
            NodeUpdater.runCallback(composer, UiNodeOps.applyDeferred);
            NodeUpdater.set(composer, UiNodeOps.setModifier, baseModifier);

            AppSettings appSettings = AppSettings.INSTANCE;

            TextViews.text(appSettings.label("nearby_pois"), null, TokensKt.getTextPrimary(composer, 0), Units.sp(20),
                    null, Weights.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);

            LayoutBits.spacer(composer, Sizing.height(modifier, 16.0F));

            // Fuel and charging appear only when station info is enabled. Fuel is then always
            // shown, even with an empty list, while charging is left out entirely when it has no
            // entries.
            if (appSettings.getShowStationInfo()) {
                composer.beginReplaceGroup(977501742);
                NearbyPoiSection_3IgeMak(VehicleIcons.fuel(), UiHelpers.color(4282622023L),
                        appSettings.label("poi_fuel"), pois.getFuel(), composer, 48);

                if (!pois.getCharging().isEmpty()) {
                    composer.beginReplaceGroup(977818655);
                    LayoutBits.spacer(composer, Sizing.height(modifier, 12.0F));
                    NearbyPoiSection_3IgeMak(ChargingIcons.charging(), UiHelpers.color(4280723098L),
                            appSettings.label("poi_charging"), pois.getCharging(), composer, 48);
                    composer.endGroup(false);
                } else {
                    composer.beginReplaceGroup(978185757);
                    composer.endGroup(false);
                }

                // This spacer belongs to the station branch, so with station info off the parking
                // section follows the 16 spacer under the title directly.
                LayoutBits.spacer(composer, Sizing.height(modifier, 12.0F));
                composer.endGroup(false);
            } else {
                // Empty replace group for the station-info-off case, under its own key, in place
                // of the station content.
                composer.beginReplaceGroup(978254205);
                composer.endGroup(false);
            }

            // Parking and services are always shown; each falls back to the none-found line when
            // its list is empty.
            NearbyPoiSection_3IgeMak(ParkingIcons.parking(), UiHelpers.color(4280191205L),
                    appSettings.label("poi_parking"), pois.getParking(), composer, 48);

            LayoutBits.spacer(composer, Sizing.height(modifier, 12.0F));

            NearbyPoiSection_3IgeMak(ServiceIcons.services(), UiHelpers.color(4294940672L),
                    appSettings.label("poi_services"), pois.getServices(), composer, 48);

            LayoutBits.spacer(composer, Sizing.height(modifier, 16.0F));

            MaterialParts.filledButton(onClose, Sizing.fillWidth(modifier, 1.0F), false, null, null, null, null, null,
                    ComposableSingletons$GpsScreenDialogsKt.INSTANCE.getLambda$_1394389643$app(), composer, 805306416,
                    508);

            // Closes the POI column node.
            composer.endGroup(true);
        } else {
            composer.skipGroup();
        }
        return VoidResult.INSTANCE;
    }

    /**
     * Restart entry for NearbyPoiDialog; setting bit 0 forces the body to compose.
     */
    private static final VoidResult NearbyPoiDialog$lambda$1(NearbyPois pois, Callback onClose, int changed,
            UiComposer composerRef, int forced) {
        NearbyPoiDialog(pois, onClose, composerRef, LayoutBits.updateChangedFlags(changed | 1));
        return VoidResult.INSTANCE;
    }

    /**
     * Category section: a header row with a 20 icon, an 8 gap and a muted 13 sp title, followed by
     * either a none-found line or one row per POI. Each row shows the name, the distance and, for
     * POIs with coordinates, an open icon, and a tap on such a row launches a maps app. The 1171
     * mask covers bit 0 and the lower bit of four slots; 1170 means all four reported the same.
     */
    public static final void NearbyPoiSection_3IgeMak(VectorIcon icon, long iconTint, String title,
            List<NearbyPoi> items, UiComposer composerRef, int changed) {
        HorizontalArrangement start = Arrangements.start;
        VerticalAlignment centerVertically = Alignments.centerVertically;
        UiComposerImpl composer = (UiComposerImpl) composerRef;
        composer.beginRestartGroup(-600387842);

        int flags = changed;
        if ((changed & 6) == 0) flags |= composer.hasChanged(icon) ? 4 : 2;
        if ((changed & 48) == 0) flags |= composer.hasLongChanged(iconTint) ? 32 : 16;
        if ((changed & 384) == 0) flags |= composer.hasChanged(title) ? 256 : 128;
        if ((changed & 3072) == 0) flags |= composer.hasInstanceChanged(items) ? 2048 : 1024;

        if (composer.shouldCompose(flags & 1, (flags & 1171) != 1170)) {
            // The context is read from the composition locals and captured by each row's click
            // action, which needs it to start the maps activity.
            Context context = (Context) composer.readLocal(AndroidLocals.context);

            ColumnPolicy columnPolicy = ColumnPolicies.column(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.groupKeyHash);
            LocalsMap compositionLocalMap = composer.currentLocals();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier sectionModifier = UiHelpers.materialize(composer, modifier);
            NodeFactory applier = UiNodeOps.constructor;
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.reuseNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = UiNodeOps.setLocals;
            NodeUpdater.set(composer, setLocalMap, compositionLocalMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeOps.setKeyHash;
            NodeUpdater.set(composer, setKeyHash, keyHashValue);
            NodeCallback applyDeferred = UiNodeOps.applyDeferred;
            NodeUpdater.runCallback(composer, applyDeferred);
            NodeSetter setModifier = UiNodeOps.setModifier;
            NodeUpdater.set(composer, setModifier, sectionModifier);

            RowPolicy headerPolicy = RowPolicies.row(start, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.groupKeyHash);
            LocalsMap headerLocalMap = composer.currentLocals();
            UiModifier headerBase = UiHelpers.materialize(composer, modifier);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.reuseNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, headerPolicy);
            NodeUpdater.set(composer, setLocalMap, headerLocalMap);
            ComposeShortcuts.updateKeyHash(headerKeyHash, composer, setKeyHash, composer, applyDeferred);
            NodeUpdater.set(composer, setModifier, headerBase);

            IconViews.icon(icon, null, Sizing.size(modifier, 20.0F), iconTint, composer,
                    (flags & 14) | 432 | (flags << 6 & 7168), 0);
            LayoutBits.spacer(composer, Sizing.width(modifier, 8.0F));

            TextViews.text(title, null, TokensKt.getTextMuted(composer, 0), Units.sp(13), null, Weights.semiBold,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    (flags >> 6 & 14) | 1597440, 0, 262058);

            // Closes the header row and adds the 6 gap before the items in a single helper call.
            ComposeShortcuts.endNodeWithSpacer(composer, true, modifier, 6.0F, composer);

            if (items.isEmpty()) {
                composer.beginReplaceGroup(595829829);
                String noneFound = AppSettings.INSTANCE.label("poi_none_found");
                long textMuted = TokensKt.getTextMuted(composer, 0);
                long fontSize = Units.sp(13);
                // Indented by 28 so the none-found text lines up with the item rows, which also
                // start with 28 of padding.
                TextViews.text(noneFound, Layouts.paddingEachDefaults(modifier, 28.0F, 0.0F, 0.0F, 0.0F, 14),
                        textMuted, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        24624, 0, 262120);
                composer.endGroup(false);
            } else {
                composer.beginReplaceGroup(583144847);

                for (NearbyPoi poi : items) {
                    // A POI at 0,0 has no coordinates and cannot be opened in a maps app.
                    int showCoords;
                    if (poi.getLat() == 0.0 && poi.getLon() == 0.0) {
                        showCoords = 0;
                    } else {
                        showCoords = 1;
                    }

                    // Each item wraps the click decision in its own replace group, so a remembered
                    // action sits in a group that matches the branch taken.
                    composer.beginReplaceGroup(19242642);

                    // The row is clipped to 6 rounded corners before the click modifier is added,
                    // and the padding is applied afterwards.
                    UiModifier rowModifier = ModifierOps.clip(Sizing.fillWidth(modifier, 1.0F), Shapes.rounded(6.0F));
                    if (showCoords != 0) {
                        composer.beginReplaceGroup(-1074851913);
                        // Uses | so both change checks run on every pass. The action is rebuilt
                        // when either the POI or the context differs from the previous pass.
                        boolean dirtyAction = composer.hasChanged(poi) | composer.hasInstanceChanged(context);
                        Object rememberedAction = composer.getRemembered();
                        if (dirtyAction || rememberedAction == ComposerSentinels.EMPTY) {
                            rememberedAction = new PoiContextAction(12, poi, context);
                            composer.updateRemembered(rememberedAction);
                        }
                        // Only rows with coordinates become clickable; rows at 0,0 keep the plain
                        // clipped modifier.
                        rowModifier = ClickKit.clickable(rowModifier, false, null, (Callback) rememberedAction, 15);
                        composer.endGroup(false);
                    } else {
                        composer.beginReplaceGroup(-1074823789);
                        composer.endGroup(false);
                    }

                    composer.endGroup(false);

                    // The first padding value, 28, matches the none-found indent, so rows sit
                    // under the header text rather than under its icon.
                    UiModifier itemModifier = Layouts.paddingEach(rowModifier, 28.0F, 6.0F, 4.0F, 6.0F);
                    RowPolicy rowPolicy = RowPolicies.row(start, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.groupKeyHash);
                    LocalsMap rowLocalMap = composer.currentLocals();
                    UiModifier rowBase = UiHelpers.materialize(composer, itemModifier);
                    NodeFactory rowApplier = UiNodeOps.constructor;
                    composer.beginNode();
                    if (composer.inserting) {
                        composer.createNode(rowApplier);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composer, UiNodeOps.setLocals, rowLocalMap);
                    Integer rowKeyHashValue = rowKeyHash;
                    NodeUpdater.set(composer, UiNodeOps.setKeyHash, rowKeyHashValue);
                    NodeUpdater.runCallback(composer, UiNodeOps.applyDeferred);
                    NodeUpdater.set(composer, UiNodeOps.setModifier, rowBase);

                    String name = poi.getName();
                    long textPrimary = TokensKt.getTextPrimary(composer, 0);
                    long nameSize = Units.sp(14);
                    // The weighted name takes the remaining width, which keeps the distance and
                    // open icon at the end of the row.
                    TextViews.text(name, new WeightModifier(1.0F, true), textPrimary, nameSize, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);

                    // At 1000 or more the distance is divided by 1000 and formatted with one
                    // decimal, e.g. 2400 gives "2.4 km". String.format uses the default locale
                    // here, so the separator may be a comma. Below 1000, e.g. 850, the value is
                    // joined with the " m" suffix.
                    TextViews.text(poi.getDistanceM() >= 1000
                            ? String.format("%.1f",
                            Arrays.copyOf(new Object[]{Float.valueOf(poi.getDistanceM() / 1000.0F)}, 1)).concat(" km")
                            : InlineHelpers.withSuffix(poi.getDistanceM(), " m"), null,
                            TokensKt.getTextMuted(composer, 0), Units.sp(13), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 24576, 0, 262122);

                    // The accent open icon marks the rows that respond to a tap, using the same
                    // coordinate test as the click modifier.
                    if (showCoords != 0) {
                        composer.beginReplaceGroup(1874016087);
                        LayoutBits.spacer(composer, Sizing.width(modifier, 6.0F));
                        VectorIcon openIcon = LayoutBits.openIcon();
                        long accent = TokensKt.getAccent();
                        IconViews.icon(openIcon, null, Sizing.size(modifier, 18.0F), accent, composer, 3504, 0);
                        composer.endGroup(false);
                    } else {
                        composer.beginReplaceGroup(1874366852);
                        composer.endGroup(false);
                    }
                    // Closes this item's row node.
                    composer.endGroup(true);
                }
                // Closes the replace group that wraps the whole item list.
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipGroup();
        }

        RestartScope scopeUpdate = composer.finishRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new NearbyPoiSectionRestart(icon, iconTint, title, items, changed);
        }
    }

    // Opens the POI in an external maps app; failures to start the activity are ignored.
    private static final VoidResult NearbyPoiSection_3IgeMak$lambda$0$1$0$0(NearbyPoi poi, ClickScope scope,
            Context context) {
        // Uri.encode percent-encodes characters such as spaces, ?, & and commas in the name, so
        // the name cannot split the query string.
        String encodedName = Uri.encode(poi.getName());
        double lat = poi.getLat();
        double lon = poi.getLon();
        double lat1 = poi.getLat();
        double lon1 = poi.getLon();
        // The pieces are appended in this order: geo:, latitude, comma, longitude, ?q=, latitude,
        // comma, longitude, then the encoded name in parentheses. The coordinates therefore appear
        // both as the map point and as the query position.
        StringBuilder builder = ComposeShortcuts.newBuilder("geo:", lat, ",");
        builder.append(lon);
        TextJoins.appendWithDouble(builder, "?q=", lat1, ",");
        Uri uri = Uri.parse(builder.append(lon1).append("(").append(encodedName).append(")").toString());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity requires when the
        // context is not an Activity.
        intent.addFlags(268435456);
        try {
            // If no installed app handles the geo URI, startActivity throws, e.g.
            // ActivityNotFoundException; the catch swallows it and the tap has no visible effect.
            context.startActivity(intent);
        } catch (Throwable ignored) {
        }
        return VoidResult.INSTANCE;
    }

    /**
     * Restart entry for NearbyPoiSection_3IgeMak; setting bit 0 forces the section to compose.
     */
    private static final VoidResult NearbyPoiSection_3IgeMak$lambda$1(VectorIcon icon, long iconTint, String title,
            List items, int changed, UiComposer composerRef, int forced) {
        NearbyPoiSection_3IgeMak(icon, iconTint, title, items, composerRef, LayoutBits.updateChangedFlags(changed | 1));
        return VoidResult.INSTANCE;
    }

    /**
     * Sign legend row: the same 34 box, 14 gap and 15 sp label as LegendRow, but the box has no
     * tinted background and hosts a caller-supplied composable instead of a tinted vector icon.
     * The 19 mask covers bit 0 and two slots; 18 means both reported the same.
     */
    public static final void SignLegendRow(ComposableContent signIcon, String label, UiComposer composerRef,
            int changed) {
        UiComposerImpl composer = (UiComposerImpl) composerRef;
        composer.beginRestartGroup(655932968);

        int dirty = changed;
        if ((changed & 6) == 0) dirty |= composer.hasInstanceChanged(signIcon) ? 4 : 2;
        if ((changed & 48) == 0) dirty |= composer.hasChanged(label) ? 32 : 16;

        if (composer.shouldCompose(dirty & 1, (dirty & 19) != 18)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier signRowMod = Layouts.paddingDefaults(Sizing.fillWidth(modifier, 1.0F), 0.0F, 6.0F, 1);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy signRowPolicy = RowPolicies.row(Arrangements.start, centerVertically, composer, 48);
            int signRowKeyHash = Long.hashCode(composer.groupKeyHash);
            LocalsMap signRowLocalMap = composer.currentLocals();
            UiModifier signRowBase = UiHelpers.materialize(composer, signRowMod);
            NodeFactory applier = UiNodeOps.constructor;
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.reuseNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, signRowPolicy);
            NodeSetter setLocalMap = UiNodeOps.setLocals;
            NodeUpdater.set(composer, setLocalMap, signRowLocalMap);
            Integer keyHashValue = signRowKeyHash;
            NodeSetter setKeyHash = UiNodeOps.setKeyHash;
            NodeUpdater.set(composer, setKeyHash, keyHashValue);
            NodeCallback applyDeferred = UiNodeOps.applyDeferred;
            NodeUpdater.runCallback(composer, applyDeferred);
            NodeSetter setModifier = UiNodeOps.setModifier;
            NodeUpdater.set(composer, setModifier, signRowBase);
            UiModifier signIconSize = Sizing.size(modifier, 34.0F);
            LayoutPolicy signIconPolicy = BoxPolicies.box(Alignments.center, false);
            int signIconKeyHash = Long.hashCode(composer.groupKeyHash);
            LocalsMap signIconLocalMap = composer.currentLocals();
            UiModifier signIconBase = UiHelpers.materialize(composer, signIconSize);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.reuseNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, signIconPolicy);
            NodeUpdater.set(composer, setLocalMap, signIconLocalMap);
            ComposeShortcuts.updateKeyHash(signIconKeyHash, composer, setKeyHash, composer, applyDeferred);
            NodeUpdater.set(composer, setModifier, signIconBase);
            // The sign composable receives only signIcon's own slot bits, taken from slot 0 of
            // dirty.
            signIcon.invoke(composer, dirty & 14);
            // Closes the sign box so that the spacer and label follow it inside the row.
            composer.endGroup(true);
            LayoutBits.spacer(composer, Sizing.width(modifier, 14.0F));
            TextViews.text(label, null, TokensKt.getTextPrimary(composer, 0), Units.sp(15), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, (dirty >> 3 & 14) | 24576, 0, 262122);
            composer.endGroup(true);
        } else {
            composer.skipGroup();
        }

        RestartScope scopeUpdate = composer.finishRestartGroup();
        if (scopeUpdate != null) {
            // The restart block keeps the original changed word, so both arguments are checked
            // again when it runs.
            scopeUpdate.block = new SignLegendRowRestart(changed, 7, signIcon, label);
        }
    }

    /**
     * Restart entry for SignLegendRow; setting bit 0 forces the row to compose.
     */
    private static final VoidResult SignLegendRow$lambda$1(ComposableContent signIcon, String label, int changed,
            UiComposer composerRef, int forced) {
        SignLegendRow(signIcon, label, composerRef, LayoutBits.updateChangedFlags(changed | 1));
        return VoidResult.INSTANCE;
    }

    /**
     * Public entry for the chip label content; forwards unchanged.
     */
    public static VoidResult businessClientRecentLabel(String text, UiComposer composer, int changed) {
        return BusinessClientDialog$lambda$5$0$1$0$1(text, composer, changed);
    }

    /**
     * Public entry for the business-client dialog body; the caller must pass the same text state
     * that the confirm button uses, otherwise picks and edits will not reach onConfirm.
     */
    public static VoidResult businessClientContent(List recentClients, Callback onCancel, MutableValue textState,
            UiComposer composer, int changed) {
        return BusinessClientDialog$lambda$5(recentClients, onCancel, textState, composer, changed);
    }

    /**
     * Public restart entry for BusinessClientDialog; forwards the original changed word and the
     * composer.
     */
    public static VoidResult recomposeBusinessClientDialog(String currentClient, List recentClients,
            Callback onDismiss, ValueCallback onConfirm, Callback onCancel, int changed, UiComposer composer,
            int forced) {
        return BusinessClientDialog$lambda$6(currentClient, recentClients, onDismiss, onConfirm, onCancel, changed,
                composer, forced);
    }

    /**
     * Public entry for a recent-client pick; note that the parameters are swapped before
     * forwarding, because the private method takes the value first.
     */
    public static VoidResult pickRecentBusinessClient(MutableValue textState, String value) {
        return setBusinessClientTextFromRecent(value, textState);
    }

    /**
     * Public entry for the POI dialog body.
     */
    public static VoidResult nearbyPoiDialogContent(NearbyPois pois, Callback onClose, UiComposer composer,
            int changed) {
        return NearbyPoiDialog$lambda$0$0(pois, onClose, composer, changed);
    }

    /**
     * Public entry for the confirm button content.
     */
    public static VoidResult businessClientConfirmButton(ValueCallback onConfirm, MutableValue textState,
            UiComposer composer, int changed) {
        return BusinessClientDialog$lambda$3(onConfirm, textState, composer, changed);
    }

    /**
     * Public entry for the POI dialog card.
     */
    public static VoidResult nearbyPoiDialogCard(NearbyPois pois, Callback onClose, UiComposer composer, int changed) {
        return NearbyPoiDialog$lambda$0(pois, onClose, composer, changed);
    }

    /**
     * Public entry for a confirm click; it sends the current text held in textState to onConfirm.
     */
    public static VoidResult confirmBusinessClient(ValueCallback onConfirm, MutableValue textState) {
        return invokeBusinessClientCallback(onConfirm, textState);
    }

    /**
     * Public entry for the legend dialog card.
     */
    public static VoidResult iconLegendDialogCard(Callback onClose, UiComposer composer, int changed) {
        return IconLegendDialog$lambda$0(onClose, composer, changed);
    }

    /**
     * Public entry for a typed-text update; it writes the value into the shared state.
     */
    public static VoidResult updateBusinessClientText(MutableValue textState, String value) {
        return BusinessClientDialog$lambda$5$0$0$0(textState, value);
    }

    /**
     * Public entry for a POI row tap. It passes the default click scope, because the private body
     * builds its intent from the POI and the context alone.
     */
    public static VoidResult openPoiInMaps(NearbyPoi poi, Context context) {
        return NearbyPoiSection_3IgeMak$lambda$0$1$0$0(poi, ClickScopes.DEFAULT, context);
    }

    /**
     * Public entry for the legend body.
     */
    public static VoidResult iconLegendDialogContent(Callback onClose, UiComposer composer, int changed) {
        return IconLegendDialog$lambda$0$0(onClose, composer, changed);
    }

    /**
     * Public restart entry for LegendSection.
     */
    public static VoidResult recomposeLegendSection(String title, int changed, UiComposer composer, int forced) {
        return LegendSection$lambda$0(title, changed, composer, forced);
    }

    /**
     * Public restart entry for LegendRow_iJQMabo.
     */
    public static VoidResult recomposeLegendRow(VectorIcon icon, long iconColor, String label, int changed,
            UiComposer composer, int forced) {
        return LegendRow_iJQMabo$lambda$1(icon, iconColor, label, changed, composer, forced);
    }

    /**
     * Public restart entry for SignLegendRow.
     */
    public static VoidResult recomposeSignLegendRow(ComposableContent signIcon, String label, int changed,
            UiComposer composer, int forced) {
        return SignLegendRow$lambda$1(signIcon, label, changed, composer, forced);
    }

    /**
     * Public entry for the dismiss button content.
     */
    public static VoidResult businessClientDismissButton(Callback onDismiss, UiComposer composer, int changed) {
        return BusinessClientDialog$lambda$4(onDismiss, composer, changed);
    }

    /**
     * Public restart entry for NearbyPoiSection_3IgeMak.
     */
    public static VoidResult recomposeNearbyPoiSection(VectorIcon icon, long iconTint, String title, List items,
            int changed, UiComposer composer, int forced) {
        return NearbyPoiSection_3IgeMak$lambda$1(icon, iconTint, title, items, changed, composer, forced);
    }

    /**
     * Public restart entry for IconLegendDialog.
     */
    public static VoidResult recomposeIconLegendDialog(Callback onClose, int changed, UiComposer composer,
            int forced) {
        return IconLegendDialog$lambda$1(onClose, changed, composer, forced);
    }

    /**
     * Public restart entry for NearbyPoiDialog.
     */
    public static VoidResult recomposeNearbyPoiDialog(NearbyPois pois, Callback onClose, int changed,
            UiComposer composer, int forced) {
        return NearbyPoiDialog$lambda$1(pois, onClose, changed, composer, forced);
    }
}
