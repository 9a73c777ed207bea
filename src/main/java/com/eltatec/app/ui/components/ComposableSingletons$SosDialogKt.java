/*
 * Builds four fixed composable bodies for the SOS dialog: a close button caption, a full-width
 * divider box, the SOS button row with icon and label, and a title row with a round icon badge.
 * Each body is created once in a static ComposableLambdaHolder, returned by a getter named after
 * its key and run through a public static entry point that forwards to a private body. Each body
 * composes only when shouldCompose agrees; otherwise it calls skipToEnd. The two row bodies build
 * layout nodes directly, in this order: startNode, createNode or reuseNode, a fixed run of
 * setters, the children, then endNode. Text labels come from AppSettings, with a French fallback
 * when the value is blank.
 */
package com.eltatec.app.ui.components;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import unnamed.Alignment3;
import unnamed.Arrangement2;
import unnamed.BackgroundModifiers;
import unnamed.BoxLayout;
import unnamed.BoxMeasureHelper;
import unnamed.BoxMeasurePolicy;
import unnamed.BoxMeasureResult;
import unnamed.CanvasUtils;
import unnamed.CloseBody;
import unnamed.ColorFactory;
import unnamed.ColorTokens;
import unnamed.ColorUtils;
import unnamed.CommonHelpers;
import unnamed.ComposableContent;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeDefaults;
import unnamed.ComposeNodeSetters;
import unnamed.ComposerApi;
import unnamed.ComposerEngine;
import unnamed.CompositionLocalMap2;
import unnamed.ContentScope;
import unnamed.DialogBody;
import unnamed.DpFactory;
import unnamed.GraphicsHelper;
import unnamed.IconComposables;
import unnamed.IconsHelper;
import unnamed.MathUtils;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.PaddingHelper;
import unnamed.RecomposeUtils;
import unnamed.ScopedComposableContent;
import unnamed.StringUtil;
import unnamed.TextComposables;
import unnamed.Unit2;
import unnamed.ValueSetter;
import unnamed.VectorIcon;

public final class ComposableSingletons$SosDialogKt {
    public static final ComposableSingletons$SosDialogKt INSTANCE = new ComposableSingletons$SosDialogKt();
    /**
     * Only the close caption is scoped content; the other three holders are plain
     * ComposableContent and their bodies take no ContentScope.
     */
    private static ScopedComposableContent closeButtonLambda = new ComposableLambdaHolder(-1192305923, new CloseBody(21), false);
    private static ComposableContent boxLambda = new ComposableLambdaHolder(-701159274, new DialogBody(28), false);
    private static ComposableContent sosButtonLambda = new ComposableLambdaHolder(1324815, new DialogBody(26), false);
    private static ComposableContent sosDialogLambda = new ComposableLambdaHolder(1389850948, new DialogBody(27), false);

    // Entry points used by the lambda body classes.
    public static Unit2 sosDialogContent(ComposerApi composerApi, int i) {
        // Forwards to the title row body.
        return sosDialogLambda$lambda$15(composerApi, i);
    }

    public static Unit2 closeButtonContent(ContentScope scope, ComposerApi composerApi, int i) {
        return closeButtonLambda$lambda$0(scope, composerApi, i);
    }

    public static Unit2 sosButtonContent(ComposerApi composerApi, int i) {
        return sosButtonLambda$lambda$7(composerApi, i);
    }

    public static Unit2 boxContent(ComposerApi composerApi, int i) {
        // Forwards to the divider body.
        return boxLambda$lambda$5(composerApi, i);
    }

    public final ScopedComposableContent getLambda$_1192305923$app() {
        return this.closeButtonLambda;
    }

    /**
     * Key -701159274 appears in the getter name with an underscore for the minus sign.
     */
    public final ComposableContent getLambda$_701159274$app() {
        return this.boxLambda;
    }

    public final ComposableContent getLambda$1324815$app() {
        return this.sosButtonLambda;
    }

    public final ComposableContent getLambda$1389850948$app() {
        return this.sosDialogLambda;
    }

