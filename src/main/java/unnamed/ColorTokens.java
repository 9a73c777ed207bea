package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight.Companion's weights as static fields (the upper-case ones hold theirs, see TextComposables). */
public final class ColorTokens {
    public static final FontWeight Bold = FontWeight.Companion.getBold();
    public static final ColorTokens BOLD = new ColorTokens(Bold);
    public static final ColorTokens EXTRA_BOLD = new ColorTokens(FontWeight.Companion.getExtraBold());

    final FontWeight real;

    private ColorTokens(FontWeight real) {
        this.real = real;
    }

}
