package unnamed;

/** R8 outlines: a vector path started with a moveTo, and a Spacer of a width before a weight. */
public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static VectorPathBuilder startPathAt(float x, float y) {
        VectorPathBuilder path = new VectorPathBuilder();
        path.moveTo(x, y);
        return path;
    }

    /** Spacer(Modifier.width(width)), then the RowScope weight(weight, fill) for the next child. */
    public static WeightModifier spacerThenWeight(androidx.compose.ui.Modifier modifier, float width,
            androidx.compose.runtime.Composer composer, float weight, boolean fill) {
        CommonHelpers.spacer(composer, SizeModifiers.width(modifier, width));
        return new WeightModifier(weight, fill);
    }

    public static final HorizontalArrangement start = Arrangement2.start;
    public static final VerticalArrangement top = new VerticalArrangement.Of(Arrangement2.top);

    /** foundation-layout systemBarsPadding(). */
    public static Modifier2 insetsPadding(androidx.compose.ui.Modifier modifier) {
        return Modifier2.of(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.systemBarsPadding(Modifier2.unwrap(modifier)));
    }
}
