package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight.Companion's weights as static fields. */
public final class ColorTokens {
    public static final FontWeight Bold = FontWeight.Companion.getBold();

    /** The selected entry's weight and the others' (the values hold the real weight). */
    public static final ColorTokens emphasized = new ColorTokens(FontWeight.Companion.getSemiBold());
    public static final ColorTokens regular = new ColorTokens(FontWeight.Companion.getNormal());

    final FontWeight real;

    private ColorTokens() {
        real = null;
    }

    private ColorTokens(FontWeight real) {
        this.real = real;
    }
}
