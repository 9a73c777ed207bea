package unnamed;

import androidx.compose.material3.ColorScheme;

/**
 * material3 ColorScheme under the names the files read, the bits of each colour: alertColor is
 * error, titleColor onSurface, subtitleColor onSurfaceVariant.
 */
public final class ThemeColors {
    public final long alertColor;
    public final long titleColor;
    public final long subtitleColor;
    public final long scrim;
    public final long surface;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long primary;
    public final long variant;

    ThemeColors(ColorScheme scheme) {
        ColorScheme2 colors = ColorScheme2.of(scheme);
        alertColor = colors.error;
        titleColor = colors.onSurface;
        subtitleColor = colors.onSurfaceVariant;
        scrim = colors.scrim;
        surface = colors.surface;
        onSurface = colors.onSurface;
        onSurfaceVariant = colors.onSurfaceVariant;
        primary = colors.primary;
        variant = colors.onSurfaceVariant;
    }
}
