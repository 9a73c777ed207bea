/*
 * Keeps three fixed composable bodies for the trip analysis dialog in static holders built at
 * class load and returned by the getters at the end: an analyze button, a close button and a
 * forward arrow icon. The public static methods forward to private content functions. Each of
 * these tests the changed mask, passes bit 0 and the result to shouldExecute, then emits its
 * content or calls skipToGroupEnd. The analyze button falls back to built-in text when its
 * translated label is blank.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import unnamed.AutoMirroredIcons;
import unnamed.ComposableLambdaHolder;
import unnamed.CompositionComposer;
import unnamed.CompositionComposerImpl;
import unnamed.DialogRowLambdas;
import unnamed.FilledIcons;
import unnamed.IconComposables;
import unnamed.ModifierCompanion;
import unnamed.RowContentScope;
import unnamed.SizeModifiers;
import unnamed.SpacerComposables;
import unnamed.StringUtil;
import unnamed.TextComposables;
import unnamed.ThreeArgFunction;
import unnamed.TripLambdas;
import unnamed.TwoArgFunction;
import unnamed.UnitValue;

public final class ComposableSingletons$TripAnalysisDialogKt {
    public static final ComposableSingletons$TripAnalysisDialogKt INSTANCE = new ComposableSingletons$TripAnalysisDialogKt();
    private static ThreeArgFunction closeButtonLambda;
    private static TwoArgFunction infoIconLambda;
    private static ThreeArgFunction analyzeButtonLambda;

    static {
        // The two buttons share DialogRowLambdas, told apart by 23 and 24, while the info icon
        // comes from TripLambdas.
        DialogRowLambdas closeButtonBody = new DialogRowLambdas(23);
        closeButtonLambda = new ComposableLambdaHolder(-1157814619, closeButtonBody, false);
        TripLambdas infoIconBody = new TripLambdas(2);
        infoIconLambda = new ComposableLambdaHolder(-978643460, infoIconBody, false);
        DialogRowLambdas analyzeButtonBody = new DialogRowLambdas(24);
        analyzeButtonLambda = new ComposableLambdaHolder(156032567, analyzeButtonBody, false);
    }

    public static UnitValue analyzeButton(RowContentScope scope, CompositionComposer composer, int changed) {
        return analyzeButtonContent(scope, composer, changed);
    }

    public static UnitValue closeButton(RowContentScope scope, CompositionComposer composer, int changed) {
        return closeButtonContent(scope, composer, changed);
    }

    public static UnitValue infoIcon(CompositionComposer composer, int changed) {
        return infoIconContent(composer, changed);
    }

    private static final UnitValue analyzeButtonContent(RowContentScope scope, CompositionComposer composer, int changed) {
        // Skip recomposition when the parameters are unchanged
        boolean shouldRender = (changed & 0x11) != 16;
        // With bits 0 and 4 tested, changed = 16 gives 16 & 0x11 = 16 and skips, while 17 or 0
        // render.
        int forceFlag = changed & 1;
        CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
            IconComposables.icon(FilledIcons.sparkle(), null, null, 0L, composerImpl, 48, 12);
            SpacerComposables.spacer(composerImpl, SizeModifiers.width(ModifierCompanion.INSTANCE, 6.0F));
            // The label is read once into a local, so the blank test and the displayed text use
            // the same value.
            String analyzeLabel = AppSettings.INSTANCE.label("trip_analyze_ai_btn");
            // Fall back to a built-in label when the translation is blank
            TextComposables.text(StringUtil.isBlank(analyzeLabel) ? "\u2728 Demander un conseil IA" : analyzeLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue closeButtonContent(RowContentScope scope, CompositionComposer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
            // The close label is tinted with the accent colour and passes 384 where the analyze
            // label passes 0; the scope argument is not read.
            TextComposables.text(AppSettings.INSTANCE.label("info_close"), null, TokensKt.getAccent(), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 384, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue infoIconContent(CompositionComposer composer, int changed) {
        // This body has no scope and tests bits 0 and 1: changed = 2 gives 2 & 3 = 2 and skips,
        // while 3 or 0 render.
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
            // A muted forward arrow with null in its description slot; nothing else is emitted.
            IconComposables.icon(AutoMirroredIcons.arrowForward(), null, null, TokensKt.getTextMuted(composerImpl, 0), composerImpl, 48, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Each getter name repeats its holder's number, with an underscore replacing a leading minus.
     */
    public final ThreeArgFunction getLambda$_1157814619$app() {
        return closeButtonLambda;
    }

    public final TwoArgFunction getLambda$_978643460$app() {
        return infoIconLambda;
    }

    public final ThreeArgFunction getLambda$156032567$app() {
        return analyzeButtonLambda;
    }
}
