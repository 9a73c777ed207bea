package unnamed;

/** An R8 outline of a string concatenation. */
public final class TextConcat {
    private TextConcat() {
    }

    public static String intWithSuffix(int value, String suffix) {
        return value + suffix;
    }
}
