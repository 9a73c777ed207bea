package unnamed;

/** ui-unit TextUnitKt. */
public final class TextUnits {
    private TextUnits() {
    }

    /** value.sp, as the bits of the TextUnit. */
    public static long sp(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }
}
