package unnamed;

/** kotlin.text.StringsKt.equals(a, b, ignoreCase = true) under another name (as TextMatch). */
public final class StringPredicates {
    private StringPredicates() {
    }

    public static boolean matches(String key, String name) {
        return TextMatch.matches(key, name);
    }
}
