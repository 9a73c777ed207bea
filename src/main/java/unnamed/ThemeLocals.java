package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

/** material3 ColorSchemeKt: colors is LocalColorScheme, read as ThemeColors made from the scheme in scope. */
public final class ThemeLocals {
    private static final CompositionLocal<ThemeColors> COLORS = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new ThemeColors(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));

    public static final c33 colors = () -> COLORS;

    private ThemeLocals() {
    }
}
