/*
 * Two overloads give a row's measure policy. One takes the foundation arrangement directly; the
 * other takes a HorizontalArrangement, unwraps it with real(), and calls the first. Both end in
 * RowLayouts.rowMeasurePolicy.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** foundation-layout RowKt.rowMeasurePolicy (see RowLayouts). */
public final class RowMeasurePolicyFactory {
    private RowMeasurePolicyFactory() {
    }

    public static MeasurePolicy2 rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, Composer composer, int changed) {
        return RowLayouts.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy2 rowMeasurePolicy(HorizontalArrangement arrangement, androidx.compose.ui.Alignment.Vertical alignment,
            Composer composer, int changed) {
        return rowMeasurePolicy(arrangement.real(), alignment, composer, changed);
    }
}
