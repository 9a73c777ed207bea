/*
 * Draws material3 text through a method handle resolved once at class load. All three entry points
 * end in text, which unwraps the modifier, weight, alignment and composer before the reflective
 * call. The method b first unwraps a style that may be wrapped, while Text passes a plain
 * TextStyle straight through.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import java.lang.invoke.MethodHandle;

/** material3 TextKt.Text for a String. */
public final class TextComposables {
    /**
     * The handle is looked up by the library's JVM name, which carries a suffix because some
     * parameters, such as colours and text units, are inline value classes.
     */
    private static final MethodHandle TEXT = LibraryCalls.find(TextKt.class, "Text-Nvy7gAk");

    private TextComposables() {
    }

    /**
     * Text without autoSize and onTextLayout (left at their defaults). The weight may be a ColorTokens
     * or Weights and the alignment a u63, which hold the library's own.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            Object fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Colour, font size, letter spacing and line height travel as packed longs, in the
        // library's order. For the weight, a ColorTokens gives its held value and anything else
        // goes through Weights.unwrap. For the alignment, a u63 gives its real field and any other
        // value is passed as it is.
        LibraryCalls.call(TEXT, text, Modifier2.unwrap(modifier), color, null, fontSize, fontStyle,
                fontWeight instanceof ColorTokens ? ((ColorTokens) fontWeight).real : Weights.unwrap(fontWeight), fontFamily,
                letterSpacing, textDecoration, textAlign instanceof u63 ? ((u63) textAlign).real : textAlign, lineHeight, overflow, softWrap, maxLines, minLines, null, style,
                ComposerImpl.real(composer), changed, changed1, defaults);
    }

    /** text, with a style that may be a TextStyleSpec. */
    public static void b(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object style, Composer composer, int changed, int changed1, int defaults) {
        // This call differs from text only in the style: TextStyleSpec.unwrap turns it into a
        // library TextStyle first.
        text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, TextStyleSpec.unwrap(style), composer, changed, changed1,
                defaults);
    }

    public static void Text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Takes the same path as text, for callers that already hold a typed weight, alignment and
        // style.
        text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
