/*
 * Draws two circular buttons inside the caller's box, both anchored at its centre-start edge. The
 * first shows the tie drawable, takes its fill and tint from isBusinessTrip and calls
 * onBusinessClick. The second sits to the right of the first and is centred on it vertically. Its
 * icon, label, fill and tint follow isTripActive, and it calls onTripClick. Sizes shrink when
 * isLandscape is true. Each button is emitted as its own box node, so both end up as children of
 * the enclosing box. A restart scope re-runs the whole function with the same arguments when a
 * recomposition is needed.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.R;
import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import unnamed.Alignment;
import unnamed.BackgroundModifiers;
import unnamed.BiasAlignment;
import unnamed.BoxMeasureHelper;
import unnamed.BoxScope;
import unnamed.Clickables;
import unnamed.ColorFactory;
import unnamed.ColorUtils;
import unnamed.ComposeNodeSetters;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.CornerShape;
import unnamed.CornerShapes;
import unnamed.Function0;
import unnamed.GraphicsHelper;
import unnamed.IconComposables;
import unnamed.IconsHelper;
import unnamed.ImageVector;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.NodeFactory;
import unnamed.NodeInit;
import unnamed.NodeSetter;
import unnamed.PaddingHelper;
import unnamed.PaddingKt;
import unnamed.Painter;
import unnamed.RecomposeUtils;
import unnamed.RestartScope;
import unnamed.Shape;
import unnamed.TintColors;
import unnamed.Unit;
import unnamed.Updater;
import unnamed.UpdaterHelpers;

public final class TieActionRowKt {
    public static final void TieActionRow_YlGCr2M(BoxScope boxScope, boolean isBusinessTrip, boolean isTripActive,
            float leftRowWidth, float headerBottomPadding, boolean isLandscape, Function0 onBusinessClick,
            Function0 onTripClick, Composer composer, int $changed) {
        // Each parameter owns a 3-bit group in $changed, starting at bit 1. If the caller left a
        // group empty, the composer compares that argument with its previous value and records 4
        // (changed) or 2 (same), shifted into that group. For example, a changed isBusinessTrip
        // sets 32.
        int dirty = $changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2068498374);
        if (($changed & 6) == 0) {
            dirty = (composerImpl.changed(boxScope) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composerImpl.changed(isBusinessTrip) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composerImpl.changed(isTripActive) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(leftRowWidth) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(headerBottomPadding) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            dirty |= composerImpl.changed(isLandscape) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            dirty |= composerImpl.changedInstance(onBusinessClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & $changed) == 0) {
            dirty |= composerImpl.changedInstance(onTripClick) ? 8388608 : 4194304;
        }
        // The mask picks bit 0 (force) and the "same" bit of all eight parameter groups. The body
        // runs unless force is clear and every argument reads as same, that is, unless dirty masks
        // to exactly 4793490. Otherwise skipToGroupEnd keeps the previous output.
        if (composerImpl.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // Business-trip toggle button
            BiasAlignment centerStart = Alignment.centerStart;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The toggle is aligned to centre-start, offset 16 from the start and
            // headerBottomPadding from the top, and made leftRowWidth square. Clipping it to a
            // circle makes it round.
            Modifier row = ModifierExtensions.size(
                    PaddingKt.paddingDefault(boxScope.align(modifier, centerStart), 16.0F, headerBottomPadding, 0.0F, 0.0F, 12),
                    leftRowWidth);
            CornerShape circleShape = CornerShapes.circleShape;
            Modifier clip = PaddingHelper.clip(row, circleShape);
            long businessBackground;
            // Each branch opens its own replace group with a distinct key, so the slot table stays
            // aligned when isBusinessTrip flips. Only the else branch reads a composer-dependent
            // colour, getCardDark, inside its group. The accent branch closes its group at once.
            if (isBusinessTrip) {
                composerImpl.startReplaceGroup(-742896807);
                composerImpl.end(false);
                businessBackground = ColorUtils.withAlpha(0.22F, TokensKt.getAccent());
            } else {
                composerImpl.startReplaceGroup(-742895208);
                businessBackground = ColorUtils.withAlpha(0.7F, TokensKt.getCardDark(composerImpl, 0));
                composerImpl.end(false);
            }
            Shape rectangleShape = GraphicsHelper.RectangleShape;
            // The rectangle fill is applied after the circle clip, so it shows as a circle. The
            // clickable is added last and calls onBusinessClick with the default options selected
            // by 15.
            Modifier clickable = Clickables.clickable(BackgroundModifiers.background(clip, businessBackground, rectangleShape),
                    false, null, onBusinessClick, 15);
            BiasAlignment center = Alignment.center;
            MeasurePolicy boxMeasurePolicy = BoxMeasureHelper.measurePolicy(center, false);
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ColorFactory.materialize(composerImpl, clickable);
            NodeFactory constructor = ComposeNodeSetters.Constructor;
            // Node emission follows a fixed order. A reusable node is created on first insertion
            // and reused on later passes. Then its measure policy, composition locals and key hash
            // are set, it is initialised, and finally it receives the materialized modifier.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSetters.SetMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, boxMeasurePolicy);
            NodeSetter setCompositionLocals = ComposeNodeSetters.SetCompositionLocals;
            Updater.set(composerImpl, setCompositionLocals, currentCompositionLocalMap);
            Integer compositeKeyHashValue = compositeKeyHash;
            NodeSetter setCompositeHash = ComposeNodeSetters.SetCompositeHash;
            Updater.set(composerImpl, setCompositeHash, compositeKeyHashValue);
            NodeInit initNode = ComposeNodeSetters.InitNode;
            Updater.init(composerImpl, initNode);
            NodeSetter setModifier = ComposeNodeSetters.SetApplier;
            Updater.set(composerImpl, setModifier, materialized);
            Painter tieIcon = IconsHelper.painterResource(composerImpl, R.drawable.ic_tie);
            AppSettings settings = AppSettings.INSTANCE;
            String businessLabel = settings.label("business_trip_toggle");
            // When active, the tint comes from tintColor; otherwise it comes from tintColorAt.
            // Either way the icon is 28 in landscape and 36 in portrait.
            long businessTint = isBusinessTrip ? TintColors.tintColor(composerImpl, -82969946, false)
                    : TintColors.tintColorAt(composerImpl, -82969557, composerImpl, 0, false);
            IconComposables.Icon(tieIcon, businessLabel, ModifierExtensions.size(modifier, isLandscape ? 28.0F : 36.0F),
                    businessTint, composerImpl, 8);
            // Closing the node here makes the trip button a sibling in the box rather than a child
            // of the toggle.
            composerImpl.end(true);

            // Start/stop trip button, vertically centred beside the toggle
            float triggerBtnSize;
            if (isLandscape) {
                triggerBtnSize = 40.0F;
            } else {
                triggerBtnSize = 48.0F;
            }
            // For leftRowWidth 56 in portrait, the trip button starts at 16 + 56 + 8 = 80 and its
            // top is (56 - 48) / 2 + headerBottomPadding = 4 + headerBottomPadding. That centres
            // it on the toggle. In landscape the top offset becomes 8.
            float triggerStart = 16.0F + leftRowWidth + 8.0F;
            float triggerTop = (leftRowWidth - triggerBtnSize) / 2.0F + headerBottomPadding;
            Modifier clip2 = PaddingHelper.clip(ModifierExtensions.size(
                    PaddingKt.paddingDefault(boxScope.align(modifier, centerStart), triggerStart, triggerTop, 0.0F, 0.0F, 12),
                    triggerBtnSize), circleShape);
            long tripBackground;
            // Both states use a 0.22 alpha fill. An active trip uses the fixed colour constant,
            // which is also its tint below; an idle trip uses the accent.
            if (isTripActive) {
                tripBackground = ColorUtils.withAlpha(0.22F, ColorFactory.color(4293870660L));
            } else {
                tripBackground = ColorUtils.withAlpha(0.22F, TokensKt.getAccent());
            }
            Modifier clickable2 = Clickables.clickable(BackgroundModifiers.background(clip2, tripBackground, rectangleShape),
                    false, null, onTripClick, 15);
            MeasurePolicy boxMeasurePolicy2 = BoxMeasureHelper.measurePolicy(center, false);
            int compositeKeyHash2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized2 = ColorFactory.materialize(composerImpl, clickable2);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, boxMeasurePolicy2);
            Updater.set(composerImpl, setCompositionLocals, currentCompositionLocalMap2);
            // This is the same node sequence as the toggle, with the hash set and init done in one
            // helper call.
            UpdaterHelpers.setHashAndInit(compositeKeyHash2, composerImpl, setCompositeHash, composerImpl, initNode);
            Updater.set(composerImpl, setModifier, materialized2);
            // An active trip shows the stop icon with the "trip_action_stop" label; otherwise it
            // shows the start icon with "trip_action_start".
            ImageVector tripIcon = isTripActive ? IconsHelper.stopIcon() : ColorFactory.startIcon();
            String tripLabel = settings.label(isTripActive ? "trip_action_stop" : "trip_action_start");
            long tripTint = isTripActive ? ColorFactory.color(4293870660L) : TokensKt.getAccent();
            IconComposables.Icon(tripIcon, tripLabel, ModifierExtensions.size(modifier, isLandscape ? 22.0F : 28.0F),
                    tripTint, composerImpl, 0, 0);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope is returned, its block re-invokes this function with the captured
        // arguments. That lets the runtime restart just this function.
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = (restartComposer, force) -> lambda$made$0(boxScope, isBusinessTrip, isTripActive,
                    leftRowWidth, headerBottomPadding, isLandscape, onBusinessClick, onTripClick, $changed,
                    (Composer) restartComposer, (Integer) force);
        }
    }

    private static final Unit TieActionRow_YlGCr2M$lambda$2(BoxScope boxScope, boolean isBusinessTrip,
            boolean isTripActive, float leftRowWidth, float headerBottomPadding, boolean isLandscape,
            Function0 onBusinessClick, Function0 onTripClick, int $changed, Composer composer, int force) {
        // Setting bit 0 of $changed forces the body to run on restart. updateChangedFlags then
        // adjusts the flags before they are passed back in.
        TieActionRow_YlGCr2M(boxScope, isBusinessTrip, isTripActive, leftRowWidth, headerBottomPadding, isLandscape,
                onBusinessClick, onTripClick, composer, RecomposeUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit lambda$made$0(BoxScope boxScope, boolean isBusinessTrip, boolean isTripActive,
            float leftRowWidth, float headerBottomPadding, boolean isLandscape, Function0 onBusinessClick,
            Function0 onTripClick, int $changed, Composer composer, int force) {
        // Forwards every argument unchanged to the restart helper above.
        return TieActionRow_YlGCr2M$lambda$2(boxScope, isBusinessTrip, isTripActive, leftRowWidth, headerBottomPadding,
                isLandscape, onBusinessClick, onTripClick, $changed, composer, force);
    }
}
