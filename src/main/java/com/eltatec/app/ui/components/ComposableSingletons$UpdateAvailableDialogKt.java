/*
 * Builds six fixed composable bodies for the update-available dialog: captions for two download
 * buttons, install, later and retry, plus the dialog title. Each body is created once in a static
 * ComposableLambdaHolder, returned by a getter whose name carries the holder key and run through a
 * public static entry point that forwards to a private body. Each body draws one AppSettings label
 * as unstyled text when shouldCompose returns true and calls skipToEnd otherwise. No blank check
 * is applied, so the label is shown exactly as label returns it.
 */
package com.eltatec.app.ui.components;

import com.eltatec.app.data.AppSettings;

import unnamed.ActionBody;
import unnamed.ComposableContent;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposerApi;
import unnamed.ComposerEngine;
import unnamed.ContentScope;
import unnamed.ScopedComposableContent;
import unnamed.SimpleBody;
import unnamed.TextComposables;
import unnamed.Unit2;

public final class ComposableSingletons$UpdateAvailableDialogKt {
    public static final ComposableSingletons$UpdateAvailableDialogKt INSTANCE = new ComposableSingletons$UpdateAvailableDialogKt();
    /**
     * downloadLambda and downloadSecondLambda have separate keys and body objects, but both render
     * the update_download label.
     */
    private static ScopedComposableContent downloadLambda = new ComposableLambdaHolder(-1202675795, new ActionBody(8), false);
    private static ScopedComposableContent downloadSecondLambda = new ComposableLambdaHolder(-6582795, new ActionBody(10), false);
    private static ScopedComposableContent installLambda = new ComposableLambdaHolder(755298516, new ActionBody(11), false);
    private static ScopedComposableContent laterLambda = new ComposableLambdaHolder(1847869060, new ActionBody(12), false);
    private static ScopedComposableContent retryLambda = new ComposableLambdaHolder(-768464106, new ActionBody(9), false);
    /**
     * Only the title is plain ComposableContent; the five captions are scoped button content.
     */
    private static ComposableContent titleLambda = new ComposableLambdaHolder(1878391113, new SimpleBody(21), false);

    // Entry points used by the lambda body classes.
    public static Unit2 installContent(ContentScope scope, ComposerApi composerApi, int i) {
        return installLambda$lambda$3(scope, composerApi, i);
    }

    public static Unit2 downloadContent(ContentScope scope, ComposerApi composerApi, int i) {
        // Forwards to the first download caption body.
        return downloadLambda$lambda$0(scope, composerApi, i);
    }

    public static Unit2 titleContent(ComposerApi composerApi, int i) {
        // Forwards to the title body, which takes no scope.
        return titleLambda$lambda$7(composerApi, i);
    }

    public static Unit2 retryContent(ContentScope scope, ComposerApi composerApi, int i) {
        return retryLambda$lambda$6(scope, composerApi, i);
    }

    public static Unit2 downloadSecondContent(ContentScope scope, ComposerApi composerApi, int i) {
        // Forwards to the second download body, which yields the same text as the first.
        return downloadSecondLambda$lambda$2(scope, composerApi, i);
    }

    public static Unit2 laterContent(ContentScope scope, ComposerApi composerApi, int i) {
        return laterLambda$lambda$5(scope, composerApi, i);
    }

    public final ScopedComposableContent getLambda$_1202675795$app() {
        // Key -1202675795 appears in the getter name with an underscore for the minus sign.
        return this.downloadLambda;
    }

    public final ScopedComposableContent getLambda$_6582795$app() {
        return this.downloadSecondLambda;
    }

    public final ScopedComposableContent getLambda$_768464106$app() {
        return this.retryLambda;
    }

    public final ScopedComposableContent getLambda$1847869060$app() {
        return this.laterLambda;
    }

    public final ComposableContent getLambda$1878391113$app() {
        return this.titleLambda;
    }

    public final ScopedComposableContent getLambda$755298516$app() {
        return this.installLambda;
    }

    private static final Unit2 downloadLambda$lambda$0(ContentScope TextButton, ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        // The body composes unless i & 17 equals 16; for example, i = 16 skips, while i = 17 gives
        // 17 and composes.
        if (composer.shouldCompose(i & 1, (i & 17) != 16)) {
            // The label goes straight to text with every style argument at zero or null.
            TextComposables.text(AppSettings.INSTANCE.label("update_download"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }

    private static final Unit2 downloadSecondLambda$lambda$2(ContentScope TextButton, ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        if (composer.shouldCompose(i & 1, (i & 17) != 16)) {
            // Same key and arguments as the first download body, so the two captions render
            // identically.
            TextComposables.text(AppSettings.INSTANCE.label("update_download"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }

    private static final Unit2 installLambda$lambda$3(ContentScope TextButton, ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        if (composer.shouldCompose(i & 1, (i & 17) != 16)) {
            // The install caption follows the same unstyled pattern.
            TextComposables.text(AppSettings.INSTANCE.label("update_install"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }

    private static final Unit2 laterLambda$lambda$5(ContentScope TextButton, ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        if (composer.shouldCompose(i & 1, (i & 17) != 16)) {
            // Reads the update_later key, which the translation modal's later caption also reads.
            TextComposables.text(AppSettings.INSTANCE.label("update_later"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }

    private static final Unit2 retryLambda$lambda$6(ContentScope TextButton, ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        if (composer.shouldCompose(i & 1, (i & 17) != 16)) {
            // The retry caption follows the same unstyled pattern.
            TextComposables.text(AppSettings.INSTANCE.label("update_retry"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }

    private static final Unit2 titleLambda$lambda$7(ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        // The title tests i & 3 because it has no scope parameter: i = 3 composes and i = 2 does
        // not.
        if (composer.shouldCompose(i & 1, (i & 3) != 2)) {
            TextComposables.text(AppSettings.INSTANCE.label("update_available_title"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }
}
