package unnamed;

/** VectorKt's default fill type (PathFillType.NonZero) as its int value. */
public final class ii3 {
    public static final int a = PathFillTypes.defaultFillType;

    private ii3() {
    }
}
