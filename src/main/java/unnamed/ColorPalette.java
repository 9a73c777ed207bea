package unnamed;

/** material3 ColorScheme, with the colour that R8 named s: onSurfaceVariant (as the bits of the Color). */
public final class ColorPalette {
    public final long s;

    ColorPalette(ColorScheme2 scheme) {
        this.s = scheme.onSurfaceVariant;
    }
}
