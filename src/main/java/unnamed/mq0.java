package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InsightsKt;

/** The usage-stats opt-in's icon. */
public final class mq0 {
    private mq0() {
    }

    /** kotlin.enums.EnumEntriesKt.enumEntries. */
    public static <E extends Enum<E>> lq0<E> v(E[] values) {
        return (lq0<E>) EnumEntries2.of(values);
    }

    public static da1 D() {
        return da1.of(InsightsKt.getInsights(Icons.Filled.INSTANCE));
    }

    /** The cache of an inlined material icon (built by its first user). */
    public static da1 e;
}
