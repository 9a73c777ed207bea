package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import java.lang.invoke.MethodHandle;

/** material3 ColorSchemeKt, with colours as the bits of each Color. */
public final class ColorSchemes {
    private static final MethodHandle LIGHT = LibraryCalls.find(ColorSchemeKt.class, "lightColorScheme-C-Xl9yA$default");

    /** LocalColorScheme, read as a ColorScheme2 made from the scheme in scope. */
    public static final ProvidableCompositionLocal<ColorScheme2> localColorScheme = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> ColorScheme2.of(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));

    private ColorSchemes() {
    }

    /**
     * lightColorScheme with these ten colours in their slots; mask marks the other slots of the
     * first 32 as defaulted, and the last four are defaulted too.
     */
    public static ColorScheme2 lightColorScheme(long primary, long onPrimary, long secondary, long onSecondary, long tertiary,
            long background, long onBackground, long surface, long onSurface, long error, int mask) {
        long[] colors = new long[36];
        colors[0] = primary;
        colors[1] = onPrimary;
        colors[5] = secondary;
        colors[6] = onSecondary;
        colors[9] = tertiary;
        colors[13] = background;
        colors[14] = onBackground;
        colors[15] = surface;
        colors[16] = onSurface;
        colors[22] = error;
        Object[] args = new Object[39];
        for (int i = 0; i < 36; i++) {
            args[i] = colors[i];
        }
        args[36] = mask;
        args[37] = 0xF;
        try {
            return ColorScheme2.of((ColorScheme) LIGHT.invokeWithArguments(args));
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
