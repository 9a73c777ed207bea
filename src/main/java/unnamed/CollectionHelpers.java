/*
 * Returns the list's final element; an empty list makes Kotlin's last throw
 * NoSuchElementException.
 */
package unnamed;

import java.util.List;

/** kotlin.collections' last. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static <T> T last(List<T> list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
