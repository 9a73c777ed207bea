/*
 * Row measure policies are made here. The foundation rowMeasurePolicy is called with the unwrapped
 * alignment and the real composer, and its result is wrapped in MeasurePolicy2. The other row
 * helpers all end in this class.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** foundation-layout RowKt.rowMeasurePolicy. */
public final class RowLayouts {
    private RowLayouts() {
    }

    public static MeasurePolicy2 rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            Composer composer, int changed) {
        return MeasurePolicy2.of(RowKt.rowMeasurePolicy(arrangement, HorizontalAlignment.unwrap(alignment),
                ComposerImpl.real(composer), changed));
    }

    /**
     * Unwraps the arrangement with real(). The alignment is passed on and is unwrapped by the
     * overload above.
     */
    public static MeasurePolicy2 rememberRowMeasurePolicy(HorizontalArrangement arrangement, VerticalAlignment alignment,
            Composer composer, int changed) {
        return rowMeasurePolicy(arrangement.real(), alignment, composer, changed);
    }
}
