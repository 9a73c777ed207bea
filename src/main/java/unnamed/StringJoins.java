package unnamed;

/** String concatenations that R8 outlined. */
public final class StringJoins {
    private StringJoins() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
