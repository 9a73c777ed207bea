/*
 * Builds a Kotlin List from the given varargs by delegating to CollectionsKt.listOf.
 */
package unnamed;

import java.util.List;

/** kotlin.collections' listOf(vararg). */
public final class ListHelpers {
    private ListHelpers() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
