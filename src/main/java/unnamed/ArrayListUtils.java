package unnamed;

import java.util.List;

/** kotlin.collections.CollectionsKt under another name. */
public final class ArrayListUtils {
    private ArrayListUtils() {
    }

    public static <T> List<T> listOf(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static <T> List<T> toList(Iterable<T> elements) {
        return kotlin.collections.CollectionsKt.toList(elements);
    }

    /** The cache of an inlined material icon (built by its first user). */
    public static ImageVector block;

    public static <T> java.util.ArrayList<T> arrayListOf(T[] elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    /** CollectionsKt.throwIndexOverflow: an index past Int.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
