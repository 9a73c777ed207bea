package unnamed;

/** LocalColorScheme, read as a ColorPalette made from the scheme in scope. */
public final class ColorPaletteLocals {
    public static final androidx.compose.runtime.ProvidableCompositionLocal<ColorPalette> a = androidx.compose.runtime.CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new ColorPalette(scope.getCurrentValue(ColorSchemes.localColorScheme)));

    private ColorPaletteLocals() {
    }
}
