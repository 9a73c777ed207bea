/*
 * Replaces each occurrence of oldValue with newValue, and text comes back with the same content
 * when no occurrence is found.
 */
package unnamed;

/** kotlin.text.StringsKt.replace(old, new), case-sensitive. */
public final class TextReplacer {
    private TextReplacer() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
