package unnamed;

/** ui-geometry Size.minDimension of a packed size (width's float bits high, height's low). */
public final class SizeMath {
    private SizeMath() {
    }

    public static float minDimension(long size) {
        return Math.min(Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size));
    }
}
