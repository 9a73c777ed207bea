package unnamed;

/** ui-graphics Shadow under another name: its colour's bits, its offset packed (x's bits high, y's low). */
public final class TextShadow {
    public final long color;
    public final long offset;
    public final float blurRadius;

    TextShadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}
