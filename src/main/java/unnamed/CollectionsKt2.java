/*
 * Forwards list operations to kotlin.collections; m0 routes through take and the others call the
 * library directly.
 */
package unnamed;

import java.util.List;

/** kotlin.collections' take and drop. */
public final class CollectionsKt2 {
    private CollectionsKt2() {
    }

    /** sortedWith, take and toSet under their R8 letters. */
    public static <T> List<T> l0(Iterable<T> items, java.util.Comparator<? super T> comparator) {
        // sortedWith is stable and returns a new list, leaving items in their order.
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> m0(Iterable<T> items, int n) {
        return take(items, n);
    }

    public static <T> java.util.Set<T> t0(Iterable<T> items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    public static <T> List<T> take(Iterable<T> items, int n) {
        // Returns at most n items, e.g. n 2 over [a, b, c] gives [a, b]; a negative n throws
        // IllegalArgumentException.
        return kotlin.collections.CollectionsKt.take(items, n);
    }

    public static <T> List<T> drop(Iterable<T> items, int n) {
        // Skips the first n, e.g. n 2 over [a, b, c] gives [c]; an n at or past the size gives an
        // empty list.
        return kotlin.collections.CollectionsKt.drop(items, n);
    }

    public static <T> T first(java.util.List<T> items) {
        // first and last throw NoSuchElementException on an empty list.
        return kotlin.collections.CollectionsKt.first(items);
    }

    public static <T> T last(java.util.List<T> items) {
        return kotlin.collections.CollectionsKt.last(items);
    }

    public static <T> T getOrNull(List<? extends T> items, int index) {
        // An index below 0 or at or past the size yields null instead of throwing.
        return kotlin.collections.CollectionsKt.getOrNull(items, index);
    }
}
