package unnamed;

/** Material icon getters. */
public final class IconSet {
    private IconSet() {
    }

    /** Icons.AutoMirrored.Filled.ArrowBack. */
    public static da1 arrowBackIcon() {
        return ze3.s();
    }
}
