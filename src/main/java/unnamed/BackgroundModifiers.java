package unnamed;

/** Adapter: kotlin.math.MathKt (and, for other callers, Compose's background modifier). */
public final class BackgroundModifiers {
    private BackgroundModifiers() {
    }

    public static int round(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
