package unnamed;

import android.util.Log;

/** Adapter: the app's keyed failure-log outline over android.util.Log. */
public final class FailureLog {
    private FailureLog() {
    }

    public static void logKeyed(String prefix, String key, String middle, String message, String tag) {
        Log.w(tag, prefix + key + middle + message);
    }
}
