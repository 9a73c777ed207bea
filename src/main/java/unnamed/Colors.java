/*
 * Holds the packed 64-bit values of opaque black and white, and a static way to change a packed
 * colour's alpha by handing it to ColorUtils.
 */
package unnamed;

/** Color.Companion's colours, as their bits. */
public final class Colors {
    public static final long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
    public static final long white = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);

    private Colors() {
    }

    /** Color.copy(alpha). */
    public static long withAlpha(float alpha, long color) {
        return ColorUtils.withAlpha(alpha, color);
    }
}
