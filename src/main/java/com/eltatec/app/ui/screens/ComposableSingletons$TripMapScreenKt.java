/*
 * Keeps two fixed icon bodies for the trip map screen, a back arrow and a share icon, in static
 * holders built at class load and returned by the getters. Both private content functions test
 * bits 0 and 1 of the changed mask and either emit a white icon or call skipToGroupEnd.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;

import unnamed.AutoMirroredIcons;
import unnamed.Colors;
import unnamed.ComposableLambdaHolder;
import unnamed.CompositionComposer;
import unnamed.CompositionComposerImpl;
import unnamed.IconComposables;
import unnamed.MaterialIcons;
import unnamed.StringUtil;
import unnamed.TripLambdas;
import unnamed.TwoArgFunction;
import unnamed.UnitValue;
import unnamed.VectorIcon;

public final class ComposableSingletons$TripMapScreenKt {
    public static final ComposableSingletons$TripMapScreenKt INSTANCE = new ComposableSingletons$TripMapScreenKt();
    private static TwoArgFunction backIconLambda;
    private static TwoArgFunction shareButtonLambda;

    static {
        // Both bodies come from TripLambdas and differ only in the constructor arguments 16 and
        // 17.
        TripLambdas backIconBody = new TripLambdas(16);
        backIconLambda = new ComposableLambdaHolder(789762073, backIconBody, false);
        TripLambdas shareButtonBody = new TripLambdas(17);
        shareButtonLambda = new ComposableLambdaHolder(-272740428, shareButtonBody, false);
    }

    public static UnitValue backIcon(CompositionComposer composer, int changed) {
        return backIconContent(composer, changed);
    }

    public static UnitValue shareButton(CompositionComposer composer, int changed) {
        return shareButtonContent(composer, changed);
    }

    private static final UnitValue backIconContent(CompositionComposer composer, int changed) {
        // Skip recomposition when the parameters are unchanged
        boolean shouldRender = (changed & 3) != 2;
        // changed = 2 gives 2 & 3 = 2, so shouldRender is false; 3 or 0 keep it true, and bit 0
        // goes to shouldExecute alongside it.
        int forceFlag = changed & 1;
        CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
            // The arrow is white, with the cd_back label as its description.
            IconComposables.icon(AutoMirroredIcons.arrowBack(), AppSettings.INSTANCE.label("cd_back"), null, Colors.white, composerImpl, 3072, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue shareButtonContent(CompositionComposer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
            VectorIcon shareIcon = MaterialIcons.share();
            // The label is read once, so the blank test and the passed description use one value;
            // a blank label gives way to the built-in French text.
            String shareDescription = AppSettings.INSTANCE.label("trip_share_cd");
            // Fall back to a built-in description when the translation is blank
            IconComposables.icon(shareIcon, StringUtil.isBlank(shareDescription) ? "Partager le trajet" : shareDescription, null, Colors.white, composerImpl, 3072, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Getter names repeat each holder's number, with an underscore in place of a leading minus.
     */
    public final TwoArgFunction getLambda$_272740428$app() {
        return shareButtonLambda;
    }

    public final TwoArgFunction getLambda$789762073$app() {
        return backIconLambda;
    }
}
