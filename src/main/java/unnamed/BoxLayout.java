/*
 * Static entry points that return measure policies for Column, Row and Box layouts, each by
 * forwarding to another helper. Column calls go to ColumnMeasurePolicyFactory, every row method
 * ends in RowLayout.measurePolicy, and the box call goes to BoxMeasureHelper. Several row methods
 * are aliases of one another, so callers holding differently typed arguments reach the same
 * policy. The class keeps no state.
 */
package unnamed;

/** foundation-layout's measure-policy factories that R8 merged: the column's and the row's. */
public final class BoxLayout {
    /**
     * Private, so no instance is made; every member is static.
     */
    private BoxLayout() {
    }

    public static MeasurePolicy2 columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
            androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return ColumnMeasurePolicyFactory.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** RowKt.rowMeasurePolicy under its R8 letter. */
    public static MeasurePolicy2 a(Object arrangement, Object alignment, androidx.compose.runtime.Composer composer, int changed) {
        // Delegates to measurePolicy, so it returns the same policy as measurePolicy for the same
        // arguments.
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    /** RowKt.rowMeasurePolicy (see RowLayout); the arrangement a real one or a HorizontalArrangement. */
    public static MeasurePolicy2 measurePolicy(Object arrangement, Object alignment, androidx.compose.runtime.Composer composer, int changed) {
        return RowLayout.measurePolicy(arrangement, alignment, composer, changed);
    }

    /** RowKt.rowMeasurePolicy (see RowLayout). */
    public static MeasurePolicy2 rowPolicy(Object arrangement, Object alignment, androidx.compose.runtime.Composer composer, int changed) {
        return RowLayout.measurePolicy(arrangement, alignment, composer, changed);
    }

    /** RowKt.rowMeasurePolicy. */
    public static MeasurePolicy2 rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, Object alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        // The typed Horizontal arrangement passes through the Object overload unchanged, so it
        // reaches the same RowLayout call as the untyped aliases.
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    /** BoxKt.maybeCachedBoxMeasurePolicy. */
    public static MeasurePolicy2 boxMeasurePolicy(BiasAlignment alignment, boolean propagateMinConstraints) {
        return BoxMeasureHelper.measurePolicy(alignment, propagateMinConstraints);
    }
}
