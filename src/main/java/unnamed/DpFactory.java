/*
 * Gathers Dp and shape helpers under several names. dp returns its float unchanged because Dp
 * values travel as plain floats here. The rounded-corner methods all delegate to CornerShapes or
 * Shapes.
 */
package unnamed;

/** Dp values (as plain floats) and corner shapes. */
public final class DpFactory {
    private DpFactory() {
    }

    /** value.dp. */
    public static float dp(float value) {
        return value;
    }

    public static final Shape.Of CIRCLE = Shapes.circle;
    /**
     * The same object as CIRCLE, not a separate shape.
     */
    public static final Shape.Of DEFAULT = CIRCLE;

    /** RoundedCornerShape(radius.dp). */
    public static Shape.Of a(float radius) {
        return CornerShapes.roundedCornerShape(radius);
    }

    /**
     * Goes through Shapes.rounded, unlike the CornerShapes-based methods around it.
     */
    public static Shape.Of rounded(float radius) {
        return Shapes.rounded(radius);
    }

    /** CircleShape. */
    public static final Shape.Of roundShape = Shape.of(androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());

    /** RoundedCornerShape(radius.dp). */
    public static Shape roundedCorners(float radius) {
        return CornerShapes.roundedCornerShape(radius);
    }

    public static Shape roundedCorner(float radius) {
        return CornerShapes.roundedCornerShape(radius);
    }

    public static final Shape circleShape = CornerShapes.circleShape;

    /**
     * Compiles only because the Shape.Of from rounded is also a CornerSize.
     */
    public static CornerSize roundedShape(float radius) {
        return rounded(radius);
    }
}
