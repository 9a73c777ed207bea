package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** LocalTypography, read as a TypographySet made from the Typography in scope. */
public final class LocalTypographyHolder {
    public static final ProvidableCompositionLocal<TypographySet> localTypography = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new TypographySet(scope.getCurrentValue(TypographyKt.getLocalTypography())));

    private LocalTypographyHolder() {
    }
}
