package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;

/** foundation-layout RowKt.rowMeasurePolicy (see RowLayouts). */
public final class RowLayout {
    private RowLayout() {
    }

    public static MeasurePolicy2 measurePolicy(Arrangement.Horizontal arrangement, Object alignment, Composer composer, int changed) {
        return RowLayouts.rowMeasurePolicy(arrangement, HorizontalAlignment.unwrap(alignment), composer, changed);
    }
}
