package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** ui-text FontFamily under R8's name, holding the real family. */
public final class s11 {
    final FontFamily real;

    s11(FontFamily real) {
        this.real = real;
    }
}
