/*
 * Builds a column measure policy for an arrangement and a horizontal alignment, passing the real
 * composer to the library and wrapping the result in q20.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** foundation-layout ColumnKt.columnMeasurePolicy. */
public final class o20 {
    private o20() {
    }

    public static q20 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new q20(ColumnKt.columnMeasurePolicy(arrangement, alignment, ComposerImpl.real(composer), changed));
    }
}
