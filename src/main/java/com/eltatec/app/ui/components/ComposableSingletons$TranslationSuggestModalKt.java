/*
 * Builds four fixed composable bodies for the translation suggestion modal: a later button caption
 * and three field labels, for search, suggested text and comment. Each body sits in a static
 * ComposableLambdaHolder, is returned by a getter named after its key and is reached through a
 * public static entry point that forwards to a private body. Each body passes the result of
 * AppSettings.label straight to text, with no blank check and no styling. When shouldCompose
 * returns false, the body calls skipToEnd instead.
 */
package com.eltatec.app.ui.components;

import com.eltatec.app.data.AppSettings;

import unnamed.CloseBody;
import unnamed.ComposableContent;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposerApi;
import unnamed.ComposerEngine;
import unnamed.ContentScope;
import unnamed.DialogBody;
import unnamed.ScopedComposableContent;
import unnamed.SimpleBody;
import unnamed.TextComposables;
import unnamed.Unit2;

public final class ComposableSingletons$TranslationSuggestModalKt {
    public static final ComposableSingletons$TranslationSuggestModalKt INSTANCE = new ComposableSingletons$TranslationSuggestModalKt();
    /**
     * The later caption reads the update_later key, the same key the update dialog uses for its
     * later button.
     */
    private static ScopedComposableContent updateLaterLambda = new ComposableLambdaHolder(-513763710, new CloseBody(22), false);
    /**
     * Three of the four holders are plain ComposableContent, so their bodies take no ContentScope.
     */
    private static ComposableContent searchFieldLambda = new ComposableLambdaHolder(1649743592, new DialogBody(29), false);
    private static ComposableContent suggestedFieldLambda = new ComposableLambdaHolder(960526459, new SimpleBody(0), false);
    private static ComposableContent commentFieldLambda = new ComposableLambdaHolder(-34678350, new SimpleBody(1), false);

    // Entry points used by the lambda body classes.
    public static Unit2 updateLaterContent(ContentScope scope, ComposerApi composerApi, int i) {
        // Forwards to the later caption body; the scope is passed along but not read.
        return updateLaterLambda$lambda$0(scope, composerApi, i);
    }

    public static Unit2 suggestedFieldContent(ComposerApi composerApi, int i) {
        return suggestedFieldLambda$lambda$2(composerApi, i);
    }

    public static Unit2 commentFieldContent(ComposerApi composerApi, int i) {
        return commentFieldLambda$lambda$3(composerApi, i);
    }

    public static Unit2 searchFieldContent(ComposerApi composerApi, int i) {
        return searchFieldLambda$lambda$1(composerApi, i);
    }

    public final ComposableContent getLambda$_34678350$app() {
        // Key -34678350 appears in this getter name as _34678350.
        return this.commentFieldLambda;
    }

    public final ScopedComposableContent getLambda$_513763710$app() {
        return this.updateLaterLambda;
    }

    public final ComposableContent getLambda$1649743592$app() {
        return this.searchFieldLambda;
    }

    public final ComposableContent getLambda$960526459$app() {
        return this.suggestedFieldLambda;
    }

    private static final Unit2 updateLaterLambda$lambda$0(ContentScope TextButton, ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        // The body composes unless i & 17 equals 16; for example, i = 17 gives 17 and composes.
        if (composer.shouldCompose(i & 1, (i & 17) != 16)) {
            // The raw label result is shown; every style argument is zero or null.
            TextComposables.text(AppSettings.INSTANCE.label("update_later"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }

    private static final Unit2 searchFieldLambda$lambda$1(ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        // Unscoped bodies test i & 3 instead and skip when the low two bits are 10, as for i = 2.
        if (composer.shouldCompose(i & 1, (i & 3) != 2)) {
            TextComposables.text(AppSettings.INSTANCE.label("translation_search_field"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }

    private static final Unit2 suggestedFieldLambda$lambda$2(ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        if (composer.shouldCompose(i & 1, (i & 3) != 2)) {
            // Same pattern as the search label, reading the suggested-text key.
            TextComposables.text(AppSettings.INSTANCE.label("translation_field_suggested"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }

    private static final Unit2 commentFieldLambda$lambda$3(ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        if (composer.shouldCompose(i & 1, (i & 3) != 2)) {
            // Same pattern again, reading the comment key.
            TextComposables.text(AppSettings.INSTANCE.label("translation_field_comment"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }
}
