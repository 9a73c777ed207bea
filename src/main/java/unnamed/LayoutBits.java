/*
 * Thin forwarders: spacer and updateChangedFlags pass straight to SpacerComposables and
 * RecomposeUtils, and openIcon wraps the auto-mirrored OpenInNew icon through da1.of.
 */
package unnamed;

/** foundation-layout Spacer, runtime updateChangedFlags and the open-in-maps icon. */
public final class LayoutBits {
    private LayoutBits() {
    }

    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        SpacerComposables.spacer(composer, modifier);
    }

    /**
     * Returns whatever RecomposeUtils computes for the flags, with no change made here.
     */
    public static int updateChangedFlags(int flags) {
        return RecomposeUtils.updateChangedFlags(flags);
    }

    /** Icons.AutoMirrored.Filled.OpenInNew. */
    public static VectorIcon openIcon() {
        return da1.of(androidx.compose.material.icons.automirrored.filled.OpenInNewKt.getOpenInNew(
                androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE));
    }
}
