package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight.Companion's weights as static fields. */
public final class ColorTokens {
    public static final FontWeight Bold = FontWeight.Companion.getBold();

    private ColorTokens() {
    }
}
