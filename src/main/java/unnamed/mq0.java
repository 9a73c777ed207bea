package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InsightsKt;

/** The usage-stats opt-in's icon. */
public final class mq0 {
    private mq0() {
    }

    public static da1 D() {
        return da1.of(InsightsKt.getInsights(Icons.Filled.INSTANCE));
    }

    /** The cache of an inlined material icon (built by its first user). */
    public static da1 e;
}
