/*
 * Supplies the resume-trip dialog's title and its three button labels as composable lambda
 * holders. The holders are created once, when the class loads, and every caller of a getter gets
 * the same one. Each holder wraps a body object that reaches one of the static content methods.
 * That method passes a settings key and the composer's change bits to label. label asks the
 * composer whether to run: if so it shows the text AppSettings.label returns for the key, and
 * otherwise it skips to the end of the group.
 */
package com.eltatec.app;

import androidx.compose.foundation.layout.RowScope;

import com.eltatec.app.data.AppSettings;

import unnamed.ButtonBody;
import unnamed.ComposableContent;
import unnamed.ComposableLambdaHolder;
import unnamed.Composer2;
import unnamed.ComposerRuntime;
import unnamed.ScopedComposableContent;
import unnamed.TextComposables;
import unnamed.TitleBody;
import unnamed.Unit2;

/**
 * Static holders for the resume-trip dialog's composable lambdas: its title and the labels of its
 * three buttons. The key is carried in the getter name.
 */
public final class ComposableSingletons$MainActivityKt {
    public static final ComposableSingletons$MainActivityKt INSTANCE = new ComposableSingletons$MainActivityKt();
    /**
     * The number given to each holder is the one its getter name repeats, with an underscore
     * written for a minus sign.
     */
    private static ComposableContent titleLambda = new ComposableLambdaHolder(-1486823889, new TitleBody(16), false);
    private static ScopedComposableContent resumeButtonLambda = new ComposableLambdaHolder(-417562016, new ButtonBody(6), false);
    private static ScopedComposableContent newButtonLambda = new ComposableLambdaHolder(-552871351, new ButtonBody(7), false);
    private static ScopedComposableContent noneButtonLambda = new ComposableLambdaHolder(1701420840, new ButtonBody(8), false);

    // Entry points used by the lambda body classes.
    public static Unit2 titleContent(Composer2 composer, int changed) {
        // The title tests the two low bits of changed. A value of 2 makes shouldRun false and
        // force 0, while 3 makes shouldRun true and force 1.
        return label("resume_trip_title", composer, (changed & 3) != 2, changed & 1);
    }

    public static Unit2 resumeButtonContent(RowScope scope, Composer2 composer, int changed) {
        // The button labels test bits 0 and 4 (mask 0x11). A changed of 16 gives shouldRun false,
        // 17 gives true with force 1, and 0 gives true with force 0.
        return label("resume_trip_resume", composer, (changed & 0x11) != 16, changed & 1);
    }

    public static Unit2 newButtonContent(RowScope scope, Composer2 composer, int changed) {
        return label("resume_trip_new", composer, (changed & 0x11) != 16, changed & 1);
    }

    public static Unit2 noneButtonContent(RowScope scope, Composer2 composer, int changed) {
        return label("resume_trip_none", composer, (changed & 0x11) != 16, changed & 1);
    }

    /** The label's text; skipped when its lambda reports no change and nothing forces a run. */
    private static Unit2 label(String key, Composer2 $composer, boolean shouldRun, int force) {
        ComposerRuntime composer = (ComposerRuntime) $composer;
        // Both the shouldRun flag and the force bit computed by the caller go to the composer,
        // which makes the decision.
        if (composer.shouldExecute(force, shouldRun)) {
            // Only the text and the composer carry values; every other styling parameter is passed
            // as null, zero or false.
            TextComposables.text(AppSettings.INSTANCE.label(key), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    public final ComposableContent getLambda$_1486823889$app() {
        return titleLambda;
    }

    public final ScopedComposableContent getLambda$_417562016$app() {
        return resumeButtonLambda;
    }

    public final ScopedComposableContent getLambda$_552871351$app() {
        return newButtonLambda;
    }

    public final ScopedComposableContent getLambda$1701420840$app() {
        return noneButtonLambda;
    }
}
