/*
 * Parses text as a Float, giving null instead of throwing when it is not a valid number.
 */
package unnamed;

/** kotlin.text's String.toFloatOrNull. */
public final class NumberParser {
    private NumberParser() {
    }

    public static Float toFloatOrNull(String text) {
        return kotlin.text.StringsKt.toFloatOrNull(text);
    }
}
