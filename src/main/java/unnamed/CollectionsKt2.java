package unnamed;

import java.util.List;

/** kotlin.collections' take and drop. */
public final class CollectionsKt2 {
    private CollectionsKt2() {
    }

    public static <T> List<T> take(Iterable<T> items, int n) {
        return kotlin.collections.CollectionsKt.take(items, n);
    }

    public static <T> List<T> drop(Iterable<T> items, int n) {
        return kotlin.collections.CollectionsKt.drop(items, n);
    }
}
