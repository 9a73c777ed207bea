/*
 * Wraps the library's filled star vector in the project's ImageVector on every call.
 */
package unnamed;

/** material-icons' Icons.Filled.Star. */
public final class StarIcons {
    private StarIcons() {
    }

    public static ImageVector starIcon() {
        return ImageVector.of(androidx.compose.material.icons.filled.StarKt.getStar(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
