package unnamed;

/** kotlin.text.StringsKt under another name. */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static String removeSuffix(String text, String suffix) {
        return kotlin.text.StringsKt.removeSuffix(text, suffix);
    }

    /** StringsKt.takeLast, its arguments swapped. */
    public static String takeLast(int n, String text) {
        return kotlin.text.StringsKt.takeLast(text, n);
    }
}
