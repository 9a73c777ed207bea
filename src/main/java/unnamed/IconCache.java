package unnamed;

/** The caches of inlined material icons (each built by its first user). */
public final class IconCache {
    public static VectorIcon send;

    public static ImageVector2 selectAll;

    private IconCache() {
    }

    public static da1 deleteForever;

    public static VectorIcon deleteOutline;
}
