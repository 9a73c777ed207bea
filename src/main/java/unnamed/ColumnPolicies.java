/*
 * Routes column measure-policy requests to ColumnMeasurePolicyFactory, with one entry point that
 * also accepts a SpacedArrangement in place of a library vertical arrangement.
 */
package unnamed;

/** foundation-layout ColumnKt.columnMeasurePolicy (see ColumnMeasurePolicyFactory). */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static MeasurePolicy2 column(androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
            HorizontalAlignment alignment, androidx.compose.runtime.Composer composer, int changed) {
        return ColumnMeasurePolicyFactory.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** column, the arrangement a real one or a SpacedArrangement. */
    public static MeasurePolicy2 create(Object arrangement, HorizontalAlignment alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        // A SpacedArrangement is replaced by its vertical() arrangement; anything else is cast to
        // Arrangement.Vertical, so any other type throws ClassCastException here, while null
        // passes through as a null arrangement.
        return column(arrangement instanceof SpacedArrangement ? ((SpacedArrangement) arrangement).vertical()
                : (androidx.compose.foundation.layout.Arrangement.Vertical) arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy2 columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
            HorizontalAlignment alignment, androidx.compose.runtime.Composer composer, int changed) {
        return column(arrangement, alignment, composer, changed);
    }
}
