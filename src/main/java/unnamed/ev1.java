package unnamed;

import java.util.List;

/** R8-merged kotlin CollectionsKt: C is listOf(vararg); j caches the icon Filled.Clear that the app builds. */
public final class ev1 {
    public static da1 j;

    private ev1() {
    }

    public static List C(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
