package unnamed;

/** material3 LocalColorScheme, read as ThemeColors (see ThemeLocals). */
public final class ColorSchemeLocals {
    public static final CompositionLocalKey current = () -> ThemeLocals.colors.local();

    private ColorSchemeLocals() {
    }
}
