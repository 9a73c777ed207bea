package unnamed;

/** Color.Companion's colours and Color's helpers, as the bits of each Color (as ColorUtils). */
public final class ColorValues {
    private ColorValues() {
    }

    public static final long WHITE = ColorUtils.WHITE;
    public static final long white = ColorUtils.WHITE;
    public static final long BLACK = ColorUtils.BLACK;
    public static final long black = ColorUtils.BLACK;
    /** Color.Unspecified. */
    public static final long unspecified = 16L;

    /** Read where Color.Companion was reached; the value is unused. */
    public static final int STABLE_FLAG = 0;

    /** color.copy(alpha = alpha). */
    public static long withAlpha(float alpha, long color) {
        return ColorUtils.withAlpha(alpha, color);
    }

    /** Color.equals-impl0(a, b). */
    public static boolean sameColor(long a, long b) {
        return a == b;
    }
}
