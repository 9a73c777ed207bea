/*
 * A static entry point that passes a column's vertical arrangement and horizontal alignment
 * straight to ColumnMeasurePolicyFactory and returns its wrapped measure policy.
 */
package unnamed;

/** foundation-layout ColumnKt.columnMeasurePolicy (see ColumnMeasurePolicyFactory). */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static MeasurePolicy2 measurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
            androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return ColumnMeasurePolicyFactory.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
