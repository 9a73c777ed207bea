/*
 * Forwards to SpacerComposables: spacedWeight first emits a Spacer of the given width, then
 * returns a WeightModifier for the following child, so the spacer always comes before that child;
 * searchIcon wraps the filled Search icon through da1.of.
 */
package unnamed;

/** Outline: Spacer(width(dp)) before a row child, then that child's RowScope.weight(weight, fill). */
public final class LayoutSupport {
    private LayoutSupport() {
    }

    public static WeightModifier spacedWeight(androidx.compose.ui.Modifier modifier, float width,
            androidx.compose.runtime.Composer composer, float weight, boolean fill) {
        SpacerComposables.spacer(composer, Sizing.width(modifier, width));
        return new WeightModifier(weight, fill);
    }

    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        SpacerComposables.spacer(composer, modifier);
    }

    public static VectorIcon searchIcon() {
        return da1.of(androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
