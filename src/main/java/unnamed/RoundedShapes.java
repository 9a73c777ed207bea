/*
 * Builds rounded-corner shapes from a single radius. of and rounded are the same call, and both
 * end in CornerShapes.roundedCornerShape.
 */
package unnamed;

/** foundation RoundedCornerShapeKt. */
public final class RoundedShapes {
    private RoundedShapes() {
    }

    /** RoundedCornerShape(radius.dp). */
    public static Shape.Of rounded(float radius) {
        return CornerShapes.roundedCornerShape(radius);
    }

    public static Shape.Of of(float radius) {
        return rounded(radius);
    }
}
