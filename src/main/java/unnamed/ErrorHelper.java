package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Adapter: the throw of an exhaustive when that matched no branch. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void c() {
        throw new NoWhenBranchMatchedException();
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    /** BouncyCastle's name parsing failure. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
