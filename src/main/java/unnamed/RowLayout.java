/*
 * Accepts the arrangement and alignment as plain objects, unwraps each to its foundation type, and
 * asks RowLayouts for the row's measure policy.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** foundation-layout RowKt.rowMeasurePolicy (see RowLayouts); the arrangement a real one or a HorizontalArrangement. */
public final class RowLayout {
    private RowLayout() {
    }

    public static MeasurePolicy2 measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        // A HorizontalArrangement gives its real arrangement. Anything else is cast to
        // Arrangement.Horizontal, so a value of neither type throws ClassCastException.
        androidx.compose.foundation.layout.Arrangement.Horizontal real = arrangement instanceof HorizontalArrangement
                ? ((HorizontalArrangement) arrangement).real() : (androidx.compose.foundation.layout.Arrangement.Horizontal) arrangement;
        return RowLayouts.rowMeasurePolicy(real, HorizontalAlignment.unwrap(alignment), composer, changed);
    }

    public static MeasurePolicy2 rowMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }
}
