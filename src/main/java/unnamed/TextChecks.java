/*
 * Delegates to StringUtil.isBlank, so both classes share one whitespace rule.
 */
package unnamed;

/** kotlin.text.StringsKt.isBlank. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringUtil.isBlank(text);
    }
}
