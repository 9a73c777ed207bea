/*
 * Builds a Row measure policy from an arrangement and a vertical alignment, and wraps it in gp2.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** foundation-layout RowKt.rowMeasurePolicy. */
public final class fp2 {
    private fp2() {
    }

    public static gp2 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // rowMeasurePolicy is composable, so it needs the library composer that ComposerImpl.real
        // gives back.
        return new gp2(RowKt.rowMeasurePolicy(arrangement, alignment, ComposerImpl.real(composer), changed));
    }
}
