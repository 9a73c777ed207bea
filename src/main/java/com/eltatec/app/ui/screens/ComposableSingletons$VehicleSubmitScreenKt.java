/*
 * Supplies fixed composable pieces for the vehicle submission form: a back icon, two brand labels
 * and a fuel kind label. The four i01 fields are filled once from Lambda2Impl bodies in the static
 * initializer and exposed through getters. The public static methods forward to those bodies. Each
 * body asks shouldRender, otherwise calls skipGroup, and shows an AppSettings label, or a French
 * fallback when that label is blank.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;

import unnamed.ColorUtils;
import unnamed.Composer2;
import unnamed.IconComposables;
import unnamed.Lambda2Impl;
import unnamed.StringUtil;
import unnamed.TextComposables;
import unnamed.Unit2;
import unnamed.d11;
import unnamed.da1;
import unnamed.i01;
import unnamed.w40;
import unnamed.ze3;

public final class ComposableSingletons$VehicleSubmitScreenKt {
    public static final ComposableSingletons$VehicleSubmitScreenKt INSTANCE = new ComposableSingletons$VehicleSubmitScreenKt();
    private static i01 _lambda$_1484368321;
    private static i01 _lambda$_1018536335;
    private static i01 lambda$941590533;
    private static i01 _lambda$_586851689;

    static {
        // Three of the four keys are negative and are stored in underscore-prefixed fields. The
        // body integers run from 26 to 29.
        Lambda2Impl backIconBody = new Lambda2Impl(26);
        _lambda$_1484368321 = new w40(-1484368321, backIconBody, false);
        Lambda2Impl brandBody = new Lambda2Impl(27);
        _lambda$_1018536335 = new w40(-1018536335, brandBody, false);
        Lambda2Impl requiredBrandBody = new Lambda2Impl(28);
        lambda$941590533 = new w40(941590533, requiredBrandBody, false);
        Lambda2Impl fuelKindBody = new Lambda2Impl(29);
        _lambda$_586851689 = new w40(-586851689, fuelKindBody, false);
    }

    /**
     * The forwarders take no scope, only the composer and changed value, matching the bodies.
     */
    public static Unit2 backIcon(Composer2 composer, int changed) {
        return lambda__1484368321$lambda$0(composer, changed);
    }

    public static Unit2 fuelKindLabel(Composer2 composer, int changed) {
        return lambda__586851689$lambda$0(composer, changed);
    }

    public static Unit2 brandLabel(Composer2 composer, int changed) {
        return lambda__1018536335$lambda$0(composer, changed);
    }

    public static Unit2 requiredBrandLabel(Composer2 composer, int changed) {
        return lambda_941590533$lambda$0(composer, changed);
    }

    /**
     * requiredBrandLabel and brandLabel read the same vehicle_submit_brand key, so they differ
     * only when that label is blank: this one then shows "Marque *" and the other shows "Marque".
     */
    private static final Unit2 lambda_941590533$lambda$0(Composer2 $composer, int $changed) {
        // Mask 3 check: changed=2 means unchanged, while changed=0 or 3 sets parametersChanged.
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        d11 composer = (d11) $composer;
        if (composer.shouldRender(flags, parametersChanged)) {
            String strLabel = AppSettings.INSTANCE.label("vehicle_submit_brand");
            TextComposables.text(StringUtil.isBlank(strLabel) ? "Marque *" : strLabel, null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipGroup();
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 lambda__1018536335$lambda$0(Composer2 $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        d11 composer = (d11) $composer;
        if (composer.shouldRender(flags, parametersChanged)) {
            String strLabel = AppSettings.INSTANCE.label("vehicle_submit_brand");
            TextComposables.text(StringUtil.isBlank(strLabel) ? "Marque" : strLabel, null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipGroup();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Same back icon as the picker's: the back label or "Retour" as its description, with
     * ColorUtils.iconTint as the tint.
     */
    private static final Unit2 lambda__1484368321$lambda$0(Composer2 $composer, int $changed) {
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
     * Fuel kind label. Like the required brand label, its fallback text ends with an asterisk.
     */
    private static final Unit2 lambda__586851689$lambda$0(Composer2 $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        d11 composer = (d11) $composer;
        if (composer.shouldRender(flags, parametersChanged)) {
            String strLabel = AppSettings.INSTANCE.label("vehicle_fuel_kind");
            TextComposables.text(StringUtil.isBlank(strLabel) ? "Type d'\u00e9nergie *" : strLabel, null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipGroup();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Each getter returns the single static instance for its key.
     */
    public final i01 getLambda$_1018536335$app() {
        return _lambda$_1018536335;
    }

    public final i01 getLambda$_1484368321$app() {
        return _lambda$_1484368321;
    }

    public final i01 getLambda$_586851689$app() {
        return _lambda$_586851689;
    }

    public final i01 getLambda$941590533$app() {
        return lambda$941590533;
    }
}
