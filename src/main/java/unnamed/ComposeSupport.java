/*
 * Forwards each call unchanged to ColorFactory, RecomposeUtils, CommonHelpers or the material
 * icons library; materialize and materializeModifier are two names for the same call.
 */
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
        // The flags pass through untouched; any adjustment is made inside RecomposeUtils.
        return RecomposeUtils.updateChangedFlags(flags);
    }

    /** foundation-layout Spacer. */
    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        CommonHelpers.spacer(composer, modifier);
    }

    public static Modifier2 materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return ColorFactory.materialize(composer, modifier);
    }

    /** Icons.Filled.Add. */
    public static VectorIcon addIcon() {
        // Reads the library's filled Add icon and passes it to da1.of, whose result is returned.
        return da1.of(androidx.compose.material.icons.filled.AddKt.getAdd(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
