/*
 * Gives row measure policies from the wrapped arrangement and alignment types. row unwraps the
 * arrangement with real() and calls RowLayouts. create and rowMeasurePolicy are other names that
 * forward to row with the same arguments.
 */
package unnamed;

/** foundation-layout RowKt.rowMeasurePolicy (see RowLayouts). */
public final class RowPolicies {
    private RowPolicies() {
    }

    public static MeasurePolicy2 row(HorizontalArrangement arrangement, VerticalAlignment alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        // The alignment is passed as it is; RowLayouts.rowMeasurePolicy unwraps it through
        // HorizontalAlignment.unwrap.
        return RowLayouts.rowMeasurePolicy(arrangement.real(), alignment, composer, changed);
    }

    public static MeasurePolicy2 create(HorizontalArrangement arrangement, VerticalAlignment alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return row(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy2 rowMeasurePolicy(HorizontalArrangement arrangement, VerticalAlignment alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return row(arrangement, alignment, composer, changed);
    }
}
