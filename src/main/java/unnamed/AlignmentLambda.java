/*
 * Supplies spacedBy's alignment as a Function2 that always aligns to Start.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

/** The alignment lambda of Arrangement.spacedBy(space, Alignment.Start): 12 (size, layoutDirection) -> offset. */
public class AlignmentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public AlignmentLambda(int id) {
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        // Aligns a zero-size item within size: for 100 this yields 0 left-to-right and 100
        // right-to-left; arguments of other types fail the casts.
        return Alignment.Companion.getStart().align(0, (Integer) size, (LayoutDirection) layoutDirection);
    }
}
