package unnamed;

/** ui ComposedModifierKt.materializeModifier and ui-graphics ColorKt.Color (statics that R8 merged). */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static Modifier2 materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return ModifierExtensions.materializeModifier(composer, modifier);
    }

    /** Color(argb): the colour's bits. */
    public static long color(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    /** The $changed flags of a restarted call. */
    public static int updateChangedFlags(int flags) {
        return RecomposeUtils.updateChangedFlags(flags);
    }

    /** foundation-layout Spacer. */
    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        RecomposeUtils.spacer(composer, modifier);
    }
}
