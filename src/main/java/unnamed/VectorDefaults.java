package unnamed;

/** VectorKt's default fill type (see PathFillTypes). */
public final class VectorDefaults {
    private VectorDefaults() {
    }

    public static final int FILL_TYPE = PathFillTypes.DEFAULT;
}
