package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** FontFamily.Companion's families under R8's names: b Default, c SansSerif. */
public final class p53 {
    public static final s11 b = new s11(FontFamily.Companion.getDefault());
    public static final s11 c = new s11(FontFamily.Companion.getSansSerif());

    private p53() {
    }
}
