package unnamed;

/** R8-merged: the back arrow icon getter and kotlinx.coroutines withContext. */
public final class ze3 {
    private ze3() {
    }

    /**
     * Icons.AutoMirrored.Filled.ArrowBack. Generic, so that Kotlin (where da1 names the library's
     * ImageVector) links it as returning Object; the value is a da1 for Java callers.
     */
    @SuppressWarnings("unchecked")
    public static <T> T s() {
        return (T) da1.of(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(
                androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE));
    }

    /** withContext(context, block): the block gets the scope and continuation under the app's names. */
    public static Object V(kotlin.coroutines.CoroutineContext context, i01 block, f90 continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context,
                (scope, c) -> block.invoke(ra0.of(scope), f90.of(c)),
                continuation);
    }

    /** The same back arrow, under the name the vehicle screens' bodies call. */
    public static da1 backArrow() {
        return s();
    }
}
