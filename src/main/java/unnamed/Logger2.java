package unnamed;

import android.util.Log;

/** Adapter: the app's logging outlines over android.util.Log. */
public final class Logger2 {
    private Logger2() {
    }

    public static void logMessage(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }

    public static void log(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }

    public static void logFailure(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }
}
