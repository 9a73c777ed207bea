/*
 * Renders an update prompt as a dialog, built from the UpdateInfo and driven by the
 * UpdateDownloader's state. UpdateAvailableDialog formats the download size in megabytes and the
 * release age, then hands a dismiss handler and four content lambdas to ComposableLambdaFactory.a.
 * actionButtonsBody and updateInfoContent branch on the same four downloader states (Idle,
 * Downloading, ReadyToInstall, Failed), so a new state must be added to both or it reaches the
 * ErrorHelper.c() fallback. Button handlers call startDownload, launchInstaller or reset on the
 * shared downloader, and the dismiss handler is suppressed during Downloading. The public call*
 * methods expose the private bodies to the lambda classes that hold the captured arguments.
 */
package com.eltatec.app.ui.components;

import android.content.Context;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.data.UpdateDownloader;
import com.eltatec.app.data.UpdateInfo;

import java.util.Arrays;

import unnamed.ComposeNodeSetters;
import unnamed.ComposeNodeCompanion;
import unnamed.CommonHelpers;
import unnamed.RuntimeComposer;
import unnamed.ColorFactory;
import unnamed.ColorPalette;
import unnamed.Arrangement2;
import unnamed.Unit2;
import unnamed.ScopeUpdateScope2;
import unnamed.RecomposeUtils;
import unnamed.RestartScopeLambdas;
import unnamed.ErrorHelper;
import unnamed.ColorPaletteLocals;
import unnamed.ComposerEmptyHolder;
import unnamed.ClickHandlerFactory;
import unnamed.Composer2;
import unnamed.CompositionLocalMap2;
import unnamed.BoundActionLambdas;
import unnamed.TextStyleSpec;
import unnamed.ModifierExtensions;
import unnamed.GraphicsHelper;
import unnamed.ColumnMeasurePolicyFactory;
import unnamed.Alignment3;
import unnamed.ComposableBodyLambdas;
import unnamed.State2;
import unnamed.TypeScale;
import unnamed.TripleBoundActionLambdas;
import unnamed.MeasurePolicy2;
import unnamed.TypeScaleLocals;
import unnamed.ComposableLambdaFactory;
import unnamed.ClickAction;
import unnamed.TextComposables;
import unnamed.BoundComposableLambdas;
import unnamed.StringExtensions;
import unnamed.NodeFactory;
import unnamed.MutableFloatState2;
import unnamed.CanvasUtils;
import unnamed.ProgressIndicators;
import unnamed.FloatStateFactory;
import unnamed.ModifierCompanion;
import unnamed.PlatformLocals;
import unnamed.Modifier2;

public final class UpdateAvailableDialogKt {

