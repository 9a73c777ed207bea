/*
 * Forwards five list helpers to kotlin.collections unchanged. take and takeLast keep at most n
 * items from the front or the back, toList and toMutableList build lists from the items, and
 * sortedWith orders them by the comparator.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/** kotlin.collections.CollectionsKt under R8's names: n0 takeLast, q0 toList, s0 toMutableList. */
public final class u10 {
    private u10() {
    }

    public static <T> List<T> n0(List<? extends T> items, int n) {
        // A negative n throws IllegalArgumentException; with n = 3 on a list of 5 items, the last
        // 3 are returned, and an n at or above the size returns all items.
        return kotlin.collections.CollectionsKt.takeLast(items, n);
    }

    public static <T> List<T> q0(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    public static <T> List<T> s0(Collection<? extends T> items) {
        return kotlin.collections.CollectionsKt.toMutableList(items);
    }

    /** CollectionsKt.take. */
    public static <T> List<T> m0(Iterable<? extends T> items, int n) {
        return kotlin.collections.CollectionsKt.take(items, n);
    }

    /** CollectionsKt.sortedWith. */
    public static <T> List<T> l0(Iterable<? extends T> items, java.util.Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }
}
