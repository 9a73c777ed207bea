package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight.Companion's weights as static fields (the upper-case ones hold theirs, see TextComposables). */
public final class ColorTokens {
    public static final FontWeight Bold = FontWeight.Companion.getBold();
    public static final ColorTokens BOLD = new ColorTokens(Bold);
    public static final ColorTokens EXTRA_BOLD = new ColorTokens(FontWeight.Companion.getExtraBold());
    public static final ColorTokens emphasisWeight = BOLD;
    public static final ColorTokens titleWeight = BOLD;

    /** The selected entry's weight and the others' (the values hold the real weight). */
    public static final ColorTokens emphasized = new ColorTokens(FontWeight.Companion.getSemiBold());
    public static final ColorTokens regular = new ColorTokens(FontWeight.Companion.getNormal());
    public static final ColorTokens bold = new ColorTokens(FontWeight.Companion.getBold());
    public static final ColorTokens medium = new ColorTokens(FontWeight.Companion.getMedium());

    // Under their R8 letters (LaneGantryPanelKt; the same letters as az0).
    public static final FontWeight g = FontWeight.Companion.getNormal();
    public static final FontWeight i = FontWeight.Companion.getSemiBold();
    public static final FontWeight j = FontWeight.Companion.getBold();
    final FontWeight real;

    private ColorTokens() {
        real = null;
    }

    private ColorTokens(FontWeight real) {
        this.real = real;
    }

    public static final ColorTokens outline = new ColorTokens(FontWeight.Companion.getSemiBold());
    /** The energy card's buttons' labels. */
    public static final ColorTokens labelWeight = new ColorTokens(FontWeight.Companion.getMedium());
    public static final ColorTokens semiBold = emphasized;
}
