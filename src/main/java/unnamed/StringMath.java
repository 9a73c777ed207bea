package unnamed;

import com.eltatec.app.data.AppSettings;

/** Outlines that R8 made of repeated steps with strings. */
public final class StringMath {
    private StringMath() {
    }

    public static String joinInt(int value, String suffix) {
        return value + suffix;
    }

    /** A Spacer of height dp, then the label of key. */
    public static String spacerThenLabel(androidx.compose.ui.Modifier modifier, float dp,
            androidx.compose.runtime.Composer composer, AppSettings settings, String key) {
        Spacers.spacer(composer, ModifierExtensions.height(modifier, dp));
        return settings.label(key);
    }
}
