/*
 * Builds a fixed set of composable lambdas once, when the class loads, and keeps each in a static
 * field. Each lambda gets a distinct integer key, and its field name spells out that key. Callers
 * reach them through the `$app` getters on `INSTANCE`. The private bodies draw either a text
 * label, looked up by key in `AppSettings.INSTANCE.label`, or an icon, and the public static
 * methods forward to them. Every body first tests the low bits of `changed` and either draws its
 * content or tells the composer to skip to the end of the group. The menu and trophy icon vectors
 * are built on first use and cached in shared holder fields.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import unnamed.ColorUtils;
import unnamed.ComposableFunction2;
import unnamed.ComposableFunction3;
import unnamed.ComposableLambda;
import unnamed.ComposeHelpers;
import unnamed.Composer2;
import unnamed.ComposerImpl;
import unnamed.EmojiEventsIconHolder;
import unnamed.IconComposables;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.InfoIcons;
import unnamed.LambdaBlockA;
import unnamed.LambdaBlockB;
import unnamed.LambdaBlockC;
import unnamed.MapIcons;
import unnamed.MenuIconHolder;
import unnamed.ModifierCompanion;
import unnamed.NavigationIcons;
import unnamed.PaddingModifiers;
import unnamed.PathBuilder;
import unnamed.PathFillTypes;
import unnamed.PathHelpers;
import unnamed.PoiIcons;
import unnamed.ScopeReceiver;
import unnamed.SettingsIcons;
import unnamed.SolidColorBrush;
import unnamed.StatsIcons;
import unnamed.StringUtil;
import unnamed.TextComposables;
import unnamed.Unit2;

// Composable lambda singletons used by GpsScreen.
public final class ComposableSingletons$GpsScreenKt {
    /**
     * Single shared instance; the getters are instance methods, so callers go through this object
     * while the lambdas themselves live in static fields.
     */
    public static final ComposableSingletons$GpsScreenKt INSTANCE = new ComposableSingletons$GpsScreenKt();
    /**
     * Field names follow the lambda key: a leading underscore and `_` before the digits mark a
     * negative key, so `_lambda$_788694788` holds the lambda keyed -788694788 and
     * `lambda$1165310584` holds key 1165310584.
     */
    private static ComposableFunction2 _lambda$_788694788;
    private static ComposableFunction2 lambda$1165310584;
    private static ComposableFunction2 lambda$136722177;
    private static ComposableFunction2 lambda$493309309;
    private static ComposableFunction2 lambda$1141560170;
    private static ComposableFunction2 lambda$224410342;
    private static ComposableFunction2 _lambda$_1369582427;
    private static ComposableFunction2 _lambda$_471128287;
    private static ComposableFunction2 _lambda$_1102109334;
    private static ComposableFunction2 _lambda$_2019259162;
    private static ComposableFunction2 _lambda$_2117945851;
    private static ComposableFunction2 _lambda$_1468269116;
    private static ComposableFunction2 _lambda$_569814976;
    private static ComposableFunction2 _lambda$_1566955805;
    private static ComposableFunction2 _lambda$_668501665;
    private static ComposableFunction2 lambda$1958466056;
    /**
     * The two `ComposableFunction3` fields take a `ScopeReceiver` as an extra first argument;
     * their bodies use a different bit mask on `changed`.
     */
    private static ComposableFunction3 lambda$2077987438;
    private static ComposableFunction3 _lambda$_1764482448;
    private static ComposableFunction2 lambda$740095733;
    private static ComposableFunction2 lambda$966344438;
    private static ComposableFunction2 _lambda$_282808121;

    static {
        // Each field is assigned exactly once here during class initialization, so every getter
        // call returns the same `ComposableLambda` object; the integer passed to each block
        // differs from the others of the same block type.
        LambdaBlockA navTitleBlock = new LambdaBlockA(24);
        _lambda$_788694788 = new ComposableLambda(-788694788, navTitleBlock, false);
        LambdaBlockA navIconBlock = new LambdaBlockA(26);
        lambda$1165310584 = new ComposableLambda(1165310584, navIconBlock, false);
        LambdaBlockA historyTitleBlock = new LambdaBlockA(28);
        lambda$136722177 = new ComposableLambda(136722177, historyTitleBlock, false);
        LambdaBlockA historyIconBlock = new LambdaBlockA(29);
        lambda$493309309 = new ComposableLambda(493309309, historyIconBlock, false);
        LambdaBlockB statsTitleBlock = new LambdaBlockB(0);
        lambda$1141560170 = new ComposableLambda(1141560170, statsTitleBlock, false);
        LambdaBlockB statsIconBlock = new LambdaBlockB(1);
        lambda$224410342 = new ComposableLambda(224410342, statsIconBlock, false);
        LambdaBlockB achievementsTitleBlock = new LambdaBlockB(2);
        _lambda$_1369582427 = new ComposableLambda(-1369582427, achievementsTitleBlock, false);
        LambdaBlockB achievementsIconBlock = new LambdaBlockB(3);
        _lambda$_471128287 = new ComposableLambda(-471128287, achievementsIconBlock, false);
        LambdaBlockB nearbyTitleBlock = new LambdaBlockB(4);
        _lambda$_1102109334 = new ComposableLambda(-1102109334, nearbyTitleBlock, false);
        LambdaBlockB poiIconBlock = new LambdaBlockB(6);
        _lambda$_2019259162 = new ComposableLambda(-2019259162, poiIconBlock, false);
        LambdaBlockB mapIconBlock = new LambdaBlockB(5);
        _lambda$_2117945851 = new ComposableLambda(-2117945851, mapIconBlock, false);
        LambdaBlockB infoTitleBlock = new LambdaBlockB(7);
        _lambda$_1468269116 = new ComposableLambda(-1468269116, infoTitleBlock, false);
        LambdaBlockB infoIconBlock = new LambdaBlockB(8);
        _lambda$_569814976 = new ComposableLambda(-569814976, infoIconBlock, false);
        LambdaBlockB settingsTitleBlock = new LambdaBlockB(9);
        _lambda$_1566955805 = new ComposableLambda(-1566955805, settingsTitleBlock, false);
        LambdaBlockB settingsIconBlock = new LambdaBlockB(10);
        _lambda$_668501665 = new ComposableLambda(-668501665, settingsIconBlock, false);
        LambdaBlockB menuIconBlock = new LambdaBlockB(11);
        lambda$1958466056 = new ComposableLambda(1958466056, menuIconBlock, false);
        // The `LambdaBlockC` blocks back the two three-argument lambdas, the only fields typed
        // `ComposableFunction3`.
        LambdaBlockC activateConfirmBlock = new LambdaBlockC(23);
        lambda$2077987438 = new ComposableLambda(2077987438, activateConfirmBlock, false);
        LambdaBlockC cancelBlock = new LambdaBlockC(24);
        _lambda$_1764482448 = new ComposableLambda(-1764482448, cancelBlock, false);
        LambdaBlockB activateTitleBlock = new LambdaBlockB(12);
        lambda$740095733 = new ComposableLambda(740095733, activateTitleBlock, false);
        LambdaBlockA activateMessageBlock = new LambdaBlockA(25);
        lambda$966344438 = new ComposableLambda(966344438, activateMessageBlock, false);
        LambdaBlockA demoStopBlock = new LambdaBlockA(27);
        _lambda$_282808121 = new ComposableLambda(-282808121, demoStopBlock, false);
    }

    /**
     * Public static entry that forwards straight to the private body, so other code can call the
     * body without going through a lambda field; the other wrappers below follow the same pattern.
     */
    public static Unit2 poiIconContent(Composer2 composer, int changed) {
        return lambda__2019259162$lambda$0(composer, changed);
    }

    public static Unit2 historyIconContent(Composer2 composer, int changed) {
        return lambda_493309309$lambda$0(composer, changed);
    }

    public static Unit2 statsIconContent(Composer2 composer, int changed) {
        return lambda_224410342$lambda$0(composer, changed);
    }

    public static Unit2 achievementsTitleContent(Composer2 composer, int changed) {
        return lambda__1369582427$lambda$0(composer, changed);
    }

    public static Unit2 menuIconContent(Composer2 composer, int changed) {
        return lambda_1958466056$lambda$0(composer, changed);
    }

    public static Unit2 settingsTitleContent(Composer2 composer, int changed) {
        return lambda__1566955805$lambda$0(composer, changed);
    }

    public static Unit2 historyTitleContent(Composer2 composer, int changed) {
        return lambda_136722177$lambda$0(composer, changed);
    }

    public static Unit2 achievementsIconContent(Composer2 composer, int changed) {
        return lambda__471128287$lambda$0(composer, changed);
    }

    public static Unit2 navTitleContent(Composer2 composer, int changed) {
        return lambda__788694788$lambda$0(composer, changed);
    }

    public static Unit2 mapIconContent(Composer2 composer, int changed) {
        return lambda__2117945851$lambda$0(composer, changed);
    }

    public static Unit2 infoTitleContent(Composer2 composer, int changed) {
        return lambda__1468269116$lambda$0(composer, changed);
    }

    public static Unit2 activateTitleContent(Composer2 composer, int changed) {
        return lambda_740095733$lambda$0(composer, changed);
    }

    /**
     * Draws the "stats_title" label; every two-argument body in this class has the same shape:
     * test `changed`, then draw or skip.
     */
    private static final Unit2 lambda_1141560170$lambda$0(Composer2 composer, int changed) {
        // Worked values: changed=2 gives 2&3=2, so `shouldRender` is false; changed=0, 1 or 3
        // gives a result other than 2, so it is true.
        boolean shouldRender = (changed & 3) != 2;
        // The lowest bit of `changed` is passed on separately; for changed=3 it is 1, for
        // changed=2 it is 0.
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        // The composer decides from both values whether this body runs; only when it returns true
        // is any content emitted.
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            // The label text comes from `AppSettings` at each run, so a changed label shows up on
            // the next execution; the remaining arguments are left at zero or null.
            TextComposables.text(AppSettings.INSTANCE.label("stats_title"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            // When nothing is emitted, the composer must still be moved past this group, or the
            // group structure it tracks would not line up.
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the navigation icon with no content description and the default tint.
     */
    private static final Unit2 lambda_1165310584$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            // The icon vector comes from `NavigationIcons.navigationIcon()` on each run; the last
            // three integers are passed unchanged, as in the other plain icon bodies.
            IconComposables.icon(NavigationIcons.navigationIcon(), null, null, 0L, impl, 48, 12);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the "history_title" label with default styling.
     */
    private static final Unit2 lambda_136722177$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            TextComposables.text(AppSettings.INSTANCE.label("history_title"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the menu icon, building its vector on first use and reusing the cached one afterwards.
     */
    private static final Unit2 lambda_1958466056$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            // Lazily build and cache the menu icon vector
            ImageVector menuIcon = MenuIconHolder.menu;
            if (menuIcon == null) {
                // The vector uses a 24 by 24 size and viewport, so the path coordinates below are
                // in that 0 to 24 space.
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Menu", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathFillTypes.defaultFillType;
                SolidColorBrush brush = new SolidColorBrush(ColorUtils.black);
                PathBuilder path = new PathBuilder(1);
                // Bottom bar: start at (3,18), move right 18 to (21,18), up 2 to (21,16), line
                // back to (3,16), then down 2 to (3,18) and close, giving an 18 by 2 rectangle.
                path.moveTo(3.0F, 18.0F);
                path.horizontalLineToRelative(18.0F);
                path.verticalLineToRelative(-2.0F);
                path.lineTo(3.0F, 16.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                // Middle bar: the same rectangle shifted up, spanning y=11 to y=13.
                path.moveTo(3.0F, 13.0F);
                path.horizontalLineToRelative(18.0F);
                path.verticalLineToRelative(-2.0F);
                path.lineTo(3.0F, 11.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                // Top bar: from (3,6) down 2 to (3,8), then right 18 to (21,8).
                path.moveTo(3.0F, 6.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(18.0F);
                // The coordinates (21,6) and (3,6) passed here are the two remaining corners of
                // the top bar, which spans y=6 to y=8.
                PathHelpers.appendLines(path, 21.0F, 6.0F, 3.0F, 6.0F);
                // All three bars go into one path filled with a solid black brush.
                ImageVectorBuilder.addPath(builder, path.nodes, brush);
                menuIcon = builder.build();
                // The result is stored before drawing, so the building code runs only while the
                // holder is still null.
                MenuIconHolder.menu = menuIcon;
            }
            // Unlike the other icons, this one has a content description from the "more_actions"
            // label and a muted tint read through the composer.
            IconComposables.icon(menuIcon, AppSettings.INSTANCE.label("more_actions"), null, TokensKt.getTextMuted(impl, 0), impl, 0, 4);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the "business_activate_confirm" text in the accent colour; it takes a `ScopeReceiver`
     * ahead of the composer.
     */
    private static final Unit2 lambda_2077987438$lambda$0(ScopeReceiver scope, Composer2 composer, int changed) {
        // This body tests bits 0 and 4: changed=16 gives 0x11&16=16, so `shouldRender` is false;
        // changed=17 gives 17, so it is true.
        boolean shouldRender = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            // `TokensKt.getAccent()` takes no composer, unlike the primary and muted colour
            // lookups used elsewhere in this class.
            TextComposables.text(AppSettings.INSTANCE.label("business_activate_confirm"), null, TokensKt.getAccent(), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 384, 0, 262138);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the stats icon from `StatsIcons.statsIcon()` with no content description.
     */
    private static final Unit2 lambda_224410342$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            IconComposables.icon(StatsIcons.statsIcon(), null, null, 0L, impl, 48, 12);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the history icon, whose vector is obtained from `ComposeHelpers.historyIcon()`.
     */
    private static final Unit2 lambda_493309309$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            IconComposables.icon(ComposeHelpers.historyIcon(), null, null, 0L, impl, 48, 12);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the "business_activate_title" label in the primary text colour read through the
     * composer.
     */
    private static final Unit2 lambda_740095733$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            TextComposables.text(AppSettings.INSTANCE.label("business_activate_title"), null, TokensKt.getTextPrimary(impl, 0), 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262138);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the "business_activate_message" label in the muted text colour.
     */
    private static final Unit2 lambda_966344438$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            TextComposables.text(AppSettings.INSTANCE.label("business_activate_message"), null, TokensKt.getTextMuted(impl, 0), 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262138);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the "nearby_pois" label with default styling.
     */
    private static final Unit2 lambda__1102109334$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            TextComposables.text(AppSettings.INSTANCE.label("nearby_pois"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the "achievements_title" label with default styling.
     */
    private static final Unit2 lambda__1369582427$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            TextComposables.text(AppSettings.INSTANCE.label("achievements_title"), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws text from the "cd_info" key; it is the only title body here whose key lacks a `_title`
     * suffix.
     */
    private static final Unit2 lambda__1468269116$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            TextComposables.text(AppSettings.INSTANCE.label("cd_info"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the "settings" label with default styling.
     */
    private static final Unit2 lambda__1566955805$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            TextComposables.text(AppSettings.INSTANCE.label("settings"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the "history_cancel" label in the muted colour; like the confirm body, it uses the
     * 0x11 mask on `changed`.
     */
    private static final Unit2 lambda__1764482448$lambda$0(ScopeReceiver scope, Composer2 composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            TextComposables.text(AppSettings.INSTANCE.label("history_cancel"), null, TokensKt.getTextMuted(impl, 0), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262138);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the point-of-interest icon from `PoiIcons.poiIcon()`.
     */
    private static final Unit2 lambda__2019259162$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            IconComposables.icon(PoiIcons.poiIcon(), null, null, 0L, impl, 48, 12);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the map icon from `MapIcons.mapIcon()`.
     */
    private static final Unit2 lambda__2117945851$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            IconComposables.icon(MapIcons.mapIcon(), null, null, 0L, impl, 48, 12);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the "demo_tap_to_stop" label in the primary colour, with a set font size and padding.
     */
    private static final Unit2 lambda__282808121$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            String label = AppSettings.INSTANCE.label("demo_tap_to_stop");
            long textPrimary = TokensKt.getTextPrimary(impl, 0);
            // The font size is computed on each run from `ComposeHelpers.sp(12)` and passed in the
            // fourth argument slot.
            long fontSize = ComposeHelpers.sp(12);
            // Padding values 12 and 6 are applied to the base modifier from
            // `ModifierCompanion.instance`; this is the only text body here that passes a
            // modifier.
            TextComposables.text(label, PaddingModifiers.padding(ModifierCompanion.instance, 12.0F, 6.0F), textPrimary, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, impl, 24624, 0, 262120);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the trophy icon, building its vector on first use and caching it in
     * `EmojiEventsIconHolder.emojiEvents`.
     */
    private static final Unit2 lambda__471128287$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            // Lazily build and cache the trophy icon vector
            ImageVector trophyIcon = EmojiEventsIconHolder.emojiEvents;
            if (trophyIcon == null) {
                // The vector again uses a 24 by 24 size and viewport.
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.EmojiEvents", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathFillTypes.defaultFillType;
                SolidColorBrush brush = new SolidColorBrush(ColorUtils.black);
                PathBuilder path = new PathBuilder(1);
                // Cup outline: from (19,5) left 2 to (17,5), up to (17,3), across to (7,3), down
                // to (7,5), left to (5,5), then a curve to (3,7).
                path.moveTo(19.0F, 5.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineTo(3.0F);
                path.horizontalLineTo(7.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineTo(5.0F);
                path.curveTo(3.9F, 5.0F, 3.0F, 5.9F, 3.0F, 7.0F);
                path.verticalLineToRelative(1.0F);
                // The relative curves end at (7.39,12.94) and then (11,15.9), forming the left
                // side of the bowl down to the stem.
                path.curveToRelative(0.0F, 2.55F, 1.92F, 4.63F, 4.39F, 4.94F);
                path.curveToRelative(0.63F, 1.5F, 1.98F, 2.63F, 3.61F, 2.96F);
                // Stem and base: down to (11,19), out to (7,19), down 2 to (7,21), right 10 to
                // (17,21), up to (17,19), back to (13,19), mirroring the left side about x=12.
                path.verticalLineTo(19.0F);
                path.horizontalLineTo(7.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(10.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(-4.0F);
                // Up 3.1 from y=19 reaches (13,15.9), the stem top that matches the left side's
                // (11,15.9).
                path.verticalLineToRelative(-3.1F);
                // This curve ends at (16.61,12.94); the next one reaches (21,8), the mirror of the
                // left side's (3,8).
                path.curveToRelative(1.63F, -0.33F, 2.98F, -1.46F, 3.61F, -2.96F);
                path.curveTo(19.08F, 12.63F, 21.0F, 10.55F, 21.0F, 8.0F);
                path.verticalLineTo(7.0F);
                path.curveTo(21.0F, 5.9F, 20.1F, 5.0F, 19.0F, 5.0F);
                path.close();
                // Left handle inner subpath: (5,8) up to (5,7), right to (7,7), down 3.82 to
                // (7,10.82), then curve back to (5,8).
                path.moveTo(5.0F, 8.0F);
                path.verticalLineTo(7.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(3.82F);
                path.curveTo(5.84F, 10.4F, 5.0F, 9.3F, 5.0F, 8.0F);
                path.close();
                // Right handle inner subpath: from (19,8) the curve ends at (17,10.82), then it
                // goes up to (17,7), right to (19,7) and down to (19,8).
                path.moveTo(19.0F, 8.0F);
                path.curveToRelative(0.0F, 1.3F, -0.84F, 2.4F, -2.0F, 2.82F);
                path.verticalLineTo(7.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineTo(8.0F);
                path.close();
                // All three subpaths go into one path with a solid black brush.
                ImageVectorBuilder.addPath(builder, path.nodes, brush);
                trophyIcon = builder.build();
                EmojiEventsIconHolder.emojiEvents = trophyIcon;
            }
            // Drawn with no content description and the default tint.
            IconComposables.icon(trophyIcon, null, null, 0L, impl, 48, 12);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the info icon from `InfoIcons.infoIcon()`.
     */
    private static final Unit2 lambda__569814976$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            IconComposables.icon(InfoIcons.infoIcon(), null, null, 0L, impl, 48, 12);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the settings icon from `SettingsIcons.settingsIcon()`.
     */
    private static final Unit2 lambda__668501665$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            IconComposables.icon(SettingsIcons.settingsIcon(), null, null, 0L, impl, 48, 12);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws the "nav_to_drawer_title" label, with a fixed literal as fallback.
     */
    private static final Unit2 lambda__788694788$lambda$0(Composer2 composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRender)) {
            // The label is read into a local so it can be both checked by `StringUtil.isBlank` and
            // displayed without looking it up a second time.
            String label = AppSettings.INSTANCE.label("nav_to_drawer_title");
            // Fall back to a default title when the label is blank
            TextComposables.text(StringUtil.isBlank(label) ? "Naviguer vers\u2026" : label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Forwards to the info icon body.
     */
    public static Unit2 infoIconContent(Composer2 composer, int changed) {
        return lambda__569814976$lambda$0(composer, changed);
    }

    /**
     * Three-argument forwarder; the scope is passed through to the cancel body unchanged.
     */
    public static Unit2 cancelContent(ScopeReceiver scope, Composer2 composer, int changed) {
        return lambda__1764482448$lambda$0(scope, composer, changed);
    }

    /**
     * Three-argument forwarder for the activate-confirm body.
     */
    public static Unit2 activateConfirmContent(ScopeReceiver scope, Composer2 composer, int changed) {
        return lambda_2077987438$lambda$0(scope, composer, changed);
    }

    public static Unit2 navIconContent(Composer2 composer, int changed) {
        return lambda_1165310584$lambda$0(composer, changed);
    }

    public static Unit2 settingsIconContent(Composer2 composer, int changed) {
        return lambda__668501665$lambda$0(composer, changed);
    }

    /**
     * Forwards to the demo-stop body, the one with padding and a custom font size.
     */
    public static Unit2 demoStopContent(Composer2 composer, int changed) {
        return lambda__282808121$lambda$0(composer, changed);
    }

    public static Unit2 activateMessageContent(Composer2 composer, int changed) {
        return lambda_966344438$lambda$0(composer, changed);
    }

    public static Unit2 nearbyTitleContent(Composer2 composer, int changed) {
        return lambda__1102109334$lambda$0(composer, changed);
    }

    public static Unit2 statsTitleContent(Composer2 composer, int changed) {
        return lambda_1141560170$lambda$0(composer, changed);
    }

    /**
     * Getters return the objects built in the static initializer; none of them builds or replaces
     * a lambda.
     */
    public final ComposableFunction2 getLambda$_1102109334$app() {
        return _lambda$_1102109334;
    }

    public final ComposableFunction2 getLambda$_1369582427$app() {
        return _lambda$_1369582427;
    }

    public final ComposableFunction2 getLambda$_1468269116$app() {
        return _lambda$_1468269116;
    }

    public final ComposableFunction2 getLambda$_1566955805$app() {
        return _lambda$_1566955805;
    }

    /**
     * Returns the three-argument cancel lambda, typed `ComposableFunction3`.
     */
    public final ComposableFunction3 getLambda$_1764482448$app() {
        return _lambda$_1764482448;
    }

    public final ComposableFunction2 getLambda$_2019259162$app() {
        return _lambda$_2019259162;
    }

    public final ComposableFunction2 getLambda$_2117945851$app() {
        return _lambda$_2117945851;
    }

    public final ComposableFunction2 getLambda$_282808121$app() {
        return _lambda$_282808121;
    }

    public final ComposableFunction2 getLambda$_471128287$app() {
        return _lambda$_471128287;
    }

    public final ComposableFunction2 getLambda$_569814976$app() {
        return _lambda$_569814976;
    }

    public final ComposableFunction2 getLambda$_668501665$app() {
        return _lambda$_668501665;
    }

    public final ComposableFunction2 getLambda$_788694788$app() {
        return _lambda$_788694788;
    }

    public final ComposableFunction2 getLambda$1141560170$app() {
        return lambda$1141560170;
    }

    public final ComposableFunction2 getLambda$1165310584$app() {
        return lambda$1165310584;
    }

    public final ComposableFunction2 getLambda$136722177$app() {
        return lambda$136722177;
    }

    public final ComposableFunction2 getLambda$1958466056$app() {
        return lambda$1958466056;
    }

    /**
     * Returns the other three-argument lambda, keyed 2077987438.
     */
    public final ComposableFunction3 getLambda$2077987438$app() {
        return lambda$2077987438;
    }

    public final ComposableFunction2 getLambda$224410342$app() {
        return lambda$224410342;
    }

    public final ComposableFunction2 getLambda$493309309$app() {
        return lambda$493309309;
    }

    public final ComposableFunction2 getLambda$740095733$app() {
        return lambda$740095733;
    }

    /**
     * Returns the lambda keyed 966344438, created from `LambdaBlockA(25)`.
     */
    public final ComposableFunction2 getLambda$966344438$app() {
        return lambda$966344438;
    }
}
