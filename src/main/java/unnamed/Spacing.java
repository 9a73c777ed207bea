/*
 * Applies the same padding of all dp to every side by forwarding to PaddingHelper.padding.
 */
package unnamed;

/** foundation-layout PaddingKt: padding(all.dp). */
public final class Spacing {
    private Spacing() {
    }

    public static Modifier2 padding(androidx.compose.ui.Modifier modifier, float all) {
        return PaddingHelper.padding(modifier, all);
    }
}
