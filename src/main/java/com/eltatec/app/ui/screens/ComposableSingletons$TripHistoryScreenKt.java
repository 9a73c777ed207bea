/*
 * Supplies fixed UI pieces for a trip history screen, each as a static body that takes a composer
 * (some also take a scope) plus a changed-bits int. Text bodies look up a label key in AppSettings
 * and pass it with a TokensKt color to t93.b. Icon bodies pass a da1 icon, a label as its
 * description and a color to r91.a. Two of those icons are built from vector path commands on
 * first use and cached in static fields of other classes. All bodies use the same gate on
 * composerImpl.T, call W when skipping, and always return fg3.a.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import unnamed.ButtonLabelLambdas;
import unnamed.ComposableLambdas;
import unnamed.ScopedComposableLambdas;
import unnamed.b20;
import unnamed.ca1;
import unnamed.d11;
import unnamed.da1;
import unnamed.et;
import unnamed.ev1;
import unnamed.fg3;
import unnamed.g13;
import unnamed.hp2;
import unnamed.hr0;
import unnamed.i01;
import unnamed.i60;
import unnamed.ii3;
import unnamed.j01;
import unnamed.ly2;
import unnamed.mq0;
import unnamed.n33;
import unnamed.ni0;
import unnamed.nz0;
import unnamed.r91;
import unnamed.t93;
import unnamed.te1;
import unnamed.w13;
import unnamed.w40;
import unnamed.wx1;
import unnamed.ze3;
import unnamed.zq0;

/**
 * The class has no mutable state except the static fields of other classes that two icon bodies
 * fill in, so repeated calls differ only in what AppSettings and TokensKt return.
 */
public final class ComposableSingletons$TripHistoryScreenKt {
    /**
     * The getters at the end are instance methods, so code outside reads the w40 fields through
     * this single INSTANCE, while the public static bodies need no instance.
     */
    public static final ComposableSingletons$TripHistoryScreenKt INSTANCE = new ComposableSingletons$TripHistoryScreenKt();
    /**
     * Each field wraps a w40 built from the same number that appears in its name (here
     * -1765531321), a lambda holder with an index, and false. All 24 fields are set once at class
     * initialization and are never reassigned in this class. The 13 i01 fields take
     * ComposableLambdas indexes 3 to 15, each used exactly once.
     */
    private static i01 _lambda$_1765531321 = new w40(-1765531321, new ComposableLambdas(3), false);
    private static i01 _lambda$_1892967854 = new w40(-1892967854, new ComposableLambdas(5), false);
    private static i01 lambda$2101389924 = new w40(2101389924, new ComposableLambdas(7), false);
    private static i01 _lambda$_1820712934 = new w40(-1820712934, new ComposableLambdas(8), false);
    /**
     * The 11 j01 fields take their holders from ScopedComposableLambdas (indexes 25 to 29) or
     * ButtonLabelLambdas (indexes 0 to 5). Every body with a matching number takes the extra hp2
     * scope parameter.
     */
    private static j01 _lambda$_1606636744 = new w40(-1606636744, new ScopedComposableLambdas(28), false);
    private static j01 _lambda$_1536988870 = new w40(-1536988870, new ScopedComposableLambdas(29), false);
    private static j01 lambda$1701747863 = new w40(1701747863, new ButtonLabelLambdas(1), false);
    private static j01 lambda$1771395737 = new w40(1771395737, new ButtonLabelLambdas(2), false);
    private static i01 _lambda$_1609489890 = new w40(-1609489890, new ComposableLambdas(9), false);
    private static i01 _lambda$_1574665953 = new w40(-1574665953, new ComposableLambdas(10), false);
    private static j01 lambda$715165174 = new w40(715165174, new ButtonLabelLambdas(0), false);
    private static j01 lambda$784813048 = new w40(784813048, new ButtonLabelLambdas(3), false);
    private static i01 lambda$1698894717 = new w40(1698894717, new ComposableLambdas(11), false);
    private static j01 _lambda$_271417515 = new w40(-271417515, new ButtonLabelLambdas(4), false);
    private static j01 _lambda$_201769641 = new w40(-201769641, new ButtonLabelLambdas(5), false);
    private static i01 lambda$712312028 = new w40(712312028, new ComposableLambdas(12), false);
    private static i01 lambda$747135965 = new w40(747135965, new ComposableLambdas(13), false);
    private static i01 lambda$1110081368 = new w40(1110081368, new ComposableLambdas(14), false);
    private static i01 _lambda$_462277695 = new w40(-462277695, new ComposableLambdas(15), false);
    private static i01 _lambda$_156409517 = new w40(-156409517, new ComposableLambdas(4), false);
    private static j01 lambda$1482715135 = new w40(1482715135, new ScopedComposableLambdas(25), false);
    private static j01 lambda$362674681 = new w40(362674681, new ScopedComposableLambdas(26), false);
    private static j01 _lambda$_1687734217 = new w40(-1687734217, new ScopedComposableLambdas(27), false);
    private static i01 _lambda$_707266734 = new w40(-707266734, new ComposableLambdas(6), false);

