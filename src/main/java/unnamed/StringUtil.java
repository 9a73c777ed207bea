/*
 * Passes Java callers through to Kotlin's text functions with fixed defaults filled in. The
 * short-named z0, K0 and S0 forward to the named methods, so a change to a named method also
 * changes its alias.
 */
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

    /** StringsKt.split(text, delimiters): no ignoring of case, no limit. */
    public static java.util.List<String> split(CharSequence text, char[] delimiters) {
        // A limit of 0 means no limit, so every delimiter occurrence splits the text, and empty
        // pieces between adjacent delimiters are kept.
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    // isBlank, split and trim under their R8 letters.
    public static boolean z0(CharSequence text) {
        return isBlank(text);
    }

    public static java.util.List<String> K0(CharSequence text, char[] delimiters) {
        return split(text, delimiters);
    }

    public static CharSequence S0(CharSequence text) {
        return trim(text);
    }

    /** StringsKt.takeLast, its arguments swapped. */
    public static String takeLast(int n, String text) {
        // Returns the whole string when n exceeds its length, and a negative n throws
        // IllegalArgumentException.
        return kotlin.text.StringsKt.takeLast(text, n);
    }
}
