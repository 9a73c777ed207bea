package unnamed;

import java.util.List;

/** R8-merged kotlin CollectionsKt: C is listOf(vararg). */
public final class ev1 {
    private ev1() {
    }

    public static List C(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
