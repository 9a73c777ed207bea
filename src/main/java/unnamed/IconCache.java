package unnamed;

/** The caches of inlined material icons (built by their first user). */
public final class IconCache {
    public static VectorIcon send;

    private IconCache() {
    }
}
