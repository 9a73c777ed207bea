package unnamed;

/** foundation-layout's measure-policy factories that R8 merged: the column's. */
public final class BoxLayout {
    private BoxLayout() {
    }

    public static MeasurePolicy2 columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
            androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return ColumnMeasurePolicyFactory.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
