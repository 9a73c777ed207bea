package unnamed;

/** foundation-layout RowScope under another name, holding the real scope. */
public final class RowScope {
    final Object real;

    RowScope(Object real) {
        this.real = real;
    }
}
