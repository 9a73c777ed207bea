package unnamed;

/** The cache of the inlined Icons.Filled.Wifi (built by its first user). */
public final class WifiIcons {
    public static ImageVector wifi;

    private WifiIcons() {
    }
}
