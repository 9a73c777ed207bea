package unnamed;

/** ui-text FontFamily.Companion's families as static fields. */
public final class FontFamilies {
    public static final androidx.compose.ui.text.font.FontFamily monospace = androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();

    private FontFamilies() {
    }
}
