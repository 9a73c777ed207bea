/*
 * Holds the shapes that the screens share: a circle and rounded corners from CornerShapes, plus
 * the library's rectangle in its plain form.
 */
package unnamed;

/** foundation RoundedCornerShapeKt: rounded and circle shapes. */
public final class Shapes {
    /**
     * This is set once when the class initialises, so every reader gets the same instance as
     * CornerShapes.circleShape.
     */
    public static final Shape.Of circle = CornerShapes.circleShape;
    /** RectangleShape, background()'s default. */
    public static final androidx.compose.ui.graphics.Shape DEFAULT_SHAPE = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    private Shapes() {
    }

    /** RoundedCornerShape(radius.dp). */
    public static Shape.Of rounded(float radius) {
        return CornerShapes.roundedCornerShape(radius);
    }
}
