package unnamed;

/** ui-text TextForegroundStyle under another name: its colour's bits. */
public final class ForegroundStyle {
    private final long color;

    ForegroundStyle(long color) {
        this.color = color;
    }

    public long color() {
        return color;
    }
}
