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

    public static MeasurePolicy2 rememberBoxMeasurePolicy(BiasAlignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    /** foundation-layout Box(modifier), with nothing inside. */
    public static void box(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        BoxKt.Box(Modifier2.unwrap(modifier), ComposerImpl.real(composer), changed);
    }
}
