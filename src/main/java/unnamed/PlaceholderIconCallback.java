/*
 * Static pass-throughs to BoxMeasureHelper. One builds a box measure policy from an alignment and
 * a propagate-min-constraints flag, and the other emits a box for a modifier.
 */
package unnamed;

/** foundation-layout BoxKt (see BoxMeasureHelper). */
public final class PlaceholderIconCallback {
    private PlaceholderIconCallback() {
    }

    public static MeasurePolicy2 boxPolicy(Alignment2 alignment, boolean propagateMinConstraints) {
        return BoxMeasureHelper.boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void box(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        BoxMeasureHelper.box(modifier, composer, changed);
    }
}
