/*
 * Returns true when text is empty or holds only whitespace, by Kotlin's isBlank rule.
 */
package unnamed;

/** kotlin.text.StringsKt under another name. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
