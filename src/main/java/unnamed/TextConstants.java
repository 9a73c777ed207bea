package unnamed;

/** ui-unit TextUnitKt: sp under its R8 letter (see TextUnits). */
public final class TextConstants {
    private TextConstants() {
    }

    public static long B(int value) {
        return TextUnits.sp(value);
    }
}
