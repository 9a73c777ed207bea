package unnamed;

/** R8 outlines of the app: spacedLabel is a Spacer of height dp, then the label of key. */
public final class SharedOutlines {
    private SharedOutlines() {
    }

    public static String spacedLabel(androidx.compose.ui.Modifier modifier, float dp, androidx.compose.runtime.Composer composer,
            com.eltatec.app.data.AppSettings settings, String key) {
        return oo2.m(modifier, dp, composer, settings, key);
    }
}
