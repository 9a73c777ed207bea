/*
 * Holds ten prebuilt composable lambdas: three road-sign panels and seven text labels whose
 * strings are looked up in AppSettings by key. The static initializer builds each lambda once as a
 * RestartableComposableLambda and stores it in a private static field, and the instance getters at
 * the bottom return those same objects, so every caller shares one lambda object per field. Each
 * private body follows one pattern: it reads the changed bitmask, asks the composer through
 * shouldExecute whether to run, then either emits its panel or text or calls skipToGroupEnd. The
 * public static methods only forward to those private bodies.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.components.RoadSignPanelsKt;
import com.eltatec.app.ui.theme.TokensKt;

import unnamed.ComposableFunction2;
import unnamed.Composer2;
import unnamed.ComposerImplementation;
import unnamed.Function32;
import unnamed.LambdaFactory2;
import unnamed.LambdaFactory3;
import unnamed.LayoutScope;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.RestartableComposableLambda;
import unnamed.TextComposables;
import unnamed.Unit2;

public final class ComposableSingletons$GpsScreenDialogsKt {
    /**
     * The single instance through which callers reach the getters; the fields themselves are
     * static, so what it exposes is shared class-wide.
     */
    public static final ComposableSingletons$GpsScreenDialogsKt INSTANCE = new ComposableSingletons$GpsScreenDialogsKt();
    /**
     * Fields typed ComposableFunction2 hold bodies that take only a composer and the changed mask.
     */
    private static ComposableFunction2 lambda$23064555;
    private static ComposableFunction2 _lambda$_2053738348;
    private static ComposableFunction2 _lambda$_1608201037;
    /**
     * Fields typed Function32 hold bodies that also receive a LayoutScope before the composer.
     */
    private static Function32 _lambda$_700180352;
    private static Function32 _lambda$_1394389643;
    private static Function32 lambda$1477026852;
    private static Function32 lambda$153847906;
    private static ComposableFunction2 _lambda$_299407747;
    private static ComposableFunction2 lambda$1382966284;
    private static Function32 _lambda$_868812279;

    static {
        // Each singleton wraps one composable body below under its source key.
        LambdaFactory2 dangerousCurve = new LambdaFactory2(19);
        // The first constructor argument repeats the number in the field name, negative where the
        // name carries a leading underscore, as in -2053738348 for _lambda$_2053738348.
        lambda$23064555 = new RestartableComposableLambda(23064555, dangerousCurve, false);
        LambdaFactory2 stopSign = new LambdaFactory2(20);
        _lambda$_2053738348 = new RestartableComposableLambda(-2053738348, stopSign, false);
        LambdaFactory2 trafficLight = new LambdaFactory2(21);
        _lambda$_1608201037 = new RestartableComposableLambda(-1608201037, trafficLight, false);
        // LambdaFactory3 is used for every field typed Function32 and LambdaFactory2 for every
        // field typed ComposableFunction2.
        LambdaFactory3 close = new LambdaFactory3(18);
        _lambda$_700180352 = new RestartableComposableLambda(-700180352, close, false);
        LambdaFactory3 closeSecondary = new LambdaFactory3(19);
        _lambda$_1394389643 = new RestartableComposableLambda(-1394389643, closeSecondary, false);
        LambdaFactory3 saveClient = new LambdaFactory3(20);
        lambda$1477026852 = new RestartableComposableLambda(1477026852, saveClient, false);
        LambdaFactory3 cancel = new LambdaFactory3(21);
        lambda$153847906 = new RestartableComposableLambda(153847906, cancel, false);
        LambdaFactory2 clientTitle = new LambdaFactory2(22);
        _lambda$_299407747 = new RestartableComposableLambda(-299407747, clientTitle, false);
        LambdaFactory2 clientLabel = new LambdaFactory2(23);
        lambda$1382966284 = new RestartableComposableLambda(1382966284, clientLabel, false);
        LambdaFactory3 markPersonal = new LambdaFactory3(22);
        _lambda$_868812279 = new RestartableComposableLambda(-868812279, markPersonal, false);
    }

    /**
     * These public static methods add no logic; each returns whatever its private body returns,
     * which is always Unit2.INSTANCE.
     */
    public static Unit2 saveClientLabel(LayoutScope scope, Composer2 composer, int changed) {
        return lambda_1477026852$lambda$0(scope, composer, changed);
    }

    public static Unit2 dangerousCurveIcon(Composer2 composer, int changed) {
        return lambda_23064555$lambda$0(composer, changed);
    }

    public static Unit2 markPersonalLabel(LayoutScope scope, Composer2 composer, int changed) {
        return lambda__868812279$lambda$0(scope, composer, changed);
    }

    public static Unit2 trafficLightIcon(Composer2 composer, int changed) {
        return lambda__1608201037$lambda$0(composer, changed);
    }

    public static Unit2 clientDialogTitle(Composer2 composer, int changed) {
        return lambda__299407747$lambda$0(composer, changed);
    }

    public static Unit2 clientFieldLabel(Composer2 composer, int changed) {
        return lambda_1382966284$lambda$0(composer, changed);
    }

    public static Unit2 closeLabel(LayoutScope scope, Composer2 composer, int changed) {
        return lambda__700180352$lambda$0(scope, composer, changed);
    }

    public static Unit2 cancelLabel(LayoutScope scope, Composer2 composer, int changed) {
        return lambda_153847906$lambda$0(scope, composer, changed);
    }

    public static Unit2 closeLabelSecondary(LayoutScope scope, Composer2 composer, int changed) {
        return lambda__1394389643$lambda$0(scope, composer, changed);
    }

    public static Unit2 stopSignIcon(Composer2 composer, int changed) {
        return lambda__2053738348$lambda$0(composer, changed);
    }

    /**
     * With changed = 2, 2 & 3 equals 2, so parametersChanged is false and flags is 0; with changed
     * = 3, 3 & 3 equals 3, so parametersChanged is true and flags is 1.
     */
    private static final Unit2 lambda_1382966284$lambda$0(Composer2 composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        if (composerImpl.shouldExecute(flags, parametersChanged)) {
            // The label is fetched from AppSettings each time the body executes, so a changed
            // setting shows up only when this group runs again rather than being skipped.
            TextComposables.Text(AppSettings.INSTANCE.label("business_client_label"), null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            // Taken when shouldExecute returns false; the composer keeps the previously emitted
            // content for this group.
            composerImpl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Bodies that take a LayoutScope test the mask with 0x11 against 16 instead of 3 against 2:
     * changed = 16 gives 16 & 17 = 16, so parametersChanged is false; changed = 17 gives 17, so it
     * is true and flags is 1.
     */
    private static final Unit2 lambda_1477026852$lambda$0(LayoutScope scope, Composer2 composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        if (composerImpl.shouldExecute(flags, parametersChanged)) {
            // The color comes from a getter that takes no composer, and this call passes 384 where
            // calls without such a color pass 0; the last argument is 262138, as in every call
            // here that supplies a color.
            TextComposables.Text(AppSettings.INSTANCE.label("business_client_save"), null, TokensKt.getAccent(), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 384, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 lambda_153847906$lambda$0(LayoutScope scope, Composer2 composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        if (composerImpl.shouldExecute(flags, parametersChanged)) {
            // Unlike getAccent, getTextMuted reads through the composer, so it is called inside
            // the executing branch with composerImpl, and the call passes 0 rather than 384.
            TextComposables.Text(AppSettings.INSTANCE.label("history_cancel"), null, TokensKt.getTextMuted(composerImpl, 0), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 lambda_23064555$lambda$0(Composer2 composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        if (composerImpl.shouldExecute(flags, parametersChanged)) {
            // The dangerous-curve and stop panels both get a 28 size modifier; the trailing 6 and
            // 0 are the same for all three panel calls.
            RoadSignPanelsKt.DangerousCurvePanel(ModifierExtensions.size(ModifierCompanion.INSTANCE, 28.0F), composerImpl, 6, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 lambda__1394389643$lambda$0(LayoutScope scope, Composer2 composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        if (composerImpl.shouldExecute(flags, parametersChanged)) {
            // Uses the same info_close key and the same argument list as the body of
            // _lambda$_700180352, so both close labels render identical text.
            TextComposables.Text(AppSettings.INSTANCE.label("info_close"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 lambda__1608201037$lambda$0(Composer2 composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        if (composerImpl.shouldExecute(flags, parametersChanged)) {
            // The traffic-light panel alone gets two size values, 14 and 28, where the other
            // panels get a single 28.
            RoadSignPanelsKt.TrafficLightPanel(ModifierExtensions.size(ModifierCompanion.INSTANCE, 14.0F, 28.0F), composerImpl, 6, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 lambda__2053738348$lambda$0(Composer2 composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        if (composerImpl.shouldExecute(flags, parametersChanged)) {
            RoadSignPanelsKt.StopSignPanel(ModifierExtensions.size(ModifierCompanion.INSTANCE, 28.0F), composerImpl, 6, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 lambda__299407747$lambda$0(Composer2 composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        if (composerImpl.shouldExecute(flags, parametersChanged)) {
            // The title color comes from getTextPrimary, read through the composer like the muted
            // cancel label.
            TextComposables.Text(AppSettings.INSTANCE.label("business_client_title"), null, TokensKt.getTextPrimary(composerImpl, 0), 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 lambda__700180352$lambda$0(LayoutScope scope, Composer2 composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        if (composerImpl.shouldExecute(flags, parametersChanged)) {
            TextComposables.Text(AppSettings.INSTANCE.label("info_close"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 lambda__868812279$lambda$0(LayoutScope scope, Composer2 composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        if (composerImpl.shouldExecute(flags, parametersChanged)) {
            // Colored with the static getWarnYellow getter, so like the save label it passes 384
            // and 262138.
            TextComposables.Text(AppSettings.INSTANCE.label("business_mark_personal"), null, TokensKt.getWarnYellow(), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 384, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Each getter returns the stored field and never builds a new lambda, so repeated calls yield
     * the identical object.
     */
    public final Function32 getLambda$_1394389643$app() {
        return _lambda$_1394389643;
    }

    public final ComposableFunction2 getLambda$_1608201037$app() {
        return _lambda$_1608201037;
    }

    public final ComposableFunction2 getLambda$_2053738348$app() {
        return _lambda$_2053738348;
    }

    public final ComposableFunction2 getLambda$_299407747$app() {
        return _lambda$_299407747;
    }

    public final Function32 getLambda$_700180352$app() {
        return _lambda$_700180352;
    }

    public final Function32 getLambda$_868812279$app() {
        return _lambda$_868812279;
    }

    public final ComposableFunction2 getLambda$1382966284$app() {
        return lambda$1382966284;
    }

    public final Function32 getLambda$1477026852$app() {
        return lambda$1477026852;
    }

    public final Function32 getLambda$153847906$app() {
        return lambda$153847906;
    }

    /**
     * Returns the dangerous-curve panel lambda created first in the static initializer.
     */
    public final ComposableFunction2 getLambda$23064555$app() {
        return lambda$23064555;
    }
}
