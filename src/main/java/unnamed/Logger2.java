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

    /** The accent tint, read in its own replace group (an outlined branch of a composable). */
    public static long colorInGroup(androidx.compose.runtime.Composer composer, int key, boolean unused) {
        composer.startReplaceGroup(key);
        long color = com.eltatec.app.ui.theme.TokensKt.getAccent();
        composer.endReplaceGroup();
        return color;
    }

    /** The muted text colour, read in its own replace group. */
    public static long mutedColorInGroup(androidx.compose.runtime.Composer composer, int key, Composer2 tokens, int changed, boolean unused) {
        composer.startReplaceGroup(key);
        long color = com.eltatec.app.ui.theme.TokensKt.getTextMuted(tokens, changed);
        composer.endReplaceGroup();
        return color;
    }

    /** The primary text colour, read in its own replace group. */
    public static long textColorInGroup(androidx.compose.runtime.Composer composer, int key, Composer2 tokens, int changed, boolean unused) {
        composer.startReplaceGroup(key);
        long color = com.eltatec.app.ui.theme.TokensKt.getTextPrimary(tokens, changed);
        composer.endReplaceGroup();
        return color;
    }

    /** String concatenation that R8 outlined. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Spacer(width(dp)), then the weight modifier of the next child (R8 outlined both). */
    public static LayoutWeightElement spacerAndWeight(androidx.compose.ui.Modifier modifier, float width,
            androidx.compose.runtime.Composer composer, float weight, boolean fill) {
        CommonHelpers.spacer(composer, ModifierExtensions.width(modifier, width));
        return new LayoutWeightElement(weight, fill);
    }
}
