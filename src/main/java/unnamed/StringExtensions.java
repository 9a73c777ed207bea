/*
 * Replaces every occurrence of oldValue in text with newValue, matching case exactly.
 */
package unnamed;

/** kotlin.text.StringsKt.replace. */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static String k0(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
