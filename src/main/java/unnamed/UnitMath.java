package unnamed;

/** R8-merged statics of kotlin.ranges and ui-unit TextUnitKt. */
public final class UnitMath {
    private UnitMath() {
    }

    /** value.coerceIn(min, max). */
    public static float coerceIn(float value, float min, float max) {
        return MathUtils.clampFloat(value, min, max);
    }

    /** value.sp, as the bits of the TextUnit. */
    public static long sp(int value) {
        return MathUtils.getSp(value);
    }
}
