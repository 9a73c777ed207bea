/*
 * Clamps a float or int into [min, max] with Kotlin's coerceIn, so clamp(5f, 0f, 3f) gives 3f, and
 * a min above max throws IllegalArgumentException.
 */
package unnamed;

/** kotlin.ranges' coerceIn. */
public final class RangeMath {
    private RangeMath() {
    }

    public static float clamp(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
