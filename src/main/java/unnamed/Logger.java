/*
 * Joins a prefix and a message into one warning log under the given tag. Also creates Paint
 * objects with anti-aliasing switched on or off as asked.
 */
package unnamed;

import android.graphics.Paint;
import android.util.Log;

/** The app's outlines over android.util.Log and android.graphics.Paint. */
public final class Logger {
    private Logger() {
    }

    public static void log(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }

    public static Paint createPaint(boolean antiAlias) {
        Paint paint = new Paint();
        paint.setAntiAlias(antiAlias);
        return paint;
    }
}
