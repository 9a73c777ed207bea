/*
 * Delegates to RowPolicies.row, which unwraps the arrangement and reaches
 * RowLayouts.rowMeasurePolicy. The composer and changed mask pass through unchanged.
 */
package unnamed;

/** foundation-layout RowKt.rowMeasurePolicy (see RowPolicies). */
public final class RowMeasureHelper {
    private RowMeasureHelper() {
    }

    public static MeasurePolicy2 rowMeasurePolicy(HorizontalArrangement arrangement, VerticalAlignment alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return RowPolicies.row(arrangement, alignment, composer, changed);
    }
}
