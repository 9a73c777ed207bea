package unnamed;

import java.util.List;

/** R8-merged kotlin CollectionsKt: C is listOf(vararg). */
public final class ev1 {
    private ev1() {
    }

    public static List C(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** Icons.Filled.DeleteSweep. */
    public static da1 x() {
        return da1.of(androidx.compose.material.icons.filled.DeleteSweepKt.getDeleteSweep(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
