/*
 * A prefix test that can ignore case, in which an empty prefix matches any string.
 */
package unnamed;

/** kotlin.text.StringsKt.startsWith. */
public final class StringExt {
    private StringExt() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
