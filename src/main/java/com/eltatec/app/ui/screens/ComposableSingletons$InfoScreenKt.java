/*
 * Holds nine prebuilt composable lambdas for the info screen and hands them out through instance
 * getters that return the same stored object on every call. Each static field wraps a factory
 * object in a ComposableLambda with a fixed integer key, and the public static invoke methods
 * forward to private bodies that do the rendering. Every body first asks the composer whether it
 * must run and calls skipToGroupEnd if not. Otherwise it emits icons and text whose strings come
 * from AppSettings.label and whose colors come from TokensKt. All bodies return Unit2.INSTANCE.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import unnamed.ComposerImpl;
import unnamed.ImageVector;
import unnamed.LambdaFactoryA;
import unnamed.LambdaFactoryB;
import unnamed.LambdaFactoryC;
import unnamed.Unit2;
import unnamed.RecomposeUtils;
import unnamed.RowScope;
import unnamed.MathUtils;
import unnamed.Function22;
import unnamed.Composer2;
import unnamed.Function3;
import unnamed.ModifierExtensions;
import unnamed.IconComposables;
import unnamed.ColumnScope;
import unnamed.StarIcons;
import unnamed.TextComposables;
import unnamed.ComposableLambda;
import unnamed.ModifierCompanion;
import unnamed.IconSet;

public final class ComposableSingletons$InfoScreenKt {
    /**
     * INSTANCE is the receiver callers use to reach the getters, which are instance methods even
     * though they only read static fields.
     */
    public static final ComposableSingletons$InfoScreenKt INSTANCE = new ComposableSingletons$InfoScreenKt();
    /**
     * Each field is assigned once during class initialization and nothing in this class reassigns
     * it, so a getter hands back the same ComposableLambda each time. The first constructor
     * argument is a fixed key, and the last argument is false for all nine fields.
     */
    private static Function22 backIconLambda = new ComposableLambda(-63701061, new LambdaFactoryA(13), false);
    /**
     * Fields typed Function3 also take a scope argument; the two typed Function22 take only a
     * composer and flags, matching the invoke methods below.
     */
    private static Function3 whatsNewHeaderLambda = new ComposableLambda(-436104870, new LambdaFactoryC(25), false);
    private static Function3 gpsContentLambda = new ComposableLambda(-1617042580, new LambdaFactoryC(26), false);
    private static Function3 alertsContentLambda = new ComposableLambda(-1435309331, new LambdaFactoryC(27), false);
    private static Function3 weatherContentLambda = new ComposableLambda(-1253576082, new LambdaFactoryC(28), false);
    private static Function3 fuelContentLambda = new ComposableLambda(-1071842833, new LambdaFactoryC(29), false);
    private static Function3 legalContentLambda = new ComposableLambda(-890109584, new LambdaFactoryB(0), false);
    private static Function22 headerIconLambda = new ComposableLambda(1152239769, new LambdaFactoryA(14), false);
    private static Function3 closeButtonLambda = new ComposableLambda(1534522836, new LambdaFactoryB(1), false);

    /**
     * The getter name embeds the key of the lambda it returns, with an underscore where the key
     * has a minus sign: this one returns the lambda built with -63701061. Keep keys and getter
     * names in step when changing either.
     */
    public final Function22 getLambda$_63701061$app() {
        return backIconLambda;
    }

    public final Function3 getLambda$_436104870$app() {
        return whatsNewHeaderLambda;
    }

    public final Function3 getLambda$_1617042580$app() {
        return gpsContentLambda;
    }

    public final Function3 getLambda$_1435309331$app() {
        return alertsContentLambda;
    }

    public final Function3 getLambda$_1253576082$app() {
        return weatherContentLambda;
    }

    public final Function3 getLambda$_1071842833$app() {
        return fuelContentLambda;
    }

    public final Function3 getLambda$_890109584$app() {
        return legalContentLambda;
    }

    /**
     * Positive keys such as 1152239769 appear in the getter name with no underscore.
     */
    public final Function22 getLambda$1152239769$app() {
        return headerIconLambda;
    }

    public final Function3 getLambda$1534522836$app() {
        return closeButtonLambda;
    }

    // Entry points invoked by the lambda factories.
    public static Unit2 invokeHeaderIcon(Composer2 composer, int i) {
        return headerIconLambda$lambda$24(composer, i);
    }

    public static Unit2 invokeCloseButton(RowScope rowScope, Composer2 composer, int i) {
        return closeButtonLambda$lambda$27(rowScope, composer, i);
    }

    public static Unit2 invokeGpsContent(ColumnScope columnScope, Composer2 composer, int i) {
        return gpsContentLambda$lambda$19(columnScope, composer, i);
    }

    public static Unit2 invokeAlertsContent(ColumnScope columnScope, Composer2 composer, int i) {
        return alertsContentLambda$lambda$20(columnScope, composer, i);
    }

    public static Unit2 invokeBackIcon(Composer2 composer, int i) {
        return backIconLambda$lambda$16(composer, i);
    }

    public static Unit2 invokeLegalContent(ColumnScope columnScope, Composer2 composer, int i) {
        return legalContentLambda$lambda$23(columnScope, composer, i);
    }

    public static Unit2 invokeWeatherContent(ColumnScope columnScope, Composer2 composer, int i) {
        return weatherContentLambda$lambda$21(columnScope, composer, i);
    }

    public static Unit2 invokeFuelContent(ColumnScope columnScope, Composer2 composer, int i) {
        return fuelContentLambda$lambda$22(columnScope, composer, i);
    }

    public static Unit2 invokeWhatsNewHeader(RowScope rowScope, Composer2 composer, int i) {
        return whatsNewHeaderLambda$lambda$18(rowScope, composer, i);
    }

    /**
     * Renders a back arrow whose content description is the "cd_back" label, tinted with the
     * primary text color read through the composer.
     */
    private static final Unit2 backIconLambda$lambda$16(Composer2 composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // shouldExecute receives bit 0 of the flags and whether the two low bits differ from 2.
        // For example, i = 2 gives (0, false) and i = 3 gives (1, true). When it returns false,
        // skipToGroupEnd moves the composer past this group without emitting anything.
        if (!composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            IconComposables.icon(IconSet.arrowBackIcon(), AppSettings.INSTANCE.label("cd_back"), null, TokensKt.getTextPrimary(composerImpl, 0), composerImpl, 0, 4);
        }
        return Unit2.INSTANCE;
    }

    /**
     * Header row content: an 18-unit star icon in the accent color, a spacer 4 units high, then
     * the "info_whats_new" label at 13 sp, also in the accent color.
     */
    private static final Unit2 whatsNewHeaderLambda$lambda$18(RowScope rowScope, Composer2 composer, int i) {
        // getClass on a null scope throws NullPointerException, so a null RowScope fails here
        // before the composer is touched.
        rowScope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Bodies that take a scope test bit 4 together with bit 0. (i & 17) != 16 is false only
        // when bit 4 is set and bit 0 is clear: i = 16 gives (0, false), while i = 17 gives (1,
        // true) and i = 0 gives (0, true).
        if (!composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            ImageVector starIcon = StarIcons.starIcon();
            // getAccent takes no composer, unlike getTextPrimary and getTextMuted, so the accent
            // color is read without going through composerImpl.
            long accent = TokensKt.getAccent();
            IconComposables.icon(starIcon, null, ModifierExtensions.size(ModifierCompanion.INSTANCE, 18.0F), accent, composerImpl, 3504, 0);
            RecomposeUtils.spacer(composerImpl, ModifierExtensions.height(ModifierCompanion.INSTANCE, 4.0F));
            TextComposables.text(AppSettings.INSTANCE.label("info_whats_new"), null, TokensKt.getAccent(), MathUtils.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24960, 0, 262122);
        }
        return Unit2.INSTANCE;
    }

    /**
     * This body and the four that follow differ only in the label key passed to
     * InfoScreenKt.InfoText: gps, alerts, weather, fuel and legal. Each emits nothing besides that
     * one call.
     */
    private static final Unit2 gpsContentLambda$lambda$19(ColumnScope columnScope, Composer2 composer, int i) {
        columnScope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            InfoScreenKt.InfoText(AppSettings.INSTANCE.label("info_gps_content"), composerImpl, 0);
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 alertsContentLambda$lambda$20(ColumnScope columnScope, Composer2 composer, int i) {
        columnScope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            InfoScreenKt.InfoText(AppSettings.INSTANCE.label("info_alerts_content"), composerImpl, 0);
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 weatherContentLambda$lambda$21(ColumnScope columnScope, Composer2 composer, int i) {
        columnScope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            InfoScreenKt.InfoText(AppSettings.INSTANCE.label("info_weather_content"), composerImpl, 0);
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 fuelContentLambda$lambda$22(ColumnScope columnScope, Composer2 composer, int i) {
        columnScope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            InfoScreenKt.InfoText(AppSettings.INSTANCE.label("info_fuel_content"), composerImpl, 0);
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 legalContentLambda$lambda$23(ColumnScope columnScope, Composer2 composer, int i) {
        columnScope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            InfoScreenKt.InfoText(AppSettings.INSTANCE.label("info_legal_content"), composerImpl, 0);
        }
        return Unit2.INSTANCE;
    }

    /**
     * Info icon at 22 units, tinted with the muted text color. It passes null as the content
     * description, unlike the back arrow above.
     */
    private static final Unit2 headerIconLambda$lambda$24(Composer2 composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ImageVector infoIcon = IconSet.infoIcon();
            long textMuted = TokensKt.getTextMuted(composerImpl, 0);
            IconComposables.icon(infoIcon, null, ModifierExtensions.size(ModifierCompanion.INSTANCE, 22.0F), textMuted, composerImpl, 432, 0);
        }
        return Unit2.INSTANCE;
    }

    /**
     * Close button content consists of the "info_close" label in the accent color and nothing
     * else.
     */
    private static final Unit2 closeButtonLambda$lambda$27(RowScope rowScope, Composer2 composer, int i) {
        rowScope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            // Unlike the header label, no font size is given here: the fourth argument is 0L
            // rather than a MathUtils.sp value.
            TextComposables.text(AppSettings.INSTANCE.label("info_close"), null, TokensKt.getAccent(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 384, 0, 262138);
        }
        return Unit2.INSTANCE;
    }
}
