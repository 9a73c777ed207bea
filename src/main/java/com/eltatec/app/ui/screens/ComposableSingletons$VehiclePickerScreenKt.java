/*
 * Provides fixed composable pieces for the vehicle picker: the brand search placeholder, the
 * search field icon, the empty-models message, the label for adding a missing vehicle, and a back
 * icon. Each static field is filled once in the static initializer and read through its getter,
 * while the public static methods call the private bodies directly. Each text comes from an
 * AppSettings label. When that label is blank, a built-in French string is shown instead, so a
 * missing translation still shows wording.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;

import unnamed.ColorFactory;
import unnamed.ColorUtils;
import unnamed.Composer2;
import unnamed.IconComposables;
import unnamed.Lambda2Impl;
import unnamed.Lambda3Impl;
import unnamed.MathUtils;
import unnamed.RecomposeUtils;
import unnamed.StringUtil;
import unnamed.TextComposables;
import unnamed.Unit2;
import unnamed.d11;
import unnamed.da1;
import unnamed.hp2;
import unnamed.i01;
import unnamed.j01;
import unnamed.ll1;
import unnamed.w40;
import unnamed.ze3;

public final class ComposableSingletons$VehiclePickerScreenKt {
    public static final ComposableSingletons$VehiclePickerScreenKt INSTANCE = new ComposableSingletons$VehiclePickerScreenKt();
    private static i01 lambda$928296292;
    private static i01 lambda$512969475;
    private static j01 lambda$1327806405;
    /**
     * Key -1340949860 is negative, so this field, its body and its getter carry an underscore
     * where the minus sign would be.
     */
    private static j01 _lambda$_1340949860;
    private static i01 lambda$150541070;

    static {
        // The bodies are built from the integers 23, 24, 15, 16 and 25. Each w40 gets its key
        // number and false.
        Lambda2Impl searchBrandBody = new Lambda2Impl(23);
        lambda$928296292 = new w40(928296292, searchBrandBody, false);
        Lambda2Impl searchIconBody = new Lambda2Impl(24);
        lambda$512969475 = new w40(512969475, searchIconBody, false);
        Lambda3Impl modelsEmptyBody = new Lambda3Impl(15);
        lambda$1327806405 = new w40(1327806405, modelsEmptyBody, false);
        Lambda3Impl submitMissingBody = new Lambda3Impl(16);
        _lambda$_1340949860 = new w40(-1340949860, submitMissingBody, false);
        Lambda2Impl backIconBody = new Lambda2Impl(25);
        lambda$150541070 = new w40(150541070, backIconBody, false);
    }

    public static Unit2 searchBrandLabel(Composer2 composer, int changed) {
        return lambda_928296292$lambda$0(composer, changed);
    }

    /**
     * Each forwarder passes its scope, composer and changed value straight through to one private
     * body.
     */
    public static Unit2 modelsEmptyText(ll1 scope, Composer2 composer, int changed) {
        return lambda_1327806405$lambda$0(scope, composer, changed);
    }

    public static Unit2 backIcon(Composer2 composer, int changed) {
        return lambda_150541070$lambda$0(composer, changed);
    }

    public static Unit2 searchFieldIcon(Composer2 composer, int changed) {
        return lambda_512969475$lambda$0(composer, changed);
    }

    public static Unit2 submitMissingLabel(hp2 scope, Composer2 composer, int changed) {
        return lambda__1340949860$lambda$0(scope, composer, changed);
    }

    /**
     * Message shown when a brand has no models. It is drawn at 14 sp in a fixed color from
     * ColorFactory.color. The ll1 scope is only null-checked through getClass().
     */
    private static final Unit2 lambda_1327806405$lambda$0(ll1 $this$Column, Composer2 $composer, int $changed) {
        $this$Column.getClass();
        // With 0x11, changed=16 means nothing changed; any other combination of those two bits
        // makes parametersChanged true.
        boolean parametersChanged = ($changed & 0x11) != 16;
        int flags = $changed & 1;
        d11 composer = (d11) $composer;
        if (composer.shouldRender(flags, parametersChanged)) {
            String strLabel = AppSettings.INSTANCE.label("vehicle_picker_models_empty");
            // If the label is blank, isBlank is true and the French literal is shown; any other
            // label text is shown as given.
            TextComposables.text(StringUtil.isBlank(strLabel) ? "Pas de mod\u00e8les pour cette marque." : strLabel, null,
                    ColorFactory.color(4291548641L), MathUtils.sp(14), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 24960, 0, 262122);
        } else {
            composer.skipGroup();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Back arrow icon whose content description is the back label, or "Retour" when that label is
     * blank. It passes null as the modifier and ColorUtils.iconTint as the tint.
     */
    private static final Unit2 lambda_150541070$lambda$0(Composer2 $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        d11 composer = (d11) $composer;
        if (composer.shouldRender(flags, parametersChanged)) {
            da1 backIcon = ze3.backArrow();
            String strLabel = AppSettings.INSTANCE.label("back");
            IconComposables.icon(backIcon, StringUtil.isBlank(strLabel) ? "Retour" : strLabel, null,
                    ColorUtils.iconTint, composer, 3072, 4);
        } else {
            composer.skipGroup();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Leading icon for the search field, with no content description and a fixed color value.
     */
    private static final Unit2 lambda_512969475$lambda$0(Composer2 $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        d11 composer = (d11) $composer;
        if (composer.shouldRender(flags, parametersChanged)) {
            IconComposables.icon(RecomposeUtils.leadingIcon(), null, null, ColorFactory.color(4287931320L), composer,
                    3120, 4);
        } else {
            composer.skipGroup();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Search placeholder text with default styling; a blank label falls back to the French prompt
     * ending in an ellipsis.
     */
    private static final Unit2 lambda_928296292$lambda$0(Composer2 $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        d11 composer = (d11) $composer;
        if (composer.shouldRender(flags, parametersChanged)) {
            String strLabel = AppSettings.INSTANCE.label("vehicle_picker_search_brand");
            TextComposables.text(StringUtil.isBlank(strLabel) ? "Rechercher une marque\u2026" : strLabel, null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipGroup();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Button text for adding a vehicle that is missing from the list, in a fixed color. The button
     * scope is only null-checked.
     */
    private static final Unit2 lambda__1340949860$lambda$0(hp2 $this$Button, Composer2 $composer, int $changed) {
        $this$Button.getClass();
        boolean parametersChanged = ($changed & 0x11) != 16;
        int flags = $changed & 1;
        d11 composer = (d11) $composer;
        if (composer.shouldRender(flags, parametersChanged)) {
            String strLabel = AppSettings.INSTANCE.label("vehicle_picker_submit_missing");
            TextComposables.text(StringUtil.isBlank(strLabel) ? "+ Ajouter mon v\u00e9hicule" : strLabel, null,
                    ColorFactory.color(4278630100L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 384, 0, 262138);
        } else {
            composer.skipGroup();
        }
        return Unit2.INSTANCE;
    }

    /**
     * The getters hand out the static instances created in the initializer, never new ones.
     */
    public final j01 getLambda$_1340949860$app() {
        return _lambda$_1340949860;
    }

    public final j01 getLambda$1327806405$app() {
        return lambda$1327806405;
    }

    public final i01 getLambda$150541070$app() {
        return lambda$150541070;
    }

    public final i01 getLambda$512969475$app() {
        return lambda$512969475;
    }

    public final i01 getLambda$928296292$app() {
        return lambda$928296292;
    }
}
