package unnamed;

/** ui-graphics VectorKt's default fill type, as its int value (see PathFillTypes). */
public final class VectorDefaults {
    public static final int defaultFillType = PathFillTypes.defaultFillType;

    private VectorDefaults() {
    }

    public static final int FILL_TYPE = PathFillTypes.DEFAULT;
}
