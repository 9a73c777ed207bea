package unnamed;

/** ui-graphics Path under another name: the ComposePath values, and Path.addRoundRect. */
public interface Path {
    /** path.addRoundRect(roundRect). */
    static void addRoundRect(ComposePath path, RoundRect roundRect) {
        path.addRoundRect(roundRect);
    }
}
