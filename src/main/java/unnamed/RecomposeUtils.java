package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** runtime RecomposeScopeImplKt and other statics that R8 merged. */
public final class RecomposeUtils {
    private RecomposeUtils() {
    }

    /** The $changed flags for a restarted call. */
    public static int C(int flags) {
        return updateChangedFlags(flags);
    }

    public static void e(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        SpacerComposables.spacer(composer, modifier);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** foundation-layout Spacer. */
    public static void Spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        CommonHelpers.spacer(composer, modifier);
    }

    /** foundation-layout Spacer (as Spacer). */
    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        CommonHelpers.spacer(composer, modifier);
    }
}
