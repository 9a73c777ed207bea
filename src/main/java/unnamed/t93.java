/*
 * Shows a String through TextComposables.text after turning the app's types into the library's.
 * Font style, weight, family and alignment are unwrapped, and each one that is absent becomes
 * null.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

/** material3 Text for a String (see TextComposables), with R8's weight and alignment wrappers. */
public final class t93 {
    private t93() {
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, Object fontStyle, az0 fontWeight,
            Object fontFamily, long letterSpacing, TextDecoration textDecoration, u63 textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1,
            int defaults) {
        // fontStyle and fontFamily are checked by type, so any object of another type, not only
        // null, becomes null; fontWeight and textAlign are only null-checked before their real
        // value is read.
        TextComposables.text(text, modifier, color, fontSize,
                fontStyle instanceof yy0 ? (androidx.compose.ui.text.font.FontStyle) ((yy0) fontStyle).real() : null, fontWeight == null ? null : fontWeight.real,
                fontFamily instanceof s11 ? ((s11) fontFamily).real : null,
                letterSpacing, textDecoration, textAlign == null ? null : (TextAlign) textAlign.real, lineHeight, overflow,
                softWrap, maxLines, minLines, null, composer, changed, changed1, defaults);
    }
}
