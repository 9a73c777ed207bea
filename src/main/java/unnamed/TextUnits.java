package unnamed;

/** ui-unit TextUnitKt. */
public final class TextUnits {
    private TextUnits() {
    }

    /** value.sp, as the bits of the TextUnit. */
    public static long sp(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    private static final java.lang.invoke.MethodHandle UNBOX = LibraryCalls.find(androidx.compose.ui.unit.TextUnit.class, "unbox-impl");

    /** A TextUnit's bits, for the composables that take them as a long (Kotlin keeps them internal). */
    public static long bits(Object textUnit) {
        return (Long) LibraryCalls.get(UNBOX, textUnit);
    }
}
