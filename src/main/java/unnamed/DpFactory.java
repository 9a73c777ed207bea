package unnamed;

/** Dp values (as plain floats) and corner shapes. */
public final class DpFactory {
    private DpFactory() {
    }

    /** value.dp. */
    public static float dp(float value) {
        return value;
    }

    /** RoundedCornerShape(radius.dp). */
    public static Shape roundedCorners(float radius) {
        return CornerShapes.roundedCornerShape(radius);
    }
}
