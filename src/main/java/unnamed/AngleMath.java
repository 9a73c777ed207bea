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
}
