/*
 * fail always throws IllegalArgumentException carrying the given message and never returns.
 */
package unnamed;

/** foundation-layout's requirePrecondition failure. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