    private static final Unit2 closeButtonLambda$lambda$0(ContentScope TextButton, ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        // The body composes unless i & 17 equals 16, that is, unless bit 4 is set while bit 0 is
        // clear.
        if (composer.shouldCompose(i & 1, (i & 17) != 16)) {
            // Uses the shared info_close key; a blank value becomes Fermer.
            String labelOrBlank = AppSettings.INSTANCE.labelOrBlank("info_close");
            if (StringUtil.isBlank(labelOrBlank)) {
                labelOrBlank = "Fermer";
            }
            // The caption is tinted with the theme accent; the other style arguments are zero or
            // null.
            TextComposables.text(labelOrBlank, null, TokensKt.getAccent(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }

    private static final Unit2 boxLambda$lambda$5(ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        // The body composes unless the low two bits of i are 10; for example, i = 2 skips and i =
        // 3 composes.
        if (composer.shouldCompose(i & 1, (i & 3) != 2)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The box takes the full width (fraction 1.0) and a thickness of 1.0, and it has no
            // children.
            BoxMeasureHelper.box(ModifierExtensions.thickness(ModifierExtensions.fillWidth(companion, 1.0f), 1.0f), composer, 6);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }

    private static final Unit2 sosButtonLambda$lambda$7(ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        if (composer.shouldCompose(i & 1, (i & 3) != 2)) {
            // Padded row node holding the SOS icon and label
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Horizontal padding of 24 and vertical padding of 14 apply to the whole row, because
            // this modifier, not the bare companion, is the one materialized for the node.
            Modifier2 paddingHV = ComposeDefaults.paddingHV(companion, 24.0f, 14.0f);
            BoxMeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangement2.start, Alignment3.centerVertically, composer, 48);
            // The key hash and local map are read before startNode and written into the node by
            // the setters.
            int currentCompositeKeyHash = Long.hashCode(composer.keyHash);
            CompositionLocalMap2 currentCompositionLocalMap = composer.localMap();
            Modifier2 materialize = ColorFactory.materialize(composer, paddingHV);
            NodeFactory nodeFactory = ComposeNodeSetters.constructor;
            // Opens the row: a new node is created while inserting, and the existing one is reused
            // otherwise.
            composer.startNode();
            if (composer.isInserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            // The setters run in this order: measure policy, local map, key hash, applyUpdate,
            // then the modifier. The children come only after the modifier is set.
            ValueSetter valueSetter = ComposeNodeSetters.setMeasurePolicy;
            CommonHelpers.set(composer, valueSetter, measurePolicy);
            ValueSetter valueSetter2 = ComposeNodeSetters.setLocalMap;
            CommonHelpers.set(composer, valueSetter2, currentCompositionLocalMap);
            ValueSetter valueSetter3 = ComposeNodeSetters.setKeyHash;
            Integer valueOf = Integer.valueOf(currentCompositeKeyHash);
            CommonHelpers.set(composer, valueSetter3, valueOf);
            NodeSetter nodeSetter = ComposeNodeSetters.applyUpdate;
            CommonHelpers.update(composer, nodeSetter);
            ValueSetter valueSetter4 = ComposeNodeSetters.setModifier;
            CommonHelpers.set(composer, valueSetter4, materialize);
            VectorIcon icon = IconsHelper.sosIcon();
            // The same onColor value tints both the icon and the label below, so they always
            // match.
            long onColor = ColorUtils.onColor;
            // The 28-unit icon here is larger than the 20-unit icon inside the title badge.
            IconComposables.icon(icon, null, ModifierExtensions.size(companion, 28.0f), onColor, composer, 3504, 0);
            // A 12-unit spacer separates the icon from the label.
            RecomposeUtils.spacer(composer, ModifierExtensions.height(companion, 12.0f));
            String labelOrBlank = AppSettings.INSTANCE.labelOrBlank("sos_button_label");
            if (StringUtil.isBlank(labelOrBlank)) {
                labelOrBlank = "SOS";
            }
            // The label is set at 18 sp with the emphasis weight, in onColor.
            TextComposables.text(labelOrBlank, null, onColor, MathUtils.sp(18), null, ColorTokens.emphasisWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
            // Closes the padded row after its three children.
            composer.endNode(true);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }

    private static final Unit2 sosDialogLambda$lambda$15(ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        if (composer.shouldCompose(i & 1, (i & 3) != 2)) {
            // Row node: round icon badge followed by the dialog title
            BoxMeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangement2.start, Alignment3.centerVertically, composer, 48);
            // The outer row's key hash and local map are captured before it is opened.
            int currentCompositeKeyHash = Long.hashCode(composer.keyHash);
            CompositionLocalMap2 currentCompositionLocalMap = composer.localMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 materialize = ColorFactory.materialize(composer, companion);
            NodeFactory nodeFactory = ComposeNodeSetters.constructor;
            composer.startNode();
            if (composer.isInserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            // The setters are kept in locals because the nested badge node below reuses the same
            // four setters and applyUpdate.
            ValueSetter valueSetter = ComposeNodeSetters.setMeasurePolicy;
            CommonHelpers.set(composer, valueSetter, measurePolicy);
            ValueSetter valueSetter2 = ComposeNodeSetters.setLocalMap;
            CommonHelpers.set(composer, valueSetter2, currentCompositionLocalMap);
            Integer valueOf = Integer.valueOf(currentCompositeKeyHash);
            ValueSetter valueSetter3 = ComposeNodeSetters.setKeyHash;
            CommonHelpers.set(composer, valueSetter3, valueOf);
            NodeSetter nodeSetter = ComposeNodeSetters.applyUpdate;
            CommonHelpers.update(composer, nodeSetter);
            ValueSetter valueSetter4 = ComposeNodeSetters.setModifier;
            CommonHelpers.set(composer, valueSetter4, materialize);
            // The badge modifier is built from the inside out: a 32-unit size, then a clip to the
            // round shape, then a background from a fixed color literal.
            Modifier2 badge = BackgroundModifiers.background(PaddingHelper.clip(ModifierExtensions.size(companion, 32.0f), DpFactory.roundShape), ColorFactory.color(4293212469L), GraphicsHelper.plainShape);
            // A centered box policy places the single icon child in the middle of the badge.
            BoxMeasureResult boxPolicy = BoxMeasureHelper.policy(Alignment3.center, false);
            // A second key hash and local map are read for the inner node while the outer row is
            // still open.
            int currentCompositeKeyHash2 = Long.hashCode(composer.keyHash);
            CompositionLocalMap2 currentCompositionLocalMap2 = composer.localMap();
            Modifier2 materialize2 = ColorFactory.materialize(composer, badge);
            // Opens the badge node inside the row, using the same factory and the same
            // create-or-reuse choice.
            composer.startNode();
            if (composer.isInserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            CommonHelpers.set(composer, valueSetter, boxPolicy);
            CommonHelpers.set(composer, valueSetter2, currentCompositionLocalMap2);
            // applyKeyHash receives both the key-hash setter and applyUpdate, taking the place of
            // the separate set and update calls used for the outer row.
            CanvasUtils.applyKeyHash(currentCompositeKeyHash2, composer, valueSetter3, composer, nodeSetter);
            CommonHelpers.set(composer, valueSetter4, materialize2);
            VectorIcon icon = IconsHelper.sosIcon();
            long onColor = ColorUtils.onColor;
            // A 20-unit icon in onColor is drawn over the badge fill.
            IconComposables.icon(icon, null, ModifierExtensions.size(companion, 20.0f), onColor, composer, 3504, 0);
            // This first endNode closes only the badge, so the spacer and title that follow belong
            // to the row.
            composer.endNode(true);
            // A 10-unit spacer sits between the badge and the title.
            RecomposeUtils.spacer(composer, ModifierExtensions.height(companion, 10.0f));
            String labelOrBlank = AppSettings.INSTANCE.labelOrBlank("sos_dialog_title");
            if (StringUtil.isBlank(labelOrBlank)) {
                labelOrBlank = "Demande d'assistance";
            }
            // The title uses the primary text color and the title weight.
            TextComposables.text(labelOrBlank, null, TokensKt.getTextPrimary(composer, 0), 0L, null, ColorTokens.titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
            // This second endNode closes the row opened at the top, so the two startNode calls are
            // matched by two endNode calls.
            composer.endNode(true);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }
}
