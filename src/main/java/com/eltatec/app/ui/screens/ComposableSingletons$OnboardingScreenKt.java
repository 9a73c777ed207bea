/*
 * Keeps the onboarding screen's fixed composable bodies in static holders created once when the
 * class loads, so every caller receives the same four instances through the getters at the end.
 * Each holder wraps a body object. The public static methods forward to private content functions
 * that emit text, icons, spacers and permission rows through the composer. Three of those
 * functions share one pattern: they test bits of the changed mask, pass bit 0 and that result to
 * shouldExecute, then either emit content or call skipToGroupEnd. The pager body differs: it
 * chooses a page composable by index and never looks at the mask.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import unnamed.AutoMirroredIcons;
import unnamed.ComposableLambdaHolder;
import unnamed.CompositionComposer;
import unnamed.CompositionComposerImpl;
import unnamed.ContactIcons;
import unnamed.ContentLambdas;
import unnamed.FourArgFunction;
import unnamed.IconComposables;
import unnamed.MaterialIcons;
import unnamed.ModifierCompanion;
import unnamed.NotificationIcons;
import unnamed.PagerLambdas;
import unnamed.PagerPageScope;
import unnamed.RowContentLambdas;
import unnamed.RowContentScope;
import unnamed.SizeModifiers;
import unnamed.SpacerComposables;
import unnamed.TextComposables;
import unnamed.ThreeArgFunction;
import unnamed.TwoArgFunction;
import unnamed.UnitValue;
import unnamed.VectorIcon;

public final class ComposableSingletons$OnboardingScreenKt {
    public static final ComposableSingletons$OnboardingScreenKt INSTANCE = new ComposableSingletons$OnboardingScreenKt();
    /**
     * These four fields are assigned only in the static initializer below and are never reassigned
     * in this class.
     */
    private static ThreeArgFunction skipButtonLambda;
    private static FourArgFunction pagerPageLambda;
    private static ThreeArgFunction backButtonLambda;
    private static TwoArgFunction permissionsLambda;

    static {
        // Body objects of one class are told apart only by their constructor argument: the skip
        // and back buttons both use RowContentLambdas, with 22 and 23.
        RowContentLambdas skipButtonBody = new RowContentLambdas(22);
        skipButtonLambda = new ComposableLambdaHolder(985900769, skipButtonBody, false);
        PagerLambdas pagerPageBody = new PagerLambdas(0);
        pagerPageLambda = new ComposableLambdaHolder(-1264364683, pagerPageBody, false);
        RowContentLambdas backButtonBody = new RowContentLambdas(23);
        backButtonLambda = new ComposableLambdaHolder(-1624198888, backButtonBody, false);
        ContentLambdas permissionsBody = new ContentLambdas(28);
        permissionsLambda = new ComposableLambdaHolder(-1903322244, permissionsBody, false);
    }

    /**
     * pagerPageContent reads neither the scope nor the changed mask, so each call selects a page
     * purely from the index.
     */
    public static UnitValue pagerPage(PagerPageScope scope, int page, CompositionComposer composer, int changed) {
        return pagerPageContent(scope, page, composer, changed);
    }

    public static UnitValue skipButton(RowContentScope scope, CompositionComposer composer, int changed) {
        return skipButtonContent(scope, composer, changed);
    }

    public static UnitValue backButton(RowContentScope scope, CompositionComposer composer, int changed) {
        return backButtonContent(scope, composer, changed);
    }

    public static UnitValue permissions(CompositionComposer composer, int changed) {
        return permissionsContent(composer, changed);
    }

    private static final UnitValue skipButtonContent(RowContentScope scope, CompositionComposer composer, int changed) {
        // Skip recomposition when the parameters are unchanged
        boolean shouldRender = (changed & 0x11) != 16;
        // The test above is false only when bit 4 is set and bit 0 is clear: changed = 16 gives 16
        // & 0x11 = 16, so shouldRender is false, while 17 gives 17 and 0 gives 0, both true.
        int forceFlag = changed & 1;
        CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
        // The skip branch does no label or theme lookup; the AppSettings label and the muted
        // colour are read only when content is emitted.
        if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
            TextComposables.text(AppSettings.INSTANCE.label("onboarding_skip"), null, TokensKt.getTextMuted(composerImpl, 0), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue pagerPageContent(PagerPageScope scope, int page, CompositionComposer composer, int changed) {
        // Page 0: welcome, page 1: permissions, page 2: opt-ins, anything else renders nothing
        if (page != 0) {
            if (page != 1) {
                if (page != 2) {
                    // Any index other than 0, 1 or 2, negative ones included, lands here: an empty
                    // replace group is still opened and closed, matching the start and end pair
                    // that every other branch makes.
                    CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
                    composerImpl.startReplaceGroup(175104141);
                    composerImpl.endGroup(false);
                } else {
                    CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
                    composerImpl.startReplaceGroup(421289441);
                    OnboardingScreenKt.OptInsPage(composerImpl, 0);
                    composerImpl.endGroup(false);
                }
            } else {
                CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
                composerImpl.startReplaceGroup(421287942);
                OnboardingScreenKt.PermissionsPage(composerImpl, 0);
                composerImpl.endGroup(false);
            }
        } else {
            CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
            composerImpl.startReplaceGroup(421286562);
            OnboardingScreenKt.WelcomePage(composerImpl, 0);
            composerImpl.endGroup(false);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Emits a back arrow, a 6-unit width spacer and the back label, tinting both icon and text
     * with the accent colour; its mask test matches the skip button's, so changed = 16 skips.
     */
    private static final UnitValue backButtonContent(RowContentScope scope, CompositionComposer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
            IconComposables.icon(AutoMirroredIcons.arrowBack(), null, null, TokensKt.getAccent(), composerImpl, 3120, 4);
            SpacerComposables.spacer(composerImpl, SizeModifiers.width(ModifierCompanion.INSTANCE, 6.0F));
            TextComposables.text(AppSettings.INSTANCE.label("onboarding_back"), null, TokensKt.getAccent(), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composerImpl, 384, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * With no scope parameter, the mask test uses bits 0 and 1 instead: changed = 2 gives 2 & 3 =
     * 2 and shouldRender false, while 3 or 0 keep it true.
     */
    private static final UnitValue permissionsContent(CompositionComposer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
            // Three rows follow in order (location, notifications, contacts), each given a title
            // and help label from AppSettings and separated by 10-unit height spacers.
            VectorIcon locationIcon = MaterialIcons.location();
            AppSettings settings = AppSettings.INSTANCE;
            // Only the location row passes true as its fourth argument; the other two pass false,
            // and all three pass 3072 as the last argument.
            OnboardingScreenKt.PermissionRow(locationIcon, settings.label("onboarding_perm_location"),
                    settings.label("onboarding_perm_location_help"), true, composerImpl, 3072);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            SpacerComposables.spacer(composerImpl, SizeModifiers.height(modifier, 10.0F));
            OnboardingScreenKt.PermissionRow(NotificationIcons.notifications(), settings.label("onboarding_perm_notifications"),
                    settings.label("onboarding_perm_notifications_help"), false, composerImpl, 3072);
            SpacerComposables.spacer(composerImpl, SizeModifiers.height(modifier, 10.0F));
            OnboardingScreenKt.PermissionRow(ContactIcons.contacts(), settings.label("onboarding_perm_contacts"),
                    settings.label("onboarding_perm_contacts_help"), false, composerImpl, 3072);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Each getter name carries the same number given to its holder in the initializer, with an
     * underscore standing for a leading minus sign.
     */
    public final FourArgFunction getLambda$_1264364683$app() {
        return pagerPageLambda;
    }

    public final ThreeArgFunction getLambda$_1624198888$app() {
        return backButtonLambda;
    }

    public final TwoArgFunction getLambda$_1903322244$app() {
        return permissionsLambda;
    }

    public final ThreeArgFunction getLambda$985900769$app() {
        return skipButtonLambda;
    }
}
