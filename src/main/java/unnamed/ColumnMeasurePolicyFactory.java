/*
 * Builds the runtime's column measure policy from a vertical arrangement and a horizontal
 * alignment and wraps it as a MeasurePolicy2. Every entry point ends in columnMeasurePolicy, which
 * unwraps the alignment and swaps in the runtime's own composer. Callers may therefore pass the
 * app's adapters for either one.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** foundation-layout ColumnKt.columnMeasurePolicy. */
public final class ColumnMeasurePolicyFactory {
    private ColumnMeasurePolicyFactory() {
    }

    public static MeasurePolicy2 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer,
            int changed) {
        return columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy2 columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
            Composer composer, int changed) {
        // The alignment goes through HorizontalAlignment.unwrap and the composer through
        // ComposerImpl.real before the library call; the changed flags pass on unchanged.
        return MeasurePolicy2.of(ColumnKt.columnMeasurePolicy(arrangement, HorizontalAlignment.unwrap(alignment),
                ComposerImpl.real(composer), changed));
    }

    /**
     * Takes the alignment as Object so that either a wrapped or a library alignment fits; it is
     * unwrapped here and again in columnMeasurePolicy.
     */
    public static MeasurePolicy2 create(Arrangement.Vertical arrangement, Object alignment, androidx.compose.runtime.Composer composer, int changed) {
        return columnMeasurePolicy(arrangement, HorizontalAlignment.unwrap(alignment), composer, changed);
    }

    public static MeasurePolicy2 rememberColumnMeasurePolicy(Arrangement.Vertical arrangement, Object alignment, Composer composer, int changed) {
        return create(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy2 columnPolicy(Arrangement.Vertical arrangement, Object alignment, Composer composer, int changed) {
        return create(arrangement, alignment, composer, changed);
    }
}
