package unnamed;

/** The material icon vectors that inlined icon getters build once and keep. */
public final class IconCache {
    private IconCache() {
    }

    public static VectorIcon deleteOutline;
}
