package unnamed;

/** foundation-layout ColumnScope under another name (a DropdownMenu's content scope), holding the real scope. */
public interface MenuScope {
    static MenuScope of(Object scope) {
        return scope instanceof MenuScope ? (MenuScope) scope : new Of(scope);
    }

    final class Of implements MenuScope {
        final Object real;

        Of(Object real) {
            this.real = real;
        }
    }
}
