/*
 * Exposes two of the library's font weights as static constants, read once when the class is first
 * loaded.
 */
package unnamed;

/** FontWeight.Companion's weights as static fields. */
public final class FontWeight {
    public static final androidx.compose.ui.text.font.FontWeight bold = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
    public static final androidx.compose.ui.text.font.FontWeight medium = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private FontWeight() {
    }
}
