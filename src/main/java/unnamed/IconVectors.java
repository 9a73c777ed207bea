/*
 * Getters for the close and what's-new icons. Each wraps the library's filled vector in a new
 * ImageVector on every call.
 */
package unnamed;

/** material-icons' Icons.Filled getters. */
public final class IconVectors {
    private IconVectors() {
    }

    /** Close. */
    public static ImageVector closeIcon() {
        // Each call gives a new wrapper.
        return ImageVector.of(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** NewReleases (what's new). */
    public static ImageVector whatsNew() {
        return ImageVector.of(androidx.compose.material.icons.filled.NewReleasesKt.getNewReleases(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
