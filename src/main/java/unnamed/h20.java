package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** material3 ColorSchemeKt: a is LocalColorScheme, read as an f20 made from the scheme in scope. */
public final class h20 {
    public static final ProvidableCompositionLocal<f20> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new f20(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));

    private h20() {
    }
}
