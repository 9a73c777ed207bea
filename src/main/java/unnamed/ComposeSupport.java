package unnamed;

/** ComposedModifierKt.materializeModifier and ColorKt.Color, merged by R8. */
public final class ComposeSupport {
    private ComposeSupport() {
    }

    public static Modifier2 materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return ColorFactory.materialize(composer, modifier);
    }

    public static long color(long argb) {
        return ColorFactory.color(argb);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeUtils.updateChangedFlags(flags);
    }

    /** foundation-layout Spacer. */
    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        CommonHelpers.spacer(composer, modifier);
    }
}
