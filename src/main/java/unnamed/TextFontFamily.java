package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** FontFamily.Companion's families under their R8 letters: b, the second declared, SansSerif. */
public final class TextFontFamily {
    public static final FontFamily b = FontFamily.Companion.getSansSerif();

    private TextFontFamily() {
    }
}
