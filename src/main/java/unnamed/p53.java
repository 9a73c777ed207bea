package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** FontFamily.Companion's families under R8's names: b Default. */
public final class p53 {
    public static final s11 b = new s11(FontFamily.Companion.getDefault());

    private p53() {
    }
}
