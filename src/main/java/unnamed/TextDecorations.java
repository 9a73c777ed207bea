package unnamed;

/** ui-text TextDecoration.Companion's values as static fields. */
public final class TextDecorations {
    public static final androidx.compose.ui.text.style.TextDecoration underline = androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline();

    private TextDecorations() {
    }
}
