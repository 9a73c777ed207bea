package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.eltatec.app.data.AppSettings;

/** R8 outline: a Spacer of height dp, then the label of key. */
public final class oo2 {
    private oo2() {
    }

    public static String m(Modifier modifier, float dp, Composer c, AppSettings settings, String key) {
        fs0.e(c, DpModifiers.height(modifier, dp));
        return settings.label(key);
    }

    /** String concatenation that R8 outlined. */
    public static String l(int value, String suffix) {
        return value + suffix;
    }
}
