/*
 * Throws an IllegalArgumentException whose message is the given text followed by the cause's
 * string form, and keeps the IOException as its cause.
 */
package unnamed;

import java.io.IOException;

/** Outline of BouncyCastle Extension.getParsedValue's failure. */
public final class CauseHelper {
    private CauseHelper() {
    }

    public static void failWithCause(IOException cause, String message) {
        throw new IllegalArgumentException(message + cause, cause);
    }
}
