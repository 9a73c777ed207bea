package unnamed;

import android.util.Log;

/** R8 outlines shared by several app files. */
public final class AngleMath {
    private AngleMath() {
    }

    /** Log.w(tag, a + b + c + d). */
    public static void logConcat(String a, String b, String c, String d, String tag) {
        Log.w(tag, a + b + c + d);
    }

    /** A gauge's angle in degrees for value on a scale of max: start + value / max * sweep. */
    public static float map(float value, float max, float sweep, float start) {
        return start + value / max * sweep;
    }

    /** The angle of a tick, as map. */
    public static float tickAngle(float tick, float max, float sweep, float start) {
        return map(tick, max, sweep, start);
    }

    /** value + unit. */
    public static String formatWithUnit(int value, String unit) {
        return value + unit;
    }

    /** Spacer(height(dp)), then settings.label(key): the energy card's field labels. */
    public static String spacerThenLabel(androidx.compose.ui.Modifier modifier, float dp, androidx.compose.runtime.Composer composer,
            com.eltatec.app.data.AppSettings settings, String key) {
        CommonHelpers.spacer(composer, DpModifiers.height(modifier, dp));
        return settings.label(key);
    }

    /** Spacer(Modifier.height(height)), then settings.label(key). */
    public static String labelText(androidx.compose.ui.Modifier modifier, float height, androidx.compose.runtime.Composer composer,
            com.eltatec.app.data.AppSettings settings, String key) {
        CommonHelpers.spacer(composer, SizeModifiers.height(modifier, height));
        return settings.label(key);
    }
}
