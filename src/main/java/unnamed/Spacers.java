/*
 * Forwards spacer drawing to SpacerComposables.spacer and changed-flag updates to
 * CommonHelpers.updateChangedFlags, so callers reach both through one class.
 */
package unnamed;

/** foundation-layout Spacer. */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        SpacerComposables.spacer(composer, modifier);
    }

    public static int updateChangedFlags(int flags) {
        return CommonHelpers.updateChangedFlags(flags);
    }
}
