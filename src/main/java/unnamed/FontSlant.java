package unnamed;

/** ui-text FontStyle (boxed) under another name. */
public final class FontSlant {
    public final int value;

    FontSlant(int value) {
        this.value = value;
    }
}
