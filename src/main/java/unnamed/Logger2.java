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

    /** An anti-aliased Paint. */
    public static android.graphics.Paint newPaint(boolean antiAlias) {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setAntiAlias(antiAlias);
        return paint;
    }

    /** An anti-aliased Paint (as newPaint). */
    public static android.graphics.Paint createPaint(boolean antiAlias) {
        return newPaint(antiAlias);
    }
}
