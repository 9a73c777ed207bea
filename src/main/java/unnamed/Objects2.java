/*
 * Static helpers that turn a coroutine context into a scope, compare two values with nulls
 * allowed, and fetch two filled material icons wrapped as ImageVector. No state is shared, and
 * each call stands alone.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

/** Adapter: kotlin.jvm.internal.Intrinsics / kotlinx.coroutines.CoroutineScope(...). */
public final class Objects2 {
    private Objects2() {
    }

    /** CoroutineScope(context): a Job is added when the context has none. */
    public static CoroutineScope2 wrapScope(CoroutineContext context) {
        // The scope's context is read once here, so the returned scope gives that same context,
        // and the same Job, on every call.
        CoroutineContext scoped = CoroutineScopeKt.CoroutineScope(context).getCoroutineContext();
        return () -> scoped;
    }

    public static boolean equal(Object first, Object second) {
        // Two nulls count as equal and one null as unequal; otherwise first.equals(second)
        // decides.
        return java.util.Objects.equals(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    /** Thunderstorm (a material icon getter that R8 moved here). */
    public static ImageVector weatherIcon() {
        return ImageVector.of(androidx.compose.material.icons.filled.ThunderstormKt.getThunderstorm(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    public static ImageVector deleteIcon() {
        return ImageVector.of(androidx.compose.material.icons.filled.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
