/*
 * Fetches the filled CheckCircle vector from the material icons set and wraps it with
 * ImageVector.of.
 */
package unnamed;

/** Icons.Filled.CheckCircle. */
public final class SpacerIcons {
    private SpacerIcons() {
    }

    public static ImageVector checkIcon() {
        return ImageVector.of(androidx.compose.material.icons.filled.CheckCircleKt.getCheckCircle(
                androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
