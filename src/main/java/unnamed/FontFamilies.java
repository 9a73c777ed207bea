package unnamed;

/** ui-text FontFamily.Companion's families as static fields. */
public final class FontFamilies {
    public static final androidx.compose.ui.text.font.FontFamily monospace = androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();

    /** The direction panel's city names. */
    public static final androidx.compose.ui.text.font.FontFamily PRIMARY = androidx.compose.ui.text.font.FontFamily.Companion.getSansSerif();

    private FontFamilies() {
    }
}
