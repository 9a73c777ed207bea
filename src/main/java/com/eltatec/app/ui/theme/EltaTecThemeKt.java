/*
 * Wraps composable content in a Material theme whose colors come from one of two schemes built
 * once at class load. EltaTecTheme reads the theme mode from AppSettings and the device night
 * mode, picks dark or light, and passes the scheme and the content to
 * MaterialTheme2.materialTheme. EltaTecThemeRecompose re-enters it with bit 1 of changed set.
 */
package com.eltatec.app.ui.theme;

import android.content.res.Configuration;

import com.eltatec.app.data.AppSettings;

import unnamed.ColorUtils;
import unnamed.DarkColorTokens;
import unnamed.ComposerImpl;
import unnamed.ColorFactory;
import unnamed.ColorScheme2;
import unnamed.Unit2;
import unnamed.ScopeUpdateScope2;
import unnamed.RecomposeUtils;
import unnamed.ErrorHelper;
import unnamed.ColorSchemes;
import unnamed.Function22;
import unnamed.Composer2;
import unnamed.RecomposeLambda;
import unnamed.MaterialTheme2;
import unnamed.MutableFloatState2;
import unnamed.FloatStateFactory;
import unnamed.LocalContext;

public final class EltaTecThemeKt {
    private static final ColorScheme2 DarkColorScheme;
    private static final ColorScheme2 LightColorScheme;

    static {
        // Same color literal as TokensKt.Accent; the dark scheme uses it in two slots.
        long accent = ColorFactory.color(4278236376L);
        long white = ColorUtils.white;
        LightColorScheme = ColorSchemes.lightColorScheme(ColorFactory.color(4278217866L), white, ColorFactory.color(4278221373L), white, ColorFactory.color(4290075392L), ColorFactory.color(4294309626L), ColorFactory.color(4278848026L), ColorFactory.color(4294967295L), ColorFactory.color(4278848026L), ColorFactory.color(4289930782L), -4317796);
        // Most dark slots come from DarkColorTokens; a few are overridden with literal colors,
        // white and black.
        DarkColorScheme = new ColorScheme2(accent, white, DarkColorTokens.primaryContainer, DarkColorTokens.onPrimaryContainer, DarkColorTokens.inversePrimary, ColorFactory.color(4278255496L), ColorUtils.black, DarkColorTokens.secondaryContainer, DarkColorTokens.onSecondaryContainer, ColorFactory.color(4294944000L), DarkColorTokens.onTertiary, DarkColorTokens.tertiaryContainer, DarkColorTokens.onTertiaryContainer, ColorFactory.color(4278848026L), white, ColorFactory.color(4279900718L), white, DarkColorTokens.surfaceVariant, DarkColorTokens.onSurfaceVariant, accent, DarkColorTokens.inverseSurface, DarkColorTokens.inverseOnSurface, ColorFactory.color(4294914610L), DarkColorTokens.onError, DarkColorTokens.errorContainer, DarkColorTokens.onErrorContainer, DarkColorTokens.outline, DarkColorTokens.outlineVariant, DarkColorTokens.scrim, DarkColorTokens.surfaceBright, DarkColorTokens.surfaceContainer, DarkColorTokens.surfaceContainerHigh, DarkColorTokens.surfaceContainerHighest, DarkColorTokens.surfaceContainerLow, DarkColorTokens.surfaceContainerLowest, DarkColorTokens.surfaceDim, DarkColorTokens.primaryFixed, DarkColorTokens.primaryFixedDim, DarkColorTokens.onPrimaryFixed, DarkColorTokens.onPrimaryFixedVariant, DarkColorTokens.secondaryFixed, DarkColorTokens.secondaryFixedDim, DarkColorTokens.onSecondaryFixed, DarkColorTokens.onSecondaryFixedVariant, DarkColorTokens.tertiaryFixed, DarkColorTokens.tertiaryFixedDim, DarkColorTokens.onTertiaryFixed, DarkColorTokens.onTertiaryFixedVariant);
    }

    public static final void EltaTecTheme(boolean darkTheme, Function22 content, Composer2 composer, int changed, int defaults) {
        int dirty;
        content.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1988697436);
        int darkThemeDefault = defaults & 1;
        // A defaulted darkTheme gets change bits 6 without asking the composer; otherwise, if the
        // caller left them zero, the composer records 4 for a changed value or 2 for an unchanged
        // one, and content gets 32 or 16 the same way below.
        if (darkThemeDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(darkTheme) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(content) ? 32 : 16;
        }
        boolean useDark = false;
        // The second argument is false only when dirty & 19 is 18, meaning bit 1 is clear and both
        // arguments were reported unchanged; for example changed 0 with neither value changed
        // gives dirty = 2 | 16 = 18, so the composer may skip the body.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            if (darkThemeDefault != 0) {
                darkTheme = false;
            }
            MutableFloatState2 themeModeState = FloatStateFactory.collectAsState(AppSettings.INSTANCE.getThemeModeFlow(), composerImpl, 0);
            // In Android's Configuration, uiMode & 48 is the night-mode mask and 32 its night-yes
            // value.
            boolean systemDark = (((Configuration) composerImpl.consume(LocalContext.localConfiguration)).uiMode & 48) == 32;
            AppSettings.ThemeMode mode = (AppSettings.ThemeMode) themeModeState.getValue();
            // LIGHT leaves useDark false, DARK sets it, AUTO follows the darkTheme argument and
            // SYSTEM follows the device night mode.
            switch (mode) {
                case LIGHT:
                    break;
                case DARK:
                    useDark = true;
                    break;
                case AUTO:
                    useDark = darkTheme;
                    break;
                case SYSTEM:
                    useDark = systemDark;
                    break;
                default:
                    ErrorHelper.throwNoWhenBranchMatched();
                    return;
            }
            // (dirty << 6) & 7168 moves content's bits up, 32 to 2048 or 16 to 1024, while
            // darkTheme's bits, at most 6 and so 384 after the shift, fall outside the mask.
            MaterialTheme2.materialTheme(useDark ? DarkColorScheme : LightColorScheme, null, null, content, composerImpl, (dirty << 6) & 7168);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RecomposeLambda(darkTheme, content, changed, defaults, 1);
        }
    }

    public static Unit2 EltaTecThemeRecompose(boolean darkTheme, Function22 content, int changed, int defaults, Composer2 composer, int force) {
        // ORing in 1 keeps dirty & 19 from equaling 18, so the rerun is not skipped on that test,
        // provided updateChangedFlags keeps the bit.
        EltaTecTheme(darkTheme, content, composer, RecomposeUtils.updateChangedFlags(changed | 1), defaults);
        return Unit2.INSTANCE;
    }
}
