package unnamed;

import com.eltatec.app.data.AppSettings;

/** Outline: Spacer(height(dp)), then the label for the key (see InlineHelpers). */
public final class LabelSupport {
    private LabelSupport() {
    }

    public static String spacedLabel(androidx.compose.ui.Modifier modifier, float height,
            androidx.compose.runtime.Composer composer, AppSettings settings, String key) {
        return InlineHelpers.spacedLabel(modifier, height, composer, settings, key);
    }
}
