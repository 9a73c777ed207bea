package unnamed;

/**
 * R8 outlines of the app: spacedLabel is a Spacer of height dp, then the label of key; finishPath
 * draws lines to (x1, y1) and (x2, y2), then closes the path.
 */
public final class SharedOutlines {
    private SharedOutlines() {
    }

    public static String spacedLabel(androidx.compose.ui.Modifier modifier, float dp, androidx.compose.runtime.Composer composer,
            com.eltatec.app.data.AppSettings settings, String key) {
        return oo2.m(modifier, dp, composer, settings, key);
    }

    public static void finishPath(nz0 path, float x1, float y1, float x2, float y2) {
        path.h(x1, y1).h(x2, y2).b();
    }
}
