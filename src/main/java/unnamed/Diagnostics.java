package unnamed;

import android.util.Log;

/** Adapter: the app's prefixed warning-log outline over android.util.Log. */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void withPrefix(String value, String prefix) {
        Log.w("EltaTec", prefix + value);
    }
}
