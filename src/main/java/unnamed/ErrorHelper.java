package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Adapter: the throw of an exhaustive when that matched no branch. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    /** As an instance: the alignment lambda of Arrangement.spacedBy (see SpringConfig), which R8 put in this class. */
    public ErrorHelper(int id) {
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
