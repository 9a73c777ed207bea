/*
 * Static pass-through to the Compose runtime's updateChangedFlags, which gives the flags for a
 * restarted call.
 */
package unnamed;

/** runtime RecomposeScopeImplKt.updateChangedFlags. */
public final class RecomposeFlags {
    private RecomposeFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
