/*
 * Provides the cached back-icon body for the achievement screen. The body draws ze3.s() with the
 * "cd_back" label and the primary text colour from TokensKt. The static initializer wraps it once
 * in a w40, and getBackIconLambda returns that same object.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import unnamed.ComposableSingletonLambda;
import unnamed.d11;
import unnamed.fg3;
import unnamed.i01;
import unnamed.i60;
import unnamed.r91;
import unnamed.w40;
import unnamed.ze3;

public final class ComposableSingletons$AchievementScreenKt {
    public static final ComposableSingletons$AchievementScreenKt INSTANCE;
    private static i01 backIconLambda;

    public static fg3 backIcon(i60 composer, int changed) {
        return backIconBody(composer, changed);
    }

    private static final fg3 backIconBody(i60 composer, int changed) {
        // Bits 0–1 of changed decide this. A value of 2 makes shouldCompose false, while 0, 1 or 3
        // make it true. T receives this flag and bit 0, and W runs when T returns false.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            r91.a(ze3.s(), AppSettings.INSTANCE.label("cd_back"), null, TokensKt.getTextPrimary(composerImpl, 0), composerImpl, 0, 4);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    static {
        INSTANCE = new ComposableSingletons$AchievementScreenKt();
        backIconLambda = new w40(1624866979, new ComposableSingletonLambda(1), false);
    }

    public final i01 getBackIconLambda() {
        return backIconLambda;
    }
}
