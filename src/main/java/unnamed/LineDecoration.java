package unnamed;

/** ui-text TextDecoration under another name: its mask. */
public final class LineDecoration {
    public final int mask;

    LineDecoration(int mask) {
        this.mask = mask;
    }
}