    /**
     * i2 carries a pair of change bits per parameter: 2/4 for updateInfo, 16/32 for
     * updateDownloader and 128/256 for clickAction. Any pair left at zero by the caller is filled
     * from the comparisons below before i3 is tested.
     */
    public static final void UpdateAvailableDialog(final UpdateInfo updateInfo, final UpdateDownloader updateDownloader, final ClickAction clickAction, Composer2 composer2, final int i2) {
        int i3;
        updateInfo.getClass();
        updateDownloader.getClass();
        clickAction.getClass();
        RuntimeComposer composerImplH = (RuntimeComposer) composer2;
        composerImplH.d0(-2138665987);
        if ((i2 & 6) == 0) {
            i3 = i2 | (composerImplH.g(updateInfo) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composerImplH.i(updateDownloader) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composerImplH.i(clickAction) ? 256 : 128;
        }
        // Example: i2 = 0 with all three comparisons false gives i3 = 2|16|128 = 146, and 146 &
        // 147 = 146, so the second argument to T is false and the else branch runs. Any true
        // comparison, or bit 1 set in i3, makes it true.
        if (composerImplH.T(i3 & 1, (i3 & 147) != 146)) {
            final MutableFloatState2 mutableFloatStateK = FloatStateFactory.k(updateDownloader.getState(), composerImplH, 0);
            final Context context = (Context) composerImplH.k(PlatformLocals.b);
            // Megabytes with one decimal: 5,242,880 bytes / 1024 / 1024 = 5.0 gives "5.0".
            // String.format uses the default locale, so the decimal separator can be a comma.
            final String str = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((float) updateInfo.getSizeBytes()) / 1024.0f / 1024.0f)}, 1));
            String str2 = null;
            long publishedAt = updateInfo.getPublishedAt();
            // A publishedAt of zero or below is treated as unknown and leaves str2 null, which
            // drops the age line from the content.
            Long lValueOf = publishedAt > 0 ? Long.valueOf(publishedAt) : null;
            if (lValueOf != null) {
                // Age of the release in minutes, never negative
                long jLongValue = lValueOf.longValue();
                // publishedAt is subtracted from wall-clock seconds, so it must be in epoch
                // seconds; a future timestamp gives a negative difference.
                long jCurrentTimeMillis = (System.currentTimeMillis() / 1000) - jLongValue;
                long j2 = 0;
                long j3 = 60;
                long j4 = jCurrentTimeMillis / j3;
                if (j4 >= 0) {
                    j2 = j4;
                }
                AppSettings appSettings = AppSettings.INSTANCE;
                // Example: 7,500 s is 125 min, which takes the hours branch with 125/60 = 2; 3,000
                // min takes the days branch with 3000/60/24 = 2. Integer division truncates at
                // each step.
                if (j2 < j3) {
                    str2 = StringExtensions.k0(appSettings.label("update_published_minutes"), "{n}", String.valueOf(j2));
                } else if (j2 < 1440) {
                    str2 = StringExtensions.k0(appSettings.label("update_published_hours"), "{n}", String.valueOf(j2 / j3));
                } else {
                    str2 = StringExtensions.k0(appSettings.label("update_published_days"), "{n}", String.valueOf((j2 / j3) / 24));
                }
            }
            // The dismiss handler is rebuilt when the state object differs or when clickAction's
            // bits equal 256, the value chosen above for clickAction, because the handler captures
            // both.
            boolean zG = composerImplH.g(mutableFloatStateK) | (i3 & 896) == 256;
            Object objQ = composerImplH.Q();
            if (zG || objQ == ComposerEmptyHolder.a) {
                objQ = new ClickAction() {
                    @Override
                    public final Object invoke() {
                        return UpdateAvailableDialogKt.dismissUnlessDownloadingBody(clickAction, mutableFloatStateK);
                    }
                };
                composerImplH.l0(objQ);
            }
            // The second lambda carries the same arguments as actionButtonsBody and the fourth the
            // same as dismissButtonBody. The last carries the formatted size, the age text and the
            // state that updateInfoContent takes.
            ComposableLambdaFactory.a((ClickAction) objQ, ComposableLambdaFactory.H(-1014770619, new ComposableBodyLambdas(updateDownloader, updateInfo, context, mutableFloatStateK, 7), composerImplH), null, ComposableLambdaFactory.H(431810247, new BoundComposableLambdas(17, updateDownloader, clickAction), composerImplH), ComposableSingletons$UpdateAvailableDialogKt.INSTANCE.getLambda$1878391113$app(), ComposableLambdaFactory.H(-1693285750, new ComposableBodyLambdas(updateInfo, str, str2, mutableFloatStateK, 8), composerImplH), null, 0L, 0L, 0L, 0L, null, composerImplH, 1772592, 0x3f94);
        } else {
            composerImplH.W();
        }
        // Lets the runtime restart this composable with the same arguments
        ScopeUpdateScope2 scopeUpdateScope2U = composerImplH.u();
        if (scopeUpdateScope2U != null) {
            // The original i2 is passed rather than i3, so the restarted call recomputes the
            // change bits itself.
            scopeUpdateScope2U.d = new RestartScopeLambdas(updateInfo, updateDownloader, clickAction, i2, 18);
        }
    }

    /**
     * Reads the current downloader state. Every state branch in this class switches on this value,
     * so a state change decides which text and button appear.
     */
    private static final UpdateDownloader.State stateOf(State2 state2) {
        return (UpdateDownloader.State) state2.getValue();
    }

    private static final Unit2 dismissUnlessDownloadingBody(ClickAction clickAction, State2 state2) {
        // Dismiss requests are ignored only while the state is Downloading; Idle, Failed and
        // ReadyToInstall all forward to clickAction.
        if (!(stateOf(state2) instanceof UpdateDownloader.State.Downloading)) {
            clickAction.invoke();
        }
        return Unit2.a;
    }

    private static final Unit2 actionButtonsBody(UpdateDownloader updateDownloader, UpdateInfo updateInfo, Context context, State2 state2, Composer2 composer2, int i2) {
        RuntimeComposer composerImplH = (RuntimeComposer) composer2;
        if (composerImplH.T(i2 & 1, (i2 & 3) != 2)) {
            UpdateDownloader.State stateOf = stateOf(state2);
            // Idle and Failed each build a handler bound to the downloader and the info (tags 0
            // and 1). Each handler is rebuilt when either argument differs, and the two branches
            // differ in their button label lambda.
            if (stateOf instanceof UpdateDownloader.State.Idle) {
                composerImplH.b0(1243377894);
                boolean zI = composerImplH.i(updateDownloader) | composerImplH.g(updateInfo);
                Object objQ2 = composerImplH.Q();
                if (zI || objQ2 == ComposerEmptyHolder.a) {
                    objQ2 = new BoundActionLambdas(updateDownloader, updateInfo, 0);
                    composerImplH.l0(objQ2);
                }
                GraphicsHelper.b((ClickAction) objQ2, null, false, null, null, null, null, null, ComposableSingletons$UpdateAvailableDialogKt.INSTANCE.getLambda$_1202675795$app(), composerImplH, 805306368, 510);
                composerImplH.q(false);
            } else if (stateOf instanceof UpdateDownloader.State.Failed) {
                composerImplH.b0(1243618175);
                boolean zI2 = composerImplH.i(updateDownloader) | composerImplH.g(updateInfo);
                Object objQ3 = composerImplH.Q();
                if (zI2 || objQ3 == ComposerEmptyHolder.a) {
                    objQ3 = new BoundActionLambdas(updateDownloader, updateInfo, 1);
                    composerImplH.l0(objQ3);
                }
                GraphicsHelper.b((ClickAction) objQ3, null, false, null, null, null, null, null, ComposableSingletons$UpdateAvailableDialogKt.INSTANCE.getLambda$_768464106$app(), composerImplH, 805306368, 510);
                composerImplH.q(false);
            } else if (stateOf instanceof UpdateDownloader.State.Downloading) {
                composerImplH.b0(1244052051);
                // The Downloading handler captures nothing, so it is created only when the slot
                // holds ComposerEmptyHolder.a and is never rebuilt afterwards.
                Object objQ4 = composerImplH.Q();
                if (objQ4 == ComposerEmptyHolder.a) {
                    objQ4 = new ClickHandlerFactory(29);
                    composerImplH.l0(objQ4);
                }
                GraphicsHelper.b((ClickAction) objQ4, null, false, null, null, null, null, null, ComposableSingletons$UpdateAvailableDialogKt.INSTANCE.getLambda$_6582795$app(), composerImplH, 805306758, 506);
                composerImplH.q(false);
            } else {
                // Any state outside the four known subclasses closes its group, calls
                // ErrorHelper.c() and returns null instead of Unit2.a.
                if (!(stateOf instanceof UpdateDownloader.State.ReadyToInstall)) {
                    composerImplH.b0(-236986858);
                    composerImplH.q(false);
                    ErrorHelper.c();
                    return null;
                }
                composerImplH.b0(1244406350);
                // The state is part of the rebuild check because the handler captures this
                // ReadyToInstall instance and its file; a newer ready state must not reuse a
                // handler that points at an older file.
                boolean zI3 = composerImplH.i(updateDownloader) | composerImplH.i(context) | composerImplH.g(stateOf);
                Object objQ5 = composerImplH.Q();
                if (zI3 || objQ5 == ComposerEmptyHolder.a) {
                    objQ5 = new TripleBoundActionLambdas(updateDownloader, context, (UpdateDownloader.State.ReadyToInstall) stateOf, 19);
                    composerImplH.l0(objQ5);
                }
                GraphicsHelper.b((ClickAction) objQ5, null, false, null, null, null, null, null, ComposableSingletons$UpdateAvailableDialogKt.INSTANCE.getLambda$755298516$app(), composerImplH, 805306368, 510);
                composerImplH.q(false);
            }
        } else {
            composerImplH.W();
        }
        return Unit2.a;
    }

    private static final Unit2 startDownloadOnIdle(UpdateDownloader updateDownloader, UpdateInfo updateInfo) {
        updateDownloader.startDownload(updateInfo);
        return Unit2.a;
    }

    private static final Unit2 retryDownloadOnFailure(UpdateDownloader updateDownloader, UpdateInfo updateInfo) {
        // Retry calls the same startDownload with the same UpdateInfo as the first attempt, so the
        // failure's reason plays no part in the retry.
        updateDownloader.startDownload(updateInfo);
        return Unit2.a;
    }

    // The button stays visible while downloading but does nothing
    private static final Unit2 ignoreClickWhileDownloading() {
        return Unit2.a;
    }

    private static final Unit2 launchInstallerWhenReady(UpdateDownloader updateDownloader, Context context, UpdateDownloader.State state) {
        // The cast requires that only a ReadyToInstall is passed; any other state throws
        // ClassCastException.
        updateDownloader.launchInstaller(context, ((UpdateDownloader.State.ReadyToInstall) state).getFile());
        return Unit2.a;
    }

    private static final Unit2 dismissButtonBody(final UpdateDownloader updateDownloader, final ClickAction clickAction, Composer2 composer2, int i2) {
        RuntimeComposer composerImplH = (RuntimeComposer) composer2;
        if (composerImplH.T(i2 & 1, (i2 & 3) != 2)) {
            // Rebuilt when the downloader or the caller's callback differs, since the handler
            // captures both.
            boolean zI = composerImplH.i(updateDownloader) | composerImplH.g(clickAction);
            Object objQ = composerImplH.Q();
            if (zI || objQ == ComposerEmptyHolder.a) {
                objQ = new ClickAction() {
                    @Override
                    public final Object invoke() {
                        return UpdateAvailableDialogKt.resetAndDismiss(updateDownloader, clickAction);
                    }
                };
                composerImplH.l0(objQ);
            }
            GraphicsHelper.d((ClickAction) objQ, null, false, null, null, null, ComposableSingletons$UpdateAvailableDialogKt.INSTANCE.getLambda$1847869060$app(), composerImplH, 805306368, 510);
        } else {
            composerImplH.W();
        }
        return Unit2.a;
    }

    private static final Unit2 resetAndDismiss(UpdateDownloader updateDownloader, ClickAction clickAction) {
        // The downloader is reset before the caller's callback runs, with no state check.
        // Dismissing through this button therefore also works during Downloading, unlike the
        // dismiss handler.
        updateDownloader.reset();
        clickAction.invoke();
        return Unit2.a;
    }

    private static final Unit2 updateInfoContent(UpdateInfo updateInfo, String str, String str2, State2 state2, Composer2 composer2, int i2) {
        RuntimeComposer composerImplH = (RuntimeComposer) composer2;
        if (composerImplH.T(i2 & 1, (i2 & 3) != 2)) {
            // Column node holding the dialog text
            MeasurePolicy2 measurePolicyA = ColumnMeasurePolicyFactory.a(Arrangement2.e, Alignment3.r, composerImplH, 0);
            int iHashCode = Long.hashCode(composerImplH.T);
            CompositionLocalMap2 compositionLocalMap2M = composerImplH.m();
            Modifier2 modifier2E = ColorFactory.E(composerImplH, ModifierCompanion.a);
            ComposeNodeCompanion.c.getClass();
            NodeFactory nodeFactoryB = ComposeNodeSetters.b;
            composerImplH.f0();
            if (composerImplH.S) {
                composerImplH.l(nodeFactoryB);
            } else {
                composerImplH.o0();
            }
            CommonHelpers.f(composerImplH, ComposeNodeSetters.f, measurePolicyA);
            CommonHelpers.f(composerImplH, ComposeNodeSetters.e, compositionLocalMap2M);
            Integer numValueOf = Integer.valueOf(iHashCode);
            CommonHelpers.f(composerImplH, ComposeNodeSetters.g, numValueOf);
            CommonHelpers.e(composerImplH, ComposeNodeSetters.h);
            CommonHelpers.f(composerImplH, ComposeNodeSetters.d, modifier2E);
            AppSettings settings = AppSettings.INSTANCE;
            // The message label is passed through k0 twice, with "{version}" paired with the
            // version and "{size}" paired with str plus " Mo", for example "5.0 Mo".
            TextComposables.b(StringExtensions.k0(StringExtensions.k0(settings.label("update_available_message"), "{version}", updateInfo.getVersion()), "{size}", str + " Mo"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImplH, 0, 0, 0x3fffe);
            // The age line appears only when a positive publishedAt produced str2. It is set off
            // by 4.0 spacing and drawn with the palette's s colour and the type scale's l style.
            if (str2 != null) {
                CanvasUtils.v(composerImplH, -495182015, ModifierCompanion.a, 4.0f, composerImplH);
                TextStyleSpec textStyle = ((TypeScale) composerImplH.k(TypeScaleLocals.a)).l;
                TextComposables.b(str2, null, ((ColorPalette) composerImplH.k(ColorPaletteLocals.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImplH, 0, 0, 0x1fffa);
                composerImplH.q(false);
            } else {
                composerImplH.b0(-494842782);
                composerImplH.q(false);
            }
            UpdateDownloader.State stateOf = stateOf(state2);
            // Idle adds nothing below the message; each of the other three states adds 16.0
            // spacing and a status line.
            if (stateOf instanceof UpdateDownloader.State.Idle) {
                composerImplH.b0(-494746403);
                composerImplH.q(false);
            } else if (stateOf instanceof UpdateDownloader.State.Downloading) {
                ModifierCompanion modifierCompanion = ModifierCompanion.a;
                CanvasUtils.v(composerImplH, -494566262, modifierCompanion, 16.0f, composerImplH);
                TextComposables.b(settings.label("update_downloading"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImplH, 0, 0, 0x3fffe);
                // Downloading places its label, then 8.0 spacing, then the progress indicator.
                RecomposeUtils.e(composerImplH, ModifierExtensions.i(modifierCompanion, 8.0f));
                ProgressIndicators.d(ModifierExtensions.g(modifierCompanion, 1.0f), 0L, 0L, 0, 0.0f, composerImplH, 6);
                composerImplH.q(false);
            } else if (stateOf instanceof UpdateDownloader.State.ReadyToInstall) {
                CanvasUtils.v(composerImplH, -493828183, ModifierCompanion.a, 16.0f, composerImplH);
                TextComposables.b(settings.label("update_ready_to_install"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImplH, 0, 0, 0x3fffe);
                composerImplH.q(false);
            } else {
                if (!(stateOf instanceof UpdateDownloader.State.Failed)) {
                    composerImplH.b0(-1678528622);
                    composerImplH.q(false);
                    ErrorHelper.c();
                    return null;
                }
                CanvasUtils.v(composerImplH, -493616515, ModifierCompanion.a, 16.0f, composerImplH);
                // Failed pairs the "{reason}" placeholder with getReason() from the failed state.
                TextComposables.b(StringExtensions.k0(settings.label("update_failed"), "{reason}", ((UpdateDownloader.State.Failed) stateOf).getReason()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImplH, 0, 0, 0x3fffe);
                composerImplH.q(false);
            }
            composerImplH.q(true);
        } else {
            composerImplH.W();
        }
        return Unit2.a;
    }

    private static final Unit2 showUpdateAvailableDialogBody(UpdateInfo updateInfo, UpdateDownloader updateDownloader, ClickAction clickAction, int i2, Composer2 composer2, int i3) {
        // Bit 1 is forced on in the flags before they pass through RecomposeUtils.C, and the same
        // three arguments re-enter UpdateAvailableDialog.
        UpdateAvailableDialog(updateInfo, updateDownloader, clickAction, composer2, RecomposeUtils.C(i2 | 1));
        return Unit2.a;
    }

    // Entry points used by the generated lambda classes

    public static Unit2 callUpdateInfoContent(UpdateInfo updateInfo, String str, String str2, State2 state2, Composer2 composer2, int i2) {
        return updateInfoContent(updateInfo, str, str2, state2, composer2, i2);
    }

    public static Unit2 callStartDownloadOnIdle(UpdateDownloader updateDownloader, UpdateInfo updateInfo) {
        return startDownloadOnIdle(updateDownloader, updateInfo);
    }

    public static Unit2 callDismissButtonBody(UpdateDownloader updateDownloader, ClickAction clickAction, Composer2 composer2, int i2) {
        return dismissButtonBody(updateDownloader, clickAction, composer2, i2);
    }

    public static Unit2 callRetryDownloadOnFailure(UpdateDownloader updateDownloader, UpdateInfo updateInfo) {
        return retryDownloadOnFailure(updateDownloader, updateInfo);
    }

    public static Unit2 callActionButtonsBody(UpdateDownloader updateDownloader, UpdateInfo updateInfo, Context context, State2 state2, Composer2 composer2, int i2) {
        return actionButtonsBody(updateDownloader, updateInfo, context, state2, composer2, i2);
    }

    public static Unit2 callDismissUnlessDownloading(ClickAction clickAction, State2 state2) {
        return dismissUnlessDownloadingBody(clickAction, state2);
    }

    public static Unit2 callResetAndDismiss(UpdateDownloader updateDownloader, ClickAction clickAction) {
        return resetAndDismiss(updateDownloader, clickAction);
    }

    public static Unit2 callIgnoreClickWhileDownloading() {
        return ignoreClickWhileDownloading();
    }

    /**
     * Takes the narrowed ReadyToInstall type, while the private method accepts any State and casts
     * it.
     */
    public static Unit2 callLaunchInstallerWhenReady(UpdateDownloader updateDownloader, Context context, UpdateDownloader.State.ReadyToInstall readyToInstall) {
        return launchInstallerWhenReady(updateDownloader, context, readyToInstall);
    }

    public static Unit2 callShowUpdateAvailableDialogBody(UpdateInfo updateInfo, UpdateDownloader updateDownloader, ClickAction clickAction, int i2, Composer2 composer2, int i3) {
        return showUpdateAvailableDialogBody(updateInfo, updateDownloader, clickAction, i2, composer2, i3);
    }
}
