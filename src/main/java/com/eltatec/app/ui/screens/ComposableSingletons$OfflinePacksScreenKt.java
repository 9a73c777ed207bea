/*
 * Keeps ten prebuilt composable lambdas for the offline packs screen: a back arrow, forget title
 * and warning texts, and button contents for confirm, later, cancel, forget, redownload and
 * download. Each lives in a static field set at class initialization and is returned unchanged by
 * its getter, whose name embeds the lambda's key. Every body asks the composer whether to run and
 * calls skipToGroupEnd when it should not. Otherwise it emits either an icon, a spacer and a
 * label, or a label alone. Labels come from AppSettings.label, and several colors come from the
 * TokenSet the composer holds under TokenLocals.KEY rather than from TokensKt.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import unnamed.ColorTokens;
import unnamed.ComposerImpl;
import unnamed.ImageVector;
import unnamed.LambdaFactoryA;
import unnamed.ColorFactory;
import unnamed.TokenSet;
import unnamed.LambdaFactoryB;
import unnamed.Unit2;
import unnamed.RecomposeUtils;
import unnamed.TokenLocals;
import unnamed.RowScope;
import unnamed.Function22;
import unnamed.Composer2;
import unnamed.Function3;
import unnamed.ModifierExtensions;
import unnamed.IconComposables;
import unnamed.TextComposables;
import unnamed.Objects2;
import unnamed.ComposableLambda;
import unnamed.ModifierCompanion;
import unnamed.PaddingHelper;
import unnamed.IconSet;

public final class ComposableSingletons$OfflinePacksScreenKt {
    public static final ComposableSingletons$OfflinePacksScreenKt INSTANCE = new ComposableSingletons$OfflinePacksScreenKt();
    /**
     * Three fields take only a composer and flags (Function22) and are built from LambdaFactoryA.
     * The other seven also take a RowScope (Function3) and are built from LambdaFactoryB.
     */
    private static Function22 offlineBackLambda = new ComposableLambda(287551878, new LambdaFactoryA(25), false);
    private static Function3 offlineForgetConfirmLambda = new ComposableLambda(-115877368, new LambdaFactoryB(15), false);
    private static Function3 updateLaterLambda = new ComposableLambda(228950794, new LambdaFactoryB(16), false);
    private static Function22 offlineForgetTitleLambda = new ComposableLambda(-1427155441, new LambdaFactoryA(26), false);
    private static Function22 offlineForgetWarningLambda = new ComposableLambda(-1254741360, new LambdaFactoryA(27), false);
    /**
     * historyCancelLambda and historyCancelRowLambda have different keys and factory indices, but
     * their bodies render the same icon, spacer and label. Editing one body leaves the other
     * unchanged.
     */
    private static Function3 historyCancelLambda = new ComposableLambda(245215417, new LambdaFactoryB(17), false);
    private static Function3 historyCancelRowLambda = new ComposableLambda(-146432327, new LambdaFactoryB(18), false);
    private static Function3 offlineForgetLambda = new ComposableLambda(-1674439139, new LambdaFactoryB(19), false);
    private static Function3 offlineRedownloadLambda = new ComposableLambda(1178151312, new LambdaFactoryB(20), false);
    private static Function3 offlineDownloadLambda = new ComposableLambda(-1297091751, new LambdaFactoryB(21), false);

    public final Function22 getLambda$287551878$app() {
        return offlineBackLambda;
    }

    /**
     * A negative key appears after an underscore in the getter name: this one returns the lambda
     * built with -115877368.
     */
    public final Function3 getLambda$_115877368$app() {
        return offlineForgetConfirmLambda;
    }

    public final Function3 getLambda$228950794$app() {
        return updateLaterLambda;
    }

    public final Function22 getLambda$_1427155441$app() {
        return offlineForgetTitleLambda;
    }

    public final Function22 getLambda$_1254741360$app() {
        return offlineForgetWarningLambda;
    }

    public final Function3 getLambda$245215417$app() {
        return historyCancelLambda;
    }

    public final Function3 getLambda$_146432327$app() {
        return historyCancelRowLambda;
    }

    public final Function3 getLambda$_1674439139$app() {
        return offlineForgetLambda;
    }

    public final Function3 getLambda$1178151312$app() {
        return offlineRedownloadLambda;
    }

    public final Function3 getLambda$_1297091751$app() {
        return offlineDownloadLambda;
    }

    // Entry points invoked by the lambda factories.
    public static Unit2 invokeHistoryCancel(RowScope rowScope, Composer2 composer, int i) {
        return historyCancelLambda$lambda$59(rowScope, composer, i);
    }

    public static Unit2 invokeOfflineRedownload(RowScope rowScope, Composer2 composer, int i) {
        return offlineRedownloadLambda$lambda$65(rowScope, composer, i);
    }

    public static Unit2 invokeUpdateLater(RowScope rowScope, Composer2 composer, int i) {
        return updateLaterLambda$lambda$49(rowScope, composer, i);
    }

    public static Unit2 invokeOfflineForgetWarning(Composer2 composer, int i) {
        return offlineForgetWarningLambda$lambda$53(composer, i);
    }

    public static Unit2 invokeOfflineBack(Composer2 composer, int i) {
        return offlineBackLambda$lambda$45(composer, i);
    }

    public static Unit2 invokeOfflineDownload(RowScope rowScope, Composer2 composer, int i) {
        return offlineDownloadLambda$lambda$67(rowScope, composer, i);
    }

    public static Unit2 invokeOfflineForget(RowScope rowScope, Composer2 composer, int i) {
        return offlineForgetLambda$lambda$63(rowScope, composer, i);
    }

    public static Unit2 invokeHistoryCancelRow(RowScope rowScope, Composer2 composer, int i) {
        return historyCancelRowLambda$lambda$61(rowScope, composer, i);
    }

    public static Unit2 invokeOfflineForgetTitle(Composer2 composer, int i) {
        return offlineForgetTitleLambda$lambda$52(composer, i);
    }

    public static Unit2 invokeOfflineForgetConfirm(RowScope rowScope, Composer2 composer, int i) {
        return offlineForgetConfirmLambda$lambda$47(rowScope, composer, i);
    }

    /**
     * Back arrow with a null content description, unlike the info and nearby screens' back icons,
     * which use the "cd_back" label. It is tinted with the primary text color.
     */
    private static final Unit2 offlineBackLambda$lambda$45(Composer2 composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The two low flag bits decide the run: i = 2 skips, while i = 3 or i = 0 proceeds to the
        // icon.
        if (!composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            composerImpl.skipToGroupEnd();
            return Unit2.INSTANCE;
        }
        IconComposables.icon(IconSet.arrowBackIcon(), (String) null, null, TokensKt.getTextPrimary(composerImpl, 0), composerImpl, 48, 4);
        return Unit2.INSTANCE;
    }

    /**
     * The confirm label is drawn in the color field of the TokenSet consumed from the composer
     * under TokenLocals.KEY. The cast throws ClassCastException if the value held under that key
     * is not a TokenSet.
     */
    private static final Unit2 offlineForgetConfirmLambda$lambda$47(RowScope rowScope, Composer2 composer, int i) {
        // A null RowScope throws NullPointerException here, before the flags are checked.
        rowScope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            composerImpl.skipToGroupEnd();
            return Unit2.INSTANCE;
        }
        TextComposables.text(AppSettings.INSTANCE.label("offline_forget_confirm"), null, ((TokenSet) composerImpl.consume(TokenLocals.KEY)).color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        return Unit2.INSTANCE;
    }

    /**
     * Passes 0L as the color instead of reading a token, the same way the forget title and warning
     * texts below do.
     */
    private static final Unit2 updateLaterLambda$lambda$49(RowScope rowScope, Composer2 composer, int i) {
        rowScope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            composerImpl.skipToGroupEnd();
            return Unit2.INSTANCE;
        }
        TextComposables.text(AppSettings.INSTANCE.label("update_later"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        return Unit2.INSTANCE;
    }

    /**
     * The title and warning bodies take no scope, so they use the two-bit check rather than the
     * bit 4 test applied to the RowScope bodies.
     */
    private static final Unit2 offlineForgetTitleLambda$lambda$52(Composer2 composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            composerImpl.skipToGroupEnd();
            return Unit2.INSTANCE;
        }
        TextComposables.text(AppSettings.INSTANCE.label("offline_forget_title"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        return Unit2.INSTANCE;
    }

    private static final Unit2 offlineForgetWarningLambda$lambda$53(Composer2 composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            composerImpl.skipToGroupEnd();
            return Unit2.INSTANCE;
        }
        TextComposables.text(AppSettings.INSTANCE.label("offline_forget_warning"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        return Unit2.INSTANCE;
    }

    /**
     * Cancel content: a cancel icon, a 4-unit spacer, then the "history_cancel" label. The
     * TokenSet is consumed twice, once for the icon tint and once for the text color.
     */
    private static final Unit2 historyCancelLambda$lambda$59(RowScope rowScope, Composer2 composer, int i) {
        rowScope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            ImageVector cancelIcon = ColorFactory.cancelIcon();
            IconComposables.icon(cancelIcon, null, null, ((TokenSet) composerImpl.consume(TokenLocals.KEY)).color, composerImpl, 48, 4);
            // The spacer sets only a height, placing 4 units between icon and label.
            RecomposeUtils.spacer(composerImpl, ModifierExtensions.height(ModifierCompanion.INSTANCE, 4.0F));
            TextComposables.text(AppSettings.INSTANCE.label("history_cancel"), null, ((TokenSet) composerImpl.consume(TokenLocals.KEY)).color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 historyCancelRowLambda$lambda$61(RowScope rowScope, Composer2 composer, int i) {
        rowScope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            ImageVector cancelIcon = ColorFactory.cancelIcon();
            IconComposables.icon(cancelIcon, null, null, ((TokenSet) composerImpl.consume(TokenLocals.KEY)).color, composerImpl, 48, 4);
            RecomposeUtils.spacer(composerImpl, ModifierExtensions.height(ModifierCompanion.INSTANCE, 4.0F));
            TextComposables.text(AppSettings.INSTANCE.label("history_cancel"), null, ((TokenSet) composerImpl.consume(TokenLocals.KEY)).color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        }
        return Unit2.INSTANCE;
    }

    /**
     * Forget content follows the same icon, spacer and label pattern with a delete icon and the
     * "offline_forget" label, both colored from the consumed TokenSet.
     */
    private static final Unit2 offlineForgetLambda$lambda$63(RowScope rowScope, Composer2 composer, int i) {
        rowScope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            ImageVector deleteIcon = Objects2.deleteIcon();
            IconComposables.icon(deleteIcon, null, null, ((TokenSet) composerImpl.consume(TokenLocals.KEY)).color, composerImpl, 48, 4);
            RecomposeUtils.spacer(composerImpl, ModifierExtensions.height(ModifierCompanion.INSTANCE, 4.0F));
            TextComposables.text(AppSettings.INSTANCE.label("offline_forget"), null, ((TokenSet) composerImpl.consume(TokenLocals.KEY)).color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        }
        return Unit2.INSTANCE;
    }

    /**
     * Redownload content uses the download icon with 0L as its tint and a 6-unit spacer, two units
     * taller than the spacers in the cancel and forget contents.
     */
    private static final Unit2 offlineRedownloadLambda$lambda$65(RowScope rowScope, Composer2 composer, int i) {
        rowScope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            // Its trailing integer is 12, not the 4 passed by the token-tinted icons, so this call
            // cannot be turned into one of those by changing the tint alone.
            IconComposables.icon(PaddingHelper.downloadIcon(), (String) null, null, 0L, composerImpl, 48, 12);
            RecomposeUtils.spacer(composerImpl, ModifierExtensions.height(ModifierCompanion.INSTANCE, 6.0F));
            TextComposables.text(AppSettings.INSTANCE.label("offline_redownload"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        }
        return Unit2.INSTANCE;
    }

    /**
     * Download content matches the redownload content except for the label key and the extra
     * ColorTokens.outline argument on the text.
     */
    private static final Unit2 offlineDownloadLambda$lambda$67(RowScope rowScope, Composer2 composer, int i) {
        rowScope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            IconComposables.icon(PaddingHelper.downloadIcon(), (String) null, null, 0L, composerImpl, 48, 12);
            RecomposeUtils.spacer(composerImpl, ModifierExtensions.height(ModifierCompanion.INSTANCE, 6.0F));
            // This text passes ColorTokens.outline as its sixth argument. Its trailing integers
            // also differ from the redownload call (1572864 and 262078, against 0 and 262142), so
            // the two calls cannot be swapped by changing the label key alone.
            TextComposables.text(AppSettings.INSTANCE.label("offline_download"), null, 0L, 0L, null, ColorTokens.outline, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572864, 0, 262078);
        }
        return Unit2.INSTANCE;
    }
}
