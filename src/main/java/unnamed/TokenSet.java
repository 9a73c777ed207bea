package unnamed;

/** A boxed ui-graphics Color: its bits. */
public final class TokenSet {
    public final long color;

    TokenSet(long color) {
        this.color = color;
    }
}