    /**
     * Each public static method forwards its arguments unchanged to one private body and returns
     * that body's result. The method name, not the number, tells callers which body they get: here
     * deleteTripIcon runs the body numbered -156409517.
     */
    public static fg3 deleteTripIcon(i60 composer, int changed) {
        return lambda__156409517$lambda$0(composer, changed);
    }

    /**
     * Scoped wrappers like this one pass the hp2 scope, the composer and the changed bits through
     * in the same order as the body expects.
     */
    public static fg3 cancelDeleteLabel(hp2 scope, i60 composer, int changed) {
        return lambda__201769641$lambda$0(scope, composer, changed);
    }

    public static fg3 cancelInstallLabel(hp2 scope, i60 composer, int changed) {
        return lambda_1771395737$lambda$0(scope, composer, changed);
    }

    public static fg3 tripErrorTitle(i60 composer, int changed) {
        return lambda_712312028$lambda$0(composer, changed);
    }

    public static fg3 exportConfirmLabel(hp2 scope, i60 composer, int changed) {
        return lambda_362674681$lambda$0(scope, composer, changed);
    }

    public static fg3 installTitle(i60 composer, int changed) {
        return lambda__1609489890$lambda$0(composer, changed);
    }

    public static fg3 deleteAllIcon(i60 composer, int changed) {
        return lambda__1820712934$lambda$0(composer, changed);
    }

    public static fg3 deleteSelectedIcon(i60 composer, int changed) {
        return lambda__1892967854$lambda$0(composer, changed);
    }

    public static fg3 deleteTripTitle(i60 composer, int changed) {
        return lambda_1698894717$lambda$0(composer, changed);
    }

    public static fg3 tripErrorBody(i60 composer, int changed) {
        return lambda_747135965$lambda$0(composer, changed);
    }

    public static fg3 openStoreLabel(hp2 scope, i60 composer, int changed) {
        return lambda_1701747863$lambda$0(scope, composer, changed);
    }

    public static fg3 confirmDeleteCompactLabel(hp2 scope, i60 composer, int changed) {
        return lambda_1482715135$lambda$0(scope, composer, changed);
    }

