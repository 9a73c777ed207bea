package unnamed;

/** kotlin.text.StringsKt.equals(a, b, ignoreCase = true) under another name. */
public final class TextMatch {
    private TextMatch() {
    }

    public static boolean matches(String key, String name) {
        return kotlin.text.StringsKt.equals(key, name, true);
    }
}
