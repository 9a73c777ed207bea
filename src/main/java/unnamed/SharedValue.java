package unnamed;

/** Type of a static field that R8 merged into CommonHelpers; the field is never read. */
public final class SharedValue {
    private SharedValue() {
    }
}
