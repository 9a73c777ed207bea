package unnamed;

/** The value handed in the unused click-receiver slot (see ClickScope). */
public final class ClickScopes {
    public static final ClickScope DEFAULT = new ClickScope() {
    };

    private ClickScopes() {
    }
}
