/*
 * Two aliases for the Box measure policy. Both reach BoxMeasureHelper.measurePolicy with the
 * alignment and propagateMinConstraints flag unchanged, so they give the same result for the same
 * arguments.
 */
package unnamed;

/** foundation-layout BoxKt.maybeCachedBoxMeasurePolicy (see BoxMeasureHelper). */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static MeasurePolicy2 box(BiasAlignment alignment, boolean propagateMinConstraints) {
        return BoxMeasureHelper.measurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy2 forAlignment(BiasAlignment alignment, boolean propagateMinConstraints) {
        return box(alignment, propagateMinConstraints);
    }
}
