/*
 * Builds Box measure policies by unwrapping the local alignment wrapper (BiasAlignment or
 * Alignment2) to the Compose type. It then calls BoxKt.maybeCachedBoxMeasurePolicy and wraps the
 * result in MeasurePolicy2. It also emits an empty Box. The policy, rememberBoxMeasurePolicy and d
 * methods are aliases that end in the same two unwrapping paths, so propagateMinConstraints passes
 * through each of them untouched.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;

/** foundation-layout BoxKt. */
public final class BoxMeasureHelper {
    private BoxMeasureHelper() {
    }

    /** BoxKt.maybeCachedBoxMeasurePolicy. */
    public static MeasurePolicy2 measurePolicy(BiasAlignment alignment, boolean propagateMinConstraints) {
        return MeasurePolicy2.of(BoxKt.maybeCachedBoxMeasurePolicy(BiasAlignment.unwrap(alignment), propagateMinConstraints));
    }

    public static MeasurePolicy2 d(Alignment2 alignment, boolean propagateMinConstraints) {
        return boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy2 boxMeasurePolicy(Alignment2 alignment, boolean propagateMinConstraints) {
        return MeasurePolicy2.of(BoxKt.maybeCachedBoxMeasurePolicy(Alignment2.unwrap(alignment), propagateMinConstraints));
    }

    /** Box(modifier), with no content. */
    public static void box(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        // The modifier and composer are both unwrapped to the runtime types before the call, and
        // changed goes through as the Compose change bitmask unaltered.
        androidx.compose.foundation.layout.BoxKt.Box(Modifier2.unwrap(modifier), ComposerImpl.real(composer), changed);
    }

    /** BoxKt.maybeCachedBoxMeasurePolicy (as measurePolicy). */
    public static MeasurePolicy2 policy(BiasAlignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    /**
     * Adds no remember call of its own; it returns whatever measurePolicy returns.
     */
    public static MeasurePolicy2 rememberBoxMeasurePolicy(BiasAlignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }
}
