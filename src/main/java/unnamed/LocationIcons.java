package unnamed;

/** The cache of the inlined Icons.Filled.MyLocation (built by its first user). */
public final class LocationIcons {
    public static ImageVector myLocation;

    private LocationIcons() {
    }
}
