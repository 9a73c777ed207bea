package unnamed;

/** ui-text BaselineShift (boxed) under another name. */
public final class BaselineOffset {
    public final float multiplier;

    BaselineOffset(float multiplier) {
        this.multiplier = multiplier;
    }
}
