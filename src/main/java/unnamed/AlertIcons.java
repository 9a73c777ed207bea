/*
 * Forwards a material3 icon call unchanged to IconComposables.icon, so callers using this name
 * reach the same composable with the same changed and defaults masks.
 */
package unnamed;

/** material3 Icon(ImageVector, contentDescription, modifier, tint) (see IconComposables). */
public final class AlertIcons {
    private AlertIcons() {
    }

    public static void icon(Object icon, String contentDescription, androidx.compose.ui.Modifier modifier, long tint,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        IconComposables.icon(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
