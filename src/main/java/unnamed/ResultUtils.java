package unnamed;

/** Adapter: kotlin.Result.exceptionOrNull (alias of ResultUtil). */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return ResultUtil.exceptionOrNull(result);
    }
}
