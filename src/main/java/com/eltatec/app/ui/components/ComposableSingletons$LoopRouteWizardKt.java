/*
 * Builds five fixed composable bodies for the loop route wizard: captions for the next, start and
 * cancel buttons, a regenerate button with an icon, and a title row with an icon. Each body is
 * created once in a static ComposableLambdaHolder. A getter whose name carries the holder key
 * returns it, and a public static entry point forwards to the private body. Each private body
 * casts the ComposerApi to ComposerEngine and asks shouldCompose whether to emit anything; if not,
 * it calls skipToEnd. Labels come from AppSettings, and a blank value is replaced by a fixed
 * French string.
 */
package com.eltatec.app.ui.components;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import unnamed.Alignment3;
import unnamed.Arrangement2;
import unnamed.BoxLayout;
import unnamed.BoxMeasurePolicy;
import unnamed.ButtonBody;
import unnamed.ColorFactory;
import unnamed.ColorTokens;
import unnamed.CommonHelpers;
import unnamed.ComposableContent;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeNodeSetters;
import unnamed.ComposerApi;
import unnamed.ComposerEngine;
import unnamed.CompositionLocalMap2;
import unnamed.ContentScope;
import unnamed.IconComposables;
import unnamed.IconFactory;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.NodeFactory;
import unnamed.RecomposeUtils;
import unnamed.ScopedComposableContent;
import unnamed.StringUtil;
import unnamed.TextComposables;
import unnamed.TitleBody;
import unnamed.Unit2;
import unnamed.ValueSetter;
import unnamed.VectorIcon;
import unnamed.VerticalAlignment;

public final class ComposableSingletons$LoopRouteWizardKt {
    /**
     * Single shared instance; the getters below are instance methods but read static fields, so
     * every reference to INSTANCE sees the same holders.
     */
    public static final ComposableSingletons$LoopRouteWizardKt INSTANCE = new ComposableSingletons$LoopRouteWizardKt();
    /**
     * The holder key 225905636 reappears in the getter name getLambda$225905636$app, so changing a
     * key means renaming its getter to match.
     */
    private static ScopedComposableContent nextButtonLambda = new ComposableLambdaHolder(225905636, new ButtonBody(2), false);
    /**
     * Negative keys appear in getter names with an underscore for the minus sign, so -1526482105
     * is read through getLambda$_1526482105$app.
     */
    private static ScopedComposableContent startButtonLambda = new ComposableLambdaHolder(-1526482105, new ButtonBody(3), false);
    private static ScopedComposableContent cancelButtonLambda = new ComposableLambdaHolder(-1936709010, new ButtonBody(4), false);
    /**
     * Unlike the four button holders this one is a plain ComposableContent, so its body takes no
     * ContentScope and its entry point passes only the composer and the int.
     */
    private static ComposableContent wizardTitleLambda = new ComposableLambdaHolder(334630707, new TitleBody(15), false);
    private static ScopedComposableContent regenerateButtonLambda = new ComposableLambdaHolder(194453154, new ButtonBody(5), false);

    // Entry points used by the lambda body classes.
    public static Unit2 wizardTitleContent(ComposerApi composerApi, int i) {
        // Forwards to the private title body; the int argument carries the bits that the body
        // tests before composing.
        return wizardTitleLambda$lambda$3(composerApi, i);
    }

    public static Unit2 nextButtonContent(ContentScope scope, ComposerApi composerApi, int i) {
        // The scope is passed through, but the body does not read it.
        return nextButtonLambda$lambda$0(scope, composerApi, i);
    }

    public static Unit2 regenerateButtonContent(ContentScope scope, ComposerApi composerApi, int i) {
        return regenerateButtonLambda$lambda$4(scope, composerApi, i);
    }

    public static Unit2 startButtonContent(ContentScope scope, ComposerApi composerApi, int i) {
        return startButtonLambda$lambda$1(scope, composerApi, i);
    }

    public static Unit2 cancelButtonContent(ContentScope scope, ComposerApi composerApi, int i) {
        return cancelButtonLambda$lambda$2(scope, composerApi, i);
    }

    public final ScopedComposableContent getLambda$_1526482105$app() {
        return this.startButtonLambda;
    }

    public final ScopedComposableContent getLambda$_1936709010$app() {
        return this.cancelButtonLambda;
    }

    public final ScopedComposableContent getLambda$194453154$app() {
        return this.regenerateButtonLambda;
    }

    public final ScopedComposableContent getLambda$225905636$app() {
        return this.nextButtonLambda;
    }

    public final ComposableContent getLambda$334630707$app() {
        return this.wizardTitleLambda;
    }

