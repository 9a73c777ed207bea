package unnamed;

/** kotlin.text's repeat, its arguments swapped. */
public final class Strings {
    private Strings() {
    }

    public static String repeat(int n, String s) {
        return kotlin.text.StringsKt.repeat(s, n);
    }
}
