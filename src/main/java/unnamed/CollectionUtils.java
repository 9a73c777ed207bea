package unnamed;

import java.util.Collection;

/** kotlin.collections' collectionSizeOrDefault(10): the capacity of a list mapped from an Iterable. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }

    public static int N(Iterable<?> iterable) {
        return sizeOrDefault(iterable);
    }
}
