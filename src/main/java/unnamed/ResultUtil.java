/*
 * Pulls the Throwable out of a failed result held in either failure type, and returns null for
 * anything else.
 */
package unnamed;

import kotlin.Result;

/** Adapter: kotlin.Result.exceptionOrNull over a boxed result value. */
public final class ResultUtil {
    private ResultUtil() {
    }

    /**
     * The local Failure type is checked first, then kotlin's Result.Failure. Any other value, null
     * included, yields null.
     */
    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof Failure) {
            return ((Failure) result).exception;
        }
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
