package unnamed;

/** ui-unit TextUnitKt. */
public final class Units {
    private Units() {
    }

    /** value.sp, as the bits of the TextUnit. */
    public static long sp(int value) {
        return TextUnits.sp(value);
    }
}
