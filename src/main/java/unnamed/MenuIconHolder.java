package unnamed;

/** The cache of the inlined Icons.Filled.Menu (built by its first user). */
public final class MenuIconHolder {
    public static ImageVector menu;

    private MenuIconHolder() {
    }
}
