/*
 * Static forwards to Kotlin's string helpers for blank checks, trimming and taking a prefix.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under R8's name (see StringChecks). */
public final class n33 {
    private n33() {
    }

    public static boolean z0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence S0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String U0(String text, char... chars) {
        return StringsKt.trimStart(text, chars);
    }

    /**
     * The count comes first; take throws IllegalArgumentException for a negative n and returns the
     * whole string when n exceeds its length.
     */
    public static String Q0(int n, String text) {
        return StringsKt.take(text, n);
    }
}
