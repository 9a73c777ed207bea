/*
 * Exposes the theme's color tokens: four fixed colors held as constants, and four getters that
 * read one field of the ColorScheme2 currently provided through ColorSchemes.localColorScheme,
 * which is why those getters need a composer.
 */
package com.eltatec.app.ui.theme;

import unnamed.ComposerImpl;
import unnamed.ColorFactory;
import unnamed.ColorScheme2;
import unnamed.ColorSchemes;
import unnamed.Composer2;

public final class TokensKt {
    /**
     * Same literal as the accent used in EltaTecThemeKt's dark scheme.
     */
    private static final long Accent = ColorFactory.color(4278236376L);
    private static final long AccentBright = ColorFactory.color(4282960612L);
    private static final long WarnYellow = ColorFactory.color(4294034447L);
    private static final long ErrRed = ColorFactory.color(4293348412L);

    public static final long getAccent() {
        return Accent;
    }

    public static final long getAccentBright() {
        return AccentBright;
    }

    /**
     * Returns the background of whichever scheme the enclosing theme provides, light or dark;
     * getCardDark likewise returns its surface.
     */
    public static final long getBgDark(Composer2 composer, int changed) {
        return ((ColorScheme2) ((ComposerImpl) composer).consume(ColorSchemes.localColorScheme)).background;
    }

    public static final long getCardDark(Composer2 composer, int changed) {
        return ((ColorScheme2) ((ComposerImpl) composer).consume(ColorSchemes.localColorScheme)).surface;
    }

    public static final long getErrRed() {
        return ErrRed;
    }

    public static final long getTextMuted(Composer2 composer, int changed) {
        return ((ColorScheme2) ((ComposerImpl) composer).consume(ColorSchemes.localColorScheme)).onSurfaceVariant;
    }

    public static final long getTextPrimary(Composer2 composer, int changed) {
        return ((ColorScheme2) ((ComposerImpl) composer).consume(ColorSchemes.localColorScheme)).onSurface;
    }

    public static final long getWarnYellow() {
        return WarnYellow;
    }
}
