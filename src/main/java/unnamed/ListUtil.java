/*
 * Same as ListHelpers.listOf, but takes an explicit array instead of varargs.
 */
package unnamed;

import java.util.List;

/** kotlin.collections' listOf(vararg). */
public final class ListUtil {
    private ListUtil() {
    }

    public static <T> List<T> listOf(T[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
