/*
 * Returns the first n elements through Kotlin's take; a negative n throws
 * IllegalArgumentException.
 */
package unnamed;

/** kotlin CollectionsKt.take. */
public final class ListOps {
    private ListOps() {
    }

    public static java.util.List take(Iterable items, int n) {
        return kotlin.collections.CollectionsKt.take(items, n);
    }
}
