/*
 * Returns the element at index, or null when the index is negative or past the end.
 */
package unnamed;

import java.util.List;

/** kotlin.collections.CollectionsKt.getOrNull. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> T getOrNull(List<? extends T> list, int index) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }
}
