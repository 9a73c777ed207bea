package unnamed;

/** foundation RoundedCornerShapeKt: rounded and circle shapes. */
public final class Shapes {
    public static final Shape.Of circle = CornerShapes.circleShape;

    private Shapes() {
    }

    /** RoundedCornerShape(radius.dp). */
    public static Shape.Of rounded(float radius) {
        return CornerShapes.roundedCornerShape(radius);
    }
}
