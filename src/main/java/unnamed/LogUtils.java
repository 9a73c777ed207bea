/*
 * Writes warning-level log lines under the given tag and joins the message parts by plain
 * concatenation with no separators.
 */
package unnamed;

import android.util.Log;

/** Adapter: the app's logging outlines over android.util.Log. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void logFailure(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }

    public static void log(String a, String b, String c, String d, String tag) {
        Log.w(tag, a + b + c + d);
    }
}