    private static final Unit2 nextButtonLambda$lambda$0(ContentScope OutlinedButton, ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        // For scoped bodies the second argument tests i & 17 and is false only when bit 4 is set
        // and bit 0 is clear. For example, i = 16 gives 16 & 17 = 16, and with i & 1 = 0 the body
        // takes the skipToEnd branch.
        if (composer.shouldCompose(i & 1, (i & 17) != 16)) {
            String label = AppSettings.INSTANCE.label("loop_next");
            // A blank setting is replaced by the built-in caption, so the button still shows text
            // when the key has no usable value.
            if (StringUtil.isBlank(label)) {
                label = "Suivant";
            }
            // Only the accent color is chosen here; the other style arguments stay zero or null.
            TextComposables.text(label, null, TokensKt.getAccent(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
        } else {
            // When shouldCompose returns false, no text is emitted and the composer's skipToEnd is
            // called instead.
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }

    private static final Unit2 startButtonLambda$lambda$1(ContentScope Button, ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        if (composer.shouldCompose(i & 1, (i & 17) != 16)) {
            // Reads through labelOrBlank rather than label; the blank check that follows treats
            // both the same way.
            String labelOrBlank = AppSettings.INSTANCE.labelOrBlank("loop_start");
            if (StringUtil.isBlank(labelOrBlank)) {
                labelOrBlank = "C'est parti";
            }
            TextComposables.text(labelOrBlank, null, TokensKt.getAccent(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }

    private static final Unit2 cancelButtonLambda$lambda$2(ContentScope TextButton, ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        if (composer.shouldCompose(i & 1, (i & 17) != 16)) {
            // The cancel caption uses the general cancel key, not a loop-specific one.
            String label = AppSettings.INSTANCE.label("cancel");
            if (StringUtil.isBlank(label)) {
                label = "Annuler";
            }
            // The muted color getter takes the composer, while the accent used by the other
            // captions is read without it.
            TextComposables.text(label, null, TokensKt.getTextMuted(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }

    private static final Unit2 wizardTitleLambda$lambda$3(ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        // Bodies without a scope test i & 3 instead: the second argument is false only when the
        // low two bits are 10, as for i = 2 or i = 6.
        if (composer.shouldCompose(i & 1, (i & 3) != 2)) {
            // Row node holding the loop icon and the title
            VerticalAlignment centerVertically = Alignment3.centerVertically;
            BoxMeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangement2.start, centerVertically, composer, 48);
            // The key hash and local map are captured before startNode and then written into the
            // node by the setters below.
            int currentCompositeKeyHash = Long.hashCode(composer.keyHash);
            CompositionLocalMap2 currentCompositionLocalMap = composer.localMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 materialize = ColorFactory.materialize(composer, companion);
            NodeFactory nodeFactory = ComposeNodeSetters.constructor;
            // Opens the row node: while inserting, a new node is built from the factory; otherwise
            // the existing node is reused and only its properties are set again.
            composer.startNode();
            if (composer.isInserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            // The setters run after the node exists and before any child is emitted, so the icon,
            // spacer and text below become children of this row.
            CommonHelpers.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
            CommonHelpers.set(composer, ComposeNodeSetters.setLocalMap, currentCompositionLocalMap);
            ValueSetter valueSetter = ComposeNodeSetters.setKeyHash;
            Integer valueOf = Integer.valueOf(currentCompositeKeyHash);
            CommonHelpers.set(composer, valueSetter, valueOf);
            CommonHelpers.update(composer, ComposeNodeSetters.applyUpdate);
            CommonHelpers.set(composer, ComposeNodeSetters.setModifier, materialize);
            // The icon is 24 units and tinted with the accent, matching the caption color on the
            // buttons.
            VectorIcon icon = RecomposeUtils.createIcon();
            long accent = TokensKt.getAccent();
            IconComposables.icon(icon, null, ModifierExtensions.size(companion, 24.0f), accent, composer, 3504, 0);
            // A 10-unit spacer separates the icon from the title.
            RecomposeUtils.spacer(composer, ModifierExtensions.height(companion, 10.0f));
            String label = AppSettings.INSTANCE.label("loop_wizard_title");
            if (StringUtil.isBlank(label)) {
                label = "Boucle sportive";
            }
            // The title uses the primary text color and the label weight.
            TextComposables.text(label, null, TokensKt.getTextPrimary(composer, 0), 0L, null, ColorTokens.labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
            // Closes the row; anything emitted after this line would no longer be a child of it.
            composer.endNode(true);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }

    private static final Unit2 regenerateButtonLambda$lambda$4(ContentScope OutlinedButton, ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        if (composer.shouldCompose(i & 1, (i & 17) != 16)) {
            // The regenerate icon is 16 units and gets no explicit color, so zero is passed in
            // that slot.
            VectorIcon icon = IconFactory.regenerateIcon();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            IconComposables.icon(icon, null, ModifierExtensions.size(companion, 16.0f), 0L, composer, 432, 8);
            // A 6-unit spacer sits between the icon and the caption.
            RecomposeUtils.spacer(composer, ModifierExtensions.height(companion, 6.0f));
            String labelOrBlank = AppSettings.INSTANCE.labelOrBlank("loop_regenerate");
            if (StringUtil.isBlank(labelOrBlank)) {
                labelOrBlank = "Régénérer";
            }
            // The caption is unstyled; only the text and the composer are supplied.
            TextComposables.text(labelOrBlank, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }
}
