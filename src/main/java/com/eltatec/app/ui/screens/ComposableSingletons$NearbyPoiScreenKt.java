/*
 * Keeps two prebuilt composable lambdas for the nearby points screen, a title text and a back
 * arrow. Each is stored once in a static field at class initialization and returned unchanged by
 * its getter. Both bodies take only a composer and flags and skip when the composer reports no
 * work. Otherwise each emits one element whose string comes from AppSettings.label and whose color
 * is the primary text color.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import unnamed.ComposerImpl;
import unnamed.LambdaFactoryA;
import unnamed.Unit2;
import unnamed.Function22;
import unnamed.Composer2;
import unnamed.IconComposables;
import unnamed.TextComposables;
import unnamed.ComposableLambda;
import unnamed.IconSet;

public final class ComposableSingletons$NearbyPoiScreenKt {
    public static final ComposableSingletons$NearbyPoiScreenKt INSTANCE = new ComposableSingletons$NearbyPoiScreenKt();
    private static Function22 nearbyPoisLambda = new ComposableLambda(2198933, new LambdaFactoryA(23), false);
    private static Function22 nearbyBackLambda = new ComposableLambda(929154613, new LambdaFactoryA(24), false);

    /**
     * The getter name carries the same key, 2198933, that was passed to the ComposableLambda it
     * returns.
     */
    public final Function22 getLambda$2198933$app() {
        return nearbyPoisLambda;
    }

    public final Function22 getLambda$929154613$app() {
        return nearbyBackLambda;
    }

    // Entry points invoked by the lambda factories.
    public static Unit2 invokeNearbyPois(Composer2 composer, int i) {
        return nearbyPoisLambda$lambda$21(composer, i);
    }

    public static Unit2 invokeNearbyBack(Composer2 composer, int i) {
        return nearbyBackLambda$lambda$22(composer, i);
    }

    private static final Unit2 nearbyPoisLambda$lambda$21(Composer2 composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // With only a composer parameter, the check uses the two low flag bits: i = 2 makes the
        // second argument false, and any other low pair makes it true. The early return leaves the
        // emit call unreached.
        if (!composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            composerImpl.skipToGroupEnd();
            return Unit2.INSTANCE;
        }
        TextComposables.text(AppSettings.INSTANCE.label("nearby_pois"), null, TokensKt.getTextPrimary(composerImpl, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        return Unit2.INSTANCE;
    }

    private static final Unit2 nearbyBackLambda$lambda$22(Composer2 composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            composerImpl.skipToGroupEnd();
            return Unit2.INSTANCE;
        }
        // Same back arrow as on the info screen, described by the "cd_back" label and tinted with
        // the primary text color.
        IconComposables.icon(IconSet.arrowBackIcon(), AppSettings.INSTANCE.label("cd_back"), null, TokensKt.getTextPrimary(composerImpl, 0), composerImpl, 0, 4);
        return Unit2.INSTANCE;
    }
}
