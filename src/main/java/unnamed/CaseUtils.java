/*
 * Upper-cases a string by passing it straight to BouncyCastle's Strings.
 */
package unnamed;

import org.bouncycastle.util.Strings;

/** Adapter: BouncyCastle's Strings. */
public final class CaseUtils {
    private CaseUtils() {
    }

    public static String toUpperCase(String value) {
        return Strings.toUpperCase(value);
    }
}
