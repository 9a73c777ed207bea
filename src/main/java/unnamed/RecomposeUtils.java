package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** runtime RecomposeScopeImplKt and other statics that R8 merged. */
public final class RecomposeUtils {
    private RecomposeUtils() {
    }

    /** The $changed flags for a restarted call. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
