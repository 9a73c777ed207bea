/*
 * Forwards a corner radius in dp to Shapes.rounded and returns the shape adapter that it builds.
 */
package unnamed;

/** foundation RoundedCornerShapeKt. */
public final class ShapeConfig {
    private ShapeConfig() {
    }

    public static Shape.Of roundedCorner(float radius) {
        return Shapes.rounded(radius);
    }
}
