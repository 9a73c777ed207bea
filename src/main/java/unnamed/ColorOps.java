/*
 * Returns color with its alpha replaced, passing both arguments in order to ColorUtils.withAlpha.
 */
package unnamed;

/** Color.copy(alpha) (see ColorUtils). */
public final class ColorOps {
    private ColorOps() {
    }

    public static long withAlpha(float alpha, long color) {
        return ColorUtils.withAlpha(alpha, color);
    }
}
