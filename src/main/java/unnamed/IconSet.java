/*
 * Getters for the back arrow and info icons.
 */
package unnamed;

/** Material icon getters. */
public final class IconSet {
    private IconSet() {
    }

    /** Icons.AutoMirrored.Filled.ArrowBack. */
    public static da1 arrowBackIcon() {
        return ze3.s();
    }

    /** Icons.Filled.Info. */
    public static ImageVector infoIcon() {
        // Each call wraps the library's vector in a new ImageVector.
        return ImageVector.of(androidx.compose.material.icons.filled.InfoKt.getInfo(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