    /**
     * Every unscoped body follows the same shape: test the low two bits of changed, cast the
     * composer, run the drawing call only when T says so, otherwise call W, and return fg3.a.
     */
    private static final fg3 lambda_1110081368$lambda$0(i60 composer, int changed) {
        // Only the value 2 in the low two bits clears this flag. For example, changed = 2 gives 2
        // & 3 = 2, so mustCompose is false, while changed = 3 or 0 gives true.
        boolean mustCompose = (changed & 3) != 2;
        // The lowest bit is passed separately to T. For changed = 3 it is 1, and for changed = 2
        // it is 0.
        int forceBit = changed & 1;
        // The cast requires the supplied i60 to be a d11. Any other implementation makes this line
        // throw ClassCastException before T is reached.
        d11 composerImpl = (d11) composer;
        // The whole icon build, label lookup and r91.a call happen only when T returns true for
        // these two values.
        if (composerImpl.T(forceBit, mustCompose)) {
            // Builds the outlined heart icon on first use and caches it.
            da1 icon = mq0.e;
            // The path is built only while mq0.e is null. After the first successful build, each
            // later run skips straight to the label lookup and reuses the stored da1.
            if (icon == null) {
                // The name string and the four 24.0F sizes are fixed. Only the path commands below
                // change the shape that is drawn.
                ca1 builder = new ca1("Filled.FavoriteBorder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = ii3.a;
                g13 fill = new g13(b20.b);
                // The path starts at the point created by ni0.h(16.5F, 3.0F). The following calls
                // add segments to that same nz0 object, so their order determines the outline.
                nz0 path = ni0.h(16.5F, 3.0F);
                path.d(-1.74F, 0.0F, -3.41F, 0.81F, -4.5F, 2.09F);
                path.c(10.91F, 3.81F, 9.24F, 3.0F, 7.5F, 3.0F);
                path.c(4.42F, 3.0F, 2.0F, 5.42F, 2.0F, 8.5F);
                path.d(0.0F, 3.78F, 3.4F, 6.86F, 8.55F, 11.54F);
                path.h(12.0F, 21.35F);
                path.i(1.45F, -1.32F);
                path.c(18.6F, 15.36F, 22.0F, 12.28F, 22.0F, 8.5F);
                path.c(22.0F, 5.42F, 19.58F, 3.0F, 16.5F, 3.0F);
                // Each call to path.b() here ends one sub-path. The outline after it starts again
                // with path.j at a new point.
                path.b();
                path.j(12.1F, 18.55F);
                path.i(-0.1F, 0.1F);
                path.i(-0.1F, -0.1F);
                path.c(7.14F, 14.24F, 4.0F, 11.39F, 4.0F, 8.5F);
                path.c(4.0F, 6.5F, 5.5F, 5.0F, 7.5F, 5.0F);
                path.d(1.54F, 0.0F, 3.04F, 0.99F, 3.57F, 2.36F);
                path.g(1.87F);
                path.c(13.46F, 5.99F, 14.96F, 5.0F, 16.5F, 5.0F);
                path.d(2.0F, 0.0F, 3.5F, 1.5F, 3.5F, 3.5F);
                path.d(0.0F, 2.89F, -3.14F, 5.74F, -7.9F, 10.05F);
                path.b();
                // The finished path list must be added to the builder before builder.b() is
                // called. Otherwise the da1 produced on the next line would not contain this
                // outline.
                ca1.a(builder, path.a, fill);
                icon = builder.b();
                // Writing the icon back into mq0.e is what makes the null check above skip the
                // build on every later run.
                mq0.e = icon;
            }
            // The description is looked up on every run of the body, unlike the icon, so it always
            // reflects whatever AppSettings.label returns at that moment.
            String description = AppSettings.INSTANCE.label("hc_share_action");
            long accent = TokensKt.getAccent();
            // The size modifier from ly2.n(wx1.a, 18.0F) and the flag pair 3456, 0 are shared with
            // deleteTripIcon and analyzeTripIcon. The other icon bodies instead pass null in this
            // slot and end with 4.
            r91.a(icon, description, ly2.n(wx1.a, 18.0F), accent, composerImpl, 3456, 0);
        } else {
            // When T returns false, W is called in place of drawing and nothing else is read from
            // AppSettings or TokensKt.
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * Scoped bodies test bits 0 and 4 of changed (mask 0x11) instead of the low two bits. The
     * scope argument is passed in but never read here.
     */
    private static final fg3 lambda_1482715135$lambda$0(hp2 scope, i60 composer, int changed) {
        // Only bit 4 set with bit 0 clear skips composing. For example, changed = 16 gives 16 &
        // 0x11 = 16, so mustCompose is false, while 17 gives 17, so it is true.
        boolean mustCompose = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            // Of the four bodies that show "history_confirm_delete", only this one passes
            // hr0.B(13) in the fourth slot and 24960 as the flags. The other three pass 0L and
            // 384.
            t93.b(AppSettings.INSTANCE.label("history_confirm_delete"), null, TokensKt.getErrRed(), hr0.B(13), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24960, 0, 262122);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * This title body gets its color from getTextPrimary, which, unlike getAccent and getErrRed,
     * receives composerImpl and 0.
     */
    private static final fg3 lambda_1698894717$lambda$0(i60 composer, int changed) {
        boolean mustCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            // The trailing 0, 0, 262138 matches the other label bodies whose color comes from a
            // TokensKt getter taking the composer.
            t93.b(AppSettings.INSTANCE.label("history_delete_trip_title"), null, TokensKt.getTextPrimary(composerImpl, 0), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * This label uses the accent color with flags 384, the same pair used by exportConfirmLabel.
     */
    private static final fg3 lambda_1701747863$lambda$0(hp2 scope, i60 composer, int changed) {
        boolean mustCompose = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            t93.b(AppSettings.INSTANCE.label("hc_install_open_store"), null, TokensKt.getAccent(), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 384, 0, 262138);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * This body looks up the plain "cancel" key, while the other four cancel bodies use
     * "history_cancel". Changing one key does not affect the others.
     */
    private static final fg3 lambda_1771395737$lambda$0(hp2 scope, i60 composer, int changed) {
        boolean mustCompose = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            t93.b(AppSettings.INSTANCE.label("cancel"), null, TokensKt.getTextMuted(composerImpl, 0), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * The icon comes fresh from zq0.v() on each run rather than from a cached field, and it is
     * tinted with getTextMuted.
     */
    private static final fg3 lambda_2101389924$lambda$0(i60 composer, int changed) {
        boolean mustCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            r91.a(zq0.v(), AppSettings.INSTANCE.label("history_export_csv"), null, TokensKt.getTextMuted(composerImpl, 0), composerImpl, 0, 4);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * Gives the export confirmation text in the accent color. Its pair, cancelExportLabel, uses
     * the muted color.
     */
    private static final fg3 lambda_362674681$lambda$0(hp2 scope, i60 composer, int changed) {
        boolean mustCompose = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            t93.b(AppSettings.INSTANCE.label("history_export_confirm"), null, TokensKt.getAccent(), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 384, 0, 262138);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * The error title uses getErrRed, while its body text (747135965) uses getTextPrimary.
     */
    private static final fg3 lambda_712312028$lambda$0(i60 composer, int changed) {
        boolean mustCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            t93.b(AppSettings.INSTANCE.label("history_trip_error_title"), null, TokensKt.getErrRed(), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 384, 0, 262138);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * This body is one of three identical "history_confirm_delete" bodies, the others being
     * -1606636744 and -271417515. Editing one leaves the others unchanged.
     */
    private static final fg3 lambda_715165174$lambda$0(hp2 scope, i60 composer, int changed) {
        boolean mustCompose = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            t93.b(AppSettings.INSTANCE.label("history_confirm_delete"), null, TokensKt.getErrRed(), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 384, 0, 262138);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * Gives the body text paired with the error title, in the primary text color.
     */
    private static final fg3 lambda_747135965$lambda$0(i60 composer, int changed) {
        boolean mustCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            t93.b(AppSettings.INSTANCE.label("history_trip_error_body"), null, TokensKt.getTextPrimary(composerImpl, 0), 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * This body is one of four identical "history_cancel" bodies, each reached through a different
     * public wrapper.
     */
    private static final fg3 lambda_784813048$lambda$0(hp2 scope, i60 composer, int changed) {
        boolean mustCompose = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            t93.b(AppSettings.INSTANCE.label("history_cancel"), null, TokensKt.getTextMuted(composerImpl, 0), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * This body is identical to 784813048, -201769641 and -1687734217, and is reached through
     * cancelDeleteSelectedLabel.
     */
    private static final fg3 lambda__1536988870$lambda$0(hp2 scope, i60 composer, int changed) {
        boolean mustCompose = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            t93.b(AppSettings.INSTANCE.label("history_cancel"), null, TokensKt.getTextMuted(composerImpl, 0), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * Unlike deleteSelectedIcon, which uses the same te1.H() icon, this body tints it with a value
     * derived from getErrRed through b20.b with 0.75F, and uses the shared 18.0F size modifier.
     */
    private static final fg3 lambda__156409517$lambda$0(i60 composer, int changed) {
        boolean mustCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            // te1.H() is called on every run. Whatever caching it does is its own, not this
            // class's.
            da1 icon = te1.H();
            String description = AppSettings.INSTANCE.label("history_delete_trip");
            long tint = b20.b(0.75F, TokensKt.getErrRed());
            r91.a(icon, description, ly2.n(wx1.a, 18.0F), tint, composerImpl, 3456, 0);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * Gives the install explanation text in the muted color, paired with installTitle in the
     * primary color.
     */
    private static final fg3 lambda__1574665953$lambda$0(i60 composer, int changed) {
        boolean mustCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            t93.b(AppSettings.INSTANCE.label("hc_install_body"), null, TokensKt.getTextMuted(composerImpl, 0), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * Reached through confirmDeleteSelectedLabel. Its output matches confirmDeleteTripLabel and
     * confirmDeleteLabel.
     */
    private static final fg3 lambda__1606636744$lambda$0(hp2 scope, i60 composer, int changed) {
        boolean mustCompose = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            t93.b(AppSettings.INSTANCE.label("history_confirm_delete"), null, TokensKt.getErrRed(), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 384, 0, 262138);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * Gives the install title in the primary text color. The key shares the "hc_install" prefix
     * with installBody and openStoreLabel.
     */
    private static final fg3 lambda__1609489890$lambda$0(i60 composer, int changed) {
        boolean mustCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            t93.b(AppSettings.INSTANCE.label("hc_install_title"), null, TokensKt.getTextPrimary(composerImpl, 0), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * Reached through cancelExportLabel. Its text and color match the other history_cancel bodies.
     */
    private static final fg3 lambda__1687734217$lambda$0(hp2 scope, i60 composer, int changed) {
        boolean mustCompose = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            t93.b(AppSettings.INSTANCE.label("history_cancel"), null, TokensKt.getTextMuted(composerImpl, 0), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * This is the only icon body whose color is a b20 constant (b20.c) rather than a TokensKt
     * token.
     */
    private static final fg3 lambda__1765531321$lambda$0(i60 composer, int changed) {
        boolean mustCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            // It passes 3072 where the muted-tint icon calls pass 0.
            r91.a(ze3.s(), AppSettings.INSTANCE.label("cd_back"), null, b20.c, composerImpl, 3072, 4);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * The icon comes from ev1.x() and is described by the "history_delete_all" label.
     */
    private static final fg3 lambda__1820712934$lambda$0(i60 composer, int changed) {
        boolean mustCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            r91.a(ev1.x(), AppSettings.INSTANCE.label("history_delete_all"), null, TokensKt.getTextMuted(composerImpl, 0), composerImpl, 0, 4);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * It shares te1.H() with deleteTripIcon but passes getErrRed directly and uses flags 3072, 4
     * without a size modifier.
     */
    private static final fg3 lambda__1892967854$lambda$0(i60 composer, int changed) {
        boolean mustCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            r91.a(te1.H(), AppSettings.INSTANCE.label("history_delete_selected"), null, TokensKt.getErrRed(), composerImpl, 3072,
                    4);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * Reached through cancelDeleteLabel. Its output matches the other history_cancel bodies.
     */
    private static final fg3 lambda__201769641$lambda$0(hp2 scope, i60 composer, int changed) {
        boolean mustCompose = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            t93.b(AppSettings.INSTANCE.label("history_cancel"), null, TokensKt.getTextMuted(composerImpl, 0), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * Reached through confirmDeleteLabel, with the same text, color and flags as 715165174.
     */
    private static final fg3 lambda__271417515$lambda$0(hp2 scope, i60 composer, int changed) {
        boolean mustCompose = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            t93.b(AppSettings.INSTANCE.label("history_confirm_delete"), null, TokensKt.getErrRed(), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 384, 0, 262138);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * This body follows the same build-once pattern as shareIcon, but stores its icon in et.V. The
     * two cached icons never share a field.
     */
    private static final fg3 lambda__462277695$lambda$0(i60 composer, int changed) {
        boolean mustCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            // Builds the assessment icon on first use and caches it.
            da1 icon = et.V;
            // The path is built only while et.V is null, so the drawing commands below run at most
            // until the first successful store.
            if (icon == null) {
                ca1 builder = new ca1("Filled.Assessment", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = ii3.a;
                g13 fill = new g13(b20.b);
                // w13.z starts the path from the two coordinate pairs given. The relative d, n and
                // g calls that follow continue from the current point.
                nz0 path = w13.z(19.0F, 3.0F, 5.0F, 3.0F);
                path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.n(14.0F);
                path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.g(14.0F);
                path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.h(21.0F, 5.0F);
                path.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                // w13.u receives the path object itself and continues the same outline before the
                // next relative commands.
                w13.u(path, 9.0F, 17.0F, 7.0F, 17.0F);
                path.n(-7.0F);
                path.g(2.0F);
                path.n(7.0F);
                path.b();
                path.j(13.0F, 17.0F);
                path.g(-2.0F);
                path.h(11.0F, 7.0F);
                path.g(2.0F);
                path.n(10.0F);
                path.b();
                path.j(17.0F, 17.0F);
                path.g(-2.0F);
                path.n(-4.0F);
                path.g(2.0F);
                path.n(4.0F);
                path.b();
                ca1.a(builder, path.a, fill);
                icon = builder.b();
                // Storing the icon here is what makes later runs skip the path build.
                et.V = icon;
            }
            String label = AppSettings.INSTANCE.label("trip_analyze");
            // When n33.z0 returns true for the looked-up label, the fixed text "Analyser le
            // trajet" becomes the description. Otherwise the label is used unchanged.
            String description = n33.z0(label) ? "Analyser le trajet" : label;
            long accent = TokensKt.getAccent();
            // The icon uses the same size modifier and flags as shareIcon, with the accent color.
            r91.a(icon, description, ly2.n(wx1.a, 18.0F), accent, composerImpl, 3456, 0);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * Gives the export title in the primary text color, paired with exportConfirmLabel and
     * cancelExportLabel.
     */
    private static final fg3 lambda__707266734$lambda$0(i60 composer, int changed) {
        boolean mustCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceBit, mustCompose)) {
            t93.b(AppSettings.INSTANCE.label("history_export_title"), null, TokensKt.getTextPrimary(composerImpl, 0), 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    /**
     * Forwards to 715165174. confirmDeleteLabel and confirmDeleteSelectedLabel give the same
     * output through different bodies.
     */
    public static fg3 confirmDeleteTripLabel(hp2 scope, i60 composer, int changed) {
        return lambda_715165174$lambda$0(scope, composer, changed);
    }

    /**
     * analyzeTripIcon triggers the et.V cache fill on its first run with T returning true.
     */
    public static fg3 analyzeTripIcon(i60 composer, int changed) {
        return lambda__462277695$lambda$0(composer, changed);
    }

    /**
     * Forwards to the only body colored with b20.c.
     */
    public static fg3 backIcon(i60 composer, int changed) {
        return lambda__1765531321$lambda$0(composer, changed);
    }

    /**
     * This is the cancel wrapper paired with the export prompt bodies.
     */
    public static fg3 cancelExportLabel(hp2 scope, i60 composer, int changed) {
        return lambda__1687734217$lambda$0(scope, composer, changed);
    }

    public static fg3 confirmDeleteLabel(hp2 scope, i60 composer, int changed) {
        return lambda__271417515$lambda$0(scope, composer, changed);
    }

    /**
     * Both exportTitle and exportCsvIcon come from this class, but the CSV icon's description
     * comes from a different key, "history_export_csv".
     */
    public static fg3 exportTitle(i60 composer, int changed) {
        return lambda__707266734$lambda$0(composer, changed);
    }

    /**
     * shareIcon triggers the mq0.e cache fill on its first run with T returning true.
     */
    public static fg3 shareIcon(i60 composer, int changed) {
        return lambda_1110081368$lambda$0(composer, changed);
    }

    public static fg3 installBody(i60 composer, int changed) {
        return lambda__1574665953$lambda$0(composer, changed);
    }

    /**
     * cancelDeleteTripLabel, cancelDeleteLabel, cancelDeleteSelectedLabel and cancelExportLabel
     * all give the "history_cancel" text through separate bodies.
     */
    public static fg3 cancelDeleteTripLabel(hp2 scope, i60 composer, int changed) {
        return lambda_784813048$lambda$0(scope, composer, changed);
    }

    public static fg3 cancelDeleteSelectedLabel(hp2 scope, i60 composer, int changed) {
        return lambda__1536988870$lambda$0(scope, composer, changed);
    }

    /**
     * exportCsvIcon forwards to the body that calls zq0.v() on every run.
     */
    public static fg3 exportCsvIcon(i60 composer, int changed) {
        return lambda_2101389924$lambda$0(composer, changed);
    }

    /**
     * This is the last of the 24 static wrappers, one for each private body.
     */
    public static fg3 confirmDeleteSelectedLabel(hp2 scope, i60 composer, int changed) {
        return lambda__1606636744$lambda$0(scope, composer, changed);
    }

    /**
     * Each of the 24 getters returns its static field as stored at class initialization. The
     * getter's return type, i01 or j01, matches the field's declared type.
     */
    public final j01 getLambda$_1536988870$app() {
        return _lambda$_1536988870;
    }

    public final i01 getLambda$_156409517$app() {
        return _lambda$_156409517;
    }

    public final i01 getLambda$_1574665953$app() {
        return _lambda$_1574665953;
    }

    public final j01 getLambda$_1606636744$app() {
        return _lambda$_1606636744;
    }

    public final i01 getLambda$_1609489890$app() {
        return _lambda$_1609489890;
    }

    public final j01 getLambda$_1687734217$app() {
        return _lambda$_1687734217;
    }

    public final i01 getLambda$_1765531321$app() {
        return _lambda$_1765531321;
    }

    public final i01 getLambda$_1820712934$app() {
        return _lambda$_1820712934;
    }

    public final i01 getLambda$_1892967854$app() {
        return _lambda$_1892967854;
    }

    public final j01 getLambda$_201769641$app() {
        return _lambda$_201769641;
    }

    public final j01 getLambda$_271417515$app() {
        return _lambda$_271417515;
    }

    /**
     * This getter returns the w40 field whose number matches analyzeTripIcon's body. The field's
     * own lambda comes from ComposableLambdas(15).
     */
    public final i01 getLambda$_462277695$app() {
        return _lambda$_462277695;
    }

    public final i01 getLambda$_707266734$app() {
        return _lambda$_707266734;
    }

    public final i01 getLambda$1110081368$app() {
        return lambda$1110081368;
    }

    public final j01 getLambda$1482715135$app() {
        return lambda$1482715135;
    }

    public final i01 getLambda$1698894717$app() {
        return lambda$1698894717;
    }

    public final j01 getLambda$1701747863$app() {
        return lambda$1701747863;
    }

    public final j01 getLambda$1771395737$app() {
        return lambda$1771395737;
    }

    public final i01 getLambda$2101389924$app() {
        return lambda$2101389924;
    }

    public final j01 getLambda$362674681$app() {
        return lambda$362674681;
    }

    public final i01 getLambda$712312028$app() {
        return lambda$712312028;
    }

    public final j01 getLambda$715165174$app() {
        return lambda$715165174;
    }

    public final i01 getLambda$747135965$app() {
        return lambda$747135965;
    }

    /**
     * This is the last getter. It returns the j01 field built from ButtonLabelLambdas(3).
     */
    public final j01 getLambda$784813048$app() {
        return lambda$784813048;
    }
}
