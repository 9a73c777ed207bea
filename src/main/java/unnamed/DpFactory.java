package unnamed;

/** Dp values (as plain floats) and corner shapes. */
public final class DpFactory {
    private DpFactory() {
    }

    /** value.dp. */
    public static float dp(float value) {
        return value;
    }
}
