package unnamed;

/** LocalTypography, read as a TypeScale made from the Typography in scope. */
public final class TypeScaleLocals {
    public static final androidx.compose.runtime.ProvidableCompositionLocal<TypeScale> a = androidx.compose.runtime.CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new TypeScale(scope.getCurrentValue(androidx.compose.material3.TypographyKt.getLocalTypography())));

    private TypeScaleLocals() {
    }
}
