/*
 * Fetches the library's filled Speed icon and converts it into a VectorIcon through da1.of.
 */
package unnamed;

/** The wrong-speed-limit modal's header icon: Icons.Filled.Speed. */
public final class ExtraIcons {
    private ExtraIcons() {
    }

    public static VectorIcon headerIcon() {
        return da1.of(androidx.compose.material.icons.filled.SpeedKt.getSpeed(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
