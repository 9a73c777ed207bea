/*
 * Forwards every argument of text to TextComposables.text in the same position. The only exception
 * is the weight, which first goes through Weights.unwrap, so callers may pass either a Weights
 * object or a FontWeight.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

/** material3 TextKt.Text for a String (see TextComposables), the weight given as Weights or FontWeight. */
public final class TextViews {
    private TextViews() {
    }

    /**
     * color, fontSize, letterSpacing and lineHeight arrive as longs. changed, changed1 and
     * defaults go through unchanged, so the caller's bits must match TextComposables.text's
     * parameter order.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            Object fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        TextComposables.text(text, modifier, color, fontSize, fontStyle, Weights.unwrap(fontWeight), fontFamily,
                letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style,
                composer, changed, changed1, defaults);
    }
}
